/*
 * Shows a pre-chat form, prefilled from survey data held in an activity-scoped ChatViewModel, and
 * turns the answers into a Salesforce ChatConfiguration that it hands to the host ChatActivity.
 * onCreate injects the view model factory and builds the map from displayed help options to the
 * values that are sent. onCreateView inflates the binding, wires the click and text listeners, and
 * then fills the fields, in that order. Every text change and spinner selection works out again
 * whether Send is enabled. Send and the error view's retry both go through startChatIfAvailable,
 * which either builds the chat configuration or swaps the form for an error panel.
 */
package com.synozo.dep.digitalengagementplatform.chat

import android.os.Bundle
import android.telephony.PhoneNumberFormattingTextWatcher
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.DepApplication
import com.synozo.dep.digitalengagementplatform.chat.model.LiveChatSurveyResponse
import com.synozo.dep.digitalengagementplatform.chat.viewmodel.ChatViewModel
import com.synozo.dep.digitalengagementplatform.chat.viewmodel.ChatViewModelFactory
import com.synozo.dep.digitalengagementplatform.databinding.FragmentPreChatBinding
import com.salesforce.android.chat.core.ChatConfiguration
import com.salesforce.android.chat.core.model.ChatEntity
import com.salesforce.android.chat.core.model.ChatEntityField
import com.salesforce.android.chat.core.model.ChatUserData
import javax.inject.Inject

class PreChatFragment : Fragment() {

    companion object {
        /**
         * Builds the fragment with the survey link stored in its arguments under
         * "liveChatSurveyLink"; a null link is stored as it is.
         */
        fun newInstance(liveChatSurveyLink: String?): PreChatFragment {
            val fragment = PreChatFragment()
            fragment.arguments = Bundle().apply {
                putString("liveChatSurveyLink", liveChatSurveyLink)
            }
            return fragment
        }
    }

    /**
     * Set in onCreate from the activity's application context; it is also the context used to load
     * the spinner's options.
     */
    private lateinit var application: DepApplication

    /**
     * Filled by the application component's inject call in onCreate, so chatViewModel below must
     * not be read before that call.
     */
    @Inject
    lateinit var chatViewModelFactory: ChatViewModelFactory

    /**
     * Created lazily on first access and scoped to the host activity, so it shares survey and
     * config data with anything else that uses the same activity's ChatViewModel; the first access
     * happens in onCreateView, after injection.
     */
    private val chatViewModel: ChatViewModel by activityViewModels {
        chatViewModelFactory
    }

    /**
     * Assigned in onCreateView; every method here that reads a view needs it to be set first.
     */
    private lateinit var binding: FragmentPreChatBinding
    /**
     * Stays null when the host is not a ChatActivity, and in that case launching the chat is
     * skipped.
     */
    private var chatActivity: ChatActivity? = null

