package com.synozo.dep.digitalengagementplatform.utils

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * For live data that is a MutableLiveData underneath: sets the value at once on the main thread;
 * from any other thread (a coroutine's exception handler, for example) it is posted.
 */
fun <T> LiveData<T>.updateValue(newValue: T) {
    val data = this as MutableLiveData<T>
    if (Looper.myLooper() == Looper.getMainLooper()) data.value = newValue else data.postValue(newValue)
}
