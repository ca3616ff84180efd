package app.agent

/**
 * Holds the state of the current session, which decides whether events are captured.
 */
class SessionInformationProvider {

    @Volatile
    private var state = SessionInformationState(grailEventsCanBeCaptured = true, sessionEnabled = true)

    fun getSessionState(): SessionInformationState = state

    fun updateSessionState(newState: SessionInformationState) {
        state = newState
    }
}

data class SessionInformationState(
    private val grailEventsCanBeCaptured: Boolean,
    private val sessionEnabled: Boolean,
) {
    fun isGrailEventsCanBeCaptured(): Boolean = grailEventsCanBeCaptured

    fun isSessionEnabled(): Boolean = sessionEnabled
}
