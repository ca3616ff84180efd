/*
 * Converts between JSON objects and InAppLocation models, adding latitude and longitude on top of
 * what BaseJsonConverter handles. Reading goes from fromJson to parseMetrics, which lets the base
 * converter build the model and then reads two doubles. Writing lets the base toJson build the
 * object and then puts the two coordinates into it. The JSON key names are not literals:
 * decodeString produces each one into a one-slot array just before it is used, relying on keyTable
 * and keyChar, which the companion's init block sets before any call.
 */
package com.daltadex.connect.inapp

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.inapp.payload.InAppLocation
import java.lang.reflect.Method
import org.json.JSONObject

class InAppMetricsParser : BaseJsonConverter<InAppLocation>() {
	override fun fromJson(json: JSONObject): InAppLocation? {
		return parseMetrics(json)
	}

	override fun createModel(id: String, json: JSONObject): InAppLocation {
		return createMetrics(id, json)
	}

	fun parseMetrics(json: JSONObject): InAppLocation? {
		// A null from the base converter returns null at once, so no keys are decoded for input it
		// rejects.
		val metrics = super.fromJson(json) as InAppLocation? ?: return null
		val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
		val complexToFloat = TypedValue.complexToFloat(0)
		val latitudeKey = arrayOfNulls<Any>(1)
		decodeString(9 - elapsedRealtimeNanos.compareTo(0L), "",
				((if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 124).toByte(), latitudeKey)
		// optDouble falls back to 0.0 when the key is absent or its value cannot be read as a
		// number, so a missing latitude looks the same as a real 0.0.
		metrics.setLatitude(json.optDouble((latitudeKey[0] as String).intern(), 0.0))
		val longitudeLength = 9 - Drawable.resolveOpacity(0, 0)
		val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
		val longitudeKey = arrayOfNulls<Any>(1)
		decodeString(longitudeLength, "", (globalActionKeyTimeout.compareTo(0L) + 12).toByte(), longitudeKey)
		metrics.setLongitude(json.optDouble((longitudeKey[0] as String).intern(), 0.0))
		return metrics
	}

	/**
	 * Only the id is set here; the json argument is ignored, and the coordinates are filled in
	 * later by parseMetrics.
	 */
	private fun createMetrics(id: String, json: JSONObject): InAppLocation {
		val item = InAppLocation()
		item.setId(id)
		return item
	}

	override fun toJson(item: InAppLocation?): JSONObject {
		val json = super.toJson(item)
		val latitudeKey = arrayOfNulls<Any>(1)
		decodeString(7 - TextUtils.indexOf("", '0'), "", (124 - TextUtils.indexOf("", "")).toByte(), latitudeKey)
		// When item is null the value passed is null, which org.json's put treats as removing the
		// key rather than writing a JSON null.
		json.put((latitudeKey[0] as String).intern(), item?.getLatitude())
		val longitudeKey = arrayOfNulls<Any>(1)
		decodeString(9 - View.resolveSizeAndState(0, 0, 0), "",
				((ViewConfiguration.getScrollBarSize() shr 8) + 13).toByte(), longitudeKey)
		json.put((longitudeKey[0] as String).intern(), item?.getLongitude())
		return json
	}

	companion object {
		/**
		 * Shared by every decodeString call; initKeys must run before the first call.
		 */
		private var keyTable: CharArray? = null
		private var keyChar = '\u0000'

		/**
		 * Runs once when the companion is initialised, so the key state is ready before any parse
		 * or toJson call; the results of the other calls are discarded.
		 */
		init {
			initKeys()
			View.resolveSizeAndState(0, 0, 0)
			ViewConfiguration.getScrollDefaultDelay()
			AudioTrack.getMinVolume()
			ViewConfiguration.getMinimumFlingVelocity()
		}

		private fun initKeys() {
			keyTable = charArrayOf()
			keyChar = '\ue68e'
		}

		// Decodes an obfuscated string through a digraph substitution table and stores the result in out[0].
		private fun decodeString(length: Int, encoded: String, key: Byte, out: Array<Any?>) {
			// Decoding runs in stages: each keyTable entry is mapped through a reflectively
			// invoked method, the input is decoded two chars at a time against that table laid out
			// in rows of width, and every char is then XORed.
			val chars = encoded.toCharArray()
			val state = DecodeState()
			var table: CharArray? = keyTable
			val intType = Int::class.javaPrimitiveType!!
			if (table != null) {
				val size = table.size
				val decodedTable = CharArray(size)
				for (index in 0 until size) {
					val entry = table[index]
					decodedTable[index] = try {
						var method = ReflectionCache.lookup(1624795359)
						if (method == null) {
							val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
							method = ReflectionCache.load(elapsedCpuTime.compareTo(0L) + 36,
									(ViewConfiguration.getEdgeSlop() shr 16).toChar(),
									android.os.Process.getGidForName("") + 1, 134224807, false, "",
									arrayOf<Class<*>>(intType))
						}
						(method as Method).invoke(null, entry.code) as Char
					} catch (e: Throwable) {
						// Method.invoke wraps anything the target throws, so the cause is rethrown
						// to surface the original exception.
						throw e.cause ?: e
					}
				}
				table = decodedTable
			}
			// width is the row length of the table grid: a cell at row r and column c sits at
			// index r * width + c.
			val width = try {
				((ReflectionCache.lookup(1624795359) ?: ReflectionCache.load(
						(ViewConfiguration.getEdgeSlop() shr 16) + 37, View.MeasureSpec.getSize(0).toChar(),
						ViewConfiguration.getScrollBarSize() shr 8, 134224807, false, "",
						arrayOf<Class<*>>(intType))) as Method).invoke(null, keyChar.code) as Char
			} catch (e: Throwable) {
				throw e.cause ?: e
			}.code
			val decoded = CharArray(length)
			val evenLength: Int
			// An odd length leaves one trailing char with no partner; it only has key subtracted.
			if (length % 2 != 0) {
				evenLength = length - 1
				decoded[evenLength] = (chars[evenLength].code - key).toChar()
			} else {
				evenLength = length
			}
			if (evenLength > 1) {
				state.pos = 0
				while (true) {
					val pos = state.pos
					if (pos >= evenLength) {
						break
					}
					val first = chars[pos]
					state.first = first
					val second = chars[pos + 1]
					state.second = second
					// A pair of identical chars skips the table and has key subtracted from each.
					if (first == second) {
						decoded[pos] = (first.code - key).toChar()
						decoded[pos + 1] = (second.code - key).toChar()
					} else {
						val firstColumn = try {
							((ReflectionCache.lookup(640054968) ?: ReflectionCache.load(
									37 - Color.alpha(0),
									(ViewConfiguration.getKeyRepeatDelay() shr 16).toChar(),
									-1 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L),
									1325270464, false, "",
									arrayOf<Class<*>>(Any::class.java, Any::class.java, intType, Any::class.java,
											Any::class.java, intType, Any::class.java, Any::class.java, intType,
											Any::class.java, Any::class.java, intType, Any::class.java)
							)) as Method).invoke(null, state, state, width, state, state, width, state, state,
									width, state, state, width, state) as Int
						} catch (e: Throwable) {
							throw e.cause ?: e
						}
						// This branch reads secondColumn, firstRow and secondRow from state, which
						// nothing in this method assigns.
						val secondColumn = state.secondColumn
						if (firstColumn == secondColumn) {
							val firstIndex = try {
								((ReflectionCache.lookup(997179582) ?: ReflectionCache.load(
										37 - ExpandableListView.getPackedPositionForGroup(0).compareTo(0L),
										(ViewConfiguration.getScrollBarSize() shr 8).toChar(),
										AndroidCharacter.getMirror('0').code - 48,
										1404548038, false, "",
										arrayOf<Class<*>>(Any::class.java, Any::class.java, intType, intType,
												Any::class.java, Any::class.java, intType, intType, Any::class.java,
												intType, Any::class.java)
								)) as Method).invoke(null, state, state, width, width, state, state, width,
										width, state, width, state) as Int
							} catch (e: Throwable) {
								throw e.cause ?: e
							}
							// With width 5, secondRow 2 and secondColumn 3, this gives index 2 * 5
							// + 3 = 13.
							val secondIndex = state.secondRow * width + state.secondColumn
							val target = state.pos
							decoded[target] = table!![firstIndex]
							decoded[target + 1] = table[secondIndex]
						} else {
							val firstRow = state.firstRow
							val secondRow = state.secondRow
							if (firstRow == secondRow) {
								// Both columns move one step left with wraparound: column 0 with
								// width 5 becomes (0 + 5 - 1) % 5 = 4.
								state.firstColumn = (state.firstColumn + width - 1) % width
								state.secondColumn = (secondColumn + width - 1) % width
								val target = state.pos
								decoded[target] = table!![firstRow * width + state.firstColumn]
								decoded[target + 1] = table[secondRow * width + state.secondColumn]
							} else {
								// When rows and columns both differ, the columns are swapped: each
								// char keeps its own row but takes the other char's column.
								val secondIndex = secondRow * width + state.firstColumn
								val target = state.pos
								decoded[target] = table!![firstRow * width + secondColumn]
								decoded[target + 1] = table[secondIndex]
							}
						}
					}
					// Pairs advance by two, and the loop stops once pos reaches evenLength.
					state.pos += 2
				}
			}
			for (i in 0 until length) {
				// The XOR covers all length chars, including the odd tail, and runs after the
				// substitution.
				decoded[i] = (decoded[i].code xor 0x359a).toChar()
			}
			out[0] = String(decoded)
		}
	}
}
