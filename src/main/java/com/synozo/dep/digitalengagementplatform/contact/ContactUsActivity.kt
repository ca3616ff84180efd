/*
 * Shows the Contact Us screen: a spinner while contacts load, then the contact list and, when the
 * launching intent asks for it, a live chat card that opens ChatActivity. onCreate injects
 * dependencies, inflates the layout, shows the loading state, reads the live chat flag, subscribes
 * to the view model's data and then asks it to load. The CONTACT_US feature flag that the view
 * model checks also decides which link this screen sends, so the URL matches the endpoint the view
 * model calls. Each emitted list replaces the adapter's data and switches the screen to the data
 * state.
 */
package com.synozo.dep.digitalengagementplatform.contact

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View

import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.DepApplication
import com.synozo.dep.digitalengagementplatform.chat.ChatActivity
import com.synozo.dep.digitalengagementplatform.common.DepAppCompatActivity
import com.synozo.dep.digitalengagementplatform.databinding.ActivityContactUsBinding
import com.synozo.dep.digitalengagementplatform.featuremanager.Feature
import com.synozo.dep.digitalengagementplatform.featuremanager.LaunchDarklyManager
import com.synozo.dep.digitalengagementplatform.utils.ViewState
import com.synozo.dep.digitalengagementplatform.utils.ViewState.DATA
import com.synozo.dep.digitalengagementplatform.utils.ViewState.LOADING

import javax.inject.Inject

class ContactUsActivity : DepAppCompatActivity() {
    private lateinit var binding: ActivityContactUsBinding

    @Inject
    lateinit var contactSummaryViewModelFactory: ContactSummaryViewModelFactory

    @Inject
    lateinit var launchDarklyManager: LaunchDarklyManager

    @Inject
    lateinit var contactListAdapter: ContactListAdapter

    private val viewModel by viewModels<ContactSummaryViewModel> { contactSummaryViewModelFactory }

    private var liveChatEnabled = false

    public override fun onCreate(savedInstanceState: Bundle?) {
        (application as DepApplication).depApplicationComponent.inject(this)
        super.onCreate(savedInstanceState)

        binding = ActivityContactUsBinding.inflate(layoutInflater)

        setContentView(binding.root)

        showState(LOADING)
        setupActionBar()
        // Read before the observer is attached, because showState(DATA) checks it when contacts
        // arrive; a missing extra means no chat card.
        liveChatEnabled = intent.getBooleanExtra("live_chat_enabled", false)
        setupObservables()
        requestContactInfo()
    }

    private fun setupObservables() {
        getContactViewModel().data.observe(this) {
            showContacts(it)
        }
    }

    private fun requestContactInfo() {
        val contactuslink = linksResourceProvider.getLinks()
        val contactSummaryLink = if (launchDarklyManager.isFeatureEnabled(Feature.CONTACT_US)) {
            contactuslink.contactUsLink
        } else {
            contactuslink.contactSummaryLink
        }
        // A missing link sends an empty URL. The name always comes from the contact-us link,
        // whichever href is chosen.
        getContactViewModel().loadContactInfo(contactSummaryLink?.href ?: "", contactuslink.contactUsLink?.name)
    }

    private fun getContactViewModel(): ContactSummaryViewModel = viewModel

    private fun setupActionBar() {
        supportActionBar!!.run {
            setTitle(R.string.contact_us)
            setDisplayHomeAsUpEnabled(true)
        }
    }

    private fun showContacts(contacts: List<Contact>) {
        // Every emission reassigns the layout manager and the adapter, so a later list fully
        // replaces what is shown.
        contactListAdapter.data = contacts
        showState(DATA)
        val divider = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        ContextCompat.getDrawable(this, R.drawable.divider_grey_1dp)?.let { drawable ->
            divider.setDrawable(drawable)
        }
        binding.contactListView.layoutManager = LinearLayoutManager(this)
        // Data can emit more than once; the divider is added only once.
        if (binding.contactListView.itemDecorationCount == 0) binding.contactListView.addItemDecoration(divider)
        binding.contactListView.adapter = contactListAdapter
    }

    private fun showState(state: ViewState) {
        when (state) {
            LOADING -> {
                binding!!.contactUsSpinner.root.visibility = View.VISIBLE
                binding!!.contactScrollView.visibility = View.GONE
            }

            DATA -> {
                binding!!.contactScrollView.visibility = View.VISIBLE
                binding!!.contactUsSpinner.root.visibility = View.GONE
                // The click listener is attached only here, so chat can be opened only after
                // contacts have arrived and only when the intent flag is set.
                if (liveChatEnabled) {
                    binding!!.liveChatCardView.visibility = View.VISIBLE
                    binding!!.liveChatCardView.setOnClickListener {
                        onChatClick(it)
                    }
                }
            }

            else -> {}
        }
    }

    private fun onChatClick(view: View) {
        openChat()
    }

    private fun openChat() {
        val intent = Intent(this, ChatActivity::class.java)
        startActivity(intent)
    }

    /**
     * Any selected item, including the up arrow enabled in setupActionBar, triggers back
     * navigation before the default handling runs.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        super.onBackPressed()
        return super.onOptionsItemSelected(item)
    }
}
