/*
 * Exposes Material date pickers to JavaScript. showDatePicker and showDateRangePicker each turn
 * the JS options map into DatePickerOptions, build the matching picker and show it under a shared
 * fragment tag. They settle the promise with a map whose status is Selected, Cancelled or
 * Dismissed. pickerFragmentManager runs first, on the calling thread, and rejects when no
 * FragmentActivity is current or a picker is already open. The picker itself is built and shown on
 * the UI thread.
 */
package com.synozo.datepicker

import androidx.core.util.Pair
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.UiThreadUtil
import com.facebook.react.bridge.WritableNativeMap
import com.google.android.material.datepicker.MaterialDatePicker

class DatePickerModule(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {

    /**
     * These are the keys and status values of the maps returned to JS. TAG also marks the shown
     * picker fragment, so a second picker can be refused.
     */
    companion object {
        const val TAG = "RNMaterialDatePicker"

        const val STATUS = "status"
        const val SELECTED = "Selected"
        const val CANCELLED = "Cancelled"
        const val DISMISSED = "Dismissed"

        const val SELECTED_DATE = "selectedDate"
        const val START_DATE = "startDate"
        const val END_DATE = "endDate"
    }

    /**
     * Copies the options shared by both picker kinds onto either builder; null options leave the
     * builder's defaults untouched. Any inputMode other than "calendar", including an unknown
     * string, selects text entry.
     */
    private fun <T> applyDatePickerOptions(
        builder: MaterialDatePicker.Builder<T>,
        options: DatePickerOptions?
    ) {
        options ?: return

        val inputMode = if (options.inputMode == "calendar")
            MaterialDatePicker.INPUT_MODE_CALENDAR
        else MaterialDatePicker.INPUT_MODE_TEXT

        builder.setInputMode(inputMode)
        options.titleText?.let { builder.setTitleText(it) }
        options.positiveButtonText?.let { builder.setPositiveButtonText(it) }
        options.negativeButtonText?.let { builder.setNegativeButtonText(it) }
        options.calendarConstraints?.let { builder.setCalendarConstraints(it) }
    }

    /**
     * The preselected date is applied after the shared options, and only when one is given.
     */
    private fun buildDatePicker(options: DatePickerOptions?): MaterialDatePicker.Builder<Long> {
        val builder = MaterialDatePicker.Builder.datePicker()
        applyDatePickerOptions(builder, options)
        options?.selection?.let { builder.setSelection(it) }
        return builder
    }

    /**
     * Works like buildDatePicker, but preselects rangeSelection as the start and end pair.
     */
    private fun buildDateRangePicker(options: DatePickerOptions?):
            MaterialDatePicker.Builder<Pair<Long, Long>> {
        val builder = MaterialDatePicker.Builder.dateRangePicker()
        applyDatePickerOptions(builder, options)
        options?.rangeSelection?.let { builder.setSelection(it) }
        return builder
    }

    override fun getName(): String = "DatePickerModule"

    /**
     * The fragment manager a picker is shown in, or null once [promise] is rejected: without a
     * FragmentActivity, or while a picker is shown (both pickers share TAG, so only one picker of
     * either kind is open at a time). Either way the JS side does not keep waiting.
     */
    private fun pickerFragmentManager(promise: Promise): FragmentManager? {
        val activity = reactApplicationContext.currentActivity as? FragmentActivity
            ?: return null.also { promise.reject("E_NO_ACTIVITY", "No FragmentActivity is current") }
        val fragmentManager = activity.supportFragmentManager
        if (fragmentManager.findFragmentByTag(TAG) != null)
            return null.also { promise.reject("E_PICKER_SHOWN", "A date picker is already shown") }
        return fragmentManager
    }

    @ReactMethod
    fun showDatePicker(options: ReadableMap?, promise: Promise) {
        val fragmentManager = pickerFragmentManager(promise) ?: return

        // Creating and showing the picker happen on the UI thread; an exception there rejects the
        // promise instead of escaping.
        UiThreadUtil.runOnUiThread {
            try {
                val datePicker = buildDatePicker(options.toDatePickerOptions()).build()
                datePicker.addOnPositiveButtonClickListener {
                    WritableNativeMap().apply {
                        putString(STATUS, SELECTED)
                        // The picker yields a Long of UTC milliseconds, sent as a double. A value
                        // such as 1700000000000 is below 2^53, so it converts exactly.
                        putDouble(SELECTED_DATE, it.toDouble())
                    }.also(promise::resolve)
                }
                datePicker.addOnCancelListener {
                    WritableNativeMap().apply { putString(STATUS, CANCELLED) }
                        .also(promise::resolve)
                }
                datePicker.addOnDismissListener {
                    WritableNativeMap().apply { putString(STATUS, DISMISSED) }
                        .also(promise::resolve)
                }
                // Showing the picker under TAG is what lets pickerFragmentManager find it and
                // refuse a second picker.
                datePicker.show(fragmentManager, TAG)
            } catch (e: Exception) {
                promise.reject(e)
            }
        }
    }

    @ReactMethod
    fun showDateRangePicker(options: ReadableMap?, promise: Promise) {
        val fragmentManager = pickerFragmentManager(promise) ?: return

        UiThreadUtil.runOnUiThread {
            try {
                val datePicker: MaterialDatePicker<Pair<Long, Long>> =
                    buildDateRangePicker(options.toDatePickerOptions()).build()

                datePicker.addOnPositiveButtonClickListener {
                    WritableNativeMap().apply {
                        putString(STATUS, SELECTED)
                        // The pair's first and second values are the start and end milliseconds,
                        // each sent as a double like the single-date result.
                        putDouble(START_DATE, it.first.toDouble())
                        putDouble(END_DATE, it.second.toDouble())
                    }.also(promise::resolve)
                }
                datePicker.addOnCancelListener {
                    WritableNativeMap().apply { putString(STATUS, CANCELLED) }
                        .also(promise::resolve)
                }
                datePicker.addOnDismissListener {
                    WritableNativeMap().apply { putString(STATUS, DISMISSED) }
                        .also(promise::resolve)
                }

                datePicker.show(fragmentManager, TAG)
            } catch (e: Exception) {
                promise.reject(e)
            }
        }
    }
}
