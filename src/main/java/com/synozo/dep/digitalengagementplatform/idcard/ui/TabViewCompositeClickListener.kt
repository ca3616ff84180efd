package com.synozo.dep.digitalengagementplatform.idcard.ui

import android.view.View
import com.google.android.material.tabs.TabLayout

/**
 * Responsible for dispatching click events to all registered tab view click listeners
 * according to the order they were registered.
 */
class TabViewCompositeClickListener(
    private val mTabLayout: TabLayout
) {

    private val listeners: MutableList<(TabLayout.Tab, Int) -> Unit> = ArrayList()

    fun addListener(listener: (TabLayout.Tab, Int) -> Unit) {
        listeners += listener
    }

    fun attachClickListeners() {
        // Handlers are set only on tabs that exist when this runs. The !! assumes every index
        // below tabCount has a tab.
        repeat(mTabLayout.tabCount) { position ->
            mTabLayout.getTabAt(position)!!.view.setOnClickListener { view ->
                onTabClicked(position, view)
            }
        }
    }

    private fun onTabClicked(position: Int, view: View?) {
        // Every listener runs in registration order, with the tab looked up at click time.
        listeners.forEach { callback ->
            callback(mTabLayout.getTabAt(position)!!, position)
        }
    }
}
