/*
 * Holder with no binding logic, created for unrecognized view types.
 */
package com.synozo.dep.digitalengagementplatform.idcard.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class EmptyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
