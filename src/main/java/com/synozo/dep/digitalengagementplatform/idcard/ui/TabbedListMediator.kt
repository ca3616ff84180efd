/*
 * Links a TabLayout and a RecyclerView in both directions. Clicking a tab scrolls the list to the
 * first plan whose label matches the tab's text. In smooth mode, when scrolling settles, the tab
 * matching the top visible plan is selected. The pendingScroll flag separates click-driven
 * selections, which should scroll, from scroll-driven ones, which should not. A tab click raises
 * the flag, and it is cleared after an instant scroll or when a smooth scroll goes idle. attach()
 * must run after the adapter and tabs exist, because click listeners are placed only on the tabs
 * present at that moment.
 */
package com.synozo.dep.digitalengagementplatform.idcard.ui

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.synozo.dep.digitalengagementplatform.idcard.adapters.IdCardImagesAdapter

private class SmoothScroller(context: Context?) : LinearSmoothScroller(context) {
    override fun getVerticalSnapPreference(): Int {
        // -1 equals LinearSmoothScroller.SNAP_TO_START, so the target item ends up aligned to the
        // list's top, the same as scrollToPositionWithOffset(position, 0).
        return -1
    }
}

/**
 * Responsible for enabling select TabItem(s) on scroll and selected TabItem upon scroll to
 * recyclerview items associated to their group
 */
class TabbedListMediator constructor(
        private val mRecyclerView: RecyclerView,
        private val mTabLayout: TabLayout,
        private val mIsSmoothScroll: Boolean
) {
    private var attached = false
    private var pendingScroll = false
    private var selectedIndex: Int = 0
    /**
     * One scroller instance is reused for every tab-driven smooth scroll. It gets a fresh target
     * each time.
     */
    private val smoothScroller = SmoothScroller(mRecyclerView.context)
    private val tabClickListener = TabViewCompositeClickListener(mTabLayout)

    private fun registerListeners() {
        // Raising the flag on click tells the onTabSelected that follows to scroll the list.
        tabClickListener.addListener { _: TabLayout.Tab, _: Int -> pendingScroll = true }
        tabClickListener.attachClickListeners()
        mTabLayout.addOnTabSelectedListener(tabSelectedListener)
        mRecyclerView.addOnScrollListener(scrollListener)
    }

    fun attach() {
        // Both checks guard registerListeners. Tab views are wired by index, and tab selection
        // casts the adapter.
        if (mRecyclerView.adapter == null) {
            throw RuntimeException("Cannot attach with no Adapter provided to RecyclerView")
        }
        if (mTabLayout.tabCount == 0) {
            throw RuntimeException("Cannot attach with no tabs provided to TabLayout")
        }
        registerListeners()
        attached = true
    }

    private val tabSelectedListener: TabLayout.OnTabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabReselected(tab: TabLayout.Tab) {
        }

        override fun onTabSelected(tab: TabLayout.Tab) {
            // Only scroll the list when the selection came from a tab click
            if (!pendingScroll) {
                // Selections made by the scroll listener's select() stop here, so they do not
                // trigger a scroll back.
                return
            }
            // The adapter must be an IdCardImagesAdapter. The target is the first plan whose
            // resolved planTypeStringId text equals the tab's text.
            val listOfPlans = (mRecyclerView.adapter as IdCardImagesAdapter).currentList
            // Plans with no planTypeStringId compare as null against the tab text. If nothing
            // matches, idPosition is -1.
            val idPosition = listOfPlans.indexOfFirst { plan ->
                plan.planTypeStringId?.let {
                    mRecyclerView.context.getString(it)
                } == tab.text
            }
            if (mIsSmoothScroll) {
                // In smooth mode pendingScroll stays raised until the scroll goes idle, so the
                // scroll listener sees the scroll as click-driven while it runs.
                smoothScroller.setTargetPosition(idPosition)
                mRecyclerView.layoutManager?.startSmoothScroll(smoothScroller)
            } else {
                (mRecyclerView.layoutManager as LinearLayoutManager?)?.scrollToPositionWithOffset(idPosition, 0)
                // An instant jump has no idle phase that would clear the flag, so it is cleared
                // here.
                pendingScroll = false
            }
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {
        }
    }

    private val scrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            selectedIndex = newState
            // Tab syncing from scrolling happens only in smooth mode, and only once the list is
            // idle.
            if (!mIsSmoothScroll || newState != RecyclerView.SCROLL_STATE_IDLE) {
                return
            } else {
                // The flag is cleared before select() is called below, so that selection does not
                // scroll the list again.
                pendingScroll = false
            }
            val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager?
                    ?: throw RuntimeException("No LinearLayoutManager attached to the RecyclerView.")
            // Falls back to findFirstVisibleItemPosition() when findFirstCompletelyVisibleItemPosition() returns NO_POSITION.
            val firstTabPosition = linearLayoutManager.findFirstCompletelyVisibleItemPosition().let { tab -> if (tab == RecyclerView.NO_POSITION) linearLayoutManager.findFirstVisibleItemPosition() else tab }

            // The position comes from the layout manager, so it indexes the adapter's currentList.
            val headerFromPosition = (mRecyclerView.adapter as IdCardImagesAdapter).currentList[firstTabPosition]
            val firstTabName = headerFromPosition.planTypeStringId?.let { recyclerView.context.getString(it) }
            // select() is called on every tab whose text equals the header's plan name.
            for (index in 0 until mTabLayout.tabCount) {
                if (mTabLayout.getTabAt(index)?.text == firstTabName) {
                    mTabLayout.getTabAt(index)?.select()
                }
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            if (pendingScroll) {
                // This scroll came from a click, don't clear it
                return
            }
        }
    }
}
