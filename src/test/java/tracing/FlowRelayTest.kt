/*
 * Two tests of FlowRelay's ordering. The first runs on a TestScope's virtual time, where a
 * suspending first action must finish before the second starts. The second runs on real IO threads
 * and sends 100 actions right after construction, with no wait for the scope to run anything
 * first; they must all run in the order they were sent.
 */
package tracing

import android.app.Application
import java.util.Collections
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.test.TestScope
import kotlinx.coroutines.test.advanceUntilIdle
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Actions sent to the relay run one at a time, in the order sent. */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FlowRelayTest {

    @Test
    fun actionsRunOneAfterAnother() {
        val scope = TestScope()
        val log = mutableListOf<String>()
        val relay = FlowRelay(scope = scope)
        // This lets anything the relay launched when it was built run before the first send.
        scope.advanceUntilIdle()

        // delay(100) suspends action a with no real wait, and b must still not start in the
        // meantime.
        relay.send { log += "a start"; delay(100); log += "a end" }
        relay.send { log += "b start"; log += "b end" }
        scope.advanceUntilIdle()

        assertEquals(listOf("a start", "a end", "b start", "b end"), log)
    }

    @Test
    fun actionsSentRightAfterCreationAllRunInOrder() {
        val scope = CoroutineScope(Dispatchers.IO)
        // The list is synchronized because the actions may run on IO threads other than the test's
        // thread.
        val log = Collections.synchronizedList(mutableListOf<Int>())
        // The latch counts down once per action, so await returns when all 100 actions have run.
        val done = CountDownLatch(100)
        val relay = FlowRelay(scope = scope)
        repeat(100) { i -> relay.send { log += i; done.countDown() } }

        // await gives up after 5 seconds instead of hanging; a short log then fails the equality
        // check below.
        done.await(5, TimeUnit.SECONDS)
        // Cancelling the IO scope keeps its work from outliving the test.
        scope.cancel()
        assertEquals((0 until 100).toList(), log.toList())
    }
}
