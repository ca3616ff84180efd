/*
 * Loads the user's demographic answers from a URL taken from the links provider and shows them on
 * aboutYouStateFlow, and runs a separate edit flow that changes one category and posts it back.
 * loadAboutYouData either replays cached ContactPreferences or fetches them, moving the screen
 * state from Loading to Success or Error. startEdit must run before toggleCode or submitEdit,
 * because both read the lateinit editType; it seeds the codes flow from the current Success data.
 * submitEdit turns the chosen codes into a ContactInformation and posts it, reporting progress on
 * the edit state flow and clearing the cache after a successful post.
 */
package com.synozo.dep.digitalengagementplatform.settings.aboutyou.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.synozo.dep.digitalengagementplatform.baseResource.LinksResourceProvider
import com.synozo.dep.digitalengagementplatform.settings.aboutyou.data.AboutYou
import com.synozo.dep.digitalengagementplatform.settings.aboutyou.data.AboutYouType
import com.synozo.dep.digitalengagementplatform.settings.aboutyou.data.CodePair
import com.synozo.dep.digitalengagementplatform.settings.aboutyou.data.toAboutYou
import com.synozo.dep.digitalengagementplatform.settings.contactinfo.api.ContactPreferences
import com.synozo.dep.digitalengagementplatform.settings.contactinfo.api.PreferencesApiNew
import com.synozo.dep.digitalengagementplatform.settings.contactinfo.api.PreferencesPostResponseNew
import com.synozo.dep.digitalengagementplatform.settings.contactinfo.model.ContactInformation
import com.synozo.dep.digitalengagementplatform.settings.contactinfo.model.DemographicCode

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

import kotlinx.coroutines.launch

import java.io.IOException

import retrofit2.Response