    // Maps the displayed help option to the value sent to Salesforce
    private var helpSelectionMap: MutableMap<String?, String?> = mutableMapOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast throws if the application is not a DepApplication; injection must happen before
        // chatViewModel is first read.
        application = requireActivity().applicationContext as DepApplication
        application.depApplicationComponent.inject(this)
        if (activity is ChatActivity) {
            chatActivity = activity as ChatActivity?
        }
        // getString needs the fragment to be attached, which holds in onCreate.
        buildHelpOptions()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPreChatBinding.inflate(inflater, container, false)
        // Listeners are attached before populateSurveyFields, so its setText calls already run
        // updateSubmitEnabled; at that moment the spinner has no adapter, selectedItem is null,
        // and Send stays disabled.
        bindClickListeners()
        addInputListeners()
        populateSurveyFields()
        return binding.root
    }

    // Send is only enabled once every field is filled and a help option is chosen
    private fun updateSubmitEnabled() {
        // A null Editable counts as empty because the comparison with true fails. First name, last
        // name and email can only come from the survey data, since those fields are disabled.
        val isReady =
            binding.preChatFirstName.text?.isNotEmpty() == true && binding.preChatLastName.text?.isNotEmpty() == true && binding.preChatEmail.text?.isNotEmpty() == true &&
                    binding.preChatPatientName.text?.isNotEmpty() == true && binding.preChatPhoneNumber.text?.isNotEmpty() == true && isHelpSelected()
        binding.preChatSendButton.isEnabled = isReady
    }

    /**
     * This is only reached through startChatIfAvailable, after chatViewModel.isConfigAllBlank() returns
     * true. Nullable config and survey values are passed through as they are.
     */
    private fun startLiveChat() {
        // First name, last name and email are read from the survey data again, not from the fields
        // that show them.
        val liveChatSfSurvey =
            chatViewModel.liveChatSurveyData.value as LiveChatSurveyResponse?

        val firstName = liveChatSfSurvey?.sfSurveyResponse?.firstName
        // Each entry passes its key as the label and again as the only element of the trailing
        // array; the boolean is true for all of them.
        val preChatSuppliedFirstName = ChatUserData(
            "PreChatSuppliedFirstName_ACE__c",
            firstName,
            true,
            arrayOf("PreChatSuppliedFirstName_ACE__c")
        )
        val lastName = liveChatSfSurvey?.sfSurveyResponse?.lastName
        val preChatSuppliedLastName = ChatUserData(
            "PreChatSuppliedLastName_ACE__c",
            lastName,
            true,
            arrayOf("PreChatSuppliedLastName_ACE__c")
        )
        val emailAddress = liveChatSfSurvey?.sfSurveyResponse?.emailAddress
        val preChatSuppliedEmailAddress = ChatUserData(
            "PreChatSuppliedEmailAddress_ACE__c", emailAddress, true, arrayOf(
                "PreChatSuppliedEmailAddress_ACE__c"
            )
        )
        // Phone, patient name and question are taken from the fields as typed, so the phone keeps
        // any separators the formatting watcher inserted.
        val phoneNumber: String = binding.preChatPhoneNumber.text.toString()
        val preChatSubbliedPhoneNumber = ChatUserData(
            "PreChatSuppliedPhoneNumber_ACE__c",
            phoneNumber,
            true,
            arrayOf("PreChatSuppliedPhoneNumber_ACE__c")
        )
        val patientName: String = binding.preChatPatientName.text.toString()
        val preChatSuppliedPatientname = ChatUserData(
            "PreChatSuppliedPatientName_ACE__c",
            patientName,
            true,
            arrayOf("PreChatSuppliedPatientName_ACE__c")
        )
        // Looks up the value to send by the spinner's displayed text, e.g. the label of
        // R.string.claims becomes "Claims"; the hint maps to "" and text not in the map gives
        // null.
        val helpSelection: String? =
            helpSelectionMap[binding.preChatSpinner.selectedItem.toString()]
        val preChatSuppliedHelpSelection = ChatUserData(
            "PreChatSuppliedHelpSelection_ACE__c",
            helpSelection,
            true,
            arrayOf("PreChatSuppliedHelpSelection_ACE__c")
        )
        val preChatSuppliedQuestion = ChatUserData(
            "PreChatSuppliedQuestion_ACE__c",
            binding.preChatHowCanHelpYou.text.toString(),
            true,
            arrayOf("PreChatSuppliedQuestion_ACE__c")
        )
        val liveChatConfigData =
            chatViewModel.liveChatConfigData.value
        // A null config gives a null payload here and null builder arguments below.
        val payload = liveChatConfigData?.payload
        val mobilePayload = ChatUserData(
            "MobilePayLoad_ACE__c",
            payload,
            true,
            arrayOf("MobilePayLoad_ACE__c")
        )
        val chatSource =
            ChatUserData("ChatSource_ACE__c", "Mobile", true, arrayOf("ChatSource_ACE__c"))

        // The payload entry is also wrapped in a one-field chat entity whose field is linked to
        // the transcript field of the same name.
        val chatEntityFullName = ChatEntityField.Builder().build("MobilePayLoad_ACE__c", mobilePayload)
        val chatEntity = ChatEntity.Builder()
            .addChatEntityField(chatEntityFullName)
            .linkToTranscriptField("MobilePayLoad_ACE__c")
            .build("MobilePayLoad_ACE__c")

        // mobilePayload goes in both here as user data and inside chatEntity; the visitor name is
        // the survey first name.
        val chatConfiguration = ChatConfiguration.Builder(
            liveChatConfigData?.orgId,
            liveChatConfigData?.buttonId,
            liveChatConfigData?.deploymentId,
            liveChatConfigData?.liveAgentPod
        )
            .chatUserData(
                preChatSuppliedFirstName,
                preChatSuppliedLastName,
                preChatSuppliedEmailAddress,
                preChatSubbliedPhoneNumber,
                preChatSuppliedPatientname,
                preChatSuppliedHelpSelection,
                preChatSuppliedQuestion,
                chatSource,
                mobilePayload
            )
            .chatEntities(chatEntity)
            .visitorName(liveChatSfSurvey?.sfSurveyResponse?.firstName).build()

        // Hands the built configuration and this fragment to the host; nothing happens when the
        // host is not a ChatActivity.
        chatActivity?.launchChat(chatConfiguration, this)
    }


    private fun addInputListeners() {
        // Every watcher below only reruns updateSubmitEnabled after each edit.
        binding.preChatFirstName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                updateSubmitEnabled()
            }
        })
        binding.preChatFirstName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                updateSubmitEnabled()
            }
        })

        binding.preChatLastName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                updateSubmitEnabled()
            }
        })
        binding.preChatEmail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                updateSubmitEnabled()
            }
        })
        binding.preChatPatientName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                updateSubmitEnabled()
            }
        })
        binding.preChatPhoneNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                updateSubmitEnabled()
            }
        })
        // Added after the phone field's enable watcher; text that it rewrites while formatting
        // fires the watchers again.
        binding.preChatPhoneNumber.addTextChangedListener(PhoneNumberFormattingTextWatcher())

        // Assigning filters replaces any filters set in the layout, and the cap counts every
        // character in the field, digits and separators alike; populateSurveyFields runs after
        // this, so the prefilled phone number is also cut to 14 characters.
        val regexFilter = InputFilter.LengthFilter(14)
        binding.preChatPhoneNumber.filters = arrayOf(regexFilter)


        binding.preChatSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>,
                view: View?,
                position: Int,
                id: Long
            ) {
                // With no row view there is nothing to recolour, and the enable check is skipped
                // as well.
                if (view == null) return
                updateSubmitEnabled()
                // The first entry is the hint, shown greyed out
                (view as TextView).setTextColor(
                    if (position == 0) ContextCompat.getColor(
                        requireContext(),
                        R.color.hintGrey
                    )
                    else ContextCompat.getColor(requireContext(), R.color.secondaryBlack)
                )
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }

    private fun populateSurveyFields() {
        // The options come from a string array resource; their display text must match the keys
        // built in buildHelpOptions, or isHelpSelected and the sent value get null.
        ArrayAdapter.createFromResource(
            application,
            R.array.how_can_we_help_you_options,
            android.R.layout.simple_spinner_item
        )
            .also { adapter ->
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                val liveChatSfSurvey =
                    chatViewModel.liveChatSurveyData.value as LiveChatSurveyResponse?
                binding.preChatFirstName.setText(liveChatSfSurvey?.sfSurveyResponse?.firstName)
                // The survey-supplied name and email are locked; the phone number stays editable.
                binding.preChatFirstName.isEnabled = false
                binding.preChatFirstName.isFocusable = false
                binding.preChatLastName.setText(liveChatSfSurvey?.sfSurveyResponse?.lastName)
                binding.preChatLastName.isEnabled = false
                binding.preChatLastName.isFocusable = false
                binding.preChatEmail.setText(liveChatSfSurvey?.sfSurveyResponse?.emailAddress)
                binding.preChatEmail.isEnabled = false
                binding.preChatEmail.isFocusable = false
                binding.preChatPhoneNumber.setText(liveChatSfSurvey?.sfSurveyResponse?.phoneNumber)
                // The adapter is set last, so the watchers fired by the setText calls above saw no
                // selection.
                binding.preChatSpinner.adapter = adapter
            }
    }

    /**
     * Only the error panel is hidden here; if the check fails again, showLiveChatError shows it
     * again.
     */
    private fun hideErrorAndRetry() {
        binding.preChatErrorView.root.visibility = View.GONE
        startChatIfAvailable()
    }

    /**
     * Hides the whole form while the error panel is showing.
     */
    private fun showLiveChatError() {
        binding.preChatErrorView.root.visibility = View.VISIBLE
        binding.preChatErrorView.errorViewHeaderMessage.setText(R.string.trouble_accessing_live_chat)
        binding.preChatErrorView.errorViewBodyMessage.setText(R.string.try_again_come_back_later)
        binding.preChatMainView.visibility = View.GONE
    }

    private fun bindClickListeners() {
        // Retry reaches startChatIfAvailable directly, without the Send button's enabled state.
        binding.preChatSendButton.setOnClickListener { startChatIfAvailable() }
        binding.preChatErrorView.errorRetryButton.setOnClickListener { hideErrorAndRetry() }
    }

    private fun buildHelpOptions() {
        // A fresh map on each call; the keys are localized display strings, so they follow the
        // device language.
        helpSelectionMap = HashMap()
        // The hint maps to empty text, which isHelpSelected treats as no choice made.
        helpSelectionMap[getString(R.string.pre_chat_picklist_select_hint)] = ""
        helpSelectionMap[getString(R.string.benefits)] = "Benefits"
        helpSelectionMap[getString(R.string.claims)] = "Claims"
        helpSelectionMap[getString(R.string.change_pcp)] = "PCP"
        helpSelectionMap[getString(R.string.locate_in_network_provider)] = "Provider"
        helpSelectionMap[getString(R.string.request_id_card)] = "IDCard"
        helpSelectionMap[getString(R.string.address_change)] = "Address"
        helpSelectionMap[getString(R.string.prescription_drug_question)] = "Prescription"
        helpSelectionMap[getString(R.string.other)] = "Other"
    }

    private fun isHelpSelected(): Boolean {
        // selectedItem is used as the key directly; null or the hint gives false, and any mapped
        // option gives true.
        return !helpSelectionMap[binding.preChatSpinner.selectedItem].isNullOrEmpty()
    }

    private fun startChatIfAvailable() {
        // Any other result replaces the form with the error panel and starts nothing.
        if (chatViewModel.isConfigAllBlank()) {
            startLiveChat()
        } else {
            showLiveChatError()
        }
    }

}
