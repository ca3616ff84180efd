/*
 * Shows a screen for requesting ID cards. On creation it reads two link extras from the intent,
 * shows a loading spinner and observes the view model's info state, which starts the first fetch
 * when INITIAL and later switches to the data or error view. The data view collects cards from
 * every subscription, greys out the submit button when none can be requested, and fills in a
 * formatted address. Submitting posts to the href taken from the loaded links, then shows a result
 * dialog whose dismissal leaves the screen.
 */
package com.synozo.dep.digitalengagementplatform.idcard.ui

import android.os.Bundle
import android.view.MenuItem
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.DepApplication
import com.synozo.dep.digitalengagementplatform.common.DepAppCompatActivity
import com.synozo.dep.digitalengagementplatform.databinding.ActivityOrderIdCardBinding
import com.synozo.dep.digitalengagementplatform.idcard.models.AvailableIdCard
import com.synozo.dep.digitalengagementplatform.idcard.models.OrderAddress
import com.synozo.dep.digitalengagementplatform.idcard.models.Subscription
import com.synozo.dep.digitalengagementplatform.idcard.viewModels.OrderIdCardViewModel
import com.synozo.dep.digitalengagementplatform.idcard.viewModels.OrderIdCardViewModelFactory
import com.synozo.dep.digitalengagementplatform.utils.ViewState
import javax.inject.Inject
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class OrderIdCardActivity : DepAppCompatActivity() {

    /**
     * Set by the application component's inject call in onCreate, which has to run before the
     * ViewModelProvider reads it.
     */
    @Inject
    lateinit var orderIdCardViewModelFactory: OrderIdCardViewModelFactory

    private val listAdapter by lazy { OrderIdCardListAdapter(this) }
    /**
     * Filled by updateCards from every subscription's cards and then handed to the list adapter as
     * its item list.
     */
    private val availableCards = mutableListOf<AvailableIdCard>()
    private var subscriptions: List<Subscription>? = null
    private var orderInfoLink: String? = null
    private var orderAddressLink: String? = null
    /**
     * Read from the loaded info links in updateCards, so it stays null until the DATA state has
     * been handled.
     */
    private var requestIdCardHref: String? = null

    private lateinit var binding: ActivityOrderIdCardBinding
    private lateinit var orderIdCardViewModel: OrderIdCardViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        (application as DepApplication).depApplicationComponent.inject(this)

        binding = ActivityOrderIdCardBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The factory must already be injected here, because reading a lateinit property before it
        // is set throws UninitializedPropertyAccessException.
        orderIdCardViewModel = ViewModelProvider(
            this, orderIdCardViewModelFactory
        ).get(OrderIdCardViewModel::class.java)

        binding.idCardSubmitButton.setOnClickListener {
            clickSubmitRequestNewIdButton()
        }

        setUpActionBar()

        orderInfoLink = intent.getStringExtra("ORDER_INFO_ID_CARD_LINK")
        orderAddressLink = intent.getStringExtra("ORDER_ADDRESS_ID_CARD_LINK")
        // Only the spinner is visible until the observer below sees SUCCESS or ERROR.
        updateViewState(ViewState.LOADING)
        setUpStateAndData()
    }

    /**
     * Every menu item, including the home-up arrow enabled in setUpActionBar, is treated as back
     * navigation and reported as consumed.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        super.onBackPressed()
        return true
    }

    private fun setUpStateAndData() {
        // If either extra is missing, no observer is registered and the screen stays on the
        // loading spinner.
        if (orderAddressLink != null && orderInfoLink != null) {
            // This viewModel observer only gets data from VM to update UI.
            // Other "onClicks" request VM to update data.
            // This fetches the initial data.
            orderIdCardViewModel.orderIdCardLiveData.orderIdCardState.observe(this) { dataState ->
                when (dataState) {
                    OrderIdCardViewModel.DataState.INITIAL -> {
                        // The fetch runs in a coroutine tied to the activity's lifecycle. The null
                        // check above lets the !! reads succeed, because both links are assigned
                        // only in onCreate.
                        lifecycleScope.launch {
                            orderIdCardViewModel.getInfoData(orderInfoLink!!, orderAddressLink!!)
                        }
                    }
                    OrderIdCardViewModel.DataState.SUCCESS -> {
                        updateViewState(ViewState.DATA)
                    }
                    OrderIdCardViewModel.DataState.ERROR -> {
                        updateViewState(ViewState.ERROR)
                    }
                    else -> {
                    }
                }
            }
        }
    }

    private fun clickSubmitRequestNewIdButton() {
        // Falls back to an empty string when no request link was loaded.
        orderIdCardViewModel.postOrderIdCardRequest(requestIdCardHref.orEmpty())
        // The request state observer is registered once; later taps reuse it.
        if (orderIdCardViewModel.requestDataState.hasObservers()) return
        orderIdCardViewModel.requestDataState.observe(this) { dataState ->
            when (dataState) {
                OrderIdCardViewModel.DataState.SUCCESS -> {
                    // Both dialogs call onBackPressed when dismissed, whether by OK or otherwise,
                    // so the screen closes after either outcome.
                    AlertDialog.Builder(this)
                        .setTitle(getString(R.string.request_submitted))
                        .setMessage(getString(R.string.check_the_request_status))
                        .setPositiveButton(R.string.ok,null)
                        .setOnDismissListener { _ ->
                            onBackPressed()
                        }
                        .show()
                }
                OrderIdCardViewModel.DataState.ERROR -> {
                    AlertDialog.Builder(this)
                        .setTitle(getString(R.string.request_unsuccessfully_submitted))
                        .setMessage(getString(R.string.try_reloading_the_page))
                        .setPositiveButton(R.string.ok,null)
                        .setOnDismissListener { _ ->
                            onBackPressed()
                        }
                        .show()
                }
                else -> {
                }
            }
        }
    }

    private fun formatAddress(orderAddress: OrderAddress): String {
        // For example, street "1 Main St", city "Springfield", state "IL" and zip "62701" give "1
        // Main St \nSpringfield, IL 62701", with a space before the break. A null field is printed
        // as the text "null" by the string template.
        return "${orderAddress.streetAddress} \n${orderAddress.city}, ${orderAddress.state} ${orderAddress.zipCode}"
    }

    private fun updateCards() {
        // Combining available cards or other types of cards
        orderIdCardViewModel.orderIdCardLiveData.orderIdCardInfoData.value?.subscriptions?.forEach {
            // Subscriptions whose cards are null add nothing.
            it.cards?.let { cards -> availableCards.addAll(cards) }
        }

        subscriptions = orderIdCardViewModel.orderIdCardLiveData.orderIdCardInfoData.value?.subscriptions
        // This stays null when the response has no request link; the submit request then goes to
        // an empty href, fails, and shows the error dialog.
        requestIdCardHref =
            orderIdCardViewModel.orderIdCardLiveData.orderIdCardInfoData.value?._links?.toLinks()?.requestIdCardLink?.href

        // If no available cards
        val cardsAvailableForRequest = availableCards.filter { response ->
           response.suppressed == false && response.requestExists == false
        }
        // The filter above keeps a card only when suppressed and requestExists are both exactly
        // false, so a null in either field counts as unavailable. When no card passes, the button
        // is greyed and disabled.
        if (cardsAvailableForRequest.isEmpty()) {
            binding.idCardSubmitButton.setBackgroundColor(
                ContextCompat.getColor(this, R.color.listItemPressed)
            )
            binding.idCardSubmitButton.isEnabled = false
        }

        // if there are some available cards and unavailable cards
        if (cardsAvailableForRequest.size != availableCards.size) {
            // Shown when at least one card was filtered out. For example, 3 cards with 1
            // suppressed gives 2 ≠ 3. When every card is unavailable, this and the disabled button
            // both apply.
            binding.idCardUnavailableText.visibility = VISIBLE
            binding.orderIdCardSeparator.background =
                ContextCompat.getDrawable(this, R.drawable.alabaster_background_with_border)
        }
    }

    private fun updateViewState(viewState: ViewState) {
        // Both views are hidden first so that only the one chosen below ends up visible. The error
        // screen is not hidden here, so once it is shown it stays visible.
        binding.orderIdCardsTopView.visibility = GONE
        binding.idCardProgressSpinner.root.visibility = GONE

        val viewStateVisibility = when (viewState) {
            ViewState.DATA -> {
                binding.orderIdCardsTopView.visibility = VISIBLE
                // updateCards must fill availableCards before setUpRecyclerView hands that list to
                // the adapter.
                updateCards()
                setUpRecyclerView()

                // Setting up default values for address.
                val addressValues =
                    orderIdCardViewModel.orderIdCardLiveData.orderIdCardAddressData.value
                binding.orderIdCardAddress.setText(
                    addressValues?.orderAddress?.let {
                        formatAddress(
                            it
                        )
                    } ?: ""
                )
                // DATA returns early because it has already set its own views. Only LOADING and
                // ERROR produce a view for the shared visibility line at the end.
                return
            }
            ViewState.LOADING -> {
                binding.idCardProgressSpinner.root
            }
            ViewState.ERROR -> {
                binding.idCardErrorScreen.root
            }
            else -> {
                // Any other state leaves both views above hidden and shows nothing new.
                return
            }
        }
        viewStateVisibility.visibility = VISIBLE
    }

    private fun setUpActionBar() {
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = getString(R.string.request_id_card)
    }

    private fun setUpRecyclerView() {
        binding.availableIdCards.layoutManager = LinearLayoutManager(this)
        getListAdapter().idCardList = availableCards
        binding.availableIdCards.adapter = getListAdapter()

        val decoration =
            DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        // The grey divider replaces the default one only when the drawable resolves; otherwise the
        // decoration keeps its default.
        ContextCompat.getDrawable(this, R.drawable.divider_grey_1dp)
            ?.let { decoration.setDrawable(it) }
        binding.availableIdCards.addItemDecoration(decoration)
    }

    /**
     * Gives this function a JVM name apart from getListAdapter, the name the listAdapter
     * property's getter takes on the JVM.
     */
    @JvmName("listAdapterOrLoad")
    private fun getListAdapter(): OrderIdCardListAdapter {
        // The first call builds the adapter through the lazy delegate, and later calls return that
        // same instance.
        return listAdapter
    }
}
