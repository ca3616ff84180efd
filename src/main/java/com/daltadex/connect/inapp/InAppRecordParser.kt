/*
 * Converts in-app view events to and from JSON on top of InAppMessageConverter, adding a duration
 * field to what the base converter handles. fromJson hands off to parseRecord, which lets the
 * superclass build the event and then reads the duration under a key rebuilt by decode. toJson
 * hands off to recordToJson, which adds the same field to the superclass's JSON. The key text
 * comes from an eight-char table and a seed that the companion init loads once, and decode
 * rebuilds it through methods found in MethodRegistry. The entry points also update flowCounter
 * and flowShadow, which are shared by all instances.
 */
package com.daltadex.connect.inapp

import android.media.AudioTrack
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.inapp.payload.InAppMessage
import app.inapp.payload.InAppViewEvent
import app.sdk.StringHelper
import java.lang.reflect.Method
import org.json.JSONObject

class InAppRecordParser: InAppMessageConverter<InAppViewEvent>() {
	/**
	 * A new event is built with its type, id and timestamp set, and with the URL passed through
	 * StringHelper.toUrl.
	 */
	private fun createRecord(type:String, id:String, timestamp:Long, url:String, json: JSONObject): InAppViewEvent{
		val record = InAppViewEvent().apply {
			this.setType(type)
			this.setId(id)
			this.setTimestamp(timestamp)
			this.setUrl(StringHelper.toUrl(url))
		}
		val i = flowCounter + 9
		flowShadow = i % 128
		if (i % 2 == 0) {
			val trap = 48 / 0
		}
		return record
	}

	// Required for Converter
	public override fun buildMessage(type: String, id: String, timestamp: Long, url: String, json: JSONObject): InAppViewEvent {
		flowShadow = (flowCounter + 21) % 128
		val record = createRecord(type, id, timestamp, url, json)
		val i = flowShadow + 75
		flowCounter = i % 128
		if (i % 2 != 0) {
			throw NullPointerException()
		}
		return record
	}

	/**
	 * Returns whatever parseRecord gives, which is null when the superclass cannot produce an
	 * event from json.
	 */
	public override fun fromJson(json: JSONObject): ParseResult? {
		flowCounter = (flowShadow + 31) % 128
		val parsed = parseRecord(json)
		flowCounter = (flowShadow + 57) % 128
		return parsed
	}

	override fun toJson(item: InAppViewEvent?): JSONObject {
		val i = flowCounter + 19
		flowShadow = i % 128
		val parity = i % 2
		val json = recordToJson(item)
		if (parity == 0) {
			val trap = 45 / 0
		}
		return json
	}

	/**
	 * The key is decoded before item is checked, so it is built even when item is null.
	 */
	fun recordToJson(item: InAppViewEvent?): JSONObject {
		flowShadow = (flowCounter + 5) % 128
		return super.toJson(item).apply {
			val keyOut = arrayOfNulls<Any>(1)
			// All eight table chars are read from index 0, because makeMeasureSpec(0, 0) and
			// getTrimmedLength("") are both 0.
			decode(KeyEvent.getDeadChar(0, 0).toChar(), View.MeasureSpec.makeMeasureSpec(0, 0),
				TextUtils.getTrimmedLength("") + 8, keyOut)
			val durationKey: String = (keyOut[0] as String).intern()
			val duration: Long?
			if (item != null) {
				// The duration is boxed into Long?, so this branch and the null branch share one
				// put call.
				duration = item.getDurationMillis()
				flowShadow = (flowCounter + 95) % 128
			} else {
				duration = null
			}
			// For a null item the value is null, and JSONObject.put with a null value removes the
			// key instead of storing it.
			put(durationKey,
				duration
			)
		}

	}

