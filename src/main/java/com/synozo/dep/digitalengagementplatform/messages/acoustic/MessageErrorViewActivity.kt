/*
 * Shows a fixed error layout under the "messages" title, and any menu item closes the screen.
 */
package com.synozo.dep.digitalengagementplatform.messages.acoustic

import android.os.Bundle
import android.view.MenuItem
import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.common.DepAppCompatActivity

class MessageErrorViewActivity : DepAppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.messages_error_view)

        supportActionBar?.also {
            it.setTitle(R.string.messages)
            it.setDisplayHomeAsUpEnabled(true)
        }
    }

    /**
     * Every item, not only Home/Up, triggers back navigation.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        super.onBackPressed()
        return true
    }
}
