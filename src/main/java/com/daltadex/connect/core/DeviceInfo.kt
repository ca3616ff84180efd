/*
 * Supplies device details to DeviceInfoSource from android.os.Build. Model, release and SDK
 * version come from lazily cached Build fields. manufacturer() reads a lazily computed platform
 * value, while brand() calls resolve on every call. resolve mixes its seeds and keys in wrapping
 * Int arithmetic and returns either Build.MANUFACTURER or the receiver's decoded brand, depending
 * on whether a final sum equals 1. The companion assigns its decode key during class
 * initialization, before any companion function can run.
 */
package com.daltadex.connect.core

import android.graphics.Color
import android.os.Build
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import device.DeviceInfoSource
import com.daltadex.connect.inapp.RandomSeedHelper
import java.lang.reflect.Method

class DeviceInfo : DeviceInfoSource {
    /**
     * Each lazy is computed on first access and reused after that. Kotlin's default lazy is
     * synchronized, so concurrent first reads compute it once.
     */
    private val brandLazy: Lazy<String> = lazy { readBrand() }
    private val releaseLazy: Lazy<String> = lazy { readRelease() }
    private val sdkVersionLazy: Lazy<Int> = lazy { readSdkVersion() }
    private val platformLazy: Lazy<String> = lazy { computePlatform() }
    private val modelLazy: Lazy<String> = lazy { readModel() }

    /**
     * Returns whatever resolve produced when the platform lazy was first read with an empty
     * argument array.
     */
    override fun manufacturer(): String = platformLazy.value

    override fun model(): String = modelLazy.value

    override fun osRelease(): String = releaseLazy.value

    override fun brand(): String {
        // The receiver goes in args so that resolve can reach this instance's brand lazy. The
        // result is not cached here, so every call draws fresh seeds and runs resolve again.
        val args = arrayOf<Any?>(this)
        val innerSeed = RandomSeedHelper.createMaxSalt()
        val offsetSeed = RandomSeedHelper.createMaxSalt()
        val scaleSeed = RandomSeedHelper.createMaxSalt()
        // Here key + keyComplement = 1129605688 - 1129605687 = 1. The pair passed by
        // computePlatform sums to 0 instead, and this sum feeds into linearSum.
        return resolve(RandomSeedHelper.createMaxSalt(), innerSeed, args, scaleSeed,
            1129605688, -1129605687, offsetSeed) as String
    }

