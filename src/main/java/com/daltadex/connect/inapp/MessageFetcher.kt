/*
 * Handles the reply to a conversation request and reports the outcome for one shared Conversation.
 * onResult hands the response to handleResponse, which either reports an error or copies the id
 * and creation date from a nested JSON object into the session. On success it then starts a
 * background settings refresh through launchRefresh, and reportLoadError delivers the final
 * callback when that refresh ends. Every JSON key and log message is built at run time by the
 * companion's decodeChars or decodeLongs, which place their result in a one-element array that the
 * caller casts to String and interns.
 */
package com.daltadex.connect.inapp

import android.graphics.Color
import android.graphics.PointF
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.daltadex.connect.core.internal.logging.LogProvider
import ErrorTypes.ErrorInfo
import ErrorTypes.ErrorType
import java.lang.reflect.Method
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import logging.LogLevel
import app.inapp.model.Conversation
import api.ApiResponse
import api.ResponseHandler
import org.json.JSONObject
import app.sdk.StringHelper
import app.sdk.LogUtils

/**
 * Receives one response for one session and turns it into a single callback call carrying the
 * session and either null or an ErrorInfo. The session object is changed in place, so anyone
 * holding it sees the new id and createdAt. When callback is null, every outcome is dropped
 * without notice, apart from logging.
 */
