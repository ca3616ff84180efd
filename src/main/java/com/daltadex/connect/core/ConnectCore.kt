/*
 * Implements the ConnectService calls on top of a StateMachine and a SettableLogProvider. startup
 * checks the AuthInfo, stores it and moves the state to CONNECTED, and isConnected and notStarted
 * read that state back. Registered ConnectionLifecycle services sit in a copy-on-write list.
 * setStatusCallback snapshots that list and hands it to CloseAllJob, which pauses the services in
 * order; only then is authInfo cleared and the state set back to IDLE. JsonCallbackJob is a
 * two-argument suspend lambda that, when run, passes an empty JSONObject and its stored
 * ResultStatus to a callback.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "DIVISION_BY_ZERO", "UNUSED_VARIABLE")

package com.daltadex.connect.core

import ErrorTypes.ErrorInfo
import ErrorTypes.ErrorType
import android.content.Context
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.widget.ExpandableListView
import auth.AuthInfo
import com.daltadex.connect.core.internal.logging.SettableLogProvider
import connection.ConnectionStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import log.Logger
import session.SessionInfo

import java.lang.reflect.Method
import java.util.concurrent.CopyOnWriteArrayList

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

import logging.LogLevel

import org.json.JSONObject

import results.ResultStatus

/**
 * The SDK core behind [ConnectService]: its started state, the registered services, the logger and
 * the listeners.
 */
internal class ConnectCore(
    private val state: StateMachine,
    private val logProvider: SettableLogProvider,
) : ConnectService {
    /**
     * Duplicates are dropped by addIfAbsent. A copy-on-write list lets setStatusCallback take a
     * snapshot with toList while other threads register more services.
     */
    private val services = CopyOnWriteArrayList<ConnectionLifecycle>()
    /**
     * Holds listeners added by addStartListener; startup dispatches to all of them on every call,
     * whether it succeeded or failed.
     */
    private val startListeners = CallbackRegistry<(ErrorInfo?) -> Unit>()
    private val tokenErrorListeners = CallbackRegistry<(ErrorInfo?) -> Unit>()

    /**
     * Set only by a successful startup and cleared by setStatusCallback on an IO thread; volatile
     * so other threads see both writes.
     */
    @Volatile
    var authInfo: AuthInfo? = null
        private set

    @Volatile
    var sessionToken: String? = null
        private set

    @Volatile
    private var registered = false

    /**
     * Services already in the list (by equals) are skipped, so passing the same instance twice
     * registers it once, in the order it was first added.
     */
    override fun registerServices(vararg services: ConnectionLifecycle) {
        services.forEach { this.services.addIfAbsent(it) }
    }

    override fun setLogger(logger: Logger) {
        logProvider.setLogger(logger)
    }

    override fun addTokenErrorListener(handler: (ErrorInfo?) -> Unit) {
        tokenErrorListeners.register(handler)
    }

    override fun removeTokenErrorListener(handler: (ErrorInfo?) -> Unit) {
        tokenErrorListeners.unregister(handler)
    }

    override fun addStartListener(listener: (ErrorInfo?) -> Unit) {
        startListeners.register(listener)
    }

    /**
     * A null or empty appId or clientKey yields INVALID_PARAMETER_VALUE and leaves authInfo and
     * the state unchanged. Otherwise authInfo is stored and the state set to CONNECTED without
     * looking at the previous state, so a second startup overwrites the first.
     */
    override fun startup(authInfo: AuthInfo, callback: (ErrorInfo?) -> Unit) {
        val error = if (authInfo.appId.isNullOrEmpty() || authInfo.clientKey.isNullOrEmpty()) {
            ErrorInfo(ErrorType.INVALID_PARAMETER_VALUE, "appId and clientKey are required")
        } else {
            this.authInfo = authInfo
            state.setState(ConnectionStatus.CONNECTED)
            null
        }
        // Listeners are told before the caller's own callback, with the same error value.
        startListeners.dispatchToAll { it(error) }
        callback(error)
    }

    /**
     * The callback always gets a null JSONObject. The error is NOT_INITIALIZED when startup has
     * not succeeded, otherwise REST_FAILURE, and registered is not changed.
     */
    override fun register(session: SessionInfo, callback: (JSONObject?, ErrorInfo?) -> Unit) {
        val error = notStarted() ?: ErrorInfo(
            ErrorType.REST_FAILURE,
            "Registration needs the SDK's core registry, which builds its request handler and is not in this copy"
        )
        callback(null, error)
    }

    /**
     * Runs on Dispatchers.IO in a new scope, so this returns at once and callback is invoked on a
     * background thread, not the caller's.
     */
    override fun setStatusCallback(callback: (ErrorInfo?) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            // CloseAllJob is created with no continuation. Invoking it with this scope goes
            // through invoke and create, which bind a fresh job to the coroutine's continuation
            // before invokeSuspend pauses the snapshot's services.
            @Suppress("UNCHECKED_CAST")
            (CloseAllJob(services.toList(), this@ConnectCore, null) as suspend CoroutineScope.() -> Unit)(this)
            // Cleared only after the pause loop ends, so isConnected still reports CONNECTED while
            // the services are being paused.
            authInfo = null
            state.setState(ConnectionStatus.IDLE)
            callback(null)
        }
    }

    override fun isConnected(): Boolean = state.currentStatus() == ConnectionStatus.CONNECTED

    override fun isReady(): Boolean = registered

    override fun setSessionToken(value: String) {
        sessionToken = value
    }

    /**
     * Clears the local flag and session token and reports success at once; nothing is sent and no
     * started check is made.
     */
    override fun unregister(callback: (Boolean, ErrorInfo?) -> Unit) {
        registered = false
        sessionToken = null
        callback(true, null)
    }

    private fun notStarted(): ErrorInfo? =
        if (isConnected()) null else ErrorInfo(ErrorType.NOT_INITIALIZED, "The SDK has not been started")

    companion object {
        val context: Context? get() = ConnectService.applicationContext

        /** Throws NOT_INITIALIZED unless the SDK has been started. */
        fun checkInitialized() {
            (ConnectService.getInstance() as ConnectCore).notStarted()?.let { throw it }
        }

        // Logs under the fixed tag ConnectCore; when the provider has no logger, the message is
        // dropped.
        fun log(owner: ConnectCore, message: String, level: LogLevel, e: Throwable?) {
            owner.logProvider.logger?.log(level, "ConnectCore", message, e)
        }
    }
}

