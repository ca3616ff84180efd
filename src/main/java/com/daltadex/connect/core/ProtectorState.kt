/*
 * Declares ProtectorState, a base class of public mutable Int, Long and Char fields, and many
 * subclasses of it. Every companion method of these subclasses, and nextInt, ends in cipher(),
 * which throws UnsupportedOperationException. So callers of expand, prepare, mix and the rest
 * always get that exception instead of a result, whatever return type the method declares.
 * KeyTables starts with no tables, and SlotHolder, getFloat and getIntdefault each add one field
 * to the inherited set.
 */
package com.daltadex.connect.core

/*
 * The code protector's state holders: the hidden-string decoders keep their position, the
 * characters of the pair in hand and the grid row and column in them. The holders' own
 * transforms are the cipher itself, which this project does not write (README): they throw.
 */
open class ProtectorState {
    @JvmField var index = 0
    @JvmField var position = 0
    @JvmField var pos = 0
    @JvmField var offset = 0
    @JvmField var shift = 0
    @JvmField var rotation = 0
    @JvmField var count = 0
    @JvmField var step = 0
    @JvmField var length = 0
    @JvmField var storedValue = 0
    @JvmField var key = 0
    /**
     * seed is the only Long field; every other numeric field here is an Int.
     */
    @JvmField var seed = 0L
    @JvmField var left = 0
    @JvmField var right = 0
    @JvmField var first = '\u0000'
    @JvmField var second = '\u0000'
    @JvmField var firstChar = '\u0000'
    @JvmField var secondChar = '\u0000'
    @JvmField var current = '\u0000'
    @JvmField var previous = '\u0000'
    @JvmField var value = '\u0000'
    @JvmField var nextChar = '\u0000'
    @JvmField var resultChar = '\u0000'
    @JvmField var output = '\u0000'
    /**
     * Row and column positions come in four spellings (firstRow, row1, rowA and so on). These are
     * separate fields with no shared storage, so writing row1 leaves firstRow unchanged.
     */
    @JvmField var firstRow = 0
    @JvmField var secondRow = 0
    @JvmField var firstColumn = 0
    @JvmField var secondColumn = 0
    @JvmField var row1 = 0
    @JvmField var row2 = 0
    @JvmField var column1 = 0
    @JvmField var column2 = 0
    @JvmField var col1 = 0
    @JvmField var col2 = 0
    @JvmField var rowA = 0
    @JvmField var rowB = 0
    @JvmField var colA = 0
    @JvmField var colB = 0
}

/**
 * The Nothing return type lets callers declare CharArray, Lock, Map, Int or Nothing and still
 * compile, because a throw satisfies each of them. Any code after a call is never reached.
 */
private fun cipher(): Nothing = throw UnsupportedOperationException("hidden-string cipher is not provided")

/**
 * The vararg Any? parameters accept any arguments and never read them, so the exception is the
 * same whatever is passed.
 */
class CipherState : ProtectorState() {
    companion object {
        /**
         * expand declares CharArray while its siblings declare Nothing. The difference only
         * changes what the Kotlin compiler lets a caller write after the call, because both throw.
         */
        @JvmStatic fun expand(vararg args: Any?): CharArray = cipher()
        @JvmStatic fun mix(vararg args: Any?): Nothing = cipher()
        @JvmStatic fun permuteKeys(vararg args: Any?): Nothing = cipher()
        @JvmStatic fun reverseWords(vararg args: Any?): Nothing = cipher()
        @JvmStatic fun roundFunction(vararg args: Any?): Nothing = cipher()
        @JvmStatic fun roundValue(vararg args: Any?): Nothing = cipher()
        @JvmStatic fun swapKeys(vararg args: Any?): Nothing = cipher()
        @JvmStatic fun tableLookup(vararg args: Any?): Nothing = cipher()
    }
}
class DecodeState : ProtectorState() {
    companion object {
        @JvmStatic fun prepare(vararg args: Any?): CharArray = cipher()
        @JvmStatic fun transform(vararg args: Any?): CharArray = cipher()
    }
}
class BlockCipherState : ProtectorState() {
    companion object {
        @JvmStatic fun mix(vararg args: Any?): Nothing = cipher()
        @JvmStatic fun reorderKey(vararg args: Any?): Nothing = cipher()
        @JvmStatic fun roundFunction(vararg args: Any?): Nothing = cipher()
        @JvmStatic fun substitute(vararg args: Any?): Nothing = cipher()
        @JvmStatic fun swapKeys(vararg args: Any?): Nothing = cipher()
        @JvmStatic fun transformKeys(vararg args: Any?): Nothing = cipher()
    }
}
class BlockDecodeState : ProtectorState() {
    companion object {
        @JvmStatic fun mix(vararg args: Any?): Nothing = cipher()
        @JvmStatic fun reverseKeys(vararg args: Any?): Nothing = cipher()
    }
}
class BlockState : ProtectorState() {
    companion object {
        @JvmStatic fun mix(vararg args: Any?): Nothing = cipher()
        @JvmStatic fun swapKeys(vararg args: Any?): Nothing = cipher()
    }
}
class CharCursor : ProtectorState() {
    companion object {
        @JvmStatic fun prepare(vararg args: Any?): CharArray = cipher()
    }
}
class CipherBlock : ProtectorState() {
    companion object {
        @JvmStatic fun flipKeys(vararg args: Any?): Nothing = cipher()
        @JvmStatic fun round(vararg args: Any?): Nothing = cipher()
    }
}
class KeyRing : ProtectorState() {
    companion object {
        @JvmStatic fun substitute(vararg args: Any?): Nothing = cipher()
        @JvmStatic fun swap(vararg args: Any?): Nothing = cipher()
    }
}
class KeyStreamState : ProtectorState() {
    companion object {
        @JvmStatic fun expand(vararg args: Any?): CharArray = cipher()
    }
}
class StreamState : ProtectorState() {
    companion object {
        @JvmStatic fun prepare(vararg args: Any?): CharArray = cipher()
    }
}
class XorCipherState : ProtectorState() {
    companion object {
        @JvmStatic fun prepare(vararg args: Any?): CharArray = cipher()
    }
}
/**
 * permute, getFloat and getIntdefault are class names, not functions. As subclasses of
 * ProtectorState, each carries every inherited field.
 */
