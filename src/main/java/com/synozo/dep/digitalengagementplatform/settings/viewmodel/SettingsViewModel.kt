/*
 * Holds a member's preferred contact information for the settings screens and sends edits back
 * through PreferencesApiNew. One fetch fills contactInfoSource, and several LiveData views are
 * mapped from it for language, address, plan notifications, contact details and the opt-out flag.
 * Edits go to a separate editable copy, and saveButtonEnabled compares that copy with the loaded
 * data. Each post method builds a partial ContactInformation from the editable copy. A successful
 * post makes that copy the new baseline and republishes it, which refreshes every mapped view.
 */
package com.synozo.dep.digitalengagementplatform.settings.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope

import com.synozo.dep.digitalengagementplatform.baseResource.LinksResourceProvider
import com.synozo.dep.digitalengagementplatform.common.SecuredPreferences
import com.synozo.dep.digitalengagementplatform.settings.contactinfo.api.ContactPreferences
import com.synozo.dep.digitalengagementplatform.settings.contactinfo.api.ContactPreferences.PreferredContactInfo
import com.synozo.dep.digitalengagementplatform.settings.contactinfo.api.PreferencesApiNew
import com.synozo.dep.digitalengagementplatform.settings.contactinfo.api.toAllPlanNotifications
import com.synozo.dep.digitalengagementplatform.settings.contactinfo.api.toContactInformationDTO
import com.synozo.dep.digitalengagementplatform.settings.contactinfo.model.ContactInformation
import com.synozo.dep.digitalengagementplatform.settings.contactinfo.model.EditContactType
import com.synozo.dep.digitalengagementplatform.settings.language.model.LanguagePreferences
import com.synozo.dep.digitalengagementplatform.utils.DebugOpenClass
import com.synozo.dep.digitalengagementplatform.utils.DepResult
import com.synozo.dep.digitalengagementplatform.utils.digitsOnly
import com.synozo.dep.digitalengagementplatform.utils.postResult

import kotlinx.coroutines.launch

