/*
 * Turns an API response into a list of Conversation objects and reports it through an optional
 * callback, along with a flag for more results and an error. onResult casts the payload and passes
 * it to processResponse. That method either reports an error right away, or parses the response
 * data's JSON array, derives hasMore from two integer fields, and runs a settings fetch on an IO
 * coroutine before invoking the callback. Log tags, messages and JSON keys are built at runtime by
 * three private decoders in the companion object. Each decoder calls methods obtained through
 * ReflectionCache and keeps its position in a small state object.
 */
package com.daltadex.connect.inapp

import kotlinx.coroutines.Dispatchers
import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.daltadex.connect.core.internal.logging.LogProvider
import ErrorTypes.ErrorInfo
import ErrorTypes.ErrorType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import logging.LogLevel
import app.inapp.model.Conversation
import api.ApiResponse
import api.ResponseHandler as ResponseCallback
import app.sdk.LogUtils
import java.lang.reflect.Method

/**
 * The callback may be null; processResponse still parses and logs in that case, but the results go
 * nowhere.
 */
class ResponseHandler(
  private val logProvider: LogProvider,
  private val sessionHolder: ProviderStore,
  private val callback: (
    (
      conversations: List<Conversation>,
      hasMore: Boolean,
      error: ErrorInfo?
    ) -> Unit
  )?
) : ResponseCallback {

  /**
   * Computed once per instance and interned so equal strings share one instance; the second
   * decoder argument is the length of the produced string.
   */
  private val tag: String = decryptBlocks(intArrayOf(), Color.alpha(0) + 28).intern()

  /**
   * The cast lets a null payload through, but a non-null payload of another type throws
   * ClassCastException here.
   */
  override fun onResult(payload: Any?, err: ErrorInfo?) {
    processResponse(payload as ApiResponse?, err)
  }

  /**
   * Three outcomes: data plus error reports the error with an empty list, data alone is parsed and
   * dispatched, and missing data reports err or a synthesized REST failure.
   */
  private fun processResponse(payload: ApiResponse?, err: ErrorInfo?) {
    val conversations = ArrayList<Conversation>()
    var hasMore = false

    val data = payload?.getData()
    if (data != null) {
      // Checked before any parsing, so an error that comes with data always yields an empty list
      // and hasMore false.
      if (err != null) {
        logProvider.logger?.log(
          LogLevel.ERROR, tag,
          decryptBlocks(intArrayOf(), (ViewConfiguration.getScrollBarSize() shr 8) + 23).intern(),
          err
        )
        callback?.invoke(conversations, hasMore, err)
        return
      }
      // optJSONArray gives null for a missing or non-array value, and takeIf turns an empty array
      // into null too, so both skip the loop.
      val items = data.optJSONArray(
        decryptBlocks(
          intArrayOf(),
          7 - TypedValue.complexToFraction(0, 0.0f, 0.0f).let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 }
        ).intern()
      )?.takeIf { it.length() > 0 }
      if (items != null) {
        // Elements that are not objects give null from optJSONObject and are skipped, as are items
        // Conversation.create rejects, so the list can be shorter than the array.
        for (index in 0 until items.length()) {
          val item = items.optJSONObject(index)
          val conversation = if (item != null) Conversation.create(item) else null
          if (conversation != null) {
            conversations.add(conversation)
          }
        }
      }
      // Defaults to 0 when the field is missing or not numeric.
      val offset = data.optInt(decryptBlocks(intArrayOf(), Color.rgb(0, 0, 0) + 16777221).intern(), 0)
      // True only when the second field is strictly greater than the offset: 50 against 20 is
      // true, 20 against 20 is false, and both missing compares 0 > 0, which is false.
      hasMore = data.optInt(
        decryptXor("", (ViewConfiguration.getJumpTapTimeout() shr 16) + 36629).intern(), 0
      ) > offset
      val logger = logProvider.logger
      // The debug message is only decoded and logged when a logger exists and LogUtils reports it
      // enabled.
      if (logger != null && LogUtils.isEnabled(logger)) {
        logger.log(
          LogLevel.DEBUG, tag,
          decryptBlocks(intArrayOf(), 28 - ((Process.getThreadPriority(0) + 20) shr 6)).intern(),
          null
        )
      }
      // The callback runs on a Dispatchers.IO thread, not the caller's, and only after getSettings
      // finishes or fails; it receives the original err (null on this path), while the settings
      // failure is only logged with the conversation count.
      launchDispatch(conversations) {
        if (it != null) {
          logProvider.logger?.log(
            LogLevel.ERROR, tag,
            "${decryptXor("", 53196 - TextUtils.indexOf("", '0', 0)).intern()}${conversations.size}",
            it
          )
        }
        callback?.invoke(conversations, hasMore, err)
      }
      // Returning here keeps the no-data branch below from invoking the callback a second time.
      return
    }

    // Without a callback this path does nothing at all, not even logging.
    if (callback != null) {
      var error = err
      // The message is the decoded prefix followed by the status code, for example prefix plus
      // "404"; a null status code appends the text "null" through the string template.
      if (error == null) {
        val statusCode = payload?.getStatusCode()
        val prefix = decryptBlocks(
          intArrayOf(),
          TypedValue.complexToFloat(0).let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 } + 36
        ).intern()
        error = ErrorInfo(ErrorType.REST_FAILURE, "$prefix$statusCode")
      }
      callback.invoke(conversations, hasMore, error)
    }
  }

  /**
   * Runs the settings lookup off the calling thread and reports completion or failure to handler
   * exactly once per outcome of the try block.
   */
  private fun launchDispatch(
    conversations: List<Conversation>,
    handler: ((Throwable?) -> Unit)
  ) {
    // A new scope per call, cancelled in finally once its single job ends, so no scope outlives
    // its job or is shared between calls.
    val scope = CoroutineScope(Dispatchers.IO)
    scope.launch {
      try {
        try {
          // The returned value is not used; only whether the call completes or throws affects what
          // follows.
          sessionHolder.getProvider()?.getSettings()
          handler(null)
        } catch (e: Throwable) {
          // This catch also receives anything thrown by handler(null) itself, in which case
          // handler runs a second time with that exception.
          logProvider.logger?.log(
            LogLevel.ERROR, tag,
            "${decryptPairs(28 - TextUtils.indexOf("", '0'), (View.MeasureSpec.getMode(0) + 51).toByte(), "").intern()}${conversations.size}",
            e
          )
          handler(e)
        }
      } finally {
        scope.cancel()
      }
    }
  }

  private companion object {
    /**
     * Set by initKeys before any decoder reads it.
     */
    private lateinit var blockKeys: IntArray
    /**
     * Mixed into every value produced by decryptXor.
     */
    private var seed = 0L
    private val pairTable = charArrayOf()
    private const val PAIR_WIDTH = '\ue68f'

    /**
     * Runs when the companion is first used, so blockKeys and seed are set before any decoder
     * runs.
     */
    init {
      initKeys()
    }

    private fun initKeys() {
      blockKeys = intArrayOf()
      seed = -5013565807368769100L
    }

    // Decodes a string packed as pairs of 32-bit words, run through 16 rounds with a reflectively loaded round function.
    private fun decryptBlocks(data: IntArray, length: Int): String {
      val state = BlockCipherState()
      val block = CharArray(4)
      val out = CharArray(data.size * 2)
      val intType = Int::class.java
      val objectType = Any::class.java

      // Each key goes through a one-int method from ReflectionCache.find, or ReflectionCache.load
      // when find yields null; the catch rethrows the cause so the underlying error surfaces
      // instead of a reflection wrapper.
      val keys = IntArray(blockKeys.size)
      for (index in blockKeys.indices) {
        keys[index] = try {
          val method = ReflectionCache.find(1625242224) ?: ReflectionCache.load(
            TextUtils.getCapsMode("", 0, 0) + 37, KeyEvent.normalizeMetaState(0).toChar(),
            TextUtils.indexOf("", '0', 0) + 1, 134695176, false, "", arrayOf<Class<*>>(intType)
          )
          (method as Method).invoke(null, blockKeys[index]) as Int
        } catch (t: Throwable) {
          throw t.cause ?: t
        }
      }
      val schedule = IntArray(keys.size)
      val scheduleKeys = IntArray(blockKeys.size)
      for (index in blockKeys.indices) {
        scheduleKeys[index] = try {
          val method = ReflectionCache.find(1625242224) ?: ReflectionCache.load(
            SystemClock.currentThreadTimeMillis().compareTo(-1L) + 36,
            (ViewConfiguration.getPressedStateDuration() shr 16).toChar(),
            View.MeasureSpec.getMode(0), 134695176, false, "", arrayOf<Class<*>>(intType)
          )
          (method as Method).invoke(null, blockKeys[index]) as Int
        } catch (t: Throwable) {
          throw t.cause ?: t
        }
      }
      // schedule holds the transformed keys; its length comes from keys.size, which equals
      // blockKeys.size.
      System.arraycopy(scheduleKeys, 0, schedule, 0, keys.size)

      state.index = 0
      // The loop never changes state.index itself; progress depends on the method invoked at the
      // end of each pass. Each pass reads data[index] and data[index + 1] and writes four chars
      // from index * 2, so the index must step by two.
      while (state.index < data.size) {
        val index = state.index
        val word = data[index]
        // Each int splits into its high and low 16 bits: 0x00410042 gives chars 0x0041 and 0x0042,
        // and the next lines rebuild the same int from them.
        block[0] = (word shr 16).toChar()
        block[1] = word.toChar()
        block[2] = (data[index + 1] shr 16).toChar()
        block[3] = data[index + 1].toChar()
        state.left = (block[0].code shl 16) + block[1].code
        state.right = (block[2].code shl 16) + block[3].code
        BlockCipherState.swapKeys(schedule)
        // Sixteen rounds in Feistel form: left is XORed with the round key and mixed, the
        // reflective function turns that into the new right half, and the old right half becomes
        // left.
        for (round in 0 until 16) {
          state.left = state.left xor schedule[round]
          val mixed = BlockCipherState.mix(state.left)
          val result = try {
            val method = ReflectionCache.find(-1837533922) ?: ReflectionCache.load(
              37 - TextUtils.getOffsetAfter("", 0), View.MeasureSpec.getSize(0).toChar(),
              AudioTrack.getMinVolume().let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 },
              -90110362, false, "", arrayOf<Class<*>>(objectType, intType, objectType, objectType)
            )
            (method as Method).invoke(null, state, mixed, state, state) as Int
          } catch (t: Throwable) {
            throw t.cause ?: t
          }
          state.left = state.right
          state.right = result
        }
        // Undoes the last round's swap and XORs both halves with schedule[16] and schedule[17], so
        // the schedule needs at least 18 entries.
        val left = state.left
        val swapped = state.right
        state.left = swapped
        state.right = left
        val finalRight = left xor schedule[16]
        state.right = finalRight
        val finalLeft = swapped xor schedule[17]
        state.left = finalLeft
        block[0] = (finalLeft ushr 16).toChar()
        block[1] = finalLeft.toChar()
        block[2] = (finalRight ushr 16).toChar()
        block[3] = finalRight.toChar()
        BlockCipherState.swapKeys(schedule)
        val position = state.index
        out[position * 2] = block[0]
        out[position * 2 + 1] = block[1]
        out[position * 2 + 2] = block[2]
        out[position * 2 + 3] = block[3]
        try {
          val method = ReflectionCache.find(-2002435975) ?: ReflectionCache.load(
            37 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
            (TextUtils.indexOf("", '0', 0) + 1).toChar(),
            ViewConfiguration.getScrollDefaultDelay() shr 16, -528665855, false, "",
            arrayOf<Class<*>>(objectType, objectType)
          )
          (method as Method).invoke(null, state, state)
        } catch (t: Throwable) {
          throw t.cause ?: t
        }
      }
      // Only the first length chars are returned, so length must not exceed data.size * 2.
      return String(out, 0, length)
    }

    // Decodes a string char by char with a reflectively loaded keystream, masked by the seed.
    private fun decryptXor(text: String, key: Int): String {
      val chars = text.toCharArray()
      val state = XorCipherState()
      state.key = key
      val length = chars.size
      // Values stay as Long until the second pass, where toInt().toChar() keeps only the low 16
      // bits: 0x10041 becomes char 0x0041.
      val decoded = LongArray(length)
      val objectType = Any::class.java

      state.index = 0
      // As in decryptBlocks, state.index only advances through the method invoked at the end of
      // each pass.
      while (state.index < chars.size) {
        val index = state.index
        val value = try {
          val method = ReflectionCache.find(-965722372) ?: ReflectionCache.load(
            TextUtils.indexOf("", "") + 37, (KeyEvent.getModifierMetaStateMask().toByte() + 1).toChar(),
            View.MeasureSpec.getMode(0), -1364701820, false, "",
            arrayOf<Class<*>>(Int::class.java, objectType, objectType)
          )
          (method as Method).invoke(null, chars[index].code, state, state) as Long
        } catch (t: Throwable) {
          throw t.cause ?: t
        }
        decoded[index] = value xor (seed xor 0x234a7f815eaf4eeeL)
        try {
          val method = ReflectionCache.find(291297863) ?: ReflectionCache.load(
            ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 38,
            (ViewConfiguration.getZoomControlsTimeout().compareTo(0L) - 1).toChar(),
            ViewConfiguration.getDoubleTapTimeout() shr 16, 2038737215, false, "",
            arrayOf<Class<*>>(objectType, objectType)
          )
          (method as Method).invoke(null, state, state)
        } catch (t: Throwable) {
          throw t.cause ?: t
        }
      }

      val result = CharArray(length)
      // Reset because the first pass left state.index at the end; this pass only narrows each
      // masked value to a char.
      state.index = 0
      while (state.index < chars.size) {
        val index = state.index
        result[index] = decoded[index].toInt().toChar()
        try {
          val method = ReflectionCache.find(291297863) ?: ReflectionCache.load(
            View.resolveSizeAndState(0, 0, 0) + 37, Color.argb(0, 0, 0, 0).toChar(),
            ViewConfiguration.getTouchSlop() shr 8, 2038737215, false, "",
            arrayOf<Class<*>>(objectType, objectType)
          )
          (method as Method).invoke(null, state, state)
        } catch (t: Throwable) {
          throw t.cause ?: t
        }
      }
      return String(result)
    }

    // Decodes a string two chars at a time through a substitution table of the given width.
    private fun decryptPairs(length: Int, offset: Byte, text: String): String {
      val chars = text.toCharArray()
      val state = PairCipherState()
      val intType = Int::class.java
      val objectType = Any::class.java

      // Each table char passes through the same one-int method, which also converts PAIR_WIDTH
      // into the table width below.
      val table = CharArray(pairTable.size)
      for (index in pairTable.indices) {
        table[index] = try {
          val method = ReflectionCache.find(1624795359) ?: ReflectionCache.load(
            37 - AudioTrack.getMinVolume().let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 },
            TextUtils.getTrimmedLength("").toChar(),
            KeyEvent.getModifierMetaStateMask().toByte() + 1, 134224807, false, "", arrayOf<Class<*>>(intType)
          )
          (method as Method).invoke(null, pairTable[index].code) as Char
        } catch (t: Throwable) {
          throw t.cause ?: t
        }
      }
      val width = try {
        val method = ReflectionCache.find(1624795359) ?: ReflectionCache.load(
          37 - Color.green(0), KeyEvent.getDeadChar(0, 0).toChar(),
          ViewConfiguration.getKeyRepeatDelay() shr 16, 134224807, false, "", arrayOf<Class<*>>(intType)
        )
        ((method as Method).invoke(null, PAIR_WIDTH.code) as Char).code
      } catch (t: Throwable) {
        throw t.cause ?: t
      }

      val result = CharArray(length)
      val pairLength: Int
      // With an odd length the last char is only shifted by offset and the pairs cover the rest:
      // length 7 gives pairLength 6 and result[6] = chars[6] - offset. text must hold at least
      // length chars.
      if (length % 2 != 0) {
        pairLength = length - 1
        result[pairLength] = (chars[pairLength].code - offset).toChar()
      } else {
        pairLength = length
      }
      // A length of 0 or 1 skips pair processing entirely.
      if (pairLength > 1) {
        state.index = 0
        while (state.index < pairLength) {
          val index = state.index
          val first = chars[index]
          state.first = first
          val second = chars[index + 1]
          state.second = second
          // An identical pair bypasses the table and each char is just shifted by offset.
          if (first == second) {
            result[index] = (first.code - offset).toChar()
            result[index + 1] = (second.code - offset).toChar()
          } else {
            // The reflective method returns a position that is compared with state.secondColumn,
            // which is read after the call.
            val position = try {
              val method = ReflectionCache.find(640054968) ?: ReflectionCache.load(
                ViewConfiguration.getScrollFriction().let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 } + 36,
                (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar(),
                1 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L),
                1325270464, false, "",
                arrayOf<Class<*>>(
                  objectType, objectType, intType, objectType, objectType, intType, objectType,
                  objectType, intType, objectType, objectType, intType, objectType
                )
              )
              (method as Method).invoke(
                null, state, state, width, state, state, width, state, state, width, state, state, width, state
              ) as Int
            } catch (t: Throwable) {
              throw t.cause ?: t
            }
            val secondColumn = state.secondColumn
            if (position == secondColumn) {
              val firstIndex = try {
                val method = ReflectionCache.find(997179582) ?: ReflectionCache.load(
                  37 - CdmaCellLocation.convertQuartSecToDecDegrees(0).let { if (it > 0.0) 1 else if (it == 0.0) 0 else -1 },
                  TypedValue.complexToFraction(0, 0.0f, 0.0f).let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 }.toChar(),
                  TextUtils.indexOf("", "", 0, 0), 1404548038, false, "",
                  arrayOf<Class<*>>(
                    objectType, objectType, intType, intType, objectType, objectType,
                    intType, intType, objectType, intType, objectType
                  )
                )
                (method as Method).invoke(
                  null, state, state, width, width, state, state, width, width, state, width, state
                ) as Int
              } catch (t: Throwable) {
                throw t.cause ?: t
              }
              // Row-major index: with width 5, row 2 and column 3 give 13.
              val secondIndex = state.secondRow * width + state.secondColumn
              val current = state.index
              result[current] = table[firstIndex]
              result[current + 1] = table[secondIndex]
            } else {
              val firstRow = state.firstRow
              val secondRow = state.secondRow
              // Same row: both columns shift left by one with wraparound; with width 5, column 0
              // becomes 4 and column 3 becomes 2.
              if (firstRow == secondRow) {
                val firstColumn = (state.firstColumn + width - 1) % width
                state.firstColumn = firstColumn
                val shiftedColumn = (secondColumn + width - 1) % width
                state.secondColumn = shiftedColumn
                val current = state.index
                result[current] = table[firstRow * width + firstColumn]
                result[current + 1] = table[secondRow * width + shiftedColumn]
              } else {
                // Different rows: the columns are exchanged, so with width 5, first (1,2) and
                // second (3,4) read table[9] and table[17].
                val secondIndex = secondRow * width + state.firstColumn
                val current = state.index
                result[current] = table[firstRow * width + secondColumn]
                result[current + 1] = table[secondIndex]
              }
            }
          }
          // Unlike the other decoders, this loop advances its own index, by one pair.
          state.index += 2
        }
      }
      // Every output char, including an odd trailing one, is XORed with 0x359a last: 0x3600
      // becomes 0x039a.
      for (index in 0 until length) {
        result[index] = (result[index].code xor 0x359a).toChar()
      }
      return String(result)
    }
  }
}
