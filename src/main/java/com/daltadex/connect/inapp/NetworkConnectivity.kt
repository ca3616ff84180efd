/*
 * Reports whether the device has an active network that uses Wi-Fi, cellular or Ethernet
 * transport. isNetworkAvailable obtains the connectivity service under a name rebuilt by
 * decryptString, then checks the active network's capabilities, returning false at each missing
 * step. decryptString decodes characters in pairs over 16 rounds, and each round updates both
 * characters through a reflected method from MethodCache. It uses the companion's four char fields
 * as key material and updates shared counters as it goes.
 */
package com.daltadex.connect.inapp

import android.content.Context
import android.graphics.ImageFormat
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Process
import android.view.View
import android.view.ViewConfiguration
import java.lang.reflect.Method

abstract class NetworkConnectivity {
    companion object {

        /**
         * The key material used in each round: stateC and stateA feed the mixed terms, while
         * stateD and stateB are passed to the reflected method.
         */
        private var stateA: Char = '\u1bef'
        private var stateB: Char = '\u22e7'
        private var stateC: Char = '\uc66a'
        private var stateD: Char = '\ub6aa'

        private var stateX: Int = 0;
        private var stateY:Int = 1
        private var stateZ: Int = 0
        private var stateQ: Int = 1;

        /**
         * To check if the network is available.
         *
         * @param context: Context
         * @return Boolean
         */
        @JvmStatic
        fun isNetworkAvailable(context: Context): Boolean {
            stateY = (stateX + 11) % 128
            // Gives 12 for key repeat timeouts below 65536; only that many decoded characters are
            // kept as the service name.
            val nameLength = 12 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
            val serviceName = arrayOfNulls<Any>(1)
            decryptString("", nameLength, serviceName)
            val systemService = context.getSystemService((serviceName[0] as String).intern())
            var connectivityManager: ConnectivityManager? = null
            // Any other result, including null, leaves the manager null, and the method returns
            // false.
            if (systemService is ConnectivityManager) {
                val check = stateY + 45
                stateX = check % 128
                // With stateX at 0, stateY is 11 and check is 56, which is even, so the manager is
                // accepted; an odd check throws.
                if (check % 2 != 0) {
                    throw NullPointerException()
                }
                connectivityManager = systemService
            }
            if (connectivityManager == null) {
                return false
            }
            // A null active network means there is no default network, so the device counts as
            // offline.
            val network: Network? = connectivityManager.activeNetwork
            if (network == null) {
                stateY = (stateX + 115) % 128
                return false
            }
            val actNetwork: NetworkCapabilities = connectivityManager.getNetworkCapabilities(network)
                ?: return false
            // Wi-Fi or cellular returns true at once; any other network passes only if it has
            // Ethernet transport, so a network with none of the three returns false.
            if (!actNetwork.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) &&
                !actNetwork.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
            ) {
                stateX = (stateY + 59) % 128
                if (!actNetwork.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                    return false
                }
            }
            return true
        }

        /**
         * Function for decrypting a String: characters are decoded in pairs over 16 rounds.
         *
         * @param value the obfuscated characters
         * @param returnValue number of decoded characters to keep
         * @param x receives the decoded string at index 0
         */
        private fun decryptString(value: String, returnValue: Int, x: Array<Any?>) {
            val source = value.toCharArray()
            val state = PairCipherState()
            val _k = CharArray(source.size)
            state.index = 0
            val temp = CharArray(2)
            // Each step reads index and index + 1, so the source length must be even.
            while (state.index < source.size) {
                stateQ = (stateZ + 57) % 128
                var i = state.index
                temp[0] = source[i]
                i++
                temp[1] = source[i]
                // sum drops by 40503 each round, so after 16 rounds it ends at 58224 - 648048 =
                // -589824.
                var sum = 58224
                var round = 0
                while (round < 16) {
                    stateQ = (stateZ + 15) % 128
                    val second = temp[1]
                    val first = temp[0]
                    // Only the low 16 bits of stateC XOR the 64-bit constant are used, and they
                    // are added to the first character shifted left by 4.
                    val mixed = (first.code + sum) xor
                        ((first.code shl 4) + ((stateC.code.toLong() xor 0xf97d18f1558dfbf0uL.toLong()).toInt() and 0xFFFF))
                    val shifted = first.code ushr 5
                    val keyD = stateD
                    // The reflected call combines the second character, the mixed and shifted
                    // terms and stateD into the new second character.
                    val updated = try {
                        var method = MethodCache.lookup(932885193)
                        if (method == null) {
                            method = MethodCache.load(
                                (ViewConfiguration.getFadingEdgeLength() shr 16) + 37,
                                (ViewConfiguration.getPressedStateDuration() shr 16).toChar(),
                                Process.myTid() shr 22,
                                1598210481,
                                false,
                                "",
                                arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, second.code, mixed, shifted, keyD.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The first character is then updated the same way, using the updated second
                    // character together with stateA and stateB.
                    temp[1] = updated
                    val current = temp[0]
                    val mixed2 = (updated.code + sum) xor
                        ((updated.code shl 4) + ((stateA.code.toLong() xor 0xf97d18f1558dfbf0uL.toLong()).toInt() and 0xFFFF))
                    val shifted2 = updated.code ushr 5
                    val keyB = stateB
                    temp[0] = try {
                        var method = MethodCache.lookup(932885193)
                        if (method == null) {
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            val scrollFriction1 = ViewConfiguration.getScrollFriction()
                            method = MethodCache.load(
                                (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 36,
                                (1 - (if (scrollFriction1 > 0.0f) 1 else if (scrollFriction1 == 0.0f) 0 else -1)).toChar(),
                                (Process.getThreadPriority(0) + 20) shr 6,
                                1598210481,
                                false,
                                "",
                                arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, current.code, mixed2, shifted2, keyB.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    sum -= 40503
                    round++
                }
                val index = state.index
                _k[index] = temp[0]
                _k[index + 1] = temp[1]
                // The decoded pair is stored first, then this call advances state.index, which the
                // loop does not increment itself.
                try {
                    var method = MethodCache.lookup(1262664554)
                    if (method == null) {
                        method = MethodCache.load(
                            View.MeasureSpec.getMode(0) + 37,
                            (Process.myPid() shr 22).toChar(),
                            -1 - ImageFormat.getBitsPerPixel(0),
                            597346322,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }

            // Only the first returnValue decoded characters are kept, so returnValue must not
            // exceed the source length.
            x[0] = String(_k, 0, returnValue)
        }
    }
}
