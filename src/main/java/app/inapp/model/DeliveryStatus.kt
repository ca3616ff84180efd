/*
 * Numbers delivery stages from NONE at -1 to CLICKED at 4; unknown codes fall back to NONE.
 */
package app.inapp.model

enum class DeliveryStatus(val code: Int) {
    NONE(-1),
    NOT_SENT(0),
    SENT(1),
    DELIVERED(2),
    READ(3),
    CLICKED(4);

    companion object Factory {
        fun fromCode(code: Int): DeliveryStatus =
            values().find { it.code == code } ?: NONE
    }
}
