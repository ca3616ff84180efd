/*
 * LiveData helpers for re-emitting, posting and one-shot observing.
 */
package com.synozo.dep.digitalengagementplatform.utils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

fun <T> MutableLiveData<T>.refresh() {
    // Assigning the same value still notifies the active observers again.
    value = value
}

fun <T> LiveData<T>.postResult(item: T) {
    (this as MutableLiveData<T>).postValue(item)
}

/**
 * Delivers the next value to [block] once, then stops observing.
 */
fun <T> LiveData<T>.observeOnce(block: (T) -> Unit) {
    // If a value is already held, it is delivered at once, and then the observer removes itself.
    observeForever(object : Observer<T> {
        override fun onChanged(t: T) {
            block(t)
            removeObserver(this)
        }
    })
}
