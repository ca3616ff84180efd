/*
 * Tints a menu item's icon with a color resource, and does nothing when the item has no icon.
 */
package com.synozo.dep.digitalengagementplatform.utils

import android.content.Context
import android.view.MenuItem
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

fun MenuItem.tintMenuIcon(context: Context, @ColorRes colorRes: Int) {
    icon?.run {
        DrawableCompat.wrap(this)
    }?.apply {
        DrawableCompat.setTint(
            this,
            ContextCompat.getColor(context, colorRes)
        )
        // The wrapped drawable is set back on the item so that the item shows the tinted drawable.
        this@tintMenuIcon.icon = this
    }
}
