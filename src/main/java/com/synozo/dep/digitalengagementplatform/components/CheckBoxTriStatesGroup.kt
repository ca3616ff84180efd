/*
 * A LinearLayout that shows a parent checkbox above a RecyclerView of child checkboxes, and shows
 * the parent as checked, unchecked or indeterminate depending on how many children are checked.
 * Child data lives in childrenCheckBoxInfo, and both the parent's click handler and each row's
 * listener change its values in place. Clicking the parent sets every child to the parent's new
 * state and redraws the list. Toggling a row updates that row's entry and then calls
 * refreshParentState. Assigning a new map redraws the rows but does not recompute the parent, so
 * refreshParentState is public and can be called afterwards.
 */
package com.synozo.dep.digitalengagementplatform.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.synozo.android.providerfinderil.R
import java.util.Date

class CheckBoxTriStatesGroup(
    context: Context,
    attrs: AttributeSet
) : LinearLayout(context, attrs) {

    private val rootView = inflate(context, R.layout.check_box_tri_state_group, this)

    /**
     * The keys can be of any type. Row order follows insertion order, because onBindViewHolder
     * picks the nth key and the nth value of this map.
     */
    var childrenCheckBoxInfo: MutableMap<Any, CheckBoxData> = LinkedHashMap()
        set(value) {
            field = value
            checkBoxTriStatesRecyclerView.adapter?.notifyDataSetChanged()
        }
    var parentLabel: String = ""
        set(value) {
            field = value
            parentCheckBox.text = value
        }
    /**
     * Changes only through the parent click cycle and refreshParentState, so it can lag behind the
     * children if the map is replaced.
     */
    var parentCheckBoxState: CheckBoxStates = CheckBoxStates.UNCHECKED
        private set

    val checkBoxTriStatesRecyclerView: RecyclerView = rootView.findViewById(R.id.check_box_group_child_container)!!

    val parentCheckBox: CheckBox = rootView.findViewById(R.id.parent_checkbox)!!

    enum class CheckBoxStates { INDETERMINATE, UNCHECKED, CHECKED }

    data class CheckBoxData(
        var state: CheckBoxStates,
        val labelText: String,
        val extraText: String,
        val birthday: Date? = null
    )

    init {
        setUpRecyclerView()
        refreshParentState()
        setUpParentListener()
    }

    private fun setUpRecyclerView() {
        checkBoxTriStatesRecyclerView.layoutManager = LinearLayoutManager(checkBoxTriStatesRecyclerView.context)
        checkBoxTriStatesRecyclerView.adapter = CheckBoxTriStatesGroupAdapter()
    }

    private fun setUpParentListener() {
        parentCheckBox.setOnClickListener {
            // Indeterminate counts as "clear everything", so with 2 of 3 children checked, one
            // click unchecks all 3.
            parentCheckBoxState = when (parentCheckBoxState) {
                CheckBoxStates.INDETERMINATE, CheckBoxStates.CHECKED -> CheckBoxStates.UNCHECKED
                CheckBoxStates.UNCHECKED -> CheckBoxStates.CHECKED
            }
            updateChildStates(parentCheckBoxState)
        }
    }

    private fun updateChildStates(states: CheckBoxStates) {
        // The destructured name holds the map key, not CheckBoxData.labelText. The adapter is
        // notified once per entry.
        childrenCheckBoxInfo.forEach { (labelText) ->
            childrenCheckBoxInfo[labelText]?.state = states
            checkBoxTriStatesRecyclerView.adapter?.notifyDataSetChanged()
        }
    }

    fun refreshParentState() {
        val parent = parentCheckBox
        val checkedCount = childrenCheckBoxInfo.values.count { it.state == CheckBoxStates.CHECKED }
        // The 0 case is checked before the size case. An empty map has count 0 and size 0, so it
        // ends up UNCHECKED. With 3 children, 3 checked gives CHECKED and 1 checked gives
        // INDETERMINATE.
        when (checkedCount) {
            0 -> {
                parentCheckBoxState = CheckBoxStates.UNCHECKED
                parent.isChecked = false
                parent.setButtonDrawable(R.drawable.ic_check_box_off)
            }
            childrenCheckBoxInfo.size -> {
                parentCheckBoxState = CheckBoxStates.CHECKED
                parent.isChecked = true
                parent.setButtonDrawable(R.drawable.ic_check_box_on)
            }
            else -> {
                parentCheckBoxState = CheckBoxStates.INDETERMINATE
                parent.isChecked = false
                parent.setButtonDrawable(R.drawable.ic_check_box_indeterminate)
            }
        }
    }

    inner class CheckBoxTriStatesGroupAdapter : RecyclerView.Adapter<CheckBoxTriStatesGroupVH>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CheckBoxTriStatesGroupVH {
            val root: View = LayoutInflater
                .from(parent.context)
                .inflate(R.layout.recycler_view_checkbox_item, parent, false)
            return CheckBoxTriStatesGroupVH(root)
        }

        override fun getItemCount(): Int = childrenCheckBoxInfo.size

        override fun onBindViewHolder(holder: CheckBoxTriStatesGroupVH, position: Int) {
            // Both lists are rebuilt on every bind, and position n maps to the nth entry in
            // insertion order.
            holder.bind(
                childrenCheckBoxInfo.keys.toList()[position],
                childrenCheckBoxInfo.values.toList()[position]
            )
        }
    }

    inner class CheckBoxTriStatesGroupVH(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(key: Any, data: CheckBoxData) {
            itemView.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.alabaster))

            itemView.findViewById<CheckBox>(R.id.checkbox_item)!!.let {
                it.text = data.labelText
                // Removing the old listener first means a recycled row cannot write to its
                // previous key. It also keeps the programmatic isChecked change below from firing
                // refreshParentState during binding.
                it.setOnCheckedChangeListener(null)
                it.isChecked = data.state == CheckBoxStates.CHECKED
                it.setOnCheckedChangeListener { _, isChecked ->
                    childrenCheckBoxInfo[key]?.state = if (isChecked) CheckBoxStates.CHECKED else CheckBoxStates.UNCHECKED
                    refreshParentState()
                }
            }

            // Blank extra text hides the view, so a recycled row does not keep showing another
            // row's text. If the key is missing, the view's visibility is left unchanged.
            childrenCheckBoxInfo[key]?.extraText?.let { extraText ->
                if (extraText.isNotBlank()) {
                    itemView.findViewById<TextView>(R.id.checkbox_extra_text)!!.let {
                        it.text = childrenCheckBoxInfo[key]?.extraText
                        it.visibility = View.VISIBLE
                    }
                } else {
                    itemView.findViewById<TextView>(R.id.checkbox_extra_text)!!.visibility = View.GONE
                }
            }
        }
    }
}