class permute : ProtectorState() {
    companion object {
        @JvmStatic fun scramble(vararg args: Any?): CharArray = cipher()
    }
}
class ShiftCipherState : ProtectorState()
class StreamCipherState : ProtectorState()
class LongDecodeState : ProtectorState()
class CharDecodeState : ProtectorState()
class CharCipherState : ProtectorState()
class BlockCursor : ProtectorState()
class StreamCursor : ProtectorState()
class PairState : ProtectorState()
class PairCipherState : ProtectorState()
class CharStreamState : ProtectorState()
class CharPairState : ProtectorState()
class DecoderState : ProtectorState()
class CipherCursor : ProtectorState()
class ShiftState : ProtectorState()
class CharState : ProtectorState()
class PairDecodeState : ProtectorState()
class PairCursor : ProtectorState()
class LongState : ProtectorState()
class LongCipherState : ProtectorState()
class DecryptCursor : ProtectorState()
class CipherPairState : ProtectorState()
class ShiftCursor : ProtectorState()
class PlayfairState : ProtectorState()
class TeaPosition : ProtectorState()
class PositionHolder : ProtectorState()
/**
 * getFloat adds one Int field and getIntdefault one Char field, each starting at zero or NUL like
 * the inherited ones.
 */
class getFloat : ProtectorState() {
    @JvmField var unregisterSecurityTokenListener = 0
    companion object {
        @JvmStatic fun prepare(vararg args: Any?): CharArray = cipher()
    }
}
class getIntdefault : ProtectorState() {
    @JvmField var getConfigLoader = '\u0000'
}
class SecurityContext : ProtectorState()
class IntHolder : ProtectorState()
class LongHolder : ProtectorState()
class BlockHolder : ProtectorState()
class CountHolder : ProtectorState()
// Substitution's key tables are the cipher's data, which this copy does not hold: empty, so a lookup fails.
object InAppSimpleStrategy {
    /**
     * One KeyTables instance is shared by every reader of InAppSimpleStrategy. Its sBoxes starts
     * as an empty array, so indexing it, as in sBoxes[0], throws ArrayIndexOutOfBoundsException.
     */
    @JvmField val keyState = KeyTables()
}
class KeyTables : ProtectorState() {
    /**
     * Because sBoxes is a var, it can be replaced by a filled array, and a replacement made on
     * keyState is seen by every reader of that shared instance.
     */
    @JvmField var sBoxes: Array<IntArray> = arrayOf()
}
class SlotHolder : ProtectorState() {
    @JvmField var slotIndex = 0
}
// The protector's entry registry and noise: its numeric-id dispatch is the hidden lookup (README), so these throw.
class EntryRegistry : ProtectorState() {
    companion object {
        /**
         * These declare a Lock and a Map, yet they throw before returning, so a caller that would
         * lock or iterate the result never gets to do so.
         */
        @JvmStatic fun getLock(vararg args: Any?): java.util.concurrent.locks.Lock = cipher()
        @JvmStatic fun getEntries(vararg args: Any?): Map<*, *> = cipher()
        @JvmStatic fun dispatch(vararg args: Any?): Any? = cipher()
    }
}
object NoiseSource {
    /**
     * Each call throws, so no number is ever produced.
     */
    @JvmStatic fun nextInt(): Int = cipher()
}
