/*
 * Hosts the EAP screen: onCreate injects dependencies through the application component, but only
 * when the application is a DepApplication, then inflates the view binding and makes its root the
 * content view.
 */
package com.synozo.dep.digitalengagementplatform.eap.ui

import android.os.Bundle
import com.synozo.dep.digitalengagementplatform.DepApplication
import com.synozo.dep.digitalengagementplatform.common.DepAppCompatActivity
import com.synozo.dep.digitalengagementplatform.databinding.ActivityEapBinding

class EapActivity : DepAppCompatActivity() {

    private lateinit var binding: ActivityEapBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (application as? DepApplication)?.depApplicationComponent?.inject(this)
        binding = ActivityEapBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }
}
