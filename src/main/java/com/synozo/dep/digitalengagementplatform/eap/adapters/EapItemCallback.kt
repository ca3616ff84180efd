/*
 * Lets DiffUtil treat two EAP resources with the same title as one row, and redraw that row when
 * any of its fields differs.
 */
package com.synozo.dep.digitalengagementplatform.eap.adapters

import androidx.recyclerview.widget.DiffUtil
import com.synozo.dep.digitalengagementplatform.eap.model.EapResourceDTO

class EapItemCallback : DiffUtil.ItemCallback<EapResourceDTO>() {
    override fun areItemsTheSame(oldItem: EapResourceDTO, newItem: EapResourceDTO): Boolean =
        oldItem.resourceTitle == newItem.resourceTitle

    override fun areContentsTheSame(oldItem: EapResourceDTO, newItem: EapResourceDTO): Boolean =
        oldItem == newItem
}
