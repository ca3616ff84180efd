/*
 * Shows the customer-service messages screen; on creation it only sets its layout, so all content
 * comes from that layout.
 */
package com.synozo.dep.digitalengagementplatform.messages.customerservice.ui

import android.os.Bundle

import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.common.DepAppCompatActivity

class CustomerServiceMessagesActivity : DepAppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_customer_service_messages)
    }
}