/**
 * Pauses the ConnectionLifecycle items in list order and logs through owner's provider when a
 * pause throws.
 */
internal class CloseAllJob(
    private val items: List<ConnectionLifecycle>,
    private val owner: ConnectCore,
    continuation: Continuation<Any?>?
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {

    private fun runSuspend(scope: Any?, continuation: Continuation<*>): Any? {
        val i = phase + 105
        counter = i % 128
        val i1 = i % 2
        val job = create(scope, continuation) as CloseAllJob
        val unit = Unit
        if (i1 != 0) {
            job.invokeSuspend(Result.success(unit))
            throw NullPointerException()
        }
        return job.invokeSuspend(Result.success(unit))
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val job = CloseAllJob(items, owner, completion as Continuation<Any?>)
        val i = counter + 45
        phase = i % 128
        if (i % 2 == 0) {
            throw NullPointerException()
        }
        return job as Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        counter = (phase + 97) % 128
        val result = runSuspend(p1, p2 as Continuation<*>)
        counter = (phase + 91) % 128
        return result
    }

    /**
     * getOrThrow rethrows a failed incoming result before any service is touched. An Exception
     * from pause ends the loop, so later items stay unpaused. It is logged at ERROR and not
     * rethrown, and Unit is returned either way.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val i = phase + 23
        counter = i % 128
        result.getOrThrow()
        try {
            val iterator = items.iterator()
            if (i % 2 != 0) {
                val quotient = 59 / 0
            }
            while (iterator.hasNext()) {
                val i1 = counter + 15
                phase = i1 % 128
                val i2 = i1 % 2
                if (i2 != 0) {
                    iterator.next().pause()
                    continue
                }
                iterator.next().pause()
                throw NullPointerException()
            }
        } catch (e: Exception) {
            val owner = owner
            val length = -ExpandableListView.getPackedPositionChild(0L)
            val out = arrayOfNulls<Any>(1)
            // decode writes the log message text into out[0], which is then cast to String.
            decode("", length, out)
            ConnectCore.log(owner, (out[0] as String).intern(), LogLevel.ERROR, e)
        }
        return Unit
    }

    private companion object {
        private var decodeKey = -2084032747929184997L
        // Opaque counters that select between the branches of this class.
        private var counter = 0
        private var phase = 1
        private var decodeSeed = 0
        private var decodeCounter = 1

        // Decodes an obfuscated string into out[0].
        private fun decode(text: String?, offset: Int, out: Array<Any?>) {
            val chars: CharArray?
            if (text != null) {
                decodeCounter = (decodeSeed + 91) % 128
                chars = text.toCharArray()
            } else {
                chars = null
            }
            val cursor = DecodeCursor()
            // The chars of the array that prepare returns are rewritten in place from index 4 on,
            // and its first four chars serve as XOR partners.
            val decoded = DecodeCursor.prepare(decodeKey xor 0xc63523295b362164uL.toLong(), chars, offset)
            cursor.index = 4
            while (true) {
                val index = cursor.index
                if (index >= decoded.size) {
                    break
                }
                decodeCounter = (decodeSeed + 79) % 128
                val i1 = index - 4
                cursor.offset = i1
                // Each char from index 4 on is XORed with one of the first four, chosen by index %
                // 4; for example, index 6 pairs with char 2.
                val mixed = (decoded[index].code xor decoded[index % 4].code).toLong()
                val position = i1.toLong()
                val key = decodeKey
                try {
                    // The per-character method is looked up by id through ReflectionCache2 and
                    // resolved from platform-derived arguments only on a cache miss.
                    var method = ReflectionCache2.getCached(1690444152)
                    if (method == null) {
                        val c2 = (50636 - TextUtils.getTrimmedLength("")).toChar()
                        val i2 = TextUtils.indexOf("", '0', 0) + 37
                        val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                        val i3 = 1 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)
                        val longType = java.lang.Long.TYPE
                        method = ReflectionCache2.resolve(c2, i2, i3, -1640751358, false, "",
                            arrayOf<Class<*>>(longType, longType, longType))
                    }
                    // Called statically with the mixed value, the position counted from the first
                    // output char, and the key; its Char replaces the char in place.
                    val charValue = (method as Method).invoke(null, mixed, position, key) as Char
                    decoded[index] = charValue
                    // A second cached method receives the cursor twice. The loop relies on it to
                    // advance cursor.index, since nothing else here changes that field.
                    var next = ReflectionCache2.getCached(-1632907349)
                    if (next == null) {
                        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                        next = ReflectionCache2.resolve(((if (packedPositionForGroup < 0L) -1
                            else if (packedPositionForGroup == 0L) 0 else 1) + 50636).toChar(),
                            View.resolveSize(0, 0) + 36, MotionEvent.axisFromString("") + 1,
                            1683878353, false, "", arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (next as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    // Reflection wraps failures in InvocationTargetException; rethrowing the cause
                    // lets callers see the underlying exception.
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
            }
            out[0] = String(decoded, 4, decoded.size - 4)
        }
    }
}

internal class JsonCallbackJob(
    private val callback: Function2<JSONObject, ResultStatus, Any?>,
    private val scope: ResultStatus,
    continuation: Continuation<Any?>?
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {

    private fun runSuspend(value: Any?, continuation: Continuation<*>): Any? {
        counter = (phase + 59) % 128
        val result = (create(value, continuation) as JsonCallbackJob).invokeSuspend(Result.success(Unit))
        counter = (phase + 97) % 128
        return result
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val job = JsonCallbackJob(callback, scope, completion as Continuation<Any?>)
        val i = counter + 43
        phase = i % 128
        if (i % 2 == 0) {
            throw NullPointerException()
        }
        return job as Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        phase = (counter + 43) % 128
        val result = runSuspend(p1, p2 as Continuation<*>)
        counter = (phase + 95) % 128
        return result
    }

    /**
     * A failed incoming result is rethrown before callback runs. Anything callback throws reaches
     * the caller, and its return value is discarded.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        result.getOrThrow()
        callback.invoke(JSONObject(), scope)
        val unit = Unit
        phase = (counter + 7) % 128
        return unit
    }

    private companion object {
        // Opaque counters that select between the branches of this class.
        private var counter = 0
        private var phase = 1
    }
}
