package communication

/**
 * State of the agent's communication with its server; TimeoutController runs its timer only while
 * it is Idle.
 */
sealed class CommState {
    data object Idle : CommState()
}
