/*
 * Maps conversation status to its wire string with case-insensitive lookup, returning null for
 * unknown text, and keeps a call-counted random value in shared companion fields.
 */
package app.inapp.model

import java.util.Random

enum class ConversationStatus(val value: String) {
    ACTIVE("Active"),
    CLOSED("Closed");

    companion object Factory {
        var callCounter = 0
        var cachedRandom = 0

        // Draws a new random value once every 9386117 calls.
        fun getRandomSeed(): Int {
            // Call 0 draws a value; calls 1 through 9386116 return the cached one, and the next
            // draw is on call 9386117.
            val index = callCounter % 9386117
            callCounter++
            if (index != 0) return cachedRandom

            cachedRandom = Random().nextInt(1140754401)
            return cachedRandom
        }

        fun fromValue(value: String): ConversationStatus? {
            return values().find { it.value.equals(value, ignoreCase = true) }
        }
    }
}