	/**
	 * The duration is read only when the superclass returns an event. Otherwise the result is
	 * null.
	 */
	fun parseRecord(json: JSONObject): InAppViewEvent? {
		var parsed: InAppViewEvent? = super.fromJson(json) as InAppViewEvent?

		if (parsed != null) {
			val i = flowShadow + 89
			flowCounter = i % 128
			val keyOut = arrayOfNulls<Any>(1)
			if (i % 2 != 0) {
				val key = (ViewConfiguration.getScrollBarFadeDuration() shr 3).toChar()
				val offset = ViewConfiguration.getScrollBarSize() * 114
				val length = 122 - TextUtils.indexOf("", 'Z', 1)
				decode(key, offset, length, keyOut)
			} else {
				// indexOf on an empty string returns -1, so the length is 7 + 1 = 8. The offset is
				// 0 while the scrollbar size is under 256, which matches the key read in
				// recordToJson.
				val key = (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar()
				val offset = ViewConfiguration.getScrollBarSize() shr 8
				val length = 7 - TextUtils.indexOf("", '0', 0)
				decode(key, offset, length, keyOut)
			}
			// optLong returns 0 when the key is missing or its value is not a number, so the event
			// then gets a duration of 0.
			parsed.setDurationMillis(json.optLong((keyOut[0] as String).intern()))
			return parsed
		}

		val i = flowCounter + 73
		flowShadow = i % 128
		if (i % 2 == 0) {
			val trap = 14 / 0
		}
		return null
	}

	companion object {
		// Encoded character table and seed used for string decoding
		private lateinit var encoded: CharArray
		private var cipherSeed = 0L

		// Control-flow state counters
		private var flowCounter = 0
		private var flowShadow = 1
		private var initCounter = 1
		private var decodeCounter = 0
		private var decodeShadow = 1
		private var initShadow = 0

		init {
			// encoded is lateinit, so this call must come before any decode, or reading the table
			// throws.
			loadCipherData()
			TypedValue.complexToFraction(0, 0.0f, 0.0f)
			AudioTrack.getMinVolume()
			android.os.Process.getElapsedCpuTime()
			val i = initCounter + 25
			initShadow = i % 128
			if (i % 2 != 0) {
				val trap = 53 / 0
			}
		}

		/**
		 * The table holds eight chars, so offset plus length in decode must stay within 8.
		 */
		private fun loadCipherData() {
			encoded = charArrayOf('\u0189', '\u6c72', '\uda4b', '\u4832', '\ub631', '\u2416', '\u92fe', '\u00e5')
			cipherSeed = 8514917549988670471L
		}

		// Decodes `length` characters of the encoded table starting at `offset` into out[0]
		private fun decode(key: Char, offset: Int, length: Int, out: Array<Any?>) {
			try {
				val cursor = DecodeCursor()
				// The first pass computes one long per char and the second pass narrows each long
				// to a char.
				val values = LongArray(length)
				cursor.position = 0
				val intType: Class<*> = Int::class.javaPrimitiveType!!
				while (cursor.position < length) {
					val index = cursor.position
					// An index past the table throws here, and the catch below rethrows it
					// unchanged because it has no cause.
					val encodedChar = encoded[offset + index]
					val charArgs = arrayOf<Any?>(encodedChar.code)
					var charMethod = MethodRegistry.find(1625033687)
					if (charMethod == null) {
						val first = 37 - View.combineMeasuredStates(0, 0)
						val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
						charMethod = MethodRegistry.resolve(first,
							(if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1).toChar(),
							ViewConfiguration.getMaximumDrawingCacheSize() shr 24, 134510767, false, "i",
							arrayOf<Class<*>>(intType))
					}
					// Each table char is widened by the method under id 1625033687. The method
					// under id -293944338 then combines it with its index, cipherSeed and key.
					val charValue = (charMethod as Method).invoke(null, *charArgs) as Long

					val step = index.toLong()
					val seed = cipherSeed
					val mixArgs = arrayOfNulls<Any>(4)
					mixArgs[3] = key.code
					mixArgs[2] = seed
					mixArgs[1] = step
					mixArgs[0] = charValue
					var mixMethod = MethodRegistry.find(-293944338)
					if (mixMethod == null) {
						val first = 37 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
						val second = TextUtils.indexOf("", "", 0).toChar()
						val third = Gravity.getAbsoluteGravity(0, 0)
						val longType: Class<*> = Long::class.javaPrimitiveType!!
						mixMethod = MethodRegistry.resolve(first, second, third, -2036158314, false, "h",
							arrayOf<Class<*>>(longType, longType, longType, intType))
					}
					values[index] = (mixMethod as Method).invoke(null, *mixArgs) as Long

					// Nothing else changes cursor.position, so the loop relies on this call, which
					// gets the cursor twice, to move it forward.
					val advanceArgs = arrayOf<Any?>(cursor, cursor)
					var advanceMethod = MethodRegistry.find(174297711)
					if (advanceMethod == null) {
						advanceMethod = MethodRegistry.resolve(37 - View.getDefaultSize(0, 0),
							(MotionEvent.axisFromString("") + 1).toChar(),
							ViewConfiguration.getMaximumDrawingCacheSize() shr 24, 1656480023, false, "j",
							arrayOf<Class<*>>(Any::class.java, Any::class.java))
					}
					(advanceMethod as Method).invoke(null, *advanceArgs)
					decodeCounter = (decodeShadow + 61) % 128
				}

				val chars = CharArray(length)
				cursor.position = 0
				while (cursor.position < length) {
					val index = cursor.position
					val i2 = decodeCounter + 69
					decodeShadow = i2 % 128
					if (i2 % 2 == 0) {
						chars[index] = values[index].toInt().toChar()
						val advanceArgs = arrayOf<Any?>(cursor, cursor)
						var advanceMethod = MethodRegistry.find(174297711)
						if (advanceMethod == null) {
							val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
							advanceMethod = MethodRegistry.resolve(
								(if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 36,
								ExpandableListView.getPackedPositionType(0L).toChar(),
								ViewConfiguration.getScrollBarSize() shr 8, 1656480023, false, "j",
								arrayOf<Class<*>>(Any::class.java, Any::class.java))
						}
						(advanceMethod as Method).invoke(null, *advanceArgs)
						val trap = 95 / 0
						continue
					}
					// Only the low 16 bits are kept. For example, a value of 0x10041 becomes 'A'.
					chars[index] = values[index].toInt().toChar()
					val advanceArgs = arrayOf<Any?>(cursor, cursor)
					var advanceMethod = MethodRegistry.find(174297711)
					if (advanceMethod == null) {
						val first = 37 - TextUtils.getOffsetBefore("", 0)
						val second = (android.os.Process.myPid() shr 22).toChar()
						val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
						advanceMethod = MethodRegistry.resolve(first, second,
							if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1,
							1656480023, false, "j", arrayOf<Class<*>>(Any::class.java, Any::class.java))
					}
					(advanceMethod as Method).invoke(null, *advanceArgs)
				}
				// The string uses all length chars, with no trimming.
				out[0] = String(chars)
			} catch (e: Throwable) {
				// Failures inside the invoked methods are unwrapped to their cause before they are
				// thrown on.
				throw e.cause ?: e
			}
		}
	}
}
