/*
 * Maps delivery statuses to names that are decoded at runtime, and holds the decoding routine
 * those names depend on. getStatusName picks the arguments for one of three statuses and passes
 * them to decryptChars. decryptChars writes its output into a one-element array instead of
 * returning it, and the name is then interned. Inside decryptChars, a key stream is built from
 * working copies of two inputs: a StreamCipherState is advanced by reflected helper methods from
 * MethodCache, and the stream is XORed with the input characters and the companion key fields.
 */
package com.daltadex.connect.inapp

import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.inapp.model.DeliveryStatus
import java.lang.reflect.Method

abstract class StringDecryptor {
    companion object {
        // Counters that only feed the opaque branch checks.
        private var initState = 1
        private var seedState = 1
        private var index = 0
        private var tempState = 0

        /**
         * These fixed inputs feed the final XOR in decryptChars, where each one is first combined
         * with the same 64-bit mask.
         */
        private var keyInt = -1945320132
        private var keyLong = 4752915420326708540L
        private var keyChar = 0x57.toChar()

        @JvmStatic
        fun getStatusName(status: DeliveryStatus): String {
            val counter = seedState + 83
            index = counter % 128
            if (counter % 2 != 0) {
                status.ordinal
                99 / 0
            }
            return when (status) {
                DeliveryStatus.READ -> {
                    val out = arrayOfNulls<Any>(1)
                    // The key char is 60691 because getOffsetBefore on an empty string at offset 0
                    // returns 0, and the window touch slop shifted right by 8 is 0 for any slop
                    // below 256.
                    decryptChars(
                        (TextUtils.getOffsetBefore("", 0) + 60691).toChar(),
                        "\u0000\u0000\u0000\u0000",
                        "",
                        1931944715 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                        "",
                        out
                    )
                    (out[0] as String).intern()
                }

                DeliveryStatus.DELIVERED -> {
                    val minVolume = AudioTrack.getMinVolume()
                    val out = arrayOfNulls<Any>(1)
                    // resolveOpacity(0, 0) returns 0 because both arguments are equal, giving key
                    // char 0. The offset is the sign of the minimum volume, which is 0 for 0.0f.
                    decryptChars(
                        Drawable.resolveOpacity(0, 0).toChar(),
                        "\u0000\u0000\u0000\u0000",
                        "",
                        if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1,
                        "",
                        out
                    )
                    val name = (out[0] as String).intern()
                    seedState = (index + 111) % 128
                    name
                }

                DeliveryStatus.CLICKED -> {
                    val complexToFloat = TypedValue.complexToFloat(0)
                    val out = arrayOfNulls<Any>(1)
                    // AndroidCharacter.getMirror('0') returns '0' because digits have no mirrored
                    // form, so the key char is 0. complexToFloat(0) is 0.0f, which makes the
                    // offset 0.
                    decryptChars(
                        (48 - AndroidCharacter.getMirror('0').code).toChar(),
                        "\u0000\u0000\u0000\u0000",
                        "",
                        if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1,
                        "",
                        out
                    )
                    (out[0] as String).intern()
                }

                else -> ""
            }
        }

        /**
         * Decodes [cipherC] with a key stream built from [cipherB] and the table [cipherA];
         * the mixing steps run through reflectively resolved methods.
         */
        private fun decryptChars(
            key: Char,
            cipherA: String,
            cipherB: String,
            offset: Int,
            cipherC: String,
            outResult: Array<Any?>
        ) {
            val counter = initState + 29
            tempState = counter % 128
            if (counter % 2 != 0) {
                0 / 0
            }

            val cipherChars = cipherC.toCharArray()
            tempState = (initState + 11) % 128
            tempState = (initState + 121) % 128
            // The mixing below writes into cipher1 and cipher2, so the loop works on copies of the
            // key and table characters.
            val keyChars = cipherB.toCharArray()
            val tableChars = cipherA.toCharArray()

            val state = StreamCipherState()
            val cipher1 = CharArray(keyChars.size)
            val cipher2 = CharArray(tableChars.size)

            System.arraycopy(keyChars, 0, cipher1, 0, keyChars.size)
            System.arraycopy(tableChars, 0, cipher2, 0, tableChars.size)
            // cipherB needs at least one character and cipherA at least three, or these writes
            // throw, and the index modulo 4 below needs four key characters. The key char is XORed
            // into the first key character, and offset is added to the third table character.
            cipher1[0] = (cipher1[0].code xor key.code).toChar()
            cipher2[2] = (cipher2[2] + offset)
            val result = CharArray(cipherChars.size)
            val intClass = Int::class.javaPrimitiveType!!

            state.index = 0
            // Produces one output character for each character of cipherC. Each pass derives two
            // indices from state, feeds state, mixes the tables and emits one character.
            while (state.index < result.size) {
                // tableIndex and keyIndex come from reflected methods that are given only state,
                // so they must be valid positions in cipher2 and cipher1 for the array reads and
                // writes below.
                val tableIndex = try {
                    var method = MethodCache.find(-1456931461)
                    if (method == null) {
                        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                        method = MethodCache.resolve(
                            (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1) + 37,
                            (android.os.Process.myPid() shr 22).toChar(),
                            ViewConfiguration.getMaximumDrawingCacheSize() shr 24,
                            -1041199613,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val keyIndex = try {
                    var method = MethodCache.find(-1245580548)
                    if (method == null) {
                        method = MethodCache.resolve(
                            37 - (ViewConfiguration.getTapTimeout() shr 16),
                            TextUtils.indexOf("", "").toChar(),
                            View.MeasureSpec.makeMeasureSpec(0, 0),
                            -585531004,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }

                // The key character at index modulo 4 is scaled by 32718 and passed into state
                // together with the table character; for example, key character 2 gives 65436.
                val product = cipher1[state.index % 4].code * 32718
                val tableChar = cipher2[tableIndex]
                try {
                    var method = MethodCache.find(1020411364)
                    if (method == null) {
                        method = MethodCache.resolve(
                            KeyEvent.getModifierMetaStateMask().toByte() + 38,
                            (ViewConfiguration.getEdgeSlop() shr 16).toChar(),
                            View.combineMeasuredStates(0, 0),
                            1409961628,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java, intClass, intClass)
                        )
                    }
                    (method as Method).invoke(null, state, product, tableChar.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }

                val keyProduct = cipher1[keyIndex].code * 32718
                val keyTableChar = cipher2[tableIndex]
                // Mixes the key character at keyIndex with the table character and stores the
                // result back into the table, so later positions see an altered table.
                val mixed = try {
                    var method = MethodCache.find(-1351666637)
                    if (method == null) {
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        method = MethodCache.resolve(
                            TextUtils.getOffsetAfter("", 0) + 37,
                            (1 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)).toChar(),
                            KeyEvent.getModifierMetaStateMask().toByte() + 1,
                            -944289973,
                            false,
                            "",
                            arrayOf<Class<*>>(intClass, intClass)
                        )
                    }
                    (method as Method).invoke(null, keyProduct, keyTableChar.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                cipher2[keyIndex] = mixed

                // state.value, as the reflected calls leave it, overwrites the key character at
                // keyIndex and also serves as this position's key stream character.
                val value = state.value
                cipher1[keyIndex] = value
                val position = state.index
                // The output is the stream character XOR the input character, further XORed with
                // the three companion fields after each is masked and truncated. The final
                // toInt().toChar() keeps only the low 16 bits.
                result[position] = (((value.code xor cipherChars[position].code).toLong()
                        xor (keyLong xor 0x41f5bf648c0cc53cL)
                        xor (keyInt.toLong() xor 0x41f5bf648c0cc53cL).toInt().toLong()
                        xor (keyChar.code.toLong() xor 0x41f5bf648c0cc53cL).toInt().toChar().code.toLong())
                        .toInt().toChar())

                // The index is advanced explicitly here, unlike the loops in decryptString.
                state.index = position + 1
            }
            // The result goes back through outResult[0], which callers cast to String.
            outResult[0] = String(result)
        }
    }
}
