/*
 * Screen shown after authentication fails; its retry button starts the login screen in a fresh
 * task.
 */
package com.synozo.dep.digitalengagementplatform.authorize

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.synozo.dep.digitalengagementplatform.databinding.ActivityAuthenticationErrorBinding
import com.synozo.dep.digitalengagementplatform.login.LoginActivity

class AuthenticationErrorActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityAuthenticationErrorBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        binding.authenticationErrorView.setRetryButtonOnClick { launchLoginActivity() }
    }

    private fun launchLoginActivity() {
        val loginIntent = Intent(this@AuthenticationErrorActivity, LoginActivity::class.java)
        // Adding two distinct single-bit flags gives the same value as OR, so login becomes the
        // root of a new task and the activities already in that task are cleared.
        loginIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK + Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(loginIntent)
    }
}
