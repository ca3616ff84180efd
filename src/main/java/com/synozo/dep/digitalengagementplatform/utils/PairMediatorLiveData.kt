package com.synozo.dep.digitalengagementplatform.utils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/**
 * Emits the latest values of both sources as a pair whenever either source changes.
 */
class PairMediatorLiveData<F, S>(firstLiveData: LiveData<F>, secondLiveData: LiveData<S>) :
    MediatorLiveData<Pair<F?, S?>>() {
    /**
     * Either source fires alone, so the other half of the pair is null until that source holds a
     * value.
     */
    init {
        addSource(firstLiveData) { firstValue -> value = firstValue to secondLiveData.value }
        addSource(secondLiveData) { secondValue -> value = firstLiveData.value to secondValue }
    }
}
