/*
 * Walks a user from an intro page into a live chat: the start button loads a pre-chat survey from
 * a link, checks that it has a chat config link, and requests chat configuration in the device
 * language, with the language-error dialog offering English instead. An open chat shows a pre-chat
 * form; when the form calls launchChat, agent availability is checked and a chat client is created
 * and started. The client lives in the companion object so it outlives this screen, and each
 * instance subscribes to its session states in onCreate and unsubscribes in onDestroy. The failed
 * step is kept in errorState so the retry button repeats only that call.
 */
package com.synozo.dep.digitalengagementplatform.chat

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.DepApplication
import com.synozo.dep.digitalengagementplatform.chat.model.LanguageErrorResponse
import com.synozo.dep.digitalengagementplatform.chat.model.LiveChatConfigurationResponse
import com.synozo.dep.digitalengagementplatform.chat.model.LiveChatSurveyResponse
import com.synozo.dep.digitalengagementplatform.chat.model.Status
import com.synozo.dep.digitalengagementplatform.chat.viewmodel.ChatViewModel
import com.synozo.dep.digitalengagementplatform.chat.viewmodel.ChatViewModelFactory
import com.synozo.dep.digitalengagementplatform.common.DepAppCompatActivity
import com.synozo.dep.digitalengagementplatform.databinding.ActivityInterstitialBinding
import com.synozo.dep.digitalengagementplatform.utils.Analytics
import com.synozo.dep.digitalengagementplatform.utils.showAlertDialog
import com.salesforce.android.chat.core.ChatConfiguration
import com.salesforce.android.chat.core.ChatCore
import com.salesforce.android.chat.core.SessionStateListener
import com.salesforce.android.chat.core.model.AgentInformation
import com.salesforce.android.chat.core.model.AvailabilityState
import com.salesforce.android.chat.core.model.ChatEndReason
import com.salesforce.android.chat.core.model.ChatFooterMenu
import com.salesforce.android.chat.core.model.ChatMessage
import com.salesforce.android.chat.core.model.ChatSessionState
import com.salesforce.android.chat.core.model.ChatWindowButtonMenu
import com.salesforce.android.chat.core.model.ChatWindowMenu
import com.salesforce.android.chat.ui.ChatEventListener
import com.salesforce.android.chat.ui.ChatUI
import com.salesforce.android.chat.ui.ChatUIClient
import com.salesforce.android.chat.ui.ChatUIConfiguration
import com.salesforce.android.chat.ui.internal.client.InternalChatUIClient
import com.salesforce.android.chat.ui.model.QueueStyle
import com.salesforce.android.service.common.utilities.control.Async
import java.util.Locale
import javax.inject.Inject

/**
 * Serves as the session-state listener (connection lifecycle) and the chat event listener
 * (messages, end reason) for the client it creates.
 */
class ChatActivity : DepAppCompatActivity(), SessionStateListener, ChatEventListener {
    @Inject
    lateinit var chatViewModelFactory: ChatViewModelFactory
    /**
     * The delegate calls the factory on first access, so injection in onCreate must come before
     * any use of chatViewModel.
     */
    private val chatViewModel: ChatViewModel by viewModels { chatViewModelFactory }
    /**
     * Non-null only while the pre-chat form is attached; handleBackNavigation checks it to choose
     * between removing the form and closing the screen.
     */
    private var preChatFragment: PreChatFragment? = null
    /**
     * Last error shown; retryFailedCall reads it to decide which request to repeat.
     */
    private var errorState: ErrorViewState? = null

    /**
     * SurveyLinkNotAvailable has no retry path, SurveyCallFailed repeats the survey request and
     * ConfigCallFailed repeats the config request.
     */
    enum class ErrorViewState {
        SurveyLinkNotAvailable, SurveyCallFailed, ConfigCallFailed
    }

