/*
 * Shows the member's ID cards as a horizontally snapping strip of card images, with plan-type tabs
 * and a list of detail rows for whichever card is current. onCreate injects dependencies, inflates
 * the layout, wires the retry and order buttons, registers the data observer and then calls
 * loadLinks. loadLinks reads hrefs from linksResourceProvider and asks the view model to load
 * cards. When cards arrive, observeCards fills the adapters, sets up snapping and tabs, and
 * switches the view state. showCard is the one place that changes the view model's current card,
 * rebuilds the detail rows and title, and refreshes the menu so the share action follows the card.
 */
package com.synozo.dep.digitalengagementplatform.idcard.ui

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.DepApplication
import com.synozo.dep.digitalengagementplatform.common.DepAppCompatActivity
import com.synozo.dep.digitalengagementplatform.databinding.ActivityIdCardBinding
import com.synozo.dep.digitalengagementplatform.featuremanager.Feature
import com.synozo.dep.digitalengagementplatform.featuremanager.LaunchDarklyManager
import com.synozo.dep.digitalengagementplatform.idcard.adapters.IdCardImagesAdapter
import com.synozo.dep.digitalengagementplatform.idcard.adapters.IdCardListAdapter
import com.synozo.dep.digitalengagementplatform.idcard.models.IdCard
import com.synozo.dep.digitalengagementplatform.idcard.models.IdCardBack
import com.synozo.dep.digitalengagementplatform.idcard.models.IdCardFront
import com.synozo.dep.digitalengagementplatform.idcard.models.IdCardItem
import com.synozo.dep.digitalengagementplatform.idcard.viewModels.IdCardViewModel
import com.synozo.dep.digitalengagementplatform.idcard.viewModels.IdCardViewModelFactory
import com.synozo.dep.digitalengagementplatform.utils.ViewState
import com.synozo.dep.digitalengagementplatform.utils.base64ToDrawable
import com.synozo.dep.digitalengagementplatform.utils.tintMenuIcon
import com.synozo.dep.digitalengagementplatform.utils.showAlertDialog
import com.synozo.dep.digitalengagementplatform.utils.shareImages
import javax.inject.Inject

class IdCardActivity : DepAppCompatActivity() {

    /**
     * Filled by the inject(this) call in onCreate, so it must not be read before that call runs.
     */
    @Inject
    lateinit var launchDarklyManager: LaunchDarklyManager

    @Inject
    lateinit var idCardViewModelFactory: IdCardViewModelFactory
    private lateinit var binding: ActivityIdCardBinding
    /**
     * The viewModels delegate creates the view model on first access using the injected factory,
     * so the first access must come after injection in onCreate.
     */
    private val viewModel: IdCardViewModel by viewModels { idCardViewModelFactory }
    /**
     * Built when the activity is constructed; a tap on a detail row opens IdInfoActivity with that
     * row's text.
     */
    private val idCardListAdapter = IdCardListAdapter(object : IdCardListAdapter.OnInfoItemClickListener {
        override fun onInfoItemClicked(title: String, value: String, description: String) {
            val intent = Intent(this@IdCardActivity, IdInfoActivity::class.java).apply {
                putExtra("title", title)
                putExtra("value", value)
                putExtra("description", description)
                // Passes the toolbar title shown at the moment of the tap, so the detail screen
                // shows the same digital or temporary heading.
                putExtra("toolBarTitle", supportActionBar?.title)
            }
            startActivity(intent)
        }
    })