@DebugOpenClass
class SettingsViewModel(
  private val preferencesApiNew:                  PreferencesApiNew,
  private  val linksResourceProvider:              LinksResourceProvider,
 private val securedPreferences: SecuredPreferences
) : ViewModel() {

  /**
   * Together with contactInfoLoaded, this lets fetchContactInfo start at most one request, and
   * none after a load has succeeded, until onFetchFailed clears both flags.
   */
  private var contactInfoLoading     = false
  private var contactInfoLoaded      = false
  private val contactInfoSource: LiveData<DepResult<PreferredContactInfo, Unit>> = MutableLiveData()
  /**
   * This is the baseline that revertChanges restores. It is lateinit, so reading it before
   * applyContactInfo or a successful post throws.
   */
  private lateinit var contactPreferences:           PreferredContactInfo
  private val editableContactInfo = MutableLiveData<PreferredContactInfo>()
  val postData: LiveData<DepResult<Unit, Unit>> = MutableLiveData()
  val languagePrefs = contactInfoSource.map { response ->
    when (response) {
      is DepResult.Success -> LanguagePreferences(
        response.data.language?.let {
          // A language block that is present but missing a field gets ENGLISH for that field,
          // while an absent block gives LanguagePreferences(null).
          PreferredContactInfo.Language(
            spokenLanguage = it.spokenLanguage ?: PreferredContactInfo.LanguageEnum.ENGLISH,
            writtenLanguage = it.writtenLanguage ?: PreferredContactInfo.LanguageEnum.ENGLISH
          )
        }
      )
      is DepResult.Error   -> null
    }
  }
  val addressPrefs          = contactInfoSource.map { response ->
    when (response) {
      is DepResult.Success -> DepResult.Success(response.data.address)
      is DepResult.Error   -> response
    }
  }
  val planNotificationPrefs = contactInfoSource.map { response ->
    when (response) {
      is DepResult.Success -> {
        with(response.data) {
          // Plan notifications are built only when both policyDocuments and memberFeedback are
          // present; otherwise the result is Success(null) rather than an error.
          if (policyDocuments != null && memberFeedback != null)
            DepResult.Success(toAllPlanNotifications())
          else
            DepResult.Success(null)
        }
      }
      is DepResult.Error   -> null
    }
  }
  val contactInfo           = contactInfoSource.map { response ->
    when (response) {
      is DepResult.Success -> DepResult.Success(response.data.toContactInformationDTO())
      is DepResult.Error   -> response
    }
  }
  val medicareOptOut        = contactInfoSource.map { response ->
    when (response) {
      is DepResult.Success -> DepResult.Success(response.data.marketingSalesCallOptOut)
      is DepResult.Error   -> null
    }
  }
  /**
   * The button is enabled when the loaded data differs from the edited copy. Each source
   * recomputes the same comparison, so a change to the data, to an edit or to a post result all
   * refresh it.
   */
  val saveButtonEnabled     = MediatorLiveData<Boolean>().apply {
    addSource(contactInfoSource) { result ->
      value = (result as? DepResult.Success<PreferredContactInfo>)?.data != editableContactInfo.value
    }
    addSource(editableContactInfo) { info ->
      value = (contactInfoSource.value as? DepResult.Success<PreferredContactInfo>)?.data != info
    }
    // After a successful post, contactInfoSource is republished with the edited copy, so this
    // recomputation normally disables the button again.
    addSource(postData) {
      value = (contactInfoSource.value as? DepResult.Success<PreferredContactInfo>)?.data != editableContactInfo.value
    }
  }
  private var postInProgress = false

  /**
   * Compares against the stored password, which postContactInfo also sends with every post.
   */
  fun checkPassword(password: String) = securedPreferences.getPassword() == password

  init {
    // If the links hold no preferences href, no fetch starts and every mapped LiveData stays
    // without a value.
    linksResourceProvider.getLinks().preferencesLink?.href?.also {
      fetchContactInfo(it)
    }
  }

  private fun postContactInfo(contactInformation: ContactInformation?) {
    val href = linksResourceProvider.getLinks().personalContactInfoLink?.href

    // A post requested while another is running is dropped, not queued.
    if (!postInProgress) {
      // A missing or empty link reports an error at once and sends no request.
      if (href.isNullOrEmpty()) {
        postData.postResult(DepResult.Error(Unit))
      } else {
        postInProgress = true
        viewModelScope.launch {
          val result =preferencesApiNew.postPreferredContactInfoWithPassword(
            contactInformation,
            securedPreferences.getPassword(),
            href
          )

          // A successful status with an empty body is treated as a failure.
          if (result.isSuccessful && result.body() != null) {
            onPostSuccess()
          } else {
            onPostError()
          }
        }
      }
    }
  }

  /**
   * The posted edits become the new baseline, so a later revertChanges goes back to the saved
   * values and not to the first fetch.
   */
  private fun onPostSuccess() {
    this.editableContactInfo.value?.also {
      this.contactPreferences = it
      contactInfoSource.postResult(DepResult.Success(it))
    }
    postData.postResult(DepResult.Success(Unit))
    postInProgress = false
  }

  private fun onPostError() {
    postData.postResult(DepResult.Error(Unit))
    postInProgress = false
  }

  /**
   * byPassCache only matters on a request that actually starts; once data is loaded, later calls
   * do nothing even with byPassCache set.
   */
  fun fetchContactInfo(url: String, byPassCache: Boolean = false) {
    if (!contactInfoLoading && !contactInfoLoaded) {
      // An empty url reports an error without setting contactInfoLoading, so a later call may
      // still try again.
      if (url.isEmpty()){
        contactInfoSource.postResult(DepResult.Error(Unit))
      }

      else {
        contactInfoLoading = true
        viewModelScope.launch {
          val response =preferencesApiNew.getPreferredContactInfo(url, byPassCache)
          if (response.isSuccessful && response.body() != null) {

            val preferences: ContactPreferences? =response.body()
            val preferredContactInfo = preferences?.preferredContactInfo

            applyContactInfo(preferredContactInfo!!)
          } else {
            onFetchFailed()
          }
        }
      }
    }
  }

  /**
   * Clearing both flags lets the next fetchContactInfo call retry.
   */
  fun onFetchFailed() {
    contactInfoSource.postResult(DepResult.Error(Unit))
    contactInfoLoading = false
    contactInfoLoaded = false
  }

  fun applyContactInfo(response: PreferredContactInfo) {
    contactInfoSource.postResult(DepResult.Success(response))

    // This is set directly, unlike the posted source. The coroutine in fetchContactInfo runs on
    // viewModelScope's main dispatcher, which LiveData needs for a direct set.
    editableContactInfo.value = response
    contactPreferences = response
    contactInfoLoaded = true
    contactInfoLoading = false
  }

  /**
   * Compares the baseline with the edited copy using ==, and throws if called before the baseline
   * exists.
   */
  fun hasChanges(): Boolean = contactPreferences == editableContactInfo.value

  fun isMedicareOptedOut(): Boolean =
    medicareOptOut.value?.let {
      it.data == false
    } ?: false

  /**
   * Does nothing before data has loaded. For example, "(555) 123-4567" is stored as "5551234567"
   * for either phone type, while an email is stored exactly as typed.
   */
  fun updateContactDetail(editContactType: EditContactType, data: String) {
    editableContactInfo.value?.also {
      this.editableContactInfo.value = when (editContactType) {
        EditContactType.PRIMARY_PHONE -> with(data.digitsOnly()) {
          it.copy(phoneNumber = this)
        }
        EditContactType.MOBILE_PHONE  -> with(data.digitsOnly()) {
          it.copy(
            textPhoneNumber = PreferredContactInfo.TextPhoneNumber(this)
          )
        }
        EditContactType.EMAIL         ->
          it.copy(
            email = data
          )
      }
    }
  }

  fun setLanguage(
    spokenLanguage: PreferredContactInfo.LanguageEnum? = null, writtenLanguage: PreferredContactInfo.LanguageEnum? = null
  ) {
    // Each setter replaces the edited copy with a new value, so saveButtonEnabled is notified;
    // before a load, it does nothing.
    editableContactInfo.value?.let {
      editableContactInfo.value = it.withLanguage(spokenLanguage, writtenLanguage)
    }
  }

  fun setCommunicationPreferences(
    membershipEmail: Boolean?, membershipText: Boolean?, policyDocumentsEmail: Boolean?,
    policyDocumentsText: Boolean?, healthAndWellBeingEmail: Boolean?,
    healthAndWellBeingText: Boolean?
  ) {
    editableContactInfo.value?.let {
      editableContactInfo.value = it.withPlanNotifications(
        membershipEmail,
        membershipText,
        policyDocumentsEmail,
        policyDocumentsText,
        healthAndWellBeingEmail,
        healthAndWellBeingText
      )
    }
  }

  fun setMarketingSalesCallOptOut(marketingSalesCallOptOutUpdate: Boolean?) {
    editableContactInfo.value?.let {
      editableContactInfo.value = it.withMarketingSalesCallOptOut(marketingSalesCallOptOutUpdate)
    }
  }

  fun revertChanges() {
    // Setting the baseline back to the edited copy makes saveButtonEnabled compare equal values.
    this.editableContactInfo.value = this.contactPreferences
  }

  fun postPersonalContactInfo() {
    // Only phone, text number and email are filled in. If nothing has loaded, null is posted.
    postContactInfo(
      this.editableContactInfo.value?.let {
        ContactInformation(
          phoneNumber = it.phoneNumber,
          textPhoneNumber = it.textPhoneNumber?.number,
          email = it.email,
          spokenLanguage = null,
          writtenLanguage = null,
          memberFeedback = null,
          policyDocuments = null,
          healthAndWellBeing = null
        )
      }
    )
  }

  /**
   * An absent language is sent as null, so it is left out of the request.
   */
  fun postLanguage() {
    postContactInfo(
      this.editableContactInfo.value?.let {
        ContactInformation(
          phoneNumber = null,
          textPhoneNumber = null,
          email = null,
          spokenLanguage = it.language?.spokenLanguage?.toString(),
          writtenLanguage = it.language?.writtenLanguage?.toString(),
          memberFeedback = null,
          policyDocuments = null,
          healthAndWellBeing = null
        )
      }
    )
  }

  /**
   * The sent flag comes from editableContactInfo, so the edited value is posted.
   */
  fun postMedicareOptOut() {
    postContactInfo(
      this.editableContactInfo.value?.let {
        // A flag that is null in the edited copy is sent as false.
        ContactInformation(
          phoneNumber = null,
          textPhoneNumber = null,
          email = null,
          spokenLanguage = null,
          writtenLanguage = null,
          memberFeedback = null,
          policyDocuments = null,
          healthAndWellBeing = null,
          marketingSalesCallOptOut = it.marketingSalesCallOptOut == true
        )
      }
    )
  }

  fun postCommunicationPreferences() {
    postContactInfo(
      this.editableContactInfo.value?.let {
        // Copies the three notification groups as they are and leaves every other field null, so
        // this post touches only plan notifications.
        ContactInformation(
          phoneNumber = null,
          textPhoneNumber = null,
          email = null,
          spokenLanguage = null,
          writtenLanguage = null,
          memberFeedback = it.memberFeedback,
          policyDocuments = it.policyDocuments,
          healthAndWellBeing = it.healthAndWellBeing
        )
      }
    )
  }
}
