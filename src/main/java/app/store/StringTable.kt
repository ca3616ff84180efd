/*
 * Holds a set of strings that are rebuilt at class load from a packed char table instead of being
 * stored as literals. The init block first loads the table and key through initCharTable, then
 * fills each public field by calling decompressAtOffset with an offset, a seed char and a length,
 * and interns the result. decompressAtOffset makes two passes over one slice: the first turns
 * table chars into longs through methods looked up by MethodResolver, and the second narrows those
 * longs into chars. formatFor reuses the same decoder to build a formatted message for a P0_2
 * value. The sequence counters are shared, private mutable state that is stepped modulo 128.
 */
package app.store

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.daltadex.connect.core.P0_2
import com.daltadex.connect.core.DecodeState
import com.daltadex.connect.core.MethodResolver

import java.lang.reflect.Method
import java.nio.ByteBuffer

object StringTable {

    /**
     * Stays empty until initCharTable runs, so decompressAtOffset must not be called before that.
     */
    private var charTable = CharArray(0)
    /**
     * Passed unchanged into the per-character transform, so every slice is decoded with this same
     * value.
     */
    private var key = 0L

    /**
     * Each counter is updated with (value + constant) % 128, which keeps it in 0..127.
     */
    private var sequenceA = 0
    private var sequenceB = 1
    private var sequenceC = 0
    private var sequenceD = 1
    private var sequenceE = 0
    private var sequenceF = 1

    @JvmField
    val stringC: String
    @JvmField
    val stringB: String
    @JvmField
    val stringA: String
    @JvmField
    val stringZ: String
    @JvmField
    val stringY: String
    @JvmField
    val stringX: String
    @JvmField
    val stringW: String
    @JvmField
    val stringV: String
    @JvmField
    val stringU: String
    @JvmField
    val stringT: String
    @JvmField
    val stringS: String
    @JvmField
    val stringR: String
    @JvmField
    val stringQ: String
    @JvmField
    val stringP: String
    @JvmField
    val stringO: String
    @JvmField
    val stringN: String
    @JvmField
    val stringM: String
    @JvmField
    val stringL: String
    @JvmField
    val stringK: String
    @JvmField
    val stringJ: String
    @JvmField
    val stringI: String
    @JvmField
    val stringH: String
    @JvmField
    val stringG: String
    @JvmField
    val stringF: String
    @JvmField
    val stringE: String
    @JvmField
    val stringD: String
    @JvmField
    val stringC2: String
    @JvmField
    val stringB2: String