class AboutYouViewModel(
    private val preferencesApiNew: PreferencesApiNew,
    private val linksResourceProvider: LinksResourceProvider,
    dispatcher: CoroutineDispatcher
) : ViewModel() {

    // Turns failures of the loading coroutine into an error state
    private val dispatcherContext =
        object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
            CoroutineExceptionHandler {
            // Exceptions thrown inside coroutines launched with dispatcherContext come here
            // instead of escaping; only the fetch in loadAboutYouData launches with it.
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                onError()
            }
        } + dispatcher

    /**
     * Screen state for the read view; it starts as Loading before any load is requested.
     */
    private val mutableAboutYouState = MutableStateFlow<AboutYouState>(AboutYouState.Loading)
    val aboutYouStateFlow: StateFlow<AboutYouState> = mutableAboutYouState.asStateFlow()

    /**
     * Edit state shares the AboutYouState type but only receives EditInitial, Loading, PostSuccess
     * and PostError; cancelEdit puts it back to EditInitial.
     */
    private val mutableEditState = MutableStateFlow<AboutYouState>(AboutYouState.EditInitial)
    val aboutYouEditStateFlow = mutableEditState.asStateFlow()

    sealed class AboutYouState {
        object Loading : AboutYouState()
        data class Success(val data: AboutYou) : AboutYouState()
        object Error : AboutYouState()
        object EditInitial : AboutYouState()
        object PostSuccess : AboutYouState()
        object PostError : AboutYouState()
    }


    /**
     * Last fetched preferences; set only when they carry preferredContactInfo, and reset to null
     * after a successful post.
     */
    private var contactPreferences: ContactPreferences? = null
    private suspend fun applyPreferences(response: ContactPreferences) {
        val contactInfo = response.preferredContactInfo
            .let { preferredContactInfo -> preferredContactInfo?.toAboutYou() }
        // If there is no preferred contact info, the state goes to Error.
        contactInfo?.let { aboutYou ->
            mutableAboutYouState.emit(AboutYouState.Success(aboutYou))
        } ?: mutableAboutYouState.emit(AboutYouState.Error)
    }

    fun loadAboutYouData() {
        // The cached path makes no network call, emits no Loading and launches without the
        // exception handler.
        if (contactPreferences != null) {
            viewModelScope.launch {
                contactPreferences?.let {
                    applyPreferences(it)
                }
            }
        } else {
            // When the preferences link or its href is null, nothing is launched and the screen
            // state goes to Error through onError.
            linksResourceProvider.getLinks().preferencesLink?.href?.let { url ->
                viewModelScope.launch(dispatcherContext) {
                    mutableAboutYouState.emit(AboutYouState.Loading)
                    val response: Response<ContactPreferences> =
                        preferencesApiNew.getPreferredContactInfo(url)
                    // A non-2xx response goes to Error; a 2xx response with a null body emits
                    // nothing, so the state stays at the Loading emitted above.
                    if (response.isSuccessful) {
                        response.body()?.let { preferences ->
                            applyPreferences(preferences)
                            // Cached only after Success has been emitted. A null body or missing
                            // contact info leaves the cache empty, so the next load fetches again.
                            if (preferences.preferredContactInfo != null) {
                                contactPreferences = preferences
                            }
                        }
                    } else {
                        onError()
                    }
                }
            } ?: run {
                onError()
            }
        }
    }

    /**
     * Wraps each code string one to one; because the input is a set, no code appears twice, and
     * the list follows the set's iteration order.
     */
    private fun toDemographicCodes(codes: Set<String>): List<DemographicCode> {
        return codes.map { DemographicCode(it) }
    }

    /**
     * Reports progress on the edit flow. A saved answer drops the cached preferences, so About you
     * loads them again when it returns.
     */
    private fun postAboutYouUpdate(contactInformation: ContactInformation) {
        // Launched without dispatcherContext; only IOException from the post is caught here and
        // turned into a null response.
        viewModelScope.launch {
            val href = linksResourceProvider.getLinks().preferencesLink?.href
            // With no href the flow fails straight away, without ever emitting Loading.
            if (href == null) {
                mutableEditState.emit(AboutYouState.PostError)
                return@launch
            }
            // Loading goes to the edit flow, so the read view keeps showing its current state
            // during the post.
            mutableEditState.emit(AboutYouState.Loading)
            val response: Response<PreferencesPostResponseNew>? = try {
                preferencesApiNew.postPreferredContactInfo(
                    contactInformation,
                    href
                )
            } catch (e: IOException) {
                null
            }
            // A failed connection or a call that returns a null body also counts as PostError.
            if (response != null && response.isSuccessful && response.body() != null) {
                contactPreferences = null
                mutableEditState.emit(AboutYouState.PostSuccess)
            } else {
                mutableEditState.emit(AboutYouState.PostError)
            }
        }
    }


    private val mutableCodes = MutableStateFlow(CodePair(emptySet(), emptySet()))
    val codes: StateFlow<CodePair> = mutableCodes

    /**
     * Reading this before startEdit has run throws UninitializedPropertyAccessException, so
     * toggleCode and submitEdit depend on that order.
     */
    private lateinit var editType: AboutYouType
    fun startEdit(editType: AboutYouType) {
        this.editType = editType

        // Initialize from existing data if available
        val currentData = (aboutYouStateFlow.value as? AboutYouState.Success)
        // Both halves start equal: originalCodes keeps the saved selection while newCodes is the
        // one toggleCode changes. If the screen state is not Success, for example still Loading or
        // Error, both start empty.
        if (currentData != null) {
            mutableCodes.value = when (editType) {
                AboutYouType.RACE -> CodePair(
                    currentData.data.raceCodes,
                    currentData.data.raceCodes
                )

                AboutYouType.ETHNICITY -> CodePair(
                    currentData.data.ethnicityCodes,
                    currentData.data.ethnicityCodes
                )

                AboutYouType.GENDER_AT_BIRTH -> CodePair(
                    currentData.data.genderAtBirthCodes,
                    currentData.data.genderAtBirthCodes
                )

                AboutYouType.GENDER_IDENTITY -> CodePair(
                    currentData.data.genderIdentityCodes,
                    currentData.data.genderIdentityCodes
                )

                AboutYouType.SEXUAL_ORIENTATION -> CodePair(
                    currentData.data.sexualOrientationCodes,
                    currentData.data.sexualOrientationCodes
                )

                AboutYouType.PRONOUNS -> CodePair(
                    currentData.data.pronounsCodes,
                    currentData.data.pronounsCodes
                )
            }
        } else {
            mutableCodes.value = CodePair(emptySet(), emptySet())
        }
    }

    fun toggleCode(code: String) {
        val currentCodePair = codes.value
        val originalSet = currentCodePair.originalCodes
        val currentSet = currentCodePair.newCodes

        // "ASKU" is exclusive. Choosing it, or choosing any code while it is selected, replaces
        // the whole set with that single code: {A, B} toggled with ASKU becomes {ASKU}, and {ASKU}
        // toggled with A becomes {A}.
        val isUnknownCode = (code == "ASKU")
        val isCurrentlyUnknownSelected = currentSet.contains("ASKU")

        val newSet =
            if (isUnknownCode || isCurrentlyUnknownSelected) {
                setOf(code)
            } else if (editType == AboutYouType.RACE) {
                if (currentSet.contains(code)) {
                    currentSet - code
                } else {
                    currentSet + code
                }
            } else {
                setOf(code)
            }

        // originalCodes passes through unchanged; only newCodes reflects the toggle.
        mutableCodes.update { current ->
            CodePair(originalSet, newSet)
        }
    }


    fun cancelEdit() {
        mutableEditState.value = AboutYouState.EditInitial
    }

    /**
     * Public and also called by the exception handler; it launches on viewModelScope so that the
     * emit can run outside a coroutine caller.
     */
    fun onError() {
        viewModelScope.launch {
            mutableAboutYouState.emit(AboutYouState.Error)
        }
    }

    fun submitEdit() {
        // newCodes can be empty, for example after every RACE code is deselected, and then an
        // empty list is posted for that category.
        val codes = codes.value

        // Convert codes to DemographicCode list
        val newDemographicCodes = toDemographicCodes(codes.newCodes)

        // Build the contact information update
        val contactInformation = when (editType) {
            // Each branch fills only the parameter for the category being edited and leaves the
            // other ContactInformation parameters at their defaults.
            AboutYouType.RACE -> {
                ContactInformation(
                    races = newDemographicCodes
                )
            }

            AboutYouType.ETHNICITY -> {
                ContactInformation(
                    ethnic = newDemographicCodes
                )
            }

            AboutYouType.GENDER_AT_BIRTH -> {
                ContactInformation(
                    genderAtBirth = newDemographicCodes
                )
            }

            AboutYouType.GENDER_IDENTITY -> {
                ContactInformation(
                    genderidentity = newDemographicCodes
                )
            }

            AboutYouType.SEXUAL_ORIENTATION -> {
                ContactInformation(
                    sexualOrientation = newDemographicCodes
                )
            }

            AboutYouType.PRONOUNS -> {
                ContactInformation(
                    preferredPronouns = newDemographicCodes
                )
            }
        }

        postAboutYouUpdate(contactInformation)
    }
}
