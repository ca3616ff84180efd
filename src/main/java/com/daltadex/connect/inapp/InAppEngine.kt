/*
 * Stores and restores one engine's settings, tag, visibility flag, enabled flag and status in a
 * PreferenceStore. Each key name is built at run time by decodeStream or decodeBlock, which write
 * their result into a one-slot array that the caller reads, casts and interns. Property
 * initializers read every value once at construction, getters return those in-memory copies, and
 * setters update a copy only after the store reports success. The companion's init fills the
 * decoder key fields before any instance can decode a key name, and the companion counters are
 * shared by every instance. getConfig and setTag go through dispatch, which sends the call either
 * to readConfig or to storing the tag.
 */
package com.daltadex.connect.inapp

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.daltadex.connect.core.PreferenceStore

import app.sdk.DateFormatter
import app.sdk.StringHelper.parseDate

import java.lang.reflect.Method

/**
 * Each stored value is read from settingsStore once, in declaration order, while the instance is
 * built; later reads come from the fields below, so changes made to the store behind the engine's
 * back are not seen until a new engine is created.
 */
class InAppEngine(private val settingsStore: PreferenceStore) : InAppSession {

    /**
     * Replaced only by setConfig, and only after saveSettings reports a successful commit, so it
     * never holds settings that failed to save.
     */
    private var config: AppSettings = loadSettings()

    /**
     * The key id passed here is 15031, since MeasureSpec.getMode(0) is 0. dispatch uses the same
     * id in its odd branch when it stores a new tag, so both address one preference.
     */
    private var tag: String? = run {
        val keyId = View.MeasureSpec.getMode(0) + 15031
        val out = arrayOfNulls<Any>(1)
        decodeStream("", keyId, out)
        settingsStore.getString((out[0] as String).intern(), "")
    }

    /**
     * The key id is 37087 because getPackedPositionGroup(0L) is 0. setVisible adds the sign of the
     * positive scroll friction (1) to 37086 and reaches the same id.
     */
    private var visible: Boolean = run {
        val keyId = ExpandableListView.getPackedPositionGroup(0L) + 37087
        val out = arrayOfNulls<Any>(1)
        decodeStream("", keyId, out)
        settingsStore.getBoolean((out[0] as String).intern(), false)
    }

    private var active: Boolean = run {
        // The fling velocity shifted right by 16 is 0 for any velocity below 65536, so 22 chars of
        // the decoded block are kept as the key name.
        val length = (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 22
        val out = arrayOfNulls<Any>(1)
        decodeBlock("", length, out)
        // Defaults to false when nothing is stored. This flag is separate from
        // AppSettings.isEnabled, which loadSettings reads under a 21-char key.
        settingsStore.getBoolean((out[0] as String).intern(), false)
    }

    /**
     * Nothing in this class reassigns it, so getStatus always returns the status read at
     * construction.
     */
    private var engineStatus: Status.InState = loadStatus()

    /**
     * Builds the status from one string and two ints. An unknown or missing kind string becomes
     * Status.Kind.NONE, and missing ints become 0.
     */
    private fun loadStatus(): Status.InState {
        // flowState plus 113 is kept mod 128 in flowCounter, and its parity picks the branch.
        // getPackedPositionType(0L) is 0, so both branches decode id 47041 and read the same key.
        val branch = flowState + 113
        flowCounter = branch % 128
        val kind: Status.Kind
        if (branch % 2 != 0) {
            val store = settingsStore
            val keyId = ExpandableListView.getPackedPositionType(0L) + 47041
            val out = arrayOfNulls<Any>(1)
            decodeStream("", keyId, out)
            val value = store.getString((out[0] as String).intern(), "")
            kind = Status.Kind.fromValue(value) ?: Status.Kind.NONE
        } else {
            val store = settingsStore
            val keyId = 47041 - ExpandableListView.getPackedPositionType(0L)
            val out = arrayOfNulls<Any>(1)
            decodeStream("", keyId, out)
            val value = store.getString((out[0] as String).intern(), "")
            kind = Status.Kind.fromValue(value) ?: Status.Kind.NONE
        }
        val store = settingsStore
        // The default scroll delay shifted right by 16 is 0 for any delay below 65536, so the
        // first int is read under id 14143.
        val firstKeyId = 14143 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
        val firstOut = arrayOfNulls<Any>(1)
        decodeStream("", firstKeyId, firstOut)
        val first = store.getInt((firstOut[0] as String).intern(), 0)
        val secondStore = settingsStore
        // The length of the zero vector is 0.0f, so the sign term is 0 and the second int is read
        // under id 27211.
        val length = PointF.length(0.0f, 0.0f)
        val secondKeyId = 27211 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1)
        val secondOut = arrayOfNulls<Any>(1)
        decodeStream("", secondKeyId, secondOut)
        val second = secondStore.getInt((secondOut[0] as String).intern(), 0)
        val status = Status.InState(kind, first, second)
        // flowState is advanced from flowCounter after the status is built, so each load leaves
        // both counters in 0..127.
        flowState = (flowCounter + 37) % 128
        return status
    }

