/*
 * Holds a width, height and ratio as an immutable value with hand-written equality, hashing and
 * text form. toString joins the three numbers with pieces from the companion decode. decode mixes
 * each char of a transformed buffer through reflectively loaded helpers that share a DecodeState.
 */
package com.daltadex.connect.core

import android.graphics.ImageFormat
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method

internal class ViewMetrics(
  private val width: Int,
  private val height: Int,
  private val ratio: Float
) {

  // servime el width
  fun getWidth(): Int {
    return this@ViewMetrics.width
  }

  fun getHeight(): Int {
    return this@ViewMetrics.height
  }

  fun getRatio(): Float {
    return this@ViewMetrics.ratio
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ViewMetrics) return false

    // Float.compare makes NaN equal to NaN and keeps 0.0f apart from -0.0f, which matches
    // Float.hashCode, so equal objects hash alike.
    return width == other.width && height == other.height && java.lang.Float.compare(ratio, other.ratio) == 0
  }

  override fun hashCode(): Int {
    // With width 2 and height 3, this is (2*31+3)*31 = 2015 plus the ratio's hash.
    return (((width.hashCode()
            * 31) + height.hashCode())
            * 31) + ratio.hashCode()
  }

  override fun toString(): String {
    return decode("", 1 - TextUtils.indexOf("", "", 0, 0)) + width + decode("", 1 - (ViewConfiguration.getScrollBarSize() shr 8)) + height + decode("", (ViewConfiguration.getKeyRepeatDelay() shr 16) + 1) + ratio + decode("", -java.lang.Long.signum(ExpandableListView.getPackedPositionForChild(0, 0)))
  }

  companion object {
    private const val CIPHER_KEY = 1098607058532140869L

    // descifra un literal: cada caracter se mezcla, via metodos resueltos por reflexion, con la clave y su posicion
    private fun decode(input: String, skip: Int): String {
      val state = DecodeState()
      // The first four chars of the buffer act as a key. Each later char is XORed with
      // buffer[position % 4], so position 6 pairs with buffer[2] and gets offset 2.
      val buffer = DecodeState.transform(CIPHER_KEY xor 0xc63523295b362164uL.toLong(), input.toCharArray(), skip)
      state.position = 4
      while (state.position < buffer.size) {
        val position = state.position
        val offset = position - 4
        state.offset = offset
        val mixed = (buffer[position].code xor buffer[position % 4].code).toLong()
        try {
          var mixer = MethodResolver.cached(1690444152)
          if (mixer == null) {
            val longType = java.lang.Long.TYPE
            mixer = MethodResolver.load(
              (50635 - ImageFormat.getBitsPerPixel(0)).toChar(),
              35 - TextUtils.indexOf("", '0', 0, 0),
              TextUtils.indexOf("", '0', 0, 0) + 1,
              -1640751358, false, "", arrayOf<Class<*>>(longType, longType, longType)
            )
          }
          buffer[position] = (mixer as Method).invoke(null, mixed, offset.toLong(), CIPHER_KEY) as Char

          // Nothing else in this loop changes state.position, so the loop can end only through
          // this stepper call, which receives state as both arguments.
          var stepper = MethodResolver.cached(-1632907349)
          if (stepper == null) {
            stepper = MethodResolver.load(
              (50636 - View.resolveSizeAndState(0, 0, 0)).toChar(),
              ExpandableListView.getPackedPositionChild(0L) + 37, KeyEvent.getDeadChar(0, 0),
              1683878353, false, "", arrayOf<Class<*>>(Any::class.java, Any::class.java)
            )
          }
          (stepper as Method).invoke(null, state, state)
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
      }
      // Skips the four key chars, so a nine-char buffer yields a five-char string.
      return String(buffer, 4, buffer.size - 4).intern()
    }
  }
}
