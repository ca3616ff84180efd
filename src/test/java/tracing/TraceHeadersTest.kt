/*
 * Tests of the two header builders. TraceparentBuilder joins 00, the 32-hex-digit trace id, the
 * 16-hex-digit span id and 01 with dashes. TracestateBuilder, once configured, places its own
 * entry before the incoming list. configure sets state that later builds read, so each tracestate
 * test calls it first with its own values.
 */
package tracing

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** W3C trace-context headers: traceparent, and the own tracestate entry put first and cut to 512 chars. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TraceHeadersTest {

    @Test
    fun traceparentAndTracestateAreBuiltFromTheIds() {
        assertEquals(
            "00-4bf92f3577b34da6a3ce929d0e0e4736-00abbad3b4a0df1b-01",
            TraceparentBuilder.buildTraceparent("4bf92f3577b34da6a3ce929d0e0e4736", "00abbad3b4a0df1b")
        )

        TracestateBuilder.configure("7a3f", "1234", "5678", "a-b-c-d-e")
        // The own entry is the first configured value, then "@dtr=", then 1, the span id, 0, de
        // and the second and third configured values joined by semicolons. The incoming list
        // follows after a comma.
        assertEquals("7a3f@dtr=1;span1;0;de;1234;5678,rojo=00f0", TracestateBuilder.buildTracestate("rojo=00f0", "span1"))
        // With no incoming tracestate and an empty span id, no header is built.
        assertNull(TracestateBuilder.buildTracestate(null, ""))
    }

    @Test
    fun tooLongTracestateLosesOverlongThenTrailingEntries() {
        TracestateBuilder.configure("7a3f", "1234", "5678", "a-b-c-d-e")
        // This entry is 202 characters long and must vanish whole rather than be cut.
        val long = "x=" + "1".repeat(200)
        // k1=v1 through k100=v100 give 684 characters, plus 99 commas makes 783, far over the
        // limit of 512.
        val others = (1..100).joinToString(",") { "k$it=v$it" }
        val result = TracestateBuilder.buildTracestate("$long,$others", "span1")!!

        assertEquals(true, result.length <= 512)
        // The overlong x entry is gone, so k1 follows the own entry directly.
        assertEquals("7a3f@dtr=1;span1;0;de;1234;5678,k1=v1", result.substringBefore(",k2="))
        assertEquals(false, result.contains(long))
        // Entries are taken from the end of the list, so k100 is among those lost.
        assertEquals(false, result.contains("k100="))
    }

    @Test
    fun tracestateNeedsEveryConfiguredValue() {
        // An empty second value alone is enough to give no tracestate at all.
        TracestateBuilder.configure("7a3f", "", "5678", "a-b-c-d-e")
        assertNull(TracestateBuilder.buildTracestate("rojo=00f0", "span1"))
    }
}
