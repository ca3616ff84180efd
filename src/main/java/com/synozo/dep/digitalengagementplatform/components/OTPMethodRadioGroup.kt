package com.synozo.dep.digitalengagementplatform.components

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.children
import com.synozo.dep.digitalengagementplatform.login.otp.ui.OTPMethodView

/**
 * Holds OTPMethodView children and keeps at most one of them checked, tracking the selection by
 * view id.
 */
class OTPMethodRadioGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
// -------------------------------------------------------------------------------------------------------------

    private var checkedStateTracker: OTPMethodView.OnCheckedChangeListener? = CheckedStateTracker()
    private var passThroughListener: PassThroughHierarchyChangeListener? =
        PassThroughHierarchyChangeListener()

    // holds the checked id; the selection is empty by default
    var checkedId = View.NO_ID
    private var checkedChangeListener: OTPMethodView.OnCheckedChangeListener? = null

    //	-------------------------------------------------------------------------------------------------------------
    init {
        // The internal pass-through listener is installed once here. A caller's listener is stored
        // inside it rather than replacing it.
        super.setOnHierarchyChangeListener(passThroughListener)
    }

    //	-------------------------------------------------------------------------------------------------------------
    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        // A child added already checked becomes the selection and unchecks the previous one.
        // checkInProgress keeps the tracker from reacting to that uncheck.
        if (child is OTPMethodView) {
            if (child.isChecked) {
                checkInProgress = true
                if (checkedId != View.NO_ID) {
                    setViewChecked(checkedId, false)
                }
                checkInProgress = false
                checkedId = child.id
            }
        }

        super.addView(child, index, params)
    }

//	-------------------------------------------------------------------------------------------------------------

    /**
     * Returns the 1-based position of the checked view among the children, or 0 when none is checked.
     */
    val selectedId: Int
        get() = children.indexOfFirst { it is OTPMethodView && it.isChecked } + 1

    //	-------------------------------------------------------------------------------------------------------------

    fun setCheckedView(index: Int) {
        if (index > -1) {
            // The index counts only OTPMethodView children. Negative values are ignored, and an
            // index past the last such child throws IndexOutOfBoundsException.
            setViewChecked(children.filter { it is OTPMethodView }.toList()[index].id, true)
        }
    }

    //	-------------------------------------------------------------------------------------------------------------
    override fun onFinishInflate() {
        super.onFinishInflate()

        // checks the appropriate radio button as requested in the XML file
        if (checkedId != View.NO_ID) {
            // During inflation addView records checked children in checkedId; this applies that
            // state once all children exist.
            checkInProgress = true
            setViewChecked(checkedId, true)
            checkInProgress = false
        }
    }

//	-------------------------------------------------------------------------------------------------------------

    /**
     * <p>Sets the state of the view in this group with the given id : checks the radio button
     * or clears the radio button according to the boolean value given.</p>
     *
     * @param id      the unique id of the radio button to change in this group
     * @param checked  true to check the radio button, false to clear the radio button
     */
    private fun setViewChecked(id: Int, checked: Boolean) {
        val viewForId: View? = findViewById(id)
        if (viewForId is OTPMethodView) {
            viewForId.isChecked = checked
        }
    }

    //	-------------------------------------------------------------------------------------------------------------

    /**
     * Sets the enabled state of all radio buttons in this group.
     *
     * @param enabled True to enable all radio buttons in this group, false to disable
     * 				  them
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        for (child in children) {
            // Every child is enabled or disabled with the group, not only OTPMethodView children.
            child.isEnabled = enabled
        }
    }

    fun setOnCheckedChangeListener(onCheckedStateTracker: OTPMethodView.OnCheckedChangeListener) {
        checkedChangeListener = onCheckedStateTracker
    }

    /**
     * super is not called, so the internal listener stays installed and the caller's listener only
     * becomes its delegate.
     */
    override fun setOnHierarchyChangeListener(listener: OnHierarchyChangeListener) {
        // the user listener is delegated to our pass-through listener
        passThroughListener?.onHierarchyChangeListener = listener
    }

    // true while this group itself changes checked states, so the tracker ignores those changes
    private var checkInProgress = false

    /**
     * <p>This listener makes sure that only one radio button is selected at any moment.
     * When a radio button is selected, all other radio buttons are deselected.</p>
     */
    inner class CheckedStateTracker : OTPMethodView.OnCheckedChangeListener {
        override fun onCheckedChanged(view: View, checked: Boolean) {
            // prevents from infinite recursion
            if (checkInProgress) {
                return
            }

            // Unchecking the old view can fire this tracker again; the flag makes that nested call
            // return at once.
            checkInProgress = true
            if (checkedId != View.NO_ID) {
                setViewChecked(checkedId, false)
            }

            checkInProgress = false
            checkedId = view.id
            // The external listener runs only after checkedId already holds the new view's id.
            if (checkedChangeListener != null) {
                checkedChangeListener!!.onCheckedChanged(view, checked)
            }
        }
    }


    //	-------------------------------------------------------------------------------------------------------------
    /**
     * <p>A pass-through listener acts upon the events and dispatches them
     * to another listener. This allows this group to set its own internal
     * hierarchy change listener without preventing the user to setup his.</p>
     */
    private inner class PassThroughHierarchyChangeListener :
        ViewGroup.OnHierarchyChangeListener {
        var onHierarchyChangeListener: ViewGroup.OnHierarchyChangeListener? = null

        override fun onChildViewAdded(parent: View, child: View) {
            // Only direct OTPMethodView children get an id and the tracker. A generated id is
            // needed because the selection is stored and looked up by id.
            if (parent === this@OTPMethodRadioGroup && child is OTPMethodView) {
                var id = child.getId()
                // generates an id if it's missing
                if (id == View.NO_ID) {
                    id = View.generateViewId()
                    child.id = id
                }
                checkedStateTracker?.let { child.addOnCheckedChangeListener(it) }
            }

            // dispatch to delegate after updating state
            if (onHierarchyChangeListener != null) {
                onHierarchyChangeListener!!.onChildViewAdded(parent, child)
            }
        }

        override fun onChildViewRemoved(parent: View, child: View) {
            if (parent === this@OTPMethodRadioGroup && child is OTPMethodView) {
                // The tracker is detached so a removed view no longer changes this group's
                // selection.
                checkedStateTracker?.let { child.removeOnCheckedChangeListener(it) }
            }

            // dispatch to delegate after updating state
            if (onHierarchyChangeListener != null) {
                onHierarchyChangeListener!!.onChildViewRemoved(parent, child)
            }
        }
    }
}
