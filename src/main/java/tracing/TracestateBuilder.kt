package tracing

import logging.DtxLogger

object TracestateBuilder {
    // Builds the tracestate entry
    //          <keyPrefix>@dtr=1;<parentId>;0;<applicationId without its first dash-separated parts>;<instanceId>;<userSessionId>
    // and prepends it to an existing tracestate, truncating the result when it gets too long.
    private var keyPrefix: String = ""
    private var instanceId: String = ""
    private var userSessionId: String = ""
    private var applicationId: String = ""

    // Drops the first dash-separated parts and joins the rest without separator
    private fun String.dropParts(count: Int = 3): String {
        // "a-b-c-d-e" gives "de"; three or fewer parts give "".
        return split("-").drop(count).joinToString("")
    }

    private fun truncateTracestate(tracestate: String, maxLength: Int = 512, maxPartLength: Int = 128): String {
        if (tracestate.length <= maxLength) return tracestate

        val parts = tracestate.split(",").toMutableList()
        var truncatedState = parts.toMutableList()

        // Step 1: Remove parts exceeding the maxPartLength
        for (part in parts) {
            // Step 1 stops as soon as the string fits, so over-long parts later in the list can
            // survive.
            if (truncatedState.joinToString(",").length <= maxLength) break
            if (part.length > maxPartLength) {
                truncatedState.remove(part)
            }
        }

        // Step 2: Drop trailing parts until the tracestate fits
        while (truncatedState.joinToString(",").length > maxLength && truncatedState.isNotEmpty()) {
            // The own entry comes first, so it is dropped last; if even it is too long, the result
            // is "".
            truncatedState.removeAt(truncatedState.size - 1)
        }

        return truncatedState.joinToString(",")
    }

    fun buildTracestate(tracestate: String?, parentId: String): String? {
        // All four configure values must be non-empty.
        if (!isReady()|| parentId.isEmpty()) {
            DtxLogger.debug("dtxWebRequestHeader", "Tracestate header cannot be generated, not enough context is set")
            return null
        }

        var ts = "$keyPrefix@dtr=1;${parentId};0;${applicationId.dropParts()};${instanceId};${userSessionId}"
        // Existing entries follow the new one, so truncation drops them first.
        if (tracestate != null) ts += ",${tracestate}"
        return truncateTracestate(ts).also {
            DtxLogger.debug("dtxWebRequestHeader", "Tracestate header is generated $it")
        }
    }

    fun isReady(): Boolean {
        return keyPrefix.isNotEmpty() && instanceId.isNotEmpty() && userSessionId.isNotEmpty() && applicationId.isNotEmpty()
    }

    fun configure(tracestateKeyPrefix: String, instanceId: String, userSessionId: String, applicationId: String) {
        keyPrefix = tracestateKeyPrefix
        this.instanceId = instanceId
        this.userSessionId = userSessionId
        this.applicationId = applicationId
    }
}
