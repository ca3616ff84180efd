/*
 * Describes a POST request whose URL is assembled from a host, path and query when asked for, with
 * an empty header map, a false secure flag and the stored JSON body. The fixed text pieces of the
 * URL are held only as packed integer blocks, and decodeString rebuilds them with a 16-round
 * routine on two 32-bit halves. That routine is keyed by the 18-entry subkeys table, which the
 * companion init loads before any instance method can run. The getters and buildUrl also update
 * requestCounter and requestShadow, which live in the companion and so are shared by every
 * instance.
 */
package com.daltadex.connect.inapp

import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import network.HttpMethod
import network.RequestSpec
import org.json.JSONObject
import java.lang.reflect.Method

/**
 * The four request parts are stored as given with no checks, so an empty host, path or query goes
 * into the URL unchanged.
 */
internal class InAppHttpRequest(
	private val host: String,
	private val path: String,
	private val query: String,
	private val body: JSONObject
) : RequestSpec
{
	// A new LinkedHashMap is built on each call, so a caller that adds headers does not affect
	// later requests.
	override fun getHeaders(): Map<String, String> {
		val headers = LinkedHashMap<String, String>()
		val i = requestCounter + 57
		requestShadow = i % 128
		if (i % 2 == 0) {
			throw NullPointerException()
		}
		return headers
	}

	// The request is reported as not secure whatever the host or URL text holds.
	override fun isSecure(): Boolean {
		val i = requestShadow + 57
		requestCounter = i % 128
		if (i % 2 != 0) {
			throw NullPointerException()
		}
		return false
	}

	override fun getMethod(): HttpMethod {
		val i = requestCounter + 73
		requestShadow = i % 128
		if (i % 2 == 0) {
			val methods = HttpMethod.Companion
			throw NullPointerException()
		}
		return HttpMethod.POST
	}

	// Nothing is cached: each call decodes the three fixed URL pieces again through buildUrl.
	override fun getUrl(): String {
		val i = requestCounter + 91
		requestShadow = i % 128
		if (i % 2 == 0) {
			buildUrl(host, path, query)
			throw NullPointerException()
		}
		return buildUrl(host, path, query)
	}

	// The same JSONObject given to the constructor is returned, so a caller's changes to it show
	// in later calls.
	override fun getBody(): JSONObject {
		requestShadow = (requestCounter + 113) % 128
		val i = requestShadow
		val body = this.body
		val i1 = i + 59
		requestCounter = i1 % 128
		if (i1 % 2 != 0) {
			throw NullPointerException()
		}
		return body
	}

	companion object {
		// Round keys for string decoding
		private var subkeys: IntArray? = null

		// Control-flow state counters
		private var requestCounter = 0
		private var requestShadow = 1
		private var initCounter = 1
		private var decodeCounter = 0
		private var decodeShadow = 1
		private var initShadow = 0

		init {
			loadSubkeys()
			val i = initCounter + 25
			initShadow = i % 128
			if (i % 2 != 0) {
				val trap = 30 / 0
			}
		}

		/**
		 * Exactly 18 entries are needed, because decodeString uses entries 0 to 15 in the rounds
		 * and entries 16 and 17 after the last round.
		 */
		private fun loadSubkeys() {
			subkeys = intArrayOf(1070191329, -1573712921, -684751018, 564544422, 1508583307, -1577284254, 667675484,
				2145640623, 1880191993, 1564682001, 1896701442, -1980713985, 1478080517, 996128691, -375080253,
				1632394796, 2020475965, 1878090630)
		}

		// Decodes packed 32-bit blocks into a string of `length` characters stored in out[0]
		private fun decodeString(data: IntArray, length: Int, out: Array<Any?>) {
			try {
				val state = CipherState()
				val block = CharArray(4)
				// Each int holds two 16-bit chars, so 12 ints give room for 24 chars, of which
				// only the first length are kept.
				val decoded = CharArray(data.size * 2)
				var keys = subkeys
				val intType: Class<*> = Int::class.javaPrimitiveType!!
				// Every key is passed through the method stored under id 1625242224, which is
				// resolved and registered the first time it is missing.
				if (keys != null) {
					decodeCounter = (decodeShadow + 125) % 128
					val count = keys.size
					val unpacked = IntArray(count)
					var position = 0
					while (position < count) {
						val i2 = decodeShadow + 95
						decodeCounter = i2 % 128
						if (i2 % 2 != 0) {
							val args = arrayOf<Any?>(keys[position])
							var method = MethodRegistry.find(1625242224)
							if (method == null) {
								method = MethodRegistry.resolve((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 37,
									(ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar(),
									KeyEvent.getModifierMetaStateMask().toByte() + 1, 134695176, false, "p",
									arrayOf<Class<*>>(intType))
							}
							unpacked[position] = (method as Method).invoke(null, *args) as Int
							position = 0
							continue
						}
						val args = arrayOf<Any?>(keys[position])
						var method = MethodRegistry.find(1625242224)
						if (method == null) {
							method = MethodRegistry.resolve(ImageFormat.getBitsPerPixel(0) + 38,
								(ViewConfiguration.getLongPressTimeout() shr 16).toChar(),
								ViewConfiguration.getWindowTouchSlop() shr 8, 134695176, false, "p",
								arrayOf<Class<*>>(intType))
						}
						unpacked[position] = (method as Method).invoke(null, *args) as Int
						position++
					}
					keys = unpacked
				}
				// Only the size of the converted table is used here. The round keys come from a
				// second pass over subkeys below.
				val count = keys!!.size
				val roundKeys = IntArray(count)
				var sourceKeys = subkeys
				// Each subkeys entry is sent through the same method again, and the results are
				// copied into roundKeys.
				if (sourceKeys != null) {
					val i1 = decodeCounter + 67
					decodeShadow = i1 % 128
					val size: Int
					val converted: IntArray
					if (i1 % 2 == 0) {
						size = sourceKeys.size
						converted = IntArray(size)
					} else {
						size = sourceKeys.size
						converted = IntArray(size)
					}
					for (index in 0 until size) {
						val args = arrayOf<Any?>(sourceKeys[index])
						var method = MethodRegistry.find(1625242224)
						if (method == null) {
							method = MethodRegistry.resolve(Color.red(0) + 37, Color.alpha(0).toChar(),
								TextUtils.indexOf("", "", 0), 134695176, false, "p", arrayOf<Class<*>>(intType))
						}
						converted[index] = (method as Method).invoke(null, *args) as Int
					}
					sourceKeys = converted
				}
				System.arraycopy(sourceKeys, 0, roundKeys, 0, count)

				state.position = 0
				// Each pass reads data[position] and data[position + 1], so data needs an even
				// length. The pass moves forward only through the call under id -2002435975 at its
				// end.
				while (state.position < data.size) {
					var position = state.position
					val word = data[position]
					// Each int is split into its high and low 16-bit halves. For example,
					// 0x00410042 gives 'A' and then 'B'.
					val c1 = (word shr 16).toChar()
					block[0] = c1
					val c2 = word.toChar()
					block[1] = c2
					val c3 = (data[position + 1] shr 16).toChar()
					block[2] = c3
					position++
					val c4 = data[position].toChar()
					block[3] = c4
					// The four chars are joined back into the left and right 32-bit words of the
					// block.
					state.left = (c1.code shl 16) + c2.code
					state.right = (c3.code shl 16) + c4.code
					// roundKeys is handed to CipherState.permuteKeys once before the rounds and
					// again after the block's output is written.
					CipherState.permuteKeys(roundKeys)
					// In each of the 16 rounds, left is xored with the round key and mixed by
					// roundFunction and the method under id -1837533922. Then right moves into
					// left and the result becomes right.
					for (round in 0 until 16) {
						state.left = state.left xor roundKeys[round]
						val mixed = CipherState.roundFunction(state.left)
						val args = arrayOfNulls<Any>(4)
						args[3] = state
						args[2] = state
						args[1] = mixed
						args[0] = state
						var method = MethodRegistry.find(-1837533922)
						if (method == null) {
							val first = 37 - (KeyEvent.getMaxKeyCode() shr 16)
							val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
							method = MethodRegistry.resolve(first,
								((if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) - 1).toChar(),
								TextUtils.indexOf("", '0') + 1, -90110362, false, "r",
								arrayOf<Class<*>>(Any::class.java, intType, Any::class.java, Any::class.java))
						}
						val result = (method as Method).invoke(null, *args) as Int
						state.left = state.right
						state.right = result
					}
					// The final swap is undone, right is xored with key 16 and left with key 17,
					// and both are split back into four chars.
					val previousLeft = state.left
					state.left = state.right
					val swappedLeft = state.left
					state.right = previousLeft
					val right = previousLeft xor roundKeys[16]
					state.right = right
					val left = swappedLeft xor roundKeys[17]
					state.left = left
					block[0] = (left ushr 16).toChar()
					block[1] = left.toChar()
					block[2] = (right ushr 16).toChar()
					block[3] = right.toChar()
					CipherState.permuteKeys(roundKeys)
					val offset = state.position
					decoded[offset * 2] = block[0]
					decoded[offset * 2 + 1] = block[1]
					decoded[offset * 2 + 2] = block[2]
					decoded[offset * 2 + 3] = block[3]
					val advanceArgs = arrayOf<Any?>(state, state)
					var advanceMethod = MethodRegistry.find(-2002435975)
					if (advanceMethod == null) {
						advanceMethod = MethodRegistry.resolve(View.MeasureSpec.makeMeasureSpec(0, 0) + 37,
							View.getDefaultSize(0, 0).toChar(), ViewConfiguration.getTouchSlop() shr 8,
							-528665855, false, "t", arrayOf<Class<*>>(Any::class.java, Any::class.java))
					}
					(advanceMethod as Method).invoke(null, *advanceArgs)
				}
				// Only the first length chars are kept, which drops the tail of the last block.
				// length must not exceed data.size * 2, or the String constructor throws.
				out[0] = String(decoded, 0, length)
			} catch (e: Throwable) {
				// The cause is rethrown, so a failure inside a reflected call appears as its own
				// exception instead of InvocationTargetException.
				throw e.cause ?: e
			}
		}

		/**
		 * The result is prefix, host, middle piece, path, trailing piece and query, joined in that
		 * order.
		 */
		private fun buildUrl(host: String, path: String, query: String): String {
			val builder = StringBuilder(84)
			val leadingData = intArrayOf(601195186, 574438265, 505742852, 64209133, -2118152918, -682153801, 956815674,
				-2018326817, 134349019, -1240759249, 1213423741, 1754161715)
			// The shift yields 0 while the double-tap timeout fits in 16 bits, giving length 21
			// out of the 24 chars the 12 ints can hold.
			val leadingLength = (ViewConfiguration.getDoubleTapTimeout() shr 16) + 21
			val leadingOut = arrayOfNulls<Any>(1)
			decodeString(leadingData, leadingLength, leadingOut)
			// intern returns the pooled copy, so repeated calls share one instance of each decoded
			// piece.
			val withHost = builder.append((leadingOut[0] as String).intern()).append(host)

			val middleData = intArrayOf(-118189993, 59704817, -345747002, -502693827)
			val minVolume = AudioTrack.getMinVolume()
			// The sign of getMinVolume picks the length: 6 for 0.0f, 7 for a positive value and 5
			// for a negative one. The 4 ints hold 8 chars.
			val middleLength = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 6
			val middleOut = arrayOfNulls<Any>(1)
			decodeString(middleData, middleLength, middleOut)
			val withPath = withHost.append((middleOut[0] as String).intern()).append(path)

			val trailingData = intArrayOf(770820448, 232021185, -1406032183, 146140284, 1213423741, 1754161715)
			// getBitsPerPixel returns -1 for format 0, so the length is 9 out of the 12 chars the
			// 6 ints can hold.
			val trailingLength = ImageFormat.getBitsPerPixel(0) + 10
			val trailingOut = arrayOfNulls<Any>(1)
			decodeString(trailingData, trailingLength, trailingOut)
			val url = withPath.append((trailingOut[0] as String).intern()).append(query).toString()
			requestCounter = (requestShadow + 63) % 128
			return url
		}
	}
}
