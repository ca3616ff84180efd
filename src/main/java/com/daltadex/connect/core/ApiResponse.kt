/*
 * Wraps one API reply as a status code, an optional JSON body and a header map. The body is the
 * only mutable part, and setData replaces it. toString places the three values between text pieces
 * from the companion decode. decode rebuilds each piece one character at a time through reflective
 * Method calls that share one CipherState.
 */
package com.daltadex.connect.core

import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import org.json.JSONObject

//clase que reprenta la respuesta de la API
internal data class ApiResponse(
  private val statusCode: Int,
  private var data: JSONObject?,
  private val headers: Map<String, List<String>>
) : api.ApiResponse
{

  // data is a data-class constructor property, so the generated equals and hashCode include it.
  // Replacing it changes both, so an instance used as a hash key should not be updated.
  override fun setData(data: JSONObject?)
  {
    this.data = data
  }

  // serve data
  override fun getData(): JSONObject?
  {
    return this.data
  }

  override fun getStatusCode(): Int
  {
    return this.statusCode
  }

  // serve headers
  fun getHeaders(): Map<String, List<String>>
  {
    return this.headers
  }

  // A null body prints as "null", because Kotlin string concatenation turns a null operand into
  // that text.
  override fun toString(): String
  {
    return decode(ViewConfiguration.getTapTimeout() shr 16, "", "", "", java.lang.Long.signum(ExpandableListView.getPackedPositionForGroup(0)).toChar()) + statusCode + decode(807452560 - (ViewConfiguration.getWindowTouchSlop() shr 8), "", "", "", TextUtils.indexOf("", "").toChar()) + getData()?.toString() + decode(Color.alpha(0), "", "", "", ExpandableListView.getPackedPositionGroup(0L).toChar()) + this.getHeaders() + decode((ViewConfiguration.getMaximumFlingVelocity() shr 16) - 801975440, "", "", "", (27696 - TextUtils.getTrimmedLength("")).toChar())
  }

  companion object
  {
    // None of these seeds is used alone; the output step of decode XORs each with MASK and folds
    // it into every character.
    private const val SEED = 8218626972405701851L
    private const val OFFSET_SEED = -497615068
    private const val CHAR_SEED = '\uff24'
    private val MASK = 0xd7340098e256ff24uL.toLong()

    // descifra un literal con una tabla y una clave que se van permutando via metodos resueltos por reflexion
    private fun decode(offset: Int, source: String, key: String, table: String, mask: Char): String
    {
      val tableChars = table.toCharArray()
      val keyChars = key.toCharArray()
      val sourceChars = source.toCharArray()
      val state = CipherState()
      // The loop rewrites only these clones. Before it starts, keyCopy has its first char XORed
      // with mask and tableCopy has index 2 raised by the low 16 bits of offset.
      val keyCopy = keyChars.copyOf()
      val tableCopy = tableChars.copyOf()
      keyCopy[0] = (keyCopy[0].code xor mask.code).toChar()
      tableCopy[2] = (tableCopy[2].code + offset.toChar().code).toChar()
      val output = CharArray(sourceChars.size)
      state.position = 0
      val intType = java.lang.Integer.TYPE
      while (state.position < sourceChars.size)
      {
        try
        {
          // Each helper is looked up by its numeric id through MethodResolver.cached and loaded
          // only when that returns null, so later passes reuse the same Method.
          var tableLookup = MethodResolver.cached(2114335951)
          if (tableLookup == null)
          {
            tableLookup = MethodResolver.load(
              ((ViewConfiguration.getJumpTapTimeout() shr 16) + 50636).toChar(),
              36 - View.combineMeasuredStates(0, 0),
              java.lang.Long.signum(ViewConfiguration.getZoomControlsTimeout()) - 1,
              -2064643403, false, "", arrayOf<Class<*>>(Any::class.java)
            )
          }
          val tableIndex = (tableLookup as Method).invoke(null, state) as Int

          var keyLookup = MethodResolver.cached(-74626020)
          if (keyLookup == null)
          {
            keyLookup = MethodResolver.load(
              (50636 - (ViewConfiguration.getTouchSlop() shr 8)).toChar(),
              View.MeasureSpec.makeMeasureSpec(0, 0) + 36, TextUtils.getOffsetAfter("", 0),
              24867430, false, "", arrayOf<Class<*>>(Any::class.java)
            )
          }
          val keyIndex = (keyLookup as Method).invoke(null, state) as Int

          // position % 4 cycles over the first four key slots, so position 5 reads keyCopy[1].
          // That char times 32718, together with the table char, goes to stateUpdate along with
          // the shared state.
          val mixed = keyCopy[state.position % 4].code * 32718
          val tableChar = tableCopy[tableIndex]
          var stateUpdate = MethodResolver.cached(-341814669)
          if (stateUpdate == null)
          {
            stateUpdate = MethodResolver.load(
              (Gravity.getAbsoluteGravity(0, 0) + 50636).toChar(),
              36 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
              ExpandableListView.getPackedPositionType(0L), 290876425, false, "",
              arrayOf<Class<*>>(Any::class.java, intType, intType)
            )
          }
          (stateUpdate as Method).invoke(null, state, mixed, tableChar.code)

          val mixedKey = keyCopy[keyIndex].code * 32718
          val nextTableChar = tableCopy[tableIndex]
          var charMixer = MethodResolver.cached(-1372131318)
          if (charMixer == null)
          {
            charMixer = MethodResolver.load(
              (java.lang.Long.signum(ViewConfiguration.getGlobalActionKeyTimeout()) + 50635).toChar(),
              KeyEvent.getDeadChar(0, 0) + 36, KeyEvent.normalizeMetaState(0),
              1421921904, false, "", arrayOf<Class<*>>(intType, intType)
            )
          }
          // The table slot at keyIndex takes charMixer's result, so the table changes from one
          // character to the next.
          tableCopy[keyIndex] = (charMixer as Method).invoke(null, mixedKey, nextTableChar.code) as Char

          val current = state.current
          // The char left in state.current goes back into the key and is then XORed with the
          // source char and the masked seeds. toInt and toChar keep only the low 16 bits of that
          // Long.
          keyCopy[keyIndex] = current
          val position = state.position
          output[position] = ((current.code.toLong() xor sourceChars[position].code.toLong() xor (SEED xor MASK)
                  xor (OFFSET_SEED.toLong() xor MASK).toInt().toLong()
                  xor (CHAR_SEED.code.toLong() xor MASK).toInt().toChar().code.toLong()).toInt()).toChar()
          state.position = position + 1
        }
        catch (e: Throwable)
        {
          // Method.invoke wraps an exception thrown by the target, and rethrowing its cause
          // surfaces the original error.
          throw e.cause ?: e
        }
      }
      return String(output).intern()
    }
  }
}
