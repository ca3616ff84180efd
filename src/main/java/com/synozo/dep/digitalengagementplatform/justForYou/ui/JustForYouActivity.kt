/*
 * Hosts the Just For You screen. It injects its dependencies, then inflates its layout through
 * view binding and shows it.
 */
package com.synozo.dep.digitalengagementplatform.justForYou.ui

import android.os.Bundle
import com.synozo.dep.digitalengagementplatform.DepApplication
import com.synozo.dep.digitalengagementplatform.common.DepAppCompatActivity
import com.synozo.dep.digitalengagementplatform.databinding.ActivityJustForYouBinding

class JustForYouActivity : DepAppCompatActivity() {
    private lateinit var binding: ActivityJustForYouBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (application as? DepApplication)?.depApplicationComponent?.inject(this)
        binding = ActivityJustForYouBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }
}
