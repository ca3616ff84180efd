/*
 * Turns an API result into at most one Conversation and hands it, or an error, to an optional
 * callback. onResult casts the response and passes it to handleResponse, which reports a given
 * error, builds a REST_FAILURE error when no data came back, or reads the first non-empty object
 * of a JSON array. fetchWith then asks the store's provider for its settings on a background
 * coroutine and calls reportFailure, which logs any exception and then invokes the callback. The
 * tag, the JSON key and each message text are produced at run time by the companion's decode.
 */
package com.daltadex.connect.inapp

import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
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
import app.sdk.LogUtils
import app.inapp.model.Conversation
import api.ApiResponse
import api.ResponseHandler
import org.json.JSONObject

/** Reads the first conversation of an API response and reports it, or the error, to the callback. */
class InAppResponseHandler(
    private val logger: LogProvider,
    private val store: ProviderStore,
    private val callback: ((Conversation?, ErrorInfo?) -> Unit)?
) : ResponseHandler {

    /**
     * Built once per handler instance by running decode; interning lets equal strings share one
     * instance.
     */
    private val TAG: String = decode(
        intArrayOf(
            -2133508968, 2068038695, -1581048744, 1462919666, -479783161, 57433965, 1241184087, -670713325,
            -721852937, -561382872, -749686111, -1628509775, 729722017, -2023728346
        ),
        Color.argb(0, 0, 0, 0) + 27
    ).intern()

    companion object {
        // Key schedule of the string cipher used by decode
        private val keys = intArrayOf(
            -2070461475, 1875411858, -1831124517, -515092784, 1360020104, -1665207076, -2064031298, 59748371,
            -2073189049, -259224361, -1629005011, 111567704, -1597898234, 1212099984, -1405055145, -2116040034,
            -219341332, 765524302
        )

        // Final step of the fetchWith path: it logs only when an exception is present, appending
        // the conversation id (null when no conversation was built), and always invokes the
        // callback afterwards with errorObj, which is null on the success branch of
        // handleResponse.
        private fun reportFailure(handler: InAppResponseHandler, conv: Array<Conversation?>, errorObj: ErrorInfo?, exception: Throwable?) {
            exception?.let {
                handler.logger.logger?.log(
                    LogLevel.ERROR,
                    handler.TAG,
                    decode(
                        intArrayOf(
                            -703300198, -1661050291, -88448961, 907139694, -1685703565, -1929909658, 1767237088,
                            330929934, 357839210, -1561907615, -1524295419, -624801080, 57073391, -2011562419
                        ),
                        25 - AudioTrack.getMinVolume().compareTo(0f)
                    ).intern() + conv[0]?.id,
                    it
                )
            }
            // Runs whether or not an exception was logged, so a failed settings fetch still
            // delivers the conversation itself.
            handler.callback?.invoke(conv[0], errorObj)
        }

        /** Looks up a cached reflected method, loading it when missing, and invokes it statically. */
        private fun invokeCached(id: Int, args: Array<Any?>, load: () -> Any?): Any? {
            try {
                // When the cache has no entry, the loader result is used directly; whatever load
                // returns must be a Method, otherwise the cast throws ClassCastException.
                val method = ReflectionCache.lookup(id) ?: load()
                // Null receiver means every cached method is called as a static method.
                return (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                // Method.invoke wraps exceptions from the target in InvocationTargetException;
                // throwing its cause lets callers see the target's own exception.
                throw e.cause ?: e
            }
        }

        /** Deciphers [data] block by block and returns the first [length] characters. */
        private fun decode(data: IntArray, length: Int): String {
            // The loop below never changes state.index itself, so its advance and the loop's end
            // depend on the third reflected call.
            val state = CipherState()
            val block = CharArray(4)
            val output = CharArray(data.size * 2)
            val schedule = IntArray(keys.size)
            // Each raw key is passed through a reflected static method taking one int to build the
            // working schedule, so the schedule array has one entry per key.
            for (index in keys.indices) {
                schedule[index] = invokeCached(1625242224, arrayOf<Any?>(keys[index])) {
                    ReflectionCache.load(
                        (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 37,
                        (SystemClock.uptimeMillis().compareTo(0L) - 1).toChar(),
                        SystemClock.elapsedRealtime().compareTo(0L) - 1,
                        134695176, false, "p",
                        arrayOf<Class<*>>(Integer.TYPE)
                    )
                } as Int
            }
            state.index = 0
            while (state.index < data.size) {
                val start = state.index
                block[0] = (data[start] shr 16).toChar()
                block[1] = data[start].toChar()
                block[2] = (data[start + 1] shr 16).toChar()
                block[3] = data[start + 1].toChar()
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                // Called on the schedule both before the rounds and after the output whitening of
                // every block.
                CipherState.swapKeys(schedule)
                // Sixteen Feistel-style rounds: left is mixed with one schedule entry, a reflected
                // function of the state produces the new right half, and the old right becomes the
                // new left.
                for (round in 0 until 16) {
                    state.left = state.left xor schedule[round]
                    val mixed = CipherState.mix(state.left)
                    val next = invokeCached(-1837533922, arrayOf<Any?>(state, mixed, state, state)) {
                        ReflectionCache.load(
                            SystemClock.uptimeMillis().compareTo(0L) + 36,
                            (ViewConfiguration.getTouchSlop() shr 8).toChar(),
                            ViewConfiguration.getKeyRepeatDelay() shr 16,
                            -90110362, false, "r",
                            arrayOf<Class<*>>(Any::class.java, Integer.TYPE, Any::class.java, Any::class.java)
                        )
                    } as Int
                    state.left = state.right
                    state.right = next
                }
                val left = state.left
                val right = state.right
                // After the rounds the halves are swapped and mixed with the last two schedule
                // entries, indexes 16 and 17.
                state.right = left xor schedule[16]
                state.left = right xor schedule[17]
                // ushr keeps the high half unsigned, so each 32-bit half yields two 16-bit
                // characters.
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                CipherState.swapKeys(schedule)
                // Each pair of input ints fills four characters, at twice the block's start index,
                // which is why output has twice as many slots as data.
                output[start * 2] = block[0]
                output[start * 2 + 1] = block[1]
                output[start * 2 + 2] = block[2]
                output[start * 2 + 3] = block[3]
                invokeCached(-2002435975, arrayOf<Any?>(state, state)) {
                    ReflectionCache.load(
                        37 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                        ((Process.getThreadPriority(0) + 20) shr 6).toChar(),
                        TextUtils.getOffsetAfter("", 0),
                        -528665855, false, "t",
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
            }
            // length must not exceed data.size * 2, or String throws IndexOutOfBoundsException.
            return String(output, 0, length)
        }
    }

    /**
     * A non-null response that is not an ApiResponse makes this cast throw ClassCastException.
     */
    override fun onResult(response: Any?, error: ErrorInfo?) = handleResponse(response as ApiResponse?, error)

    private fun handleResponse(apiResponse: ApiResponse?, error: ErrorInfo?) {
        // One-slot array so the conversation built here can be read later by the reportFailure
        // lambda.
        val conv = arrayOfNulls<Conversation?>(1)
        if (apiResponse != null && apiResponse.getData() != null) {
            // An error wins even when data is present; the callback then gets a null conversation.
            if (error != null) {
                this.logger.logger?.log(
                    LogLevel.ERROR,
                    TAG,
                    decode(
                        intArrayOf(
                            -703300198, -1661050291, -88448961, 907139694, 1101496030, 1723411704, -1867891383,
                            -50527813, -1116370281, -1287188053, 1756791383, -378343885
                        ),
                        21 - Process.getGidForName("")
                    ).intern(),
                    error
                )
                this.callback?.invoke(conv[0], error)
            } else {
                val apiData = apiResponse.getData()
                // The array is ignored when missing or empty, and so is an empty first object, so
                // conv[0] stays null in those cases.
                val jsonArray = apiData!!.optJSONArray(
                    decode(
                        intArrayOf(-1116370281, -1287188053, 1560576289, -663612039),
                        8 - Process.getElapsedCpuTime().compareTo(0L)
                    ).intern()
                )?.takeIf { it.length() > 0 }
                val firstObject: JSONObject? = jsonArray?.optJSONObject(0)?.takeIf { it.length() > 0 }
                conv[0] = firstObject?.let { Conversation.create(it) }
                this.logger.logger?.let {
                    if (LogUtils.isEnabled(it)) it.log(
                        LogLevel.DEBUG,
                        TAG,
                        decode(
                            intArrayOf(
                                -1391012971, -1538548996, -762231511, -902146370, -427516905, -1915687793, -283861157,
                                -1549098924, -1094357956, 1860778995, 451708749, -1406171944, -865835129, 1671847136
                            ),
                            26 - ExpandableListView.getPackedPositionChild(0L)
                        ).intern(),
                        null
                    )
                }
                // A null conversation makes fetchWith call reportFailure at once on the current
                // thread; otherwise the callback runs later on a Dispatchers.Default thread.
                this.fetchWith(conv[0]) { throwable: Throwable? ->
                    reportFailure(this, conv, error, throwable)
                }
            }
        } else {
            // Without a callback this branch does nothing, not even logging.
            if (this.callback != null) {
                // A supplied error is passed through unchanged; otherwise a REST_FAILURE error is
                // built whose message ends in the status code, or in "null" when apiResponse
                // itself is null.
                val error = error ?: ErrorInfo(
                    ErrorType.REST_FAILURE,
                    decode(
                        intArrayOf(
                            -703300198, -1661050291, -88448961, 907139694, 1101496030, 1723411704, -1867891383,
                            -50527813, -1116370281, -1287188053, -937936996, 479121146, 1105257237, 776920049, 334887387,
                            -808851673, 1618622973, 1673528609
                        ),
                        35 - ExpandableListView.getPackedPositionGroup(0L)
                    ).intern() + apiResponse?.statusCode?.toInt()
                )
                this.callback.invoke(conv[0], error)
            }
        }
    }

    private fun fetchWith(conv: Conversation?, function: (Throwable?) -> Unit) {
        // The missing-conversation Throwable is only passed on to be logged; it is never thrown.
        val conv: Conversation = conv ?: return function(
            Throwable(
                decode(
                    intArrayOf(-1945443180, -404609007, 729059651, 1664405003, -1159187476, 394834751, -1655787773, 26687835),
                    13 - Process.getGidForName("")
                ).intern()
            )
        )
        // A fresh scope per call, not tied to the handler's lifetime; both exit paths below cancel
        // it once the work is finished.
        val coroutineScope = CoroutineScope(Dispatchers.Default)
        coroutineScope.launch {
            try {
                val provider = store.getProvider()
                // The settings value is discarded; only whether this call completes or throws
                // decides what function receives.
                provider?.getSettings()
                function(null)
            } catch (thr: Throwable) {
                try {
                    // The finally block ensures the scope is cancelled even when the failure
                    // handler itself throws.
                    function(thr)
                } finally {
                    coroutineScope.cancel()
                }
                return@launch
            }
            coroutineScope.cancel()
        }
    }
}