    /**
     * First migrates a legacy flag, then reads the enabled flag, five credential strings, the
     * survey flag, the chat preference set, a count and a last date, and bundles them into one
     * AppSettings.
     */
    private fun loadSettings(): AppSettings {
        val store = settingsStore
        val legacyLength = TextUtils.lastIndexOf("", '0', 0) + 21
        val legacyOut = arrayOfNulls<Any>(1)
        decodeBlock("", legacyLength, legacyOut)
        if (store.getBoolean((legacyOut[0] as String).intern(), false)) {
            // Move the old flag to its new key.
            val editor = store.edit()
            // The touch slop shifted right by 8 is 0 for any slop below 256, so the new key keeps
            // 21 chars. That matches enabledLength below (20 plus 1 for positive scroll friction),
            // so the migrated flag becomes the enabled flag read next.
            val migratedLength = 21 - (ViewConfiguration.getTouchSlop() shr 8)
            val migratedOut = arrayOfNulls<Any>(1)
            decodeBlock("", migratedLength, migratedOut)
            editor.putBoolean((migratedOut[0] as String).intern(), true).commit()
            // The new value is committed before the old key is removed, so a failure between the
            // two steps leaves the flag stored twice rather than lost. With a delay below 65536
            // the removed key keeps 20 chars.
            val removedLength = 20 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
            val removedOut = arrayOfNulls<Any>(1)
            decodeBlock("", removedLength, removedOut)
            store.remove((removedOut[0] as String).intern())
        }
        val scrollFriction = ViewConfiguration.getScrollFriction()
        val enabledLength = (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 20
        val enabledOut = arrayOfNulls<Any>(1)
        decodeBlock("", enabledLength, enabledOut)
        // Defaults to true, so on a first run the settings count as enabled unless the store holds
        // false.
        val enabled = store.getBoolean((enabledOut[0] as String).intern(), true)

        // The double-tap timeout shifted right by 16 is 0, giving a 9-char key. saveSettings
        // reaches 9 as 9 minus getPackedPositionGroup(0L).
        val idLength = (ViewConfiguration.getDoubleTapTimeout() shr 16) + 9
        val idOut = arrayOfNulls<Any>(1)
        decodeBlock("", idLength, idOut)
        val id = store.getString((idOut[0] as String).intern(), "")
        val elapsedRealtime = SystemClock.elapsedRealtime()
        // Elapsed realtime is positive on a running device, so the sign term is 1 and the length
        // is 9. saveSettings reaches 9 through -16777207 minus Color.rgb(0, 0, 0), which is
        // -16777216.
        val secretLength = (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 8
        val secretOut = arrayOfNulls<Any>(1)
        decodeBlock("", secretLength, secretOut)
        val secret = store.getString((secretOut[0] as String).intern(), "")
        val endpointLength = (KeyEvent.getMaxKeyCode() shr 16) + 8
        val endpointOut = arrayOfNulls<Any>(1)
        decodeBlock("", endpointLength, endpointOut)
        val endpoint = store.getString((endpointOut[0] as String).intern(), "")
        val brandingLength = 8 - (KeyEvent.getMaxKeyCode() shr 16)
        val brandingOut = arrayOfNulls<Any>(1)
        decodeBlock("", brandingLength, brandingOut)
        val branding = store.getString((brandingOut[0] as String).intern(), "")
        // Color.green(0) is 0, so the id is 7573. saveSettings adds getPackedPositionChild(0L),
        // which is -1 for a group position, to 7574 and reaches the same id.
        val colorKeyId = Color.green(0) + 7573
        val colorOut = arrayOfNulls<Any>(1)
        decodeStream("", colorKeyId, colorOut)
        val color = store.getString((colorOut[0] as String).intern(), "")
        val credentials = AppSettings.Credentials(id, secret, endpoint, branding, color)

        val elapsedCpuTime = Process.getElapsedCpuTime()
        // CPU time is positive once the process has run, so the id is 11953, the same id
        // saveSettings builds as 11953 minus Color.green(0).
        val allowKeyId = (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 11952
        val allowOut = arrayOfNulls<Any>(1)
        decodeStream("", allowKeyId, allowOut)
        val allow = store.getBoolean((allowOut[0] as String).intern(), true)
        val surveyConfig = AppSettings.SurveyConfig(allow)

        // getBitsPerPixel(0) is -1 for the unknown format 0, so the key keeps 26 chars, matching
        // saveSettings' 26 minus getPackedPositionGroup(0L).
        val preferenceLength = 25 - ImageFormat.getBitsPerPixel(0)
        val preferenceOut = arrayOfNulls<Any>(1)
        decodeBlock("", preferenceLength, preferenceOut)
        val storedPreference = store.getStringSet((preferenceOut[0] as String).intern(), null)
        // A missing set is turned into an empty set, so ChatConfig never receives null.
        val preference = storedPreference ?: emptySet()
        val chatConfig = AppSettings.ChatConfig(preference)

        val countKeyId = 7620 - TextUtils.lastIndexOf("", '0', 0, 0)
        val countOut = arrayOfNulls<Any>(1)
        decodeStream("", countKeyId, countOut)
        val count = store.getInt((countOut[0] as String).intern(), 0)

        val dateKeyId = (ViewConfiguration.getTouchSlop() shr 8) + 24733
        val dateOut = arrayOfNulls<Any>(1)
        decodeStream("", dateKeyId, dateOut)
        // The stored text is passed to parseDate as it is. An absent value reaches the parser as
        // the "" fallback.
        val lastDate = parseDate(store.getString((dateOut[0] as String).intern(), ""))
        return AppSettings(enabled, credentials, surveyConfig, chatConfig, count, lastDate)
    }

    /**
     * Queues every AppSettings field on one editor and returns the single commit result, which
     * setConfig uses to decide whether to update its copy. The key ids and lengths are the ones
     * loadSettings reads.
     */
    private fun saveSettings(config: AppSettings): Boolean {
        // Like the other methods, this advances the shared counters, so they change on every save.
        flowState = (flowCounter + 99) % 128
        val editor = settingsStore.edit()
        // Converting 0 quarter-seconds gives 0.0 degrees, so the sign term is 0 and the enabled
        // key keeps 21 chars.
        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        val enabledLength = (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 21
        val enabledOut = arrayOfNulls<Any>(1)
        decodeBlock("", enabledLength, enabledOut)
        editor.putBoolean((enabledOut[0] as String).intern(), config.isEnabled)
        val idLength = 9 - ExpandableListView.getPackedPositionGroup(0L)
        val idOut = arrayOfNulls<Any>(1)
        decodeBlock("", idLength, idOut)
        editor.putString((idOut[0] as String).intern(), config.credentials.id)
        val secretLength = -16777207 - Color.rgb(0, 0, 0)
        val secretOut = arrayOfNulls<Any>(1)
        decodeBlock("", secretLength, secretOut)
        editor.putString((secretOut[0] as String).intern(), config.credentials.secret)
        val endpointLength = 8 - (ViewConfiguration.getFadingEdgeLength() shr 16)
        val endpointOut = arrayOfNulls<Any>(1)
        decodeBlock("", endpointLength, endpointOut)
        editor.putString((endpointOut[0] as String).intern(), config.credentials.endpoint)
        val brandingLength = 8 - ExpandableListView.getPackedPositionGroup(0L)
        val brandingOut = arrayOfNulls<Any>(1)
        decodeBlock("", brandingLength, brandingOut)
        editor.putString((brandingOut[0] as String).intern(), config.credentials.branding)
        val colorKeyId = ExpandableListView.getPackedPositionChild(0L) + 7574
        val colorOut = arrayOfNulls<Any>(1)
        decodeStream("", colorKeyId, colorOut)
        editor.putString((colorOut[0] as String).intern(), config.credentials.color)
        val allowKeyId = 11953 - Color.green(0)
        val allowOut = arrayOfNulls<Any>(1)
        decodeStream("", allowKeyId, allowOut)
        editor.putBoolean((allowOut[0] as String).intern(), config.surveyConfig.allowed)
        val preferenceLength = 26 - ExpandableListView.getPackedPositionGroup(0L)
        val preferenceOut = arrayOfNulls<Any>(1)
        decodeBlock("", preferenceLength, preferenceOut)
        editor.putStringSet((preferenceOut[0] as String).intern(), config.chatConfig.preferences)
        val countKeyId = KeyEvent.getDeadChar(0, 0) + 7621
        val countOut = arrayOfNulls<Any>(1)
        decodeStream("", countKeyId, countOut)
        editor.putInt((countOut[0] as String).intern(), config.count)
        val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
        val dateKeyId = 24733 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1)
        val dateOut = arrayOfNulls<Any>(1)
        decodeStream("", dateKeyId, dateOut)
        val dateKey = (dateOut[0] as String).intern()
        val lastDate = config.timestamp
        // A null timestamp leaves formatted as null, and that null is passed to putString for the
        // date key. Otherwise DateFormatter produces the text that parseDate reads back in
        // loadSettings.
        var formatted: String? = null
        if (lastDate != null) {
            flowState = (flowCounter + 91) % 128
            formatted = DateFormatter.format(lastDate)
            flowState = (flowCounter + 89) % 128
        }
        editor.putString(dateKey, formatted)
        // The result of commit is returned as it is, and setConfig replaces its config only when
        // this is true.
        return editor.commit()
    }

    /**
     * State here is shared by every engine in the process. Both decoders and all flow counters are
     * static, so concurrent callers update the same counters.
     */
    companion object {
        /**
         * Set by initKeys. In decodeStream it is xored with a fixed literal, and the result is
         * xored into every char value.
         */
        private var keyMask = 0L
        /**
         * The four block keys are set by initKeys and read only by decodeBlock's rounds, keys 2
         * and 3 for the low half and keys 0 and 1 for the high half.
         */
        private var blockKey0 = '\u0000'
        private var blockKey1 = '\u0000'
        private var blockKey2 = '\u0000'
        private var blockKey3 = '\u0000'
        /**
         * Each update stores a sum mod 128, so these counters stay in 0..127. Their parity picks
         * between paired branches in many methods.
         */
        private var flowCounter = 0
        private var flowState = 1
        private var flowBase = 0
        private var decodeCounter = 0
        private var decodeState = 0
        private var flowResult = 0

        /**
         * Runs when the class loads, before any instance initializer calls a decoder, so the key
         * fields already hold their values at the first decode.
         */
        init {
            flowResult = 1
            decodeState = 1
            initKeys()
            ViewConfiguration.getScrollBarFadeDuration()
            ViewConfiguration.getKeyRepeatDelay()
            ViewConfiguration.getDoubleTapTimeout()
            ViewConfiguration.getZoomControlsTimeout()
            SystemClock.uptimeMillis()
            TypedValue.complexToFloat(0)
            ViewConfiguration.getMaximumFlingVelocity()
            Process.getElapsedCpuTime()
            TextUtils.getOffsetBefore("", 0)
            TextUtils.indexOf("", "", 0, 0)
            View.MeasureSpec.getMode(0)
            ViewConfiguration.getTapTimeout()
            Process.getThreadPriority(0)
            TextUtils.indexOf("", '0', 0, 0)
            View.getDefaultSize(0, 0)
            Gravity.getAbsoluteGravity(0, 0)
            TextUtils.lastIndexOf("", '0', 0, 0)
            // flowBase is never assigned in the code shown, so flowResult becomes 81 here.
            flowResult = (flowBase + 81) % 128
        }

        /**
         * Decodes [encoded] with [key], one char at a time, through the reflectively cached helpers.
         */
        private fun decodeStream(encoded: String?, key: Int, out: Array<Any?>) {
            // The decoder's own counters are advanced on every call, whether or not the input is
            // null.
            var next = (decodeCounter + 113) % 128
            decodeState = next
            val source: CharArray?
            if (encoded != null) {
                next += 37
                decodeCounter = next % 128
                source = encoded.toCharArray()
                decodeState = (decodeCounter + 111) % 128
            } else {
                source = null
            }
            // The cursor carries the key and the read position into the reflective helpers. This
            // loop never advances cursor.index itself, so progress depends on the method cached
            // under 291297863, which receives the cursor as both arguments.
            val cursor = StreamCursor()
            cursor.key = key
            val length = source!!.size
            // Holds one 64-bit masked value per source char from the first pass. The second pass
            // turns these into chars.
            val masked = LongArray(length)
            cursor.index = 0
            var failure: Throwable? = null
            // Two passes share the cursor. The first masks each char until the index reaches the
            // end, then the index is reset to 0 and the second pass copies the masked values into
            // chars.
            outer@ while (true) {
                val position = cursor.index
                if (position >= source.size) {
                    val decoded = CharArray(length)
                    cursor.index = 0
                    while (true) {
                        val index = cursor.index
                        if (index >= source.size) {
                            // The decoded text is handed back only through out[0]. The caller
                            // reads that slot, casts it to String and interns it.
                            out[0] = String(decoded)
                            return
                        }
                        // Both parities store the same char and call the same position helper. The
                        // resolve arguments differ in form, but each evaluates to 37, a zero char
                        // and 0.
                        val branch = decodeState + 119
                        decodeCounter = branch % 128
                        if (branch % 2 != 0) {
                            // toInt().toChar() keeps only the low 16 bits of the masked value.
                            decoded[index] = masked[index].toInt().toChar()
                            try {
                                val args = arrayOfNulls<Any>(2)
                                args[1] = cursor
                                args[0] = cursor
                                // The cache is checked by id first, and MethodCache.resolve runs
                                // only on a miss, with the parameter types the invoke below needs.
                                var method = MethodCache.lookup(291297863)
                                if (method == null) {
                                    method = MethodCache.resolve(36 - Process.getGidForName(""),
                                        (TextUtils.indexOf("", '0', 0, 0) + 1).toChar(),
                                        -1 - TextUtils.lastIndexOf("", '0'), 2038737215, false, "",
                                        arrayOf<Class<*>>(Any::class.java, Any::class.java))
                                }
                                (method as Method).invoke(null, *args)
                            } catch (e: Throwable) {
                                // The failure is kept and both loops are left, so the rethrow
                                // logic after the loops handles it.
                                failure = e
                                break@outer
                            }
                            val unused = 23 / 0
                            continue
                        }
                        decoded[index] = masked[index].toInt().toChar()
                        try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = cursor
                            args[0] = cursor
                            var method = MethodCache.lookup(291297863)
                            if (method == null) {
                                val childOffset = ExpandableListView.getPackedPositionChild(0L) + 38
                                val elapsedCpuTime = Process.getElapsedCpuTime()
                                val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                                method = MethodCache.resolve(childOffset,
                                    (1 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)).toChar(),
                                    (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) - 1,
                                    2038737215, false, "", arrayOf<Class<*>>(Any::class.java, Any::class.java))
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            failure = e
                            break@outer
                        }
                    }
                }
                // First pass: the current char's code and the cursor go to the helper cached under
                // -965722372, which returns a Long.
                val current = source[position]
                val value = try {
                    val args = arrayOfNulls<Any>(3)
                    args[2] = cursor
                    args[1] = cursor
                    args[0] = current.code
                    var method = MethodCache.lookup(-965722372)
                    if (method == null) {
                        method = MethodCache.resolve(37 - (ViewConfiguration.getTapTimeout() shr 16),
                            (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar(),
                            TextUtils.indexOf("", '0', 0) + 1, -1364701820, false, "",
                            arrayOf<Class<*>>(Int::class.java, Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    failure = e
                    break
                }
                // keyMask xor the literal is the same for every char once initKeys has run, so
                // each helper result is xored with one fixed 64-bit mask.
                masked[position] = value xor (keyMask xor 0x234a7f815eaf4eeeL)
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = cursor
                    args[0] = cursor
                    var method = MethodCache.lookup(291297863)
                    if (method == null) {
                        method = MethodCache.resolve(37 - View.combineMeasuredStates(0, 0),
                            View.MeasureSpec.makeMeasureSpec(0, 0).toChar(), ViewConfiguration.getTouchSlop() shr 8,
                            2038737215, false, "", arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, *args)
                    // The next char is taken only after the position helper returns normally. An
                    // exception falls through to the break below.
                    continue
                } catch (e: Throwable) {
                    failure = e
                }
                break
            }
            // Method.invoke wraps an exception thrown by the helper in InvocationTargetException,
            // so the cause is rethrown when there is one. Otherwise the reflective failure itself
            // is thrown.
            val error = failure!!
            val cause = error.cause
            if (cause != null) {
                throw cause
            }
            throw error
        }

        /**
         * Decodes [encoded] two chars at a time in 16 rounds and keeps the first [length] chars.
         */
        private fun decodeBlock(encoded: String?, length: Int, out: Array<Any?>) {
            // A null input makes the !! below throw, so callers must pass a string.
            val source = encoded?.toCharArray()
            val cursor = BlockCursor()
            // The buffer is as long as the input, and the result keeps only its first length
            // chars. A length larger than the input makes the String constructor at the end throw.
            val decoded = CharArray(source!!.size)
            cursor.index = 0
            val pair = CharArray(2)
            var failure: Throwable? = null
            // Processes the input two chars at a time. Writing decoded[index + 1] means an
            // odd-length input runs past the buffer on its last pair.
            blocks@ while (true) {
                var position = cursor.index
                if (position >= source.size) {
                    break
                }
                val branch = decodeState + 95
                decodeCounter = branch % 128
                // Starts each pair at 58224 and drops by 40503 after each of the 16 rounds in
                // wrapping Int arithmetic. For example, 58224 becomes 17721 after round one and
                // -22782 after round two.
                var sum = 58224
                if (branch % 2 != 0) {
                    pair[1] = source[position]
                    pair[0] = source[0]
                } else {
                    pair[0] = source[position]
                    position++
                    pair[1] = source[position]
                }
                // Each round first rebuilds the high half from the low half, using blockKey2 and
                // blockKey3, then rebuilds the low half from the new high half, using blockKey0
                // and blockKey1.
                var round = 0
                while (true) {
                    if (round < 16) {
                        decodeCounter = (decodeState + 77) % 128
                        val high = pair[1]
                        val low = pair[0]
                        // The key term keeps only the low 16 bits of the block key xored with the
                        // 64-bit literal, because of the toInt().toChar() step, before it is added
                        // to the low char shifted left by 4.
                        val mixedLow = (low.code + sum) xor ((low.code shl 4) +
                            (blockKey2.code.toLong() xor 0xf97d18f1558dfbf0uL.toLong()).toInt().toChar().code)
                        val shiftedLow = low.code ushr 5
                        val lowKey = blockKey3
                        // Helper 932885193 gets the old high char, both mixed terms and the key
                        // code, and returns the new high char. Both calls in a round use the same
                        // helper.
                        val updatedHigh = try {
                            val args = arrayOfNulls<Any>(4)
                            args[3] = lowKey.code
                            args[2] = shiftedLow
                            args[1] = mixedLow
                            args[0] = high.code
                            var method = MethodCache.lookup(932885193)
                            if (method == null) {
                                val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                                method = MethodCache.resolve((if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 37,
                                    (48 - AndroidCharacter.getMirror('0').code).toChar(),
                                    TextUtils.lastIndexOf("", '0', 0) + 1, 1598210481, false, "",
                                    arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java))
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            failure = e
                            break
                        }
                        // The new high char is written back before the low half is mixed, so the
                        // second step of the round sees the updated value.
                        pair[1] = updatedHigh
                        val nextLow = pair[0]
                        val mixedHigh = (updatedHigh.code + sum) xor ((updatedHigh.code shl 4) +
                            (blockKey0.code.toLong() xor 0xf97d18f1558dfbf0uL.toLong()).toInt().toChar().code)
                        val shiftedHigh = updatedHigh.code ushr 5
                        val highKey = blockKey1
                        val updatedLow = try {
                            val args = arrayOfNulls<Any>(4)
                            args[3] = highKey.code
                            args[2] = shiftedHigh
                            args[1] = mixedHigh
                            args[0] = nextLow.code
                            var method = MethodCache.lookup(932885193)
                            if (method == null) {
                                val cacheOffset = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 37
                                val elapsedCpuTime = Process.getElapsedCpuTime()
                                method = MethodCache.resolve(cacheOffset,
                                    ((if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) - 1).toChar(),
                                    TextUtils.indexOf("", "", 0), 1598210481, false, "",
                                    arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java))
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            failure = e
                            break
                        }
                        pair[0] = updatedLow
                        sum -= 40503
                        round++
                        continue
                    }
                    // After 16 rounds the pair is written at the cursor's index and the next slot.
                    // The loop then relies on helper 1262664554 to move cursor.index forward.
                    val index = cursor.index
                    decoded[index] = pair[0]
                    decoded[index + 1] = pair[1]
                    try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = cursor
                        args[0] = cursor
                        var method = MethodCache.lookup(1262664554)
                        if (method == null) {
                            method = MethodCache.resolve(37 - KeyEvent.getDeadChar(0, 0),
                                (ViewConfiguration.getFadingEdgeLength() shr 16).toChar(),
                                MotionEvent.axisFromString("") + 1, 597346322, false, "",
                                arrayOf<Class<*>>(Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, *args)
                        continue@blocks
                    } catch (e: Throwable) {
                        failure = e
                    }
                    break
                }
                // Reached only after a helper fails. The cause of the wrapping exception is
                // rethrown when there is one, as in decodeStream.
                val error = failure!!
                val cause = error.cause
                if (cause != null) {
                    throw cause
                }
                throw error
            }
            // The result is always cut to length chars, which is how callers get keys of different
            // lengths.
            out[0] = String(decoded, 0, length)
        }

        /**
         * Reads the config, or stores the tag from [args], depending on the selector values.
         */
        @JvmStatic
        fun dispatch(selector: Int, complement: Int, noiseA: Int, noiseB: Int, args: Array<Any?>, noiseC: Int, noiseD: Int): Any? {
            // The bit mixes and the final comparison use wrapping Int arithmetic, and none of them
            // reads the store. The path therefore depends only on the six integers passed in.
            val notSelector = selector.inv()
            val mixA = (complement.inv() or notSelector or noiseD.inv()).inv() or (complement or selector or noiseD).inv()
            val mixB = (notSelector or noiseD).inv() or (notSelector or complement).inv()
            val mixC = (noiseD or selector).inv() or complement
            val sum = complement + selector + noiseB + 1661237432 * noiseC + 961048624 * noiseA
            val square = sum * sum
            val check = complement * -2040814728 + 92927091 + selector * -2040813538 + mixA * -595 + mixB * -595 +
                mixC * 595 + noiseB * -2040814133 + noiseC * -1614655000 + noiseA * 500164112 + square * 184877056
            if (119520104 * complement - 281083904 + -1329838950 * selector + mixA * 724679527 + 724679527 * mixB +
                -724679527 * mixC + -605159424 * noiseB + -1559232512 * noiseC + 1553989632 * noiseA +
                2020540416 * square + check * check * 1800994816 != 1) {
                // getConfig casts the return value to AppSettings, so its arguments must lead
                // here. setTag ignores the return value and needs the other path.
                return readConfig(args)
            }
            // On the tag path, args must hold the engine at index 0 and the new tag String at
            // index 1, as setTag builds them.
            val engine = args[0] as InAppEngine
            val value = args[1] as String
            val branch = flowCounter + 17
            flowState = branch % 128
            if (branch % 2 == 0) {
                val store = engine.settingsStore
                val keyId = 8909 / (ViewConfiguration.getKeyRepeatDelay() * 64)
                val out = arrayOfNulls<Any>(1)
                decodeStream("", keyId, out)
                // The in-memory tag changes only when the store's hasStringValue call returns
                // true, so a refused write leaves getTag's result unchanged.
                if (!store.hasStringValue((out[0] as String).intern(), value)) {
                    return null
                }
            } else {
                val store = engine.settingsStore
                val keyId = (ViewConfiguration.getKeyRepeatDelay() shr 16) + 15031
                val out = arrayOfNulls<Any>(1)
                decodeStream("", keyId, out)
                if (!store.hasStringValue((out[0] as String).intern(), value)) {
                    return null
                }
            }
            engine.tag = value
            flowCounter = (flowState + 85) % 128
            return null
        }

        /**
         * Returns the engine's in-memory config without touching the store, so settings changed in
         * the store directly are not seen until a new engine is built.
         */
        private fun readConfig(args: Array<Any?>): Any? {
            val engine = args[0] as InAppEngine
            val state = flowState
            flowCounter = (state + 73) % 128
            val current = engine.config
            val branch = state + 21
            flowCounter = branch % 128
            if (branch % 2 != 0) {
                val unused = 96 / 0
            }
            return current
        }

        /**
         * Assigns fixed values, so calling it again only restores the same keys. It must have run
         * before any decode, which the companion init ensures.
         */
        @JvmStatic
        internal fun initKeys() {
            keyMask = -2866480501746436797L
            blockKey0 = '\ud301'
            blockKey1 = '\u9aa9'
            blockKey2 = '\u226e'
            blockKey3 = '\ud1ad'
        }
    }

    /**
     * Returns the tag held in memory, which changes only through dispatch after a successful store
     * write.
     */
    override fun getTag(): String? {
        var state = flowState
        val branch = state + 31
        flowCounter = branch % 128
        if (branch % 2 != 0) {
            throw NullPointerException()
        }
        val current = this.tag
        state += 57
        flowCounter = state % 128
        return current
    }

    /**
     * args holds only this, which readConfig expects at index 0. The four values from
     * createMaxSalt fill the noise slots, and the first of them goes to noiseD.
     */
    override fun getConfig(): AppSettings {
        val args = arrayOf<Any?>(this)
        val noiseD = RandomSeedHelper.createMaxSalt()
        val noiseB = RandomSeedHelper.createMaxSalt()
        val noiseC = RandomSeedHelper.createMaxSalt()
        return dispatch(1023367360, -1023367360, RandomSeedHelper.createMaxSalt(), noiseB, args, noiseC, noiseD) as AppSettings
    }

    /**
     * Uses id 37086 plus 1 for positive scroll friction, the same 37087 the visible initializer
     * reads. The field changes only when hasBooleanValue returns true.
     */
    override fun setVisible(visible: Boolean) {
        val store = settingsStore
        val scrollFriction = ViewConfiguration.getScrollFriction()
        val keyId = (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 37086
        val out = arrayOfNulls<Any>(1)
        decodeStream("", keyId, out)
        if (store.hasBooleanValue((out[0] as String).intern(), visible)) {
            flowState = (flowCounter + 21) % 128
            val state = flowState
            this.visible = visible
            flowCounter = (state + 107) % 128
        }
    }

    /**
     * args carries this and the tag at the positions dispatch's tag path casts them from. The
     * return value is discarded.
     */
    override fun setTag(tag: String) {
        val args = arrayOf<Any?>(this, tag)
        val noiseD = RandomSeedHelper.createMaxSalt()
        val noiseB = RandomSeedHelper.createMaxSalt()
        val noiseC = RandomSeedHelper.createMaxSalt()
        dispatch(-1846937742, 1846937743, RandomSeedHelper.createMaxSalt(), noiseB, args, noiseC, noiseD)
    }

    /**
     * Writes the flag that isEnabled returns, not the AppSettings enabled flag that setConfig
     * saves. The field changes only when hasBooleanValue returns true.
     */
    override fun setEnabled(enabled: Boolean) {
        val branch = flowCounter + 11
        flowState = branch % 128
        if (branch % 2 == 0) {
            val store = settingsStore
            val length = 58 - TextUtils.indexOf("", ')', 1)
            val out = arrayOfNulls<Any>(1)
            decodeBlock("", length, out)
            if (!store.hasBooleanValue((out[0] as String).intern(), enabled)) {
                return
            }
        } else {
            val store = settingsStore
            val length = 21 - TextUtils.indexOf("", '0', 0)
            val out = arrayOfNulls<Any>(1)
            decodeBlock("", length, out)
            if (!store.hasBooleanValue((out[0] as String).intern(), enabled)) {
                return
            }
        }
        this.active = enabled
        flowCounter = (flowState + 49) % 128
    }

    /**
     * Returns the active flag set at construction or by setEnabled, which is independent of
     * config.isEnabled.
     */
    override fun isEnabled(): Boolean {
        val state = flowState
        val current = this.active
        val branch = state + 107
        flowCounter = branch % 128
        if (branch % 2 != 0) {
            val unused = 4 / 0
        }
        return current
    }

    /**
     * The in-memory config follows the store only when saveSettings commits successfully. After a
     * failed commit getConfig keeps returning the previous settings.
     */
    override fun setConfig(config: AppSettings) {
        flowCounter = (flowState + 55) % 128
        if (saveSettings(config)) {
            val counter = flowCounter
            this.config = config
            flowState = (counter + 71) % 128
        }
        val branch = flowCounter + 55
        flowState = branch % 128
        if (branch % 2 == 0) {
            throw NullPointerException()
        }
    }

    /**
     * Returns the status read by loadStatus during construction.
     */
    override fun getStatus(): Status.InState {
        flowState = (flowCounter + 105) % 128
        val state = flowState
        val current = this.engineStatus
        flowCounter = (state + 63) % 128
        return current
    }

    /**
     * Returns the visibility flag read at construction or set by setVisible after a successful
     * store write.
     */
    override fun isVisible(): Boolean {
        val branch = flowCounter + 5
        var state = branch % 128
        flowState = state
        if (branch % 2 == 0) {
            throw NullPointerException()
        }
        val current = this.visible
        state += 53
        flowCounter = state % 128
        return current
    }

}
