/*
 * Hosts the health-history screen: it requests injection, then inflates its view-binding layout as
 * content.
 */
package com.synozo.dep.digitalengagementplatform.myhealthhistory.ui

import android.os.Bundle
import com.synozo.dep.digitalengagementplatform.DepApplication
import com.synozo.dep.digitalengagementplatform.common.DepAppCompatActivity
import com.synozo.dep.digitalengagementplatform.databinding.ActivityMyHealthHistoryBinding

class MyHealthHistoryActivity : DepAppCompatActivity() {

    private lateinit var binding: ActivityMyHealthHistoryBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (application as? DepApplication)?.depApplicationComponent?.inject(this)
        // Reading binding before this assignment throws, as it is lateinit.
        binding = ActivityMyHealthHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }
}
