/*
 * Serves the tab fragments in spendingFragments to a ViewPager, and only the current tab reaches
 * RESUMED. Returning POSITION_NONE makes notifyDataSetChanged rebuild every page, so assigning a
 * new list shows new tabs. A null list gives zero pages.
 */
package com.synozo.dep.digitalengagementplatform.spending.ui.accounts

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class SpendingAccountsFragmentPagerAdapter(fm: FragmentManager, val context: Context) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    var spendingFragments: List<SpendingAccountTabFragment>? = null

    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == (`object` as Fragment).view
    }

    override fun getCount(): Int {
        return spendingFragments?.size ?: 0
    }

    override fun getItem(position: Int): Fragment {
        return spendingFragments?.get(position) ?: Fragment()
    }
}
