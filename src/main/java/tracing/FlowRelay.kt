/*
 * Runs each sent suspend action, in emission order, on a single collector coroutine in the given
 * scope, so send queues work without suspending the caller.
 */
package tracing

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class FlowRelay(private val flow: MutableSharedFlow<suspend () -> Unit> = MutableSharedFlow(0, Int.MAX_VALUE), private val scope: CoroutineScope) {

    /**
     * Starting undispatched subscribes the collector before the constructor returns, so actions
     * sent right afterwards are not dropped for lack of a subscriber.
     */
    init {
        // subscribe to flow & run every emitted action in the scope
        scope.launch(start = CoroutineStart.UNDISPATCHED) { flow.collect { action -> action.invoke() } }
    }

    fun send(body: suspend () -> Unit) {
        if (!flow.tryEmit(body)) scope.launch {
            flow.emit(body)
        }
    }
}
