/*
 * Hosts the spending screens: after base setup it injects itself through the application's
 * component when the application is a DepApplication, then inflates activity_spending.
 */
package com.synozo.dep.digitalengagementplatform.spending.ui

import android.os.Bundle
import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.DepApplication
import com.synozo.dep.digitalengagementplatform.common.DepAppCompatActivity

class SpendingActivity : DepAppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (application as? DepApplication)?.depApplicationComponent?.inject(this)
        setContentView(R.layout.activity_spending)
    }
}
