/*
 * Hosts the registration screen: onCreate injects dependencies through the application's
 * component, then inflates the view binding and makes its root the content view.
 */
package com.synozo.dep.digitalengagementplatform.registration.ui

import android.os.Bundle
import com.synozo.dep.digitalengagementplatform.DepApplication
import com.synozo.dep.digitalengagementplatform.common.DepAppCompatActivity
import com.synozo.dep.digitalengagementplatform.databinding.ActivityRegistrationBinding

class RegistrationActivity : DepAppCompatActivity() {
    private lateinit var binding: ActivityRegistrationBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection is skipped without error if the application is not a DepApplication or its
        // component is null.
        super.onCreate(savedInstanceState)
        ((application) as? DepApplication)?.depApplicationComponent?.inject(
            this
        )
        // The binding is lateinit, so it must be assigned here before anything reads it.
        binding = ActivityRegistrationBinding.inflate(layoutInflater)
        setContentView(binding.root)

    }
}