    override fun sdkVersion(): Int {
        return sdkVersionLazy.value
    }

companion object
{
    // Stays 0 until init assigns it. decodeString XORs every decoded value with it, so it must be
    // set before readBrand runs.
    private var decodeKey: Long = 0

    init {
        initDecodeKey()
    }

    private fun readModel(): String = Build.MODEL

    // Decodes an obfuscated string through reflectively resolved helper methods.
    private fun decodeString(obfuscatedText: String?, code: Int, result: Array<Any?>) {
        // The input is forced non-null, so null text throws NullPointerException.
        val obfuscatedCharacters = obfuscatedText!!.toCharArray()
        // SlotHolder carries both the loop index (slotIndex) and the incoming code (offset). It is
        // handed to the reflective helpers as both object arguments.
        val integerReference = SlotHolder()
        integerReference.offset = code
        val text = obfuscatedCharacters.size
        val decodedTextSegments = LongArray(text)
        integerReference.slotIndex = 0
        // The loop never increments slotIndex itself. Only the second reflective call advances it,
        // so the loop ends only if that helper moves the index forward.
        while (integerReference.slotIndex < obfuscatedCharacters.size) {
            val index = integerReference.slotIndex
            val obfuscatedCharacter = obfuscatedCharacters[index]
            val decodedValue = try {
                // The helper is looked up by id and loaded only when it is not yet cached. It maps
                // one character code, together with the holder, to a Long.
                var decodeMethod = ReflectionLoader.find(-1255578885)
                if (decodeMethod == null) {
                    val character = (50636 - View.MeasureSpec.makeMeasureSpec(0, 0)).toChar()
                    val position = (ViewConfiguration.getWindowTouchSlop() shr 8) + 36
                    val scrollFriction = ViewConfiguration.getScrollFriction()
                    decodeMethod = ReflectionLoader.load(character, position,
                        (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) - 1,
                        1340038273, false, "",
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java))
                }
                (decodeMethod as Method).invoke(null, obfuscatedCharacter.code, integerReference, integerReference) as Long
            } catch (e: Throwable) {
                // Unwraps the InvocationTargetException from Method.invoke so callers see the
                // helper's own exception.
                throw e.cause ?: e
            }
            // Each value is XORed with decodeKey combined with a fixed constant, so a different
            // decodeKey gives different output.
            decodedTextSegments[index] = decodedValue xor (decodeKey xor 0xc410a87b40a2fe2L)
            try {
                var advanceMethod = ReflectionLoader.find(-1209260627)
                if (advanceMethod == null) {
                    advanceMethod = ReflectionLoader.load(
                        ((ViewConfiguration.getDoubleTapTimeout() shr 16) + 50636).toChar(),
                        MotionEvent.axisFromString("") + 37,
                        KeyEvent.getModifierMetaStateMask().toByte() + 1,
                        1293556695, false, "",
                        arrayOf<Class<*>>(Any::class.java, Any::class.java))
                }
                (advanceMethod as Method).invoke(null, integerReference, integerReference)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        // The second pass narrows each Long through toInt() and then toChar(), which keeps only
        // the low 16 bits.
        val originalTextCharacters = CharArray(text)
        // The first pass left slotIndex at the end, so it must be reset before converting.
        integerReference.slotIndex = 0
        while (integerReference.slotIndex < obfuscatedCharacters.size) {
            val index = integerReference.slotIndex
            originalTextCharacters[index] = decodedTextSegments[index].toInt().toChar()
            try {
                var advanceMethod = ReflectionLoader.find(-1209260627)
                if (advanceMethod == null) {
                    val character = (Color.blue(0) + 50636).toChar()
                    val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                    val complexToFloat = TypedValue.complexToFloat(0)
                    advanceMethod = ReflectionLoader.load(character,
                        (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 35,
                        if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1,
                        1293556695, false, "",
                        arrayOf<Class<*>>(Any::class.java, Any::class.java))
                }
                (advanceMethod as Method).invoke(null, integerReference, integerReference)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // result is an output parameter, and only slot 0 is written.
        result[0] = String(originalTextCharacters)
    }

    // Picks the value source from the result of the mixed arithmetic over the given seeds and keys.
    @JvmStatic
    fun resolve(outerSeed: Int, innerSeed: Int, args: Array<Any?>, scaleSeed: Int,
                key: Int, keyComplement: Int, offsetSeed: Int): Any? {
        // invertedKey, keyOnlyBits, notBothKeys, mixedBits and mixedMask are bitwise functions of
        // key, keyComplement and innerSeed only. The other seeds enter through linearSum and the
        // polynomial, where all Int products wrap on overflow.
        val invertedKey = key.inv()
        val keyOnlyBits = (invertedKey or keyComplement).inv()
        val notBothKeys = invertedKey or keyComplement.inv()
        val mixedBits = (keyComplement or key).inv() or (notBothKeys or innerSeed).inv()
        val mixedMask = innerSeed.inv() or notBothKeys
        val linearSum = keyComplement + key + offsetSeed + 1134938392 * scaleSeed + -1730424158 * outerSeed
        val linearSquare = linearSum * linearSum
        val polynomial = keyComplement * 1914917686 + 639827133 + key * 1914918628 + keyOnlyBits * -942 +
                mixedBits * -471 + mixedMask * 471 + offsetSeed * 1914918157 + scaleSeed * -1451741640 +
                outerSeed * -1338016710 + linearSquare * -1605042176
        // Any value other than exactly 1 selects the manufacturer. Only 1 takes the brand branch,
        // which needs args[0] to be a DeviceInfo.
        if (1345404558 * keyComplement + 1061748736 + -382549644 * key + 1727954202 * keyOnlyBits +
                -1283506547 * mixedBits + 1283506547 * mixedMask + -1666056192 * offsetSeed +
                1924136960 * scaleSeed + 748945408 * outerSeed + 912850944 * linearSquare +
                polynomial * polynomial * -230752256 != 1) {
            return readManufacturer(args)
        }
        return readBrandValue(args)
    }

    private fun readBrandValue(args: Array<Any?>): Any? {
        // Requires a DeviceInfo in args[0]. An empty array throws ArrayIndexOutOfBoundsException,
        // and any other type throws ClassCastException.
        val owner = args[0] as DeviceInfo
        return owner.brandLazy.value
    }

    // args is ignored, so any array works here.
    private fun readManufacturer(args: Array<Any?>): Any? {
        return Build.MANUFACTURER
    }

    private fun readSdkVersion(): Int = Build.VERSION.SDK_INT

    private fun readRelease(): String = Build.VERSION.RELEASE

    private fun readBrand(): String {
        // Shifting right by 16 drops the low bits of the timeout, so code changes only for
        // timeouts of 65536 ms or more.
        val code = 34421 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
        val result = arrayOfNulls<Any>(1)
        decodeString("", code, result)
        // intern() returns the pooled canonical instance of the decoded string.
        return (result[0] as String).intern()
    }

    private fun initDecodeKey() { decodeKey = 4736686199424409738L }

    private fun computePlatform(): String
    {
        // Passes an empty argument array, so only the manufacturer branch of resolve can succeed
        // without throwing.
        val args = arrayOfNulls<Any>(0)
        val innerSeed = RandomSeedHelper.createMaxSalt()
        val offsetSeed = RandomSeedHelper.createMaxSalt()
        val scaleSeed = RandomSeedHelper.createMaxSalt()
        return resolve(RandomSeedHelper.createMaxSalt(), innerSeed, args, scaleSeed,
            1762111799, -1762111799, offsetSeed) as String
    }

}

}
