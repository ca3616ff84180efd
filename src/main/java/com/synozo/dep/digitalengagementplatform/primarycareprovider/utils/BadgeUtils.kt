/*
 * Adds a styled, non-interactive Material chip to a ChipGroup when a provider's badge list
 * contains the virtual provider type code. Only the first matching badge is used, and its tooltip
 * and type code are carried into a new BadgeInfo. That BadgeInfo has a fixed color and a localized
 * label, and createBadgeChip builds the chip view from it.
 */
package com.synozo.dep.digitalengagementplatform.primarycareprovider.utils

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipDrawable
import com.google.android.material.chip.ChipGroup
import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.primarycareprovider.model.BadgeInfo
import com.synozo.dep.digitalengagementplatform.utils.ActivityUtils

fun ChipGroup.addVirtualProviderBadge(badges: List<BadgeInfo>) {
    // Matches on the type code only. If the list is empty or has no match, nothing is added to the
    // group.
    val badge = badges.firstOrNull {
        it.typeCode == "SLPCP"
    }
    if (badge != null) {
        addView(
            createBadgeChip(
                context = context,
                badgeInfo = BadgeInfo(
                    color = Color.parseColor("#8039DB"),
                    label = context.getString(R.string.virtual_provider),
                    tooltip = badge.tooltip,
                    typeCode = badge.typeCode
                )
            )
        )
    }
}

/**
 * Builds a display-only chip: it is not checkable or clickable and has a freshly generated view
 * id.
 */
private fun createBadgeChip(context: Context, badgeInfo: BadgeInfo): Chip {
    return Chip(context).apply {
        text = badgeInfo.label
        id = ViewCompat.generateViewId()
        isCheckable = false
        isClickable = false
        height = with(ActivityUtils) { 22.dpToPxInt(context) } // Fixed height
        setChipDrawable(
            ChipDrawable.createFromAttributes(
                context,
                null,
                0,
                R.style.Widget_App_PCPBadge
            )
        )
        // Without this the chip could be enlarged to the minimum touch target and would lose the
        // fixed 22dp height set above.
        setEnsureMinTouchTargetSize(false)

        // The background is overridden only when a color is given; with a null color the chip
        // keeps the background from the badge style. This is set after setChipDrawable because the
        // color applies to the drawable already installed.
        badgeInfo.color?.let {
            chipBackgroundColor = ColorStateList.valueOf(it)
        }

        // Apply text appearance and padding
        setTextAppearanceResource(R.style.ChipTextAppearance)
        setPadding(
            with(ActivityUtils) { 8.dpToPxInt(context) },
            0,
            with(ActivityUtils) { 8.dpToPxInt(context) },
            0
        ) // 8dp padding on both sides

        setTextColor(ContextCompat.getColor(context, com.zalbetia.digital.mobilesdk.R.color.white))
    }
}
