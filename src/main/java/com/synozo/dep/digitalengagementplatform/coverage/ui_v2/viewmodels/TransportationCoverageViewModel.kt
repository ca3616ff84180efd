/*
 * Exposes the transportation coverage screen state as a StateFlow that starts at Loading and moves
 * to Success when loadTransportationData runs in viewModelScope. Observers collect
 * transportationContent, and only this class writes the state.
 */
package com.synozo.dep.digitalengagementplatform.coverage.ui_v2.viewmodels

import androidx.lifecycle.ViewModel
import com.synozo.dep.digitalengagementplatform.baseResource.LinksResourceProvider
import com.synozo.dep.digitalengagementplatform.coverage.ui_v2.transportation.model.TransportationContentApi
import com.synozo.dep.digitalengagementplatform.coverage.ui_v2.transportation.model.TransportationContentResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

class TransportationCoverageViewModel constructor(
    private val transportationContentApi: TransportationContentApi,
    private val linksResourceProvider: LinksResourceProvider,
    private val dispatcher: CoroutineDispatcher
) : ViewModel() {

    /**
     * Being a StateFlow, it replays the latest state to each new collector, so a screen that
     * subscribes late still sees Success.
     */
    private val mutableState = MutableStateFlow<ViewState>(ViewState.Loading)
    val transportationContent: StateFlow<ViewState> = mutableState.asStateFlow()

    fun loadTransportationData(language: String = "en") {
        // Each call sets Success(null). Because data-class equality makes repeated calls equal,
        // StateFlow conflates them, and collectors see no new emission after the first.
        viewModelScope.launch {
            // Emits success without content; the language is not used yet
            mutableState.emit(ViewState.Success(null))
        }
    }

    /**
     * Success allows null data, so observers must handle a Success with no content.
     */
    sealed class ViewState {
        object Loading : ViewState()
        data class Success(val data: TransportationContentResponse?) : ViewState()
        object Error : ViewState()
    }
}
