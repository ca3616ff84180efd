package tracing

import android.app.Application
import kotlinx.coroutines.ExperimentalCoroutinesApi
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
        scope.advanceUntilIdle()

        relay.send { log += "a start"; delay(100); log += "a end" }
        relay.send { log += "b start"; log += "b end" }
        scope.advanceUntilIdle()

        assertEquals(listOf("a start", "a end", "b start", "b end"), log)
    }
}