internal class MessageFetcher(
  private val logger: LogProvider,
  private val session: Conversation,
  private val store: DispatchFlags,
  private val dataSource: ProviderStore,
  private val callback: ((Conversation, ErrorInfo?) -> Unit)?,
) : ResponseHandler {

  /**
   * Computed once per instance in init and passed as the tag to every log call this instance
   * makes.
   */
  private val logTag: String

  /**
   * The companion's init has already run by now, so the key fields that decodeChars reads are set
   * before this first decode.
   */
  init {
    val key = (19359 - (ViewConfiguration.getScrollBarSize() shr 8)).toChar()
    val uptimeMillis = SystemClock.uptimeMillis()
    val offset = uptimeMillis.compareTo(0L) - 1
    val out = arrayOfNulls<Any>(1)
    decodeChars(key, "", "", offset, "", out)
    logTag = (out[0] as String).intern()
  }

  /**
   * Any non-null result that is not an ApiResponse fails this cast with ClassCastException before
   * anything is reported.
   */
  override fun onResult(result: Any?, error: ErrorInfo?) {
    val response = result as ApiResponse?
    val next = stateB + 67
    stateA = next % 128
    val parity = next % 2
    handleResponse(response, error)
    if (parity != 0) {
      throw NullPointerException()
    }
  }

  /**
   * Has three outcomes. A response with data and an error logs the error and reports it at once. A
   * response with data and no error fills the session and defers the callback until the background
   * refresh ends. A null response or null data reports failure at once.
   */
  private fun handleResponse(response: ApiResponse?, error: ErrorInfo?) {
    if (response != null) {
      val data: JSONObject? = response.data
      if (data != null) {
        // When an error is given, it takes priority over the data: the session stays untouched and
        // no refresh is started.
        if (error != null) {
          logger.logger?.let {
            val key = TextUtils.getOffsetBefore("", 0).toChar()
            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
            val offset = -968008563 - globalActionKeyTimeout.compareTo(0L)
            val out = arrayOfNulls<Any>(1)
            decodeChars(key, "", "", offset, "", out)
            it.log(LogLevel.ERROR, logTag, (out[0] as String).intern(), error)
          }
          callback?.invoke(session, error)
          return
        }
        val seed = (ViewConfiguration.getTapTimeout() shr 16) + 24239
        val out = arrayOfNulls<Any>(1)
        decodeLongs("", seed, out)
        // optJSONObject gives null when the key is missing or not an object, and then the session
        // keeps its old fields. The refresh below still runs in that case.
        val conversation = data.optJSONObject((out[0] as String).intern())
        if (conversation != null) {
          with(session) {
            val idKey = (25810 - Color.red(0)).toChar()
            val idOffset = 1 - SystemClock.elapsedRealtime().compareTo(0L)
            val idOut = arrayOfNulls<Any>(1)
            decodeChars(idKey, "", "", idOffset, "", idOut)
            // The presence check and the read below use separately decoded keys. The id is only
            // replaced when the check passes, so an existing id survives a reply without that key.
            if (conversation.has((idOut[0] as String).intern())) {
              val valueKey = (View.getDefaultSize(0, 0) + 25810).toChar()
              val valueOffset = SystemClock.elapsedRealtimeNanos().compareTo(0L) - 1
              val valueOut = arrayOfNulls<Any>(1)
              decodeChars(valueKey, "", "", valueOffset, "", valueOut)
              // Inside with(session) this assigns session.id, which reportLoadError later puts
              // into its log message.
              id = conversation.optString((valueOut[0] as String).intern())
            }
            val dateKey = (-1 - TextUtils.indexOf("", '0', 0)).toChar()
            val dateOffset = Color.blue(0)
            val dateOut = arrayOfNulls<Any>(1)
            decodeChars(dateKey, "", "", dateOffset, "", dateOut)
            // createdAt is only reassigned when this key exists. Its value comes from
            // StringHelper.parseDate applied to the string read below.
            if (conversation.has((dateOut[0] as String).intern())) {
              val valueKey = (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar()
              val valueOffset = ExpandableListView.getPackedPositionType(0L)
              val valueOut = arrayOfNulls<Any>(1)
              decodeChars(valueKey, "", "", valueOffset, "", valueOut)
              val value = conversation.optString((valueOut[0] as String).intern())
              createdAt = StringHelper.parseDate(value)
            }
          }
        }

        logger.logger?.let {
          // The debug message is only decoded when LogUtils reports the logger as enabled, which
          // saves the decode cost otherwise.
          if (LogUtils.isEnabled(it)) {
            val key = (View.resolveSizeAndState(0, 0, 0) + 29029).toChar()
            val offset = TextUtils.indexOf("", "", 0) - 1505303895
            val messageOut = arrayOfNulls<Any>(1)
            decodeChars(key, "", "", offset, "", messageOut)
            it.log(LogLevel.DEBUG, logTag, (messageOut[0] as String).intern(), null)
          }
        }
        // Captures this instance so the lambda can hand it to reportLoadError, which reads its
        // logger, session, tag and callback.
        val fetcher = this
        // Returns at once, and the success callback runs later on an IO dispatcher thread, not on
        // the thread that called onResult.
        launchRefresh(session) {
          fetcher.reportLoadError(fetcher, it)
        }
        return
      }
    }
    // Reached when the response or its data is null. A given error is passed through unchanged;
    // otherwise a REST_FAILURE error is built.
    callback?.let {
      val conversation = session
      var event = error
      if (event == null) {
        // A null response makes this null, and StringBuilder then appends the text "null". A
        // status of 404 yields the decoded prefix followed by "404".
        val statusCode = response?.statusCode
        val builder = StringBuilder(52)
        val seed = 37739 - AndroidCharacter.getMirror('0').code
        val out = arrayOfNulls<Any>(1)
        decodeLongs("", seed, out)
        val message = builder.append((out[0] as String).intern()).append(statusCode).toString()
        event = ErrorInfo(ErrorType.REST_FAILURE, message)
      }
      it.invoke(conversation, event)
    }
  }

  /**
   * Runs the settings refresh off the calling thread and reports to function exactly once from
   * that background work: null on success, or the Throwable that was caught.
   */
  private fun launchRefresh(
    conversation: Conversation,
    function: (Throwable?) -> Unit,
  ) {
    // A new scope is created for every call, so refreshes for different fetchers do not share a
    // parent job.
    val scope = CoroutineScope(Dispatchers.IO)
    scope.launch {
      try {
        try {
          // When getProvider returns null, getSettings is skipped and function still receives
          // null, which counts as success.
          dataSource.getProvider()?.getSettings()
          function(null)
        } catch (e: Throwable) {
          function(e)
        }
      } finally {
        // Cancels the scope whether the body succeeded or threw, so the scope does not stay active
        // after its only job.
        scope.cancel()
      }
    }
    stateA = (stateB + 55) % 128
  }

  /**
   * Runs on the refresh thread. A refresh error is only logged, with the session id appended to a
   * decoded message. The callback still receives null as its error, so the caller sees success
   * either way.
   */
  private fun reportLoadError(
    fetcher: MessageFetcher,
    error: Throwable?,
  ) {
    stateA = (stateB + 19) % 128
    if (error != null) {
      fetcher.logger.logger?.let {
        val sessionId = fetcher.session.id
        val builder = StringBuilder(41)
        val seed = TextUtils.getTrimmedLength("") + 12277
        val out = arrayOfNulls<Any>(1)
        decodeLongs("", seed, out)
        it.log(
          LogLevel.ERROR,
          fetcher.logTag,
          builder.append((out[0] as String).intern()).append(sessionId).toString(),
          error,
        )
      }
    }
    // Callers get the session as filled in by handleResponse, because that method updated the same
    // object before the refresh began.
    fetcher.callback?.let {
      it.invoke(fetcher.session, null)
      stateA = (stateB + 43) % 128
    }
  }

  /**
   * Holds the decode keys and small counters that all instances share. Each counter is rewritten
   * as another counter plus a constant, modulo 128, so it stays in the range 0 to 127.
   */
  companion object {
    private var xorKeyLong = 0L
    private var xorKeyInt = 0
    private var xorKeyChar = '\u0000'
    private var longKey = 0L
    private var stateA = 0
    private var stateB = 1
    private var initSeed = 0
    private var decodeStateA = 0
    private var decodeStateB = 0
    private var initState = 0

    /**
     * Sets the keys before any decode can run, since a class's companion is set up before its
     * first instance runs its init.
     */
    init {
      initState = 1
      decodeStateB = 1
      initKeys()
      val seed = initSeed + 39
      initState = seed % 128
      if (seed % 2 == 0) {
        throw NullPointerException()
      }
    }

    /**
     * Fills the four key fields read during the final mixing in decodeChars and the per-value
     * adjustment in decodeLongs.
     */
    private fun initKeys() {
      xorKeyLong = 4752915420326708540L
      xorKeyInt = -1945320132
      xorKeyChar = '\ue0d3'
      longKey = 269548797770842843L
    }

    // Decodes an obfuscated string through reflectively resolved steps and stores it in out[0].
    private fun decodeChars(
      key: Char,
      seed: String,
      keyText: String,
      offset: Int,
      encrypted: String,
      out: Array<Any?>,
    ) {
      // Builds working copies that the loop below overwrites, so the values chosen in later steps
      // depend on earlier output.
      val input = encrypted.toCharArray()
      val keySource = keyText.toCharArray()
      val seedSource = seed.toCharArray()
      val state = CharCipherState()
      val keyChars = CharArray(keySource.size)
      val seedChars = CharArray(seedSource.size)
      System.arraycopy(keySource, 0, keyChars, 0, keySource.size)
      System.arraycopy(seedSource, 0, seedChars, 0, seedSource.size)
      // Mixes key into the first key char and offset into the third seed char. This needs keyText
      // to have at least 1 char and seed at least 3, or the array access throws.
      keyChars[0] = (keyChars[0].code xor key.code).toChar()
      seedChars[2] = (seedChars[2].code + offset.toChar().code).toChar()
      // The output has exactly as many chars as encrypted, so an empty encrypted gives an empty
      // string once the checks above pass.
      val result = CharArray(input.size)
      state.index = 0
      while (state.index < input.size) {
        decodeStateB = (decodeStateA + 69) % 128
        val first: Int
        val second: Int
        try {
          // Each step looks up a reflected static method by a numeric id and resolves it with the
          // listed parameter types on a cache miss. Both returned ints are then used as indexes
          // into the working arrays.
          var firstMethod = MethodResolver.getCached(-1456931461)
          if (firstMethod == null) {
            val size = 37 - (Process.myPid() shr 22)
            val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
            firstMethod = MethodResolver.resolve(
              size,
              (currentThreadTimeMillis.compareTo(-1L) - 1).toChar(),
              TextUtils.getCapsMode("", 0, 0),
              -1041199613,
              false,
              "",
              arrayOf<Class<*>>(Any::class.java),
            )
          }
          first = (firstMethod as Method).invoke(null, state) as Int
          var secondMethod = MethodResolver.getCached(-1245580548)
          if (secondMethod == null) {
            val size = 36 - Process.getGidForName("")
            val code = (ViewConfiguration.getFadingEdgeLength() shr 16).toChar()
            val elapsedRealtime = SystemClock.elapsedRealtime()
            secondMethod = MethodResolver.resolve(
              size,
              code,
              elapsedRealtime.compareTo(0L) - 1,
              -585531004,
              false,
              "",
              arrayOf<Class<*>>(Any::class.java),
            )
          }
          second = (secondMethod as Method).invoke(null, state) as Int
        } catch (e: Throwable) {
          // Rethrows the cause of a failed reflective call, so the original exception reaches the
          // caller instead of its wrapper.
          throw e.cause ?: e
        }
        // Cycles through the first four key chars: at index 5, 5 % 4 = 1 picks keyChars[1], so
        // keyText needs at least four chars once input reaches four chars.
        val mixedKey = keyChars[state.index % 4].code * 32718
        val seedChar = seedChars[first]
        val intType = Int::class.java
        try {
          var stepMethod = MethodResolver.getCached(1020411364)
          if (stepMethod == null) {
            stepMethod = MethodResolver.resolve(
              TextUtils.getTrimmedLength("") + 37,
              View.resolveSizeAndState(0, 0, 0).toChar(),
              KeyEvent.getMaxKeyCode() shr 16,
              1409961628,
              false,
              "",
              arrayOf<Class<*>>(Any::class.java, intType, intType),
            )
          }
          (stepMethod as Method).invoke(null, state, mixedKey, seedChar.code)
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
        val mixedSecond = keyChars[second].code * 32718
        val nextSeedChar = seedChars[first]
        val charValue: Char
        try {
          var charMethod = MethodResolver.getCached(-1351666637)
          if (charMethod == null) {
            val size = 37 - (ViewConfiguration.getJumpTapTimeout() shr 16)
            val code = (MotionEvent.axisFromString("") + 1).toChar()
            val length = PointF.length(0.0f, 0.0f)
            charMethod = MethodResolver.resolve(
              size,
              code,
              if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1,
              -944289973,
              false,
              "",
              arrayOf<Class<*>>(intType, intType),
            )
          }
          charValue = (charMethod as Method).invoke(null, mixedSecond, nextSeedChar.code) as Char
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
        // Writes back into both working arrays before the next char, so the order of steps inside
        // one pass cannot be changed.
        seedChars[second] = charValue
        keyChars[second] = state.nextChar
        val output = keyChars[second]
        val position = state.index
        // XORs the produced key char with the input char and three key terms, each made by XOR-ing
        // a stored key with one shared mask. The result is then cut to 16 bits as a Char.
        result[position] = ((output.code xor input[position].code).toLong() xor
          (xorKeyLong xor 0x41f5bf648c0cc53cL) xor
          (xorKeyInt.toLong() xor 0x41f5bf648c0cc53cL).toInt().toLong() xor
          (xorKeyChar.code.toLong() xor 0x41f5bf648c0cc53cL).toInt().toChar().code.toLong()).toInt().toChar()
        // Only this line moves the index, and it moves by exactly one per char.
        state.index = position + 1
        decodeStateB = (decodeStateA + 7) % 128
      }
      out[0] = String(result)
    }

    // Decodes an obfuscated string through reflectively resolved long steps and stores it in out[0].
    private fun decodeLongs(encrypted: String, seed: Int, out: Array<Any?>) {
      val next = decodeStateB + 73
      decodeStateA = next % 128
      val input: CharArray
      if (next % 2 != 0) {
        93 / 0
        input = encrypted.toCharArray()
      } else {
        input = encrypted.toCharArray()
      }
      val state = LongCipherState()
      // The seed goes into the state object that the reflected value and advance methods both
      // receive.
      state.seed = seed.toLong()
      val length = input.size
      val values = LongArray(length)
      state.index = 0
      // Nothing in this loop body changes state.index itself, so the loop only ends when the
      // advance call moves it forward.
      while (state.index < input.size) {
        val position = state.index
        val step = decodeStateA + 47
        decodeStateB = step % 128
        val intType = Int::class.java
        // The counter parity picks the branch. Both branches resolve the same method id with
        // differently derived arguments, and they differ only in how longKey adjusts the value.
        if (step % 2 == 0) {
          val current = input[position]
          val value: Long
          try {
            var valueMethod = MethodResolver.getCached(-965722372)
            if (valueMethod == null) {
              val size = (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 37
              val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
              valueMethod = MethodResolver.resolve(
                size,
                packedPositionForGroup.compareTo(0L).toChar(),
                TextUtils.indexOf("", "", 0, 0),
                -1364701820,
                false,
                "",
                arrayOf<Class<*>>(intType, Any::class.java, Any::class.java),
              )
            }
            value = (valueMethod as Method).invoke(null, current.code, state, state) as Long
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
          values[position] = value - longKey / 2542985133220122350L
          try {
            var advanceMethod = MethodResolver.getCached(291297863)
            if (advanceMethod == null) {
              advanceMethod = MethodResolver.resolve(
                View.resolveSize(0, 0) + 37,
                (ViewConfiguration.getEdgeSlop() shr 16).toChar(),
                (Process.getThreadPriority(0) + 20) shr 6,
                2038737215,
                false,
                "",
                arrayOf<Class<*>>(Any::class.java, Any::class.java),
              )
            }
            (advanceMethod as Method).invoke(null, state, state)
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
        } else {
          val current = input[position]
          val value: Long
          try {
            var valueMethod = MethodResolver.getCached(-965722372)
            if (valueMethod == null) {
              val scrollFriction = ViewConfiguration.getScrollFriction()
              val size = (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 36
              val code = (ViewConfiguration.getPressedStateDuration() shr 16).toChar()
              val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
              valueMethod = MethodResolver.resolve(
                size,
                code,
                if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1,
                -1364701820,
                false,
                "",
                arrayOf<Class<*>>(intType, Any::class.java, Any::class.java),
              )
            }
            value = (valueMethod as Method).invoke(null, current.code, state, state) as Long
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
          // Here the result is XOR-ed with longKey after longKey is XOR-ed with a fixed mask.
          values[position] = value xor (longKey xor 0x234a7f815eaf4eeeL)
          try {
            var advanceMethod = MethodResolver.getCached(291297863)
            if (advanceMethod == null) {
              val size = TextUtils.lastIndexOf("", '0') + 38
              val code = Color.alpha(0).toChar()
              val elapsedRealtime = SystemClock.elapsedRealtime()
              advanceMethod = MethodResolver.resolve(
                size,
                code,
                elapsedRealtime.compareTo(0L) - 1,
                2038737215,
                false,
                "",
                arrayOf<Class<*>>(Any::class.java, Any::class.java),
              )
            }
            (advanceMethod as Method).invoke(null, state, state)
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
        }
      }
      val chars = CharArray(length)
      // The second pass starts again at zero and relies on the same advance call to move through
      // values.
      state.index = 0
      while (state.index < input.size) {
        val position = state.index
        // toInt().toChar() keeps the low 16 bits, so 0x10041L becomes 65601, which becomes 65, or
        // 'A'.
        chars[position] = values[position].toInt().toChar()
        try {
          var advanceMethod = MethodResolver.getCached(291297863)
          if (advanceMethod == null) {
            advanceMethod = MethodResolver.resolve(
              TextUtils.lastIndexOf("", '0', 0, 0) + 38,
              (ViewConfiguration.getWindowTouchSlop() shr 8).toChar(),
              Gravity.getAbsoluteGravity(0, 0),
              2038737215,
              false,
              "",
              arrayOf<Class<*>>(Any::class.java, Any::class.java),
            )
          }
          (advanceMethod as Method).invoke(null, state, state)
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
      }
      // The decoded text is returned through out[0]. Every caller casts it to String and interns
      // it.
      out[0] = String(chars)
    }
  }
}