    private val imagesAdapter: IdCardImagesAdapter by lazy { IdCardImagesAdapter() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (application as DepApplication).depApplicationComponent.inject(this)
        binding = ActivityIdCardBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.idCardErrorBinding.retryButton.setOnClickListener { onReloadClick(this, it) }
        binding.requestNewIdCardText.setOnClickListener { onOrderClick(this, it) }
        setupToolbar()
        setupContactsRecyclerView()
        observeCards()
        loadLinks()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.share_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressedDispatcher.onBackPressed()
            }
            R.id.action_share -> showShareDialog()
        }
        return true
    }

    /**
     * The share item is enabled only when the current card has both a front and a back image.
     * showCard calls invalidateOptionsMenu, so this check runs again each time the current card
     * changes.
     */
    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        val card = viewModel.currentCard
        menu?.findItem(R.id.action_share)?.apply {
            isEnabled = card.hasFrontImage() && card.hasBackImage()
            // The icon colour tracks the enabled flag set just above: white when sharing is
            // possible, grey otherwise.
            tintMenuIcon(this@IdCardActivity, if (isEnabled) com.zalbetia.digital.mobilesdk.R.color.white else R.color.grey)
        }
        return super.onPrepareOptionsMenu(menu)
    }

    private fun onReloadClick(baseActivity: IdCardActivity, view: View) {
        handleReload(baseActivity, view)
    }

    private fun onOrderClick(baseActivity: IdCardActivity, view: View) {
        handleOrder(baseActivity, view)
    }

    /**
     * The view argument is not used; the reload depends only on the activity.
     */
    private fun handleReload(baseActivity: IdCardActivity, view: View) {
        baseActivity.reloadCards()
    }

    private fun handleOrder(baseActivity: IdCardActivity, view: View) {
        baseActivity.openOrderIdCard()
    }

    private fun openOrderIdCard() {
        val intent = Intent(this, OrderIdCardActivity::class.java)
        intent.putExtra("ORDER_INFO_ID_CARD_LINK", viewModel.orderIdCardLink)
        intent.putExtra("ORDER_ADDRESS_ID_CARD_LINK", viewModel.orderIdCardAddressLink)
        startActivity(intent)
    }

    /**
     * Shows the spinner first, then retries the same link lookup that onCreate performs.
     */
    private fun reloadCards() {
        setViewState(ViewState.LOADING)
        loadLinks()
    }

    private fun loadLinks() {
        // Both the ID card link and the images link must be present; otherwise the error view with
        // its retry button is shown. The CONTACT_US flag picks whether the phone link comes from
        // contactUsLink or contactSummaryLink, but the label always comes from contactUsLink. Any
        // missing href is passed on as an empty string.
        if ( linksResourceProvider.getLinks().hasIdCardImagesLink() &&  linksResourceProvider.getLinks().hasIdCardLink()) {
            val staticUrlLink =  linksResourceProvider.getLinks().idCardLink?.href
            val imageUrlLink =  linksResourceProvider.getLinks().idCardImagesLink?.href
            val phoneNumberUrlLink = if (launchDarklyManager.isFeatureEnabled(Feature.CONTACT_US)) linksResourceProvider.getLinks().contactUsLink?.href.orEmpty() else linksResourceProvider.getLinks().contactSummaryLink?.href.orEmpty()
            val phoneNumberUrlLabel =  linksResourceProvider.getLinks().contactUsLink?.name
            binding.idCardProgressSpinnerBinding.root.visibility = View.VISIBLE
            viewModel.loadIdCards(staticUrlLink.orEmpty(), imageUrlLink.orEmpty(), phoneNumberUrlLink, phoneNumberUrlLabel.orEmpty())
        } else {
            setViewState(ViewState.ERROR)
        }
    }

    /**
     * The order text is visible only when both order links are non-empty and mobileOrderEligible
     * is exactly true; a null eligibility hides it.
     */
    private fun updateShareVisibility() =
        with(viewModel) {
            binding.requestNewIdCardText.visibility =
                if (orderIdCardLink.isNullOrEmpty() || orderIdCardAddressLink.isNullOrEmpty() || mobileOrderEligible != true) View.GONE else View.VISIBLE
        }

    /**
     * Hides all three regions first, so exactly one is visible afterwards. Any other ViewState
     * value leaves all three hidden.
     */
    private fun setViewState(viewState: ViewState) {
        binding.idCardProgressSpinnerBinding.root.visibility = View.GONE
        binding.idCardsRecyclerView.visibility = View.GONE
        binding.idCardErrorBinding.root.visibility = View.GONE
        when (viewState) {
            ViewState.LOADING -> {
                binding.idCardProgressSpinnerBinding.root.visibility = View.VISIBLE
            }
            ViewState.DATA -> {
                binding.idCardsRecyclerView.visibility = View.VISIBLE
                // The detail list gets its grey top border only once data is showing.
                binding.itemListView.background = ContextCompat.getDrawable(applicationContext, R.drawable.divider_grey_top_border)
            }
            ViewState.ERROR -> {
                binding.idCardErrorBinding.root.visibility = View.VISIBLE
            }
            else -> Unit
        }
    }

    private fun setupToolbar() {
        binding.toolbar.title = getString(R.string.digital_id_card_title)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun setupContactsRecyclerView() {
        binding.itemListView.adapter = idCardListAdapter
        // Uses the grey 1dp divider when that drawable resolves; otherwise the decoration keeps
        // its default divider.
        val drawable = DividerItemDecoration(this, DividerItemDecoration.VERTICAL).apply { ContextCompat.getDrawable(this@IdCardActivity, R.drawable.divider_grey_1dp)?.let { setDrawable(it) } }
        binding.itemListView.addItemDecoration(drawable)
    }

    /**
     * Runs on every non-empty data emission. Clearing onFlingListener first matters because
     * attachToRecyclerView throws if a different fling listener is already set, for example from
     * an earlier emission.
     */
    private fun setupRecyclerView() {
        binding.idCardsRecyclerView.adapter = imagesAdapter
        val snapHelper = PagerSnapHelper()
        binding.idCardsRecyclerView.onFlingListener = null
        snapHelper.attachToRecyclerView(binding.idCardsRecyclerView)
        binding.idCardsRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) = Unit

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // When a fling or drag settles, the snapped view's adapter position picks the
                // matching card from the adapter list. Passing that card to showCard keeps the
                // detail rows and menu in step with what is on screen.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    snapHelper.findSnapView(recyclerView.layoutManager)?.let { centerView ->
                        showCard(imagesAdapter.currentList[recyclerView.getChildAdapterPosition(centerView)])
                    }
                }
            }
        })
    }

    /**
     * Data that is present but has an empty card list shows the error view rather than an empty
     * strip.
     */
    private fun observeCards() = viewModel.data.observe(this) {
        if (it.idCards.isNotEmpty()) {
            binding.idCardsTabLayout.removeAllTabs()
            // loops through id cards and sets the tabs using the planstringid
            it.idCards?.mapNotNull { card -> card.planTypeStringId }?.toSet()?.forEach { tabNameStringId ->
                binding.idCardsTabLayout.addTab(binding.idCardsTabLayout.newTab().setText(tabNameStringId))
            }
            // fills the card images and shows the first card
            it.idCards?.let { idCards ->
                imagesAdapter.submitList(idCards)
                // Shows the first card at once, so the detail rows, title and share item are
                // correct before any scroll. Tabs are built from the distinct plan string ids in
                // first-seen order, so cards with ids A, A, B give two tabs, A then B.
                showCard(idCards[0])
            }
            setupRecyclerView()
            // Must run after submitList, because updateContentVisibility reads the item count from
            // the images adapter.
            updateContentVisibility()
            updateShareVisibility()
            TabbedListMediator(binding.idCardsRecyclerView, binding.idCardsTabLayout, true).attach()
        } else {
            setViewState(ViewState.ERROR)
        }
    }

    /**
     * The "IL" argument fills the placeholder in the disclaimer string; sharing happens only if
     * the user confirms.
     */
    private fun showShareDialog() = showAlertDialog(
        title = getString(R.string.disclaimer),
        message = getString(R.string.share_id_disclaimer_message, "IL"),
        positiveText = getString(R.string.confirm),
        negativeText = getString(R.string.cancel),
        positiveListener = { dialogInterface: DialogInterface, _: Int -> shareCardImages(this, dialogInterface) },
        negativeListener = { dialogInterface: DialogInterface, _: Int -> dismissDialog(dialogInterface) },
        cancelable = true
    )

    /**
     * Closes the dialog before sharing. Each image is decoded from base64, and a side missing its
     * image is passed as null; the share item is normally enabled only when both images exist.
     */
    private fun shareCardImages(activity: IdCardActivity, dialogInterface: DialogInterface) {
        dialogInterface.dismiss()
        activity.shareImages(listOf(activity.viewModel.currentCard.frontImage?.base64ToDrawable(activity), activity.viewModel.currentCard.backImage?.base64ToDrawable(activity)))
    }

    private fun dismissDialog(dialogInterface: DialogInterface) = dialogInterface.dismiss()

    /**
     * The tabs are made visible only for more than two cards. With exactly two, for example one
     * front and one back, the tab layout keeps whatever visibility the layout gave it.
     */
    private fun updateContentVisibility() {
        binding.idCardsRecyclerView.adapter?.let { adapter ->
            if (adapter.itemCount > 2) {
                binding.idCardsTabLayout.visibility = View.VISIBLE
            }
        }
        setViewState(ViewState.DATA)
    }

    /**
     * Updates the view model first so that onPrepareOptionsMenu, triggered by
     * invalidateOptionsMenu, reads the new card.
     */
    fun showCard(idCard: IdCard) {
        var infoItems = listOf<IdCardItem>()

        viewModel.updateCurrentCard(idCard)

        invalidateOptionsMenu()
        // Card types other than front and back fall through with no rows. Front cards drop blank
        // or null fields, so a card with no RxPcn shows three rows.
        when (idCard) {
            // front image items
            is IdCardFront -> infoItems = listOf(
                IdCardItem("Identification Number", idCard.identificationNumber),
                IdCardItem("Group Number", idCard.groupNumber),
                IdCardItem("RxBin", idCard.rxBin),
                IdCardItem("RxPcn", idCard.rxPcn)
            ).filter { !it.value.isNullOrBlank() }

            // back image items
            is IdCardBack -> infoItems = idCard.contacts?.map {
                // Each back-card contact becomes a phone row, and a null contacts list gives an
                // empty list.
                IdCardItem(title = it.getLabelText(this), value = it.phone?.number, isPhoneNumber = true)
            } ?: emptyList()
        }
        idCardListAdapter.submitList(infoItems)
        // The title reads as the digital card only when this card has both images; otherwise the
        // temporary-card title is used.
        binding.toolbar.title = getString(if (idCard.frontImage != null && idCard.backImage != null) R.string.digital_id_card_title else R.string.temp_id_card_title)
    }
}
