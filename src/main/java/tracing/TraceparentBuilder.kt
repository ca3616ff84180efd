package tracing

import logging.DtxLogger

object TraceparentBuilder {
    // W3C trace context traceparent header: version-traceId-parentId-flags
    // version: fixed 00
    // parent-id: set to the current span ID
    // trace-flags: fixed 01
    fun buildTraceparent(traceId: String, spanId: String): String = "00-$traceId-$spanId-01".also {
        // Neither ID is checked for format or length; "abc" and "def" give "00-abc-def-01".
        DtxLogger.debug("dtxWebRequestHeader", "Traceparent header is generated $it")
    }
}
