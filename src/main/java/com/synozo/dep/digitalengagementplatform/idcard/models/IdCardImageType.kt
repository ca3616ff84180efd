/*
 * Names the two sides of a card that an image can show.
 */
package com.synozo.dep.digitalengagementplatform.idcard.models

enum class IdCardImageType {
    FRONT,
    BACK
}
