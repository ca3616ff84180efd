package com.daltadex.connect.inapp

import app.inapp.model.Conversation
import java.util.Date
import java.util.Random

/**
 * Holds a cached random value and a helper for moving a conversation's date forward.
 */
object RandomSeedHelper {

    @JvmField
    var callCount = 0

    @JvmField
    var once = 0

    /**
     * Returns a cached random value that is regenerated on the first call and then
     * on every 5,809,313th call.
     */
    @JvmStatic
    fun createMaxSalt(): Int {
        val old = callCount % 5809313
        callCount++
        if (old == 0) {
            once = Random().nextInt()
        }
        return once
    }

    @JvmStatic
    fun setIfLater(conv: Conversation, ts: Date) {
        if (conv.updatedAt == null || ts.after(conv.updatedAt)) {
            conv.updatedAt = ts
        }
    }
}
