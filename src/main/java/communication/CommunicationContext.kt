package communication

import app.sync.ServerDataUpdate
import kotlin.time.Duration

/**
 * Context holding the waiting time, the [CommState] and the latest server data of the communication.
 */
data class CommunicationContext(
    val waitingTime: Duration,
    val commState: CommState,
    val serverData: ServerDataUpdate?
)