    /**
     * The steps run in source order, and initCharTable has to come before the first
     * decompressAtOffset call because the table is read by index.
     */
    init {
        sequenceD = 1
        sequenceF = 1
        initCharTable()

        // Every argument is an expression over Android calls that yields a fixed number, so this
        // one is offset 93, seed char 0 and length 45. Slices follow one another: the next one
        // starts at 93 + 45 = 138.
        stringC = decompressAtOffset(
            Drawable.resolveOpacity(0, 0) + 93,
            Color.blue(0).toChar(),
            45 - View.MeasureSpec.makeMeasureSpec(0, 0)
        ).intern()
        stringB = decompressAtOffset(
            TextUtils.getOffsetBefore("", 0) + 138,
            KeyEvent.getDeadChar(0, 0).toChar(),
            45 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L)
        ).intern()
        stringA = decompressAtOffset(
            182 - (android.os.Process.myPid() shr 22),
            (1 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L)).toChar(),
            View.combineMeasuredStates(0, 0) + 44
        ).intern()
        stringZ = decompressAtOffset(
            KeyEvent.getDeadChar(0, 0) + 226,
            (4525 - View.MeasureSpec.makeMeasureSpec(0, 0)).toChar(),
            (ViewConfiguration.getFadingEdgeLength() shr 16) + 43
        ).intern()
        stringY = decompressAtOffset(
            268 - android.os.Process.getGidForName(""),
            ((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 8982).toChar(),
            View.resolveSize(0, 0) + 39
        ).intern()
        stringX = decompressAtOffset(
            308 - ExpandableListView.getPackedPositionForGroup(0).compareTo(0L),
            (ViewConfiguration.getScrollFriction().compareTo(0.0f) - 1).toChar(),
            42 - ExpandableListView.getPackedPositionChild(0L)
        ).intern()
        stringW = decompressAtOffset(
            351 - (ViewConfiguration.getWindowTouchSlop() shr 8),
            ((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 26037).toChar(),
            (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 39
        ).intern()
        stringV = decompressAtOffset(
            ExpandableListView.getPackedPositionType(0L) + 390,
            (41438 - (ViewConfiguration.getFadingEdgeLength() shr 16)).toChar(),
            33 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
        ).intern()
        stringU = decompressAtOffset(
            422 - MotionEvent.axisFromString(""),
            (37361 - (ViewConfiguration.getJumpTapTimeout() shr 16)).toChar(),
            31 - TypedValue.complexToFraction(0, 0.0f, 0.0f).compareTo(0.0f)
        ).intern()
        stringT = decompressAtOffset(
            454 - TextUtils.indexOf("", "", 0),
            PointF.length(0.0f, 0.0f).compareTo(0.0f).toChar(),
            27 - SystemClock.elapsedRealtime().compareTo(0L)
        ).intern()
        stringS = decompressAtOffset(
            (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 480,
            (TextUtils.indexOf("", '0', 0) + 1).toChar(),
            41 - SystemClock.uptimeMillis().compareTo(0L)
        ).intern()
        stringR = decompressAtOffset(
            520 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
            (33540 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)).toChar(),
            TextUtils.lastIndexOf("", '0') + 27
        ).intern()
        stringQ = decompressAtOffset(
            547 - SystemClock.currentThreadTimeMillis().compareTo(-1L),
            (TextUtils.indexOf("", "") + 7532).toChar(),
            (ViewConfiguration.getFadingEdgeLength() shr 16) + 21
        ).intern()
        stringP = decompressAtOffset(
            568 - SystemClock.elapsedRealtime().compareTo(0L),
            (-1 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar(),
            41 - AudioTrack.getMaxVolume().compareTo(0.0f)
        ).intern()
        stringO = decompressAtOffset(
            606 - android.os.Process.getGidForName(""),
            ((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 60272).toChar(),
            (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 44
        ).intern()
        stringN = decompressAtOffset(
            651 - View.resolveSize(0, 0),
            View.combineMeasuredStates(0, 0).toChar(),
            30 - View.MeasureSpec.makeMeasureSpec(0, 0)
        ).intern()
        stringM = decompressAtOffset(
            (android.os.Process.myTid() shr 22) + 681,
            ExpandableListView.getPackedPositionGroup(0L).toChar(),
            (ViewConfiguration.getJumpTapTimeout() shr 16) + 31
        ).intern()

        Color.rgb(0, 0, 0)
        TextUtils.lastIndexOf("", '0', 0)
        Color.green(0)

        stringL = decompressAtOffset(
            711 - KeyEvent.getModifierMetaStateMask().toByte(),
            TextUtils.getOffsetAfter("", 0).toChar(),
            (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 92
        ).intern()
        stringK = decompressAtOffset(
            804 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
            ((ViewConfiguration.getJumpTapTimeout() shr 16) + 4582).toChar(),
            AndroidCharacter.getMirror('0').code + 38
        ).intern()
        stringJ = decompressAtOffset(
            AudioTrack.getMinVolume().compareTo(0.0f) + 890,
            View.MeasureSpec.getMode(0).toChar(),
            (ViewConfiguration.getTapTimeout() shr 16) + 94
        ).intern()
        stringI = decompressAtOffset(
            984 - View.MeasureSpec.getMode(0),
            (View.getDefaultSize(0, 0) + 17200).toChar(),
            33 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L)
        ).intern()
        stringH = decompressAtOffset(
            ViewConfiguration.getScrollFriction().compareTo(0.0f) + 1017,
            (1330 - TypedValue.complexToFraction(0, 0.0f, 0.0f).compareTo(0.0f)).toChar(),
            97 - Drawable.resolveOpacity(0, 0)
        ).intern()
        stringG = decompressAtOffset(
            1115 - View.MeasureSpec.getSize(0),
            KeyEvent.keyCodeFromString("").toChar(),
            (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 105
        ).intern()
        stringF = decompressAtOffset(
            TextUtils.getOffsetBefore("", 0) + 1220,
            (ViewConfiguration.getTapTimeout() shr 16).toChar(),
            (ViewConfiguration.getScrollBarSize() shr 8) + 97
        ).intern()
        stringE = decompressAtOffset(
            (android.os.Process.myTid() shr 22) + 1317,
            (ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) - 1).toChar(),
            ImageFormat.getBitsPerPixel(0) + 145
        ).intern()
        stringD = decompressAtOffset(
            Color.blue(0) + 1461,
            (MotionEvent.axisFromString("") + 41291).toChar(),
            97 - Color.argb(0, 0, 0, 0)
        ).intern()
        stringC2 = decompressAtOffset(
            1559 - ViewConfiguration.getScrollFriction().compareTo(0.0f),
            TextUtils.getTrimmedLength("").toChar(),
            (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 87
        ).intern()
        stringB2 = decompressAtOffset(
            1644 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L),
            ((ViewConfiguration.getScrollBarSize() shr 8) + 4766).toChar(),
            android.os.Process.getGidForName("") + 30
        ).intern()

        // This runs after every field is set, so its result never reaches the strings built above.
        sequenceD = (sequenceC + 27) % 128
    }

    // Decodes `length` entries of the char table starting at `offset`,
    // passing each through reflectively resolved transforms keyed by `seed` and `key`.
    private fun decompressAtOffset(offset: Int, seed: Char, length: Int): String {
        // Both loops use decoder.position as their index, and a loop ends only when that position
        // reaches length, so moving forward is left to the advance method.
        val decoder = DecodeState()

        // Holds the full result of the first pass, so the second pass can turn values into chars
        // after every transform call has succeeded.
        val codePoints = LongArray(length)
        decoder.position = 0

        try {
            while (true) {
                val pos = decoder.position
                if (pos >= length) break
                sequenceE = (sequenceF + 71) % 128

                // The slice is offset..offset+length-1, so offset + length must not go past the
                // 1674 chars of the table.
                val tableChar = charTable[offset + pos]

                // MethodResolver.cached is tried first, and resolve is called only when it returns
                // null, so the id passed to cached and the one passed to resolve point to the same
                // method. The result is cast to Method and called as a static method with a null
                // receiver.
                val toCode = (MethodResolver.cached(316877843) ?: MethodResolver.resolve(
                    (ViewConfiguration.getZoomControlsTimeout().compareTo(0L) + 50635).toChar(),
                    ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) + 36,
                    ViewConfiguration.getMaximumFlingVelocity() shr 16,
                    -401272215,
                    false,
                    "",
                    arrayOf<Class<*>>(Integer.TYPE)
                )) as Method
                // The table char is passed as its Int code, and the result is expected to be a
                // boxed Long.
                val decoded = toCode.invoke(null, tableChar.code) as Long

                val transform = (MethodResolver.cached(61744946) ?: MethodResolver.resolve(
                    (50635 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L)).toChar(),
                    (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 36,
                    ViewConfiguration.getScrollFriction().compareTo(0.0f) - 1,
                    -111666872,
                    false,
                    "",
                    arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE, Integer.TYPE)
                )) as Method
                // The position, the shared key and the seed's code go in together with the decoded
                // value, so the same table char can give different outputs at different positions
                // or under different seeds.
                codePoints[pos] = transform.invoke(null, decoded, pos.toLong(), key, seed.code) as Long

                val advance = (MethodResolver.cached(61679539) ?: MethodResolver.resolve(
                    (TextUtils.indexOf("", '0', 0) + 50637).toChar(),
                    37 - SystemClock.elapsedRealtime().compareTo(0L),
                    ViewConfiguration.getFadingEdgeLength() shr 16,
                    -111470135,
                    false,
                    "",
                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )) as Method
                advance.invoke(null, decoder, decoder)
            }
            // A new array is used here because the char values only exist once the first pass has
            // filled codePoints.
            val chars = CharArray(length)
            decoder.position = 0
            sequenceF = (sequenceE + 41) % 128

            while (true) {
                val i = decoder.position
                if (i >= length) return String(chars)

                // Only the low 16 bits survive the narrowing from Long to Int to Char. For
                // example, 65601 (0x10041) becomes 'A' (0x41).
                chars[i] = codePoints[i].toInt().toChar()

                val advance = (MethodResolver.cached(61679539) ?: MethodResolver.resolve(
                    (50636 - View.combineMeasuredStates(0, 0)).toChar(),
                    36 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                    AudioTrack.getMinVolume().compareTo(0.0f),
                    -111470135,
                    false,
                    "",
                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )) as Method
                advance.invoke(null, decoder, decoder)
            }
        } catch (e: Throwable) {
            // Reflective invoke wraps exceptions thrown by the target, so the cause is rethrown
            // when there is one; otherwise the caught throwable itself is rethrown.
            throw e.cause ?: throw e
        }
    }

    // Loads the packed char table and the decoding key.
    private fun initCharTable() {
        // The size here limits every offset + length used by the callers.
        val chars = CharArray(1674)
        val bytes = "".toByteArray(charset("ISO-8859-1"))

        val buffer = ByteBuffer.wrap(bytes)
        // The ISO-8859-1 encoding turns each char of the source string into one byte. The char
        // view then reads two bytes per char in big-endian order, the buffer default, so filling
        // 1674 chars uses 3348 bytes.
        buffer.asCharBuffer().get(chars, 0, chars.size)

        charTable = chars
        key = -1894151889212234244L
    }

    fun formatFor(state: P0_2): String {
        val counter = sequenceA + 31
        sequenceB = counter % 128

        if (counter % 2 == 0) {
            state.ordinal
            throw NullPointerException()
        }

        // Only b and c produce text. Every other value gets an empty detail, and the format call
        // still runs.
        val detail = when (state) {
            P0_2.b -> {
                // Resolves to offset 0 and length 12, so this slice covers table chars 0 through
                // 11.
                val text = decompressAtOffset(
                    Drawable.resolveOpacity(0, 0),
                    ((ViewConfiguration.getJumpTapTimeout() shr 16) + 17532).toChar(),
                    12 - Color.alpha(0)
                ).intern()
                sequenceA = (sequenceB + 123) % 128

                text
            }

            // getMirror('0') gives back '0' (code 48), so the offset is 48 - 36 = 12. The length
            // is 16 - 1 = 15 because elapsedRealtimeNanos is positive, so the slice covers chars
            // 12 through 26.
            P0_2.c -> decompressAtOffset(
                AndroidCharacter.getMirror('0').code - 36,
                (53692 - (ViewConfiguration.getScrollBarSize() shr 8)).toChar(),
                16 - SystemClock.elapsedRealtimeNanos().compareTo(0L)
            ).intern()

            else -> ""
        }

        // The decoded format string gets detail twice, once for each of two placeholders. The
        // slices used by formatFor all sit before offset 93, where the field slices begin.
        return java.lang.String.format(
            decompressAtOffset(
                26 - KeyEvent.getModifierMetaStateMask().toByte(),
                (ViewConfiguration.getLongPressTimeout() shr 16).toChar(),
                66 - AudioTrack.getMinVolume().compareTo(0.0f)
            ).intern(),
            detail,
            detail
        )
    }
}
