/*
 * Feeds ViewPager2 with message box tabs and their titles. Each page is a MessageBoxTabFragment
 * built from a box code picked by position: 0 gives "OUT", any other position gives "IN".
 */
package com.synozo.dep.digitalengagementplatform.messages.customerservice.adapters

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.messages.customerservice.ui.MessageBoxTabFragment

/**
 * Handles populating the ViewPager with tabs
 */
class MessageBoxPagerAdapter(
    fragment: Fragment,
    private val canSeeSentBox: Boolean
) : FragmentStateAdapter(fragment) {

    /**
     * Create appropriate fragment for the [FragmentStateAdapter]
     */
    override fun createFragment(position: Int) =
        MessageBoxTabFragment.newInstance(if (position == 0) "OUT" else "IN")

    /**
     * Without canSeeSentBox only position 0 exists.
     */
    override fun getItemCount(): Int = if (canSeeSentBox) 2 else 1

    /**
     * Gives the title string for a tab position; positions beyond 1 throw.
     */
    @StringRes
    fun getTitleRes(position: Int): Int = when (position) {
        0 -> R.string.inbox
        1 -> R.string.sent
        else -> throw IndexOutOfBoundsException()
    }
}
