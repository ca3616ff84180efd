/*
 * Lists a member's current and future primary care providers and medical groups. Each row gets a
 * heading label, picked from the member's assignment flags, the row's type, and whether the row is
 * already effective. A label is either a plain string or a future label that embeds the effective
 * date in localized medium style. After the label, the row model goes to the embedded component,
 * and a divider separates each row from the next.
 */
package com.synozo.dep.digitalengagementplatform.primarycareprovider.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.synozo.dep.digitalengagementplatform.databinding.PcpViewCurrentFutureListItemBinding
import com.synozo.dep.digitalengagementplatform.primarycareprovider.model.MGLabels
import com.synozo.dep.digitalengagementplatform.primarycareprovider.model.PCPLabels
import com.synozo.dep.digitalengagementplatform.primarycareprovider.model.ui.MemberUIModel
import com.synozo.dep.digitalengagementplatform.primarycareprovider.model.ui.PCPType
import com.synozo.dep.digitalengagementplatform.primarycareprovider.model.ui.PrimaryCareProviderUIModel
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

/**
 * When member is null, the whole label step is skipped, and the label keeps whatever the layout or
 * an earlier bind left in it.
 */
class PCPViewCurrentFutureAdapter(
        val member: MemberUIModel?,
) : ListAdapter<PrimaryCareProviderUIModel, PCPViewCurrentFutureAdapter.PcpViewCurrentFutureCellViewHolder>(PCPViewCurrentFutureDiffCallback()) {

        /**
         * Both label holders supply string resource ids, one set worded for medical groups and one
         * for primary care providers.
         */
        private val mgLabels = MGLabels()
        private val pcpLabels = PCPLabels()

        private fun setLabel(view: TextView, @StringRes resId: Int, context: Context) {
                view.text = context.getString(resId)
        }

        /**
         * The effective date is formatted in the device locale's medium date style and passed as
         * the single format argument of the string resource.
         */
        private fun setFormattedLabel(view: TextView, @StringRes resId: Int, context: Context, displayPcpModel: PrimaryCareProviderUIModel) {
                val formattedDate = displayPcpModel.effectiveDate.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM))
                view.text = context.getString(resId, formattedDate)
        }

        private fun bindCell(holder: PcpViewCurrentFutureCellViewHolder, position: Int) {
                val provider = getItem(position)
                // The flags are tested in order and only the first one that matches sets the
                // label. If no flag matches, the label is left unchanged.
                member?.let {
                        val componentBinding = holder.binding.pcpComponent.binding
                        // When there is only a current assignment, no heading is needed, so the
                        // label is hidden.
                        if (it.hasOnlyCurrentPcp || it.hasOnlyCurrentMg) {
                                componentBinding.pcpItemLabel.visibility = View.GONE
                        } else if (it.hasOnlyFuturePcp || it.hasOnlyFutureMg) {
                                if (provider.pcpType == PCPType.PRIMARY_CARE_PROVIDER) {
                                        setFormattedLabel(componentBinding.pcpItemLabel, pcpLabels.labelFuture, componentBinding.root.context, provider)
                                } else {
                                        setFormattedLabel(componentBinding.pcpItemLabel, mgLabels.labelFuture, componentBinding.root.context, provider)
                                }
                        } else if (it.hasCurrentPcpAndMgOnly) {
                                if (provider.pcpType == PCPType.PRIMARY_CARE_PROVIDER) {
                                        setLabel(componentBinding.pcpItemLabel, pcpLabels.defaultItemLabel, componentBinding.root.context)
                                } else {
                                        setLabel(componentBinding.pcpItemLabel, mgLabels.defaultItemLabel, componentBinding.root.context)
                                }
                        } else if (it.hasCurrentAndFutureMgWithCurrentPcp) {
                                if (provider.pcpType == PCPType.MEDICAL_GROUP) {
                                        if (provider.isEffective()) {
                                                setLabel(componentBinding.pcpItemLabel, mgLabels.labelCurrent, componentBinding.root.context)
                                        } else {
                                                setFormattedLabel(componentBinding.pcpItemLabel, mgLabels.labelFuture, componentBinding.root.context, provider)
                                        }
                                } else {
                                        setLabel(componentBinding.pcpItemLabel, pcpLabels.labelCurrent, componentBinding.root.context)
                                }
                        } else if (it.hasCurrentAndFuturePcpWithCurrentMg) {
                                if (provider.pcpType == PCPType.PRIMARY_CARE_PROVIDER) {
                                        if (provider.isEffective()) {
                                                setLabel(componentBinding.pcpItemLabel, pcpLabels.labelCurrent, componentBinding.root.context)
                                        } else {
                                                setFormattedLabel(componentBinding.pcpItemLabel, pcpLabels.labelFuture, componentBinding.root.context, provider)
                                        }
                                } else {
                                        setLabel(componentBinding.pcpItemLabel, mgLabels.labelCurrent, componentBinding.root.context)
                                }
                        } else if (it.hasCurrentAndFutureMgWithFuturePcp) {
                                if (provider.pcpType == PCPType.MEDICAL_GROUP) {
                                        if (provider.isEffective()) {
                                                setLabel(componentBinding.pcpItemLabel, mgLabels.labelCurrent, componentBinding.root.context)
                                        } else {
                                                setFormattedLabel(componentBinding.pcpItemLabel, mgLabels.labelFuture, componentBinding.root.context, provider)
                                        }
                                } else {
                                        // Here the PCP row is labelled future with its date.
                                        setFormattedLabel(componentBinding.pcpItemLabel, pcpLabels.labelFuture, componentBinding.root.context, provider)
                                }
                        } else if (it.hasCurrentAndFuturePcpWithFutureMg) {
                                if (provider.pcpType == PCPType.PRIMARY_CARE_PROVIDER) {
                                        if (provider.isEffective()) {
                                                setLabel(componentBinding.pcpItemLabel, pcpLabels.labelCurrent, componentBinding.root.context)
                                        } else {
                                                setFormattedLabel(componentBinding.pcpItemLabel, pcpLabels.labelFuture, componentBinding.root.context, provider)
                                        }
                                } else {
                                        // Here the group row is labelled future with its date.
                                        setFormattedLabel(componentBinding.pcpItemLabel, mgLabels.labelFuture, componentBinding.root.context, provider)
                                }
                        } else if (it.hasCurrentAndFutureMG || it.hasCurrentAndFuturePCP) {
                                if (provider.pcpType == PCPType.MEDICAL_GROUP) {
                                        if (provider.isEffective()) {
                                                setLabel(componentBinding.pcpItemLabel, mgLabels.labelCurrent, componentBinding.root.context)
                                        } else {
                                                setFormattedLabel(componentBinding.pcpItemLabel, mgLabels.labelFuture, componentBinding.root.context, provider)
                                        }
                                } else {
                                        if (provider.isEffective()) {
                                                setLabel(componentBinding.pcpItemLabel, pcpLabels.labelCurrent, componentBinding.root.context)
                                        } else {
                                                setFormattedLabel(componentBinding.pcpItemLabel, pcpLabels.labelFuture, componentBinding.root.context, provider)
                                        }
                                }
                        }
                }
                with(holder.binding.pcpComponent) {
                        // The component receives the row model after the label is set, and fills
                        // in the provider details itself.
                        setData(provider)
                }

                // The divider is shown below every row except the last. With three rows, positions
                // 0 and 1 show it and position 2 hides it.
                holder.binding.divider.visibility = if (position < currentList.size - 1) {
                        View.VISIBLE
                } else {
                        View.GONE
                }
        }

        class PcpViewCurrentFutureCellViewHolder(
                val binding: PcpViewCurrentFutureListItemBinding
        ) : RecyclerView.ViewHolder(binding.root)

        override fun onBindViewHolder(holder: PcpViewCurrentFutureCellViewHolder, position: Int) {
                bindCell(holder, position)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PcpViewCurrentFutureCellViewHolder =
                PcpViewCurrentFutureCellViewHolder(PcpViewCurrentFutureListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        /**
         * The item id is the position itself, so an id follows the slot rather than the provider
         * in it.
         */
        override fun getItemId(position: Int): Long {
                return position.toLong()
        }

        /**
         * Each position is its own view type, so holders are never shared between rows. This also
         * keeps a label hidden for one row from carrying into another.
         */
        override fun getItemViewType(position: Int): Int {
                return position
        }
}