    lateinit var binding: ActivityInterstitialBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val dependencies =
            (applicationContext as DepApplication).depApplicationComponent
        // Must run before observeLanguageError, the first line that reads chatViewModel and so
        // builds it through the injected factory.
        dependencies.inject(this)
        binding = ActivityInterstitialBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpUi()
        setSupportActionBar()
        observeLanguageError()
        // A recreated screen takes over the session callbacks that onDestroy took from the old one.
        currentClient?.addSessionStateListener(this)
    }

    override fun onResume() {
        super.onResume()

        // While a session on the shared client is connected, the continue button stays disabled so
        // a second chat can't be started; onSessionStateChange enables it again on Disconnected.
        currentClient?.let {
            if (it.currentSessionState == ChatSessionState.Connected)
                binding.continueButton.isEnabled = false
        }
    }

    override fun onDestroy() {
        // Unsubscribes because the client in the companion object outlives this instance and would
        // otherwise call back into destroyed views.
        currentClient?.removeSessionStateListener(this)
        super.onDestroy()
    }

    private fun observeLanguageError() {
        // The dialog can't be dismissed without a choice: continue requests the config again in
        // English, using the survey already cached in the view model; cancel hides the spinner and
        // leaves the intro page.
        chatViewModel.languageError.observe(this, Observer<LanguageErrorResponse?> { response ->
            this.showAlertDialog(
                title = getString(R.string.language_not_supported_title),
                message = getString(R.string.language_not_supported_message),
                positiveText = getString(R.string.language_not_supported_continue),
                negativeText = getString(R.string.language_not_supported_cancel),
                positiveListener = { dialog, _ ->
                    dialog.dismiss()
                    this.configureFromSurvey(
                        response = chatViewModel.liveChatSurveyData.value as LiveChatSurveyResponse?,
                        language = ChatViewModel.LanguageCode.ENGLISH.language
                    )
                },
                negativeListener = { dialog, _ ->
                    binding.interstitialProgressSpinnerBinding.root.visibility = View.GONE
                    dialog.dismiss()
                },
                cancelable = false,
            )
        })
    }

    private fun setSupportActionBar() {
        supportActionBar?.apply {
            setTitle(R.string.live_chat)
            this.setDisplayHomeAsUpEnabled(true)
            this.setHomeAsUpIndicator(R.drawable.ic_close_x)
        }
    }

    private fun setUpUi() {
        binding.continueButton.setOnClickListener(::onStartButtonClick)

        binding.interstitialErrorView.setRetryButtonOnClick(onClick = { retryFailedCall() })
        binding.headerMessage.setText(R.string.chat_header)
        binding.description.setText(R.string.chat_description)
        binding.imageView.setImageResource(R.mipmap.ic_chat)
        // The label is the live chat string upper-cased with the default locale's rules.
        binding.continueButton.text = getString(R.string.live_chat).uppercase(Locale.getDefault())
    }

    private fun onStartButtonClick(view: View) {
        loadPreChatSurvey()
    }

    private fun loadPreChatSurvey() {
        // The spinner stays up until a survey, config, error or closed handler hides it.
        binding.interstitialProgressSpinnerBinding.root.visibility = View.VISIBLE
        fetchSurvey()
    }

    private fun fetchSurvey() {
        var preChatLink: String? = null
        // Without a pre-chat link no request is made and the error view appears with no retry
        // button.
        if (linksResourceProvider.getLinks().hasPreChatLink()) {
            preChatLink = linksResourceProvider.getLinks().preChatLink?.href
            // One observer serves every load; a second one would also replay the cached survey.
            if (!chatViewModel.liveChatSurveyData.hasObservers()) chatViewModel.liveChatSurveyData.observe(
                this,
                Observer { response ->
                    if (isSurveyValid(response as LiveChatSurveyResponse?)) {
                        binding.interstitialErrorView.visibility = View.GONE
                        configureFromSurvey(
                            response,
                            Locale.getDefault().language
                        )
                    } else showErrorState(ErrorViewState.SurveyCallFailed)
                })

            // The response arrives through the observer above, not as a return value.
            chatViewModel.getLiveChatSurvey(preChatLink)
        } else showErrorState(ErrorViewState.SurveyLinkNotAvailable)
    }

    /**
     * True only when the response, its links and a chat config link all exist; a null response or
     * missing links give false.
     */
    private fun isSurveyValid(liveChatSurveyResponse: LiveChatSurveyResponse?) =
        liveChatSurveyResponse?.links?.toLinks()?.hasChatConfigLink() == true

    private fun configureFromSurvey(
        response: LiveChatSurveyResponse?,
        language: String,
    ) {
        binding.interstitialProgressSpinnerBinding.root.visibility = View.VISIBLE
        // The href of the survey's chat config link is passed as the button id; a null survey
        // passes null.
        chatViewModel.getLiveChatConfig(
            buttonId = response?.links?.toLinks()
                ?.chatConfigLink?.href,
            languageCode = language
        )
        // One observer serves every load (retry, language fallback, a new survey), so each config
        // response is handled once and the pre-chat form is added once.
        if (!chatViewModel.liveChatConfigData.hasObservers()) chatViewModel.liveChatConfigData.observe(
            this, Observer<LiveChatConfigurationResponse?> { configResponse ->
                if (isConfigComplete(configResponse)) {
                    // CLOSED logs statusType when present and shows the status message; OPEN shows
                    // the form; any other status counts as a config failure.
                    if (configResponse?.status == Status.CLOSED) {
                        configResponse.statusType?.let { chatViewModel.sendLogEvent(it) }
                        showChatClosed(configResponse.statusMessage)
                    } else if (configResponse?.status == Status.OPEN) {
                        showPreChatFragment()
                    } else showErrorState(ErrorViewState.ConfigCallFailed)
                } else showErrorState(ErrorViewState.ConfigCallFailed)
            })
    }

    /**
     * All five fields must be non-null; any one missing, or a null response, is treated as
     * ConfigCallFailed.
     */
    private fun isConfigComplete(configResponse: LiveChatConfigurationResponse?) =
        configResponse?.orgId != null && configResponse.buttonId != null &&
            configResponse.deploymentId != null && configResponse.liveAgentPod != null &&
            configResponse.status != null

    private fun showChatClosed(message: String?) {
        binding.continueToChatLl.visibility = View.GONE
        binding.interstitialProgressSpinnerBinding.root.visibility = View.GONE
        binding.interstitialErrorView.visibility = View.VISIBLE
        binding.interstitialErrorView.setImageResource(R.drawable.ic_live_chat_agent)
        binding.interstitialErrorView.setHeaderText(getString(R.string.chat_closed_title))
        // A null status message leaves the body empty.
        binding.interstitialErrorView.setBodyText(message ?: "")
        // A closed chat is not retryable, so the retry button is hidden.
        binding.interstitialErrorView.setRetryButtonVisible(false)
    }

    private fun showPreChatFragment() {
        binding.interstitialErrorView.visibility = View.GONE
        binding.interstitialProgressSpinnerBinding.root.visibility = View.GONE
        binding.continueToChatLl.visibility = View.GONE
        // If newInstance returns null, no transaction runs and preChatFragment stays null, so back
        // then closes the screen instead of removing a form.
        val preChatLink = linksResourceProvider.getLinks().preChatLink?.href
        preChatFragment = PreChatFragment.newInstance(preChatLink)?.also { fragment ->
            supportFragmentManager.beginTransaction().apply {
                replace(R.id.activity_pre_chat_single_fragment, fragment)
                // Recorded on the back stack so popBackStack in removePreChatFragment unwinds this
                // transaction.
                addToBackStack(null)
                commit()
            }
        }
        binding.activityPreChatSingleFragment.visibility = View.VISIBLE
    }

    private fun showNoAgentsAvailable() {
        binding.continueToChatLl.visibility = View.GONE
        binding.interstitialProgressSpinnerBinding.root.visibility = View.GONE
        binding.interstitialErrorView.visibility = View.VISIBLE
        binding.interstitialErrorView.setImageResource(R.drawable.ic_no_agents)
        binding.interstitialErrorView.setHeaderText(getString(R.string.no_agents_available))
        binding.interstitialErrorView.setBodyText(getString(R.string.please_try_again_later))
        binding.interstitialErrorView.setRetryButtonVisible(false)
    }

    /**
     * Called from outside this class, by the pre-chat form; the spinner stays visible while the
     * availability check runs.
     */
    fun launchChat(
        configuration: ChatConfiguration,
        preChatFragment: Fragment,
    ) {
        removePreChatFragment(preChatFragment, View.VISIBLE)
        checkForAgentsAndLaunchChat(configuration)
    }


    /**
     * visibility sets the spinner: VISIBLE when launching a chat, GONE when the user backs out;
     * the intro section is shown again either way.
     */
    private fun removePreChatFragment(preChatFragment: Fragment, visibility: Int) {
        binding.interstitialProgressSpinnerBinding.root.visibility = visibility
        findViewById<View>(R.id.activity_pre_chat_single_fragment)!!
            .visibility = View.GONE
        supportFragmentManager.beginTransaction().remove(preChatFragment).commit()
        supportFragmentManager.popBackStack()
        this.preChatFragment = null
        binding.continueToChatLl.visibility = View.VISIBLE
    }

    private fun checkForAgentsAndLaunchChat(configuration: ChatConfiguration) {
        // Asynchronous check; the result callback picks one of three screens from the reported
        // status.
        ChatCore.configureAgentAvailability(configuration)
            .check().onResult { result: Async<*>?, availability: Any? ->
                when ((availability as AvailabilityState).status) {
                    // An unknown availability is shown as a config failure, so retry requests the
                    // configuration again.
                    AvailabilityState.Status.Unknown -> showErrorState(ErrorViewState.ConfigCallFailed)
                    AvailabilityState.Status.AgentsAvailable ->
                        ChatUI.configure(
                            ChatUIConfiguration
                                .Builder()
                                .chatConfiguration(configuration)
                                .queueStyle(QueueStyle.None)
                                .defaultToMinimized(true).disablePreChatView(true)
                                .chatEventListener(this)
                                .build()
                        ).createClient(this)
                            .onResult { _: Async<*>?, client: Any? ->
                                (client as ChatUIClient).apply {
                                    // Stored before subscribing so endChatSession and later
                                    // instances can reach the client; onCreate only subscribes
                                    // when a client already existed at that point.
                                    currentClient = this
                                    addSessionStateListener(this@ChatActivity)
                                }.apply {
                                    startChatSession(this@ChatActivity)
                                    // The session info is kept in the view model so
                                    // showPostChatSurvey can pass its session id.
                                    addSessionInfoListener { chatViewModel.sessionInfo = it }
                                }
                            }
                    // Logs the Away status, then shows a no-agents screen with no retry.
                    AvailabilityState.Status.NoAgentsAvailable -> {
                        sendAwayStatus()
                        showNoAgentsAvailable()
                    }
                    else -> {}
                }
            }
    }

    private fun sendAwayStatus() {
        chatViewModel.sendLogEvent("Away")
    }

    private fun retryFailedCall() {
        if (errorState == ErrorViewState.SurveyCallFailed) {
            // Reuses the survey observer already registered by fetchSurvey, which handles this
            // response as well.
            chatViewModel.getLiveChatSurvey(linksResourceProvider.getLinks().preChatLink?.href)
        } else if (errorState == ErrorViewState.ConfigCallFailed) {
            // Repeats the config request with the cached survey and the device language.
            configureFromSurvey(chatViewModel.liveChatSurveyData.value as LiveChatSurveyResponse?, Locale.getDefault().language)
        }
    }

    /**
     * Every error hides the intro section and the spinner; retry is offered for each state except
     * SurveyLinkNotAvailable.
     */
    private fun showErrorState(errorState: ErrorViewState) {
        this.errorState = errorState
        binding.continueToChatLl.visibility = View.GONE
        binding.interstitialProgressSpinnerBinding.root.visibility = View.GONE
        binding.interstitialErrorView.visibility = View.VISIBLE
        binding.interstitialErrorView
            .setRetryButtonVisible(errorState != ErrorViewState.SurveyLinkNotAvailable)
        binding.interstitialErrorView.setHeaderText(getString(R.string.something_went_wrong))
        binding.interstitialErrorView.setBodyText(getString(R.string.difficulty_accessing_live_chat))
    }

    /**
     * The back key and the toolbar close icon share one path.
     */
    override fun onBackPressed() {
        handleBackNavigation()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        handleBackNavigation()
        // Every menu item, not only home, is consumed and treated as back.
        return true
    }

    private fun handleBackNavigation() {
        if (preChatFragment != null) {
            removePreChatFragment(preChatFragment!!, View.GONE)
        } else {
            finish()
        }
    }

    /**
     * Connecting disables the button and hides the spinner; Connected is recorded; Disconnected
     * after Connected resets and opens the survey; any other Disconnected only enables the button.
     * Connecting, Connected, Disconnected opens the survey; Connecting, Disconnected does not.
     */
    override fun onSessionStateChange(chatSessionState: ChatSessionState) {
        if (chatSessionState == ChatSessionState.Connecting) {
            binding.continueButton.isEnabled = false
            binding.interstitialProgressSpinnerBinding.root.visibility = View.GONE
        } else if (chatSessionState == ChatSessionState.Connected) {
            // Kept in the view model rather than a field, so a recreated screen still knows the
            // chat had connected.
            chatViewModel.previousChatSessionState = chatSessionState
        } else if (ChatSessionState.Disconnected == chatSessionState
            && chatViewModel.previousChatSessionState == ChatSessionState.Connected) {
            binding.continueButton.isEnabled = true
            // a connected chat has ended, so go back to the default state
            chatViewModel.previousChatSessionState = ChatSessionState.Ready
            showPostChatSurvey()
        } else if (chatSessionState == ChatSessionState.Disconnected) {
            binding.continueButton.isEnabled = true
        }
    }


    private fun showPostChatSurvey() {
        // Nothing happens unless a config has loaded and its links include a post-chat survey
        // link; otherwise the user stays on this screen.
        chatViewModel.liveChatConfigData.value?.let { configuration ->
            configuration.links?.toLinks()?.postChatSurveyLink?.let { link ->
                binding.continueToChatLl.visibility = View.GONE
                // Finishing before the survey starts keeps this screen out of the back path from
                // the survey.
                finish()
                val postChatIntent = Intent(this, PostChatSurveyActivity::class.java)
                val chatSessionId = chatViewModel.sessionInfo?.sessionId

                // The session id is null if no session info was received; both extras are read by
                // key by the survey screen.
                postChatIntent.putExtra("SESSION_ID", chatSessionId)
                postChatIntent.putExtra("URL", link.href)
                startActivity(postChatIntent)
            }
        }
    }

    override fun didReceiveMessage(message: ChatMessage?) {
        // Each incoming message, like each outgoing one below, calls touchSession.
        touchSession()
    }

    override fun didSelectFooterMenuItem(menuItem: ChatFooterMenu.MenuItem) {}

    override fun processedOutgoingMessage(message: String?) {
        touchSession()
    }

    override fun agentIsTyping(isTyping: Boolean) {}

    override fun didSelectMenuItem(menuItem: ChatWindowMenu.MenuItem) {}

    override fun didSelectButtonItem(button: ChatWindowButtonMenu.Button) {}

    override fun agentJoined(agentInformation: AgentInformation) {}

    override fun transferToButtonInitiated() {}

    /**
     * The end reason's name is reported to analytics; an agent ending the chat tears the client
     * down, no agents logs Away, and any other reason leaves the client in place.
     */
    override fun onSessionEnded(chatEndReason: ChatEndReason) {
        Analytics.reportActionEvent(
            action = Analytics.Action.CHAT_END_REASON,
            targetViewName = chatEndReason.name
        )
        when (chatEndReason) {
            ChatEndReason.EndedByAgent -> endChatSession()
            ChatEndReason.NoAgentsAvailable -> sendAwayStatus()
            else -> {}
        }
    }

    companion object {
        /**
         * Static so the client outlives any one ChatActivity; a recreated instance subscribes to
         * it again in onCreate.
         */
        var currentClient: ChatUIClient? = null

        /**
         * Ends the session, closes the chat feed and minimized view, then drops the reference so
         * later checks find no client; a null client does nothing.
         */
        fun endChatSession() {
            currentClient?.run {
                (this as InternalChatUIClient).endChatSession()
                closeChatFeedUI()
                closeMinimizedView()
                clearClient()
            }
        }

        /**
         * Only drops the reference and leaves any running session as it is.
         */
        fun clearClient() {
            currentClient = null
        }
    }
}
