package communication

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlin.time.Duration
import kotlin.time.Duration.Companion.minutes

/**
 * Class controlling a timeout while the [CommState] is [CommState.Idle].
 * The given block is run each time the timeout elapses; the timer is cancelled
 * when the [CommState] changes to a different state.
 *
 * @param scope CoroutineScope on which the job needs to be launched
 * @param timeout duration to wait before each run of the block
 */
class TimeoutController(
    private val scope: CoroutineScope,
    private val timeout: Duration = 5.minutes
) {

    private var job: Job? = null

    private fun launchTimer(block: suspend () -> Unit) {
        this.cancelJob()
        this.job = scope.launch {
            while (isActive) {
                // The block first runs one full timeout after launch, never at once; cancelling
                // ends the loop at its next suspension.
                delay(timeout)
                block()
            }
        }
    }

    private fun cancelJob() {
        this.job?.cancel()
        this.job = null
    }

    /**
     * Starts a timer only when none runs and the state is Idle; a repeated Idle keeps the running
     * timer, and any other state cancels it.
     */
    fun onStateChanged(state: CommState, block: suspend () -> Unit) {
        when {
            state == CommState.Idle -> if (job == null) this.launchTimer(block)
            else -> this.cancelJob()
        }
    }

    fun stop() {
        cancelJob()
    }
}
