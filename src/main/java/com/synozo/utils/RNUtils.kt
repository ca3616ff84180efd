/*
 * Converts data between JSON, React Native bridge types and chat model objects. toReadableMap and
 * toWritableArray walk every entry and pass it to putValue or pushValue, which call back into them
 * for nested objects and arrays. getTypedValue reads a map key only when its bridge type matches.
 * The last two functions turn JS arrays of plain maps into pre-chat data and chat entities.
 */
package com.synozo.utils

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.ReadableType
import com.facebook.react.bridge.WritableArray
import com.facebook.react.bridge.WritableMap
import com.facebook.react.modules.core.DeviceEventManagerModule
import com.salesforce.android.chat.core.model.ChatEntity
import com.salesforce.android.chat.core.model.ChatEntityField
import com.salesforce.android.chat.core.model.ChatUserData
import org.json.JSONArray
import org.json.JSONObject

/**
 * Gives null when the key is missing or holds another type. Numbers are read with getDouble, so
 * for ReadableType.Number T must be Double or a supertype, or the reified cast throws.
 */
inline fun <reified T> getTypedValue(map: ReadableMap, key: String, type: ReadableType): T? =
  if (map.hasKey(key) && map.getType(key) == type) {
    // ReadableType.Null reaches the else branch and gives null.
    when (type) {
      ReadableType.Number -> map.getDouble(key) as T
      ReadableType.String -> map.getString(key) as T
      ReadableType.Boolean -> map.getBoolean(key) as T
      ReadableType.Array -> map.getArray(key) as T
      ReadableType.Map -> map.getMap(key) as T
      else -> null
    }
  } else null

private fun pushValue(array: WritableArray, value: Any?) {
  // Int and Long are matched before Number, so an Int stays an int while Long and other numbers
  // become doubles. JSONObject.NULL becomes a JS null, and any other value is sent as its string
  // form.
  when (value) {
    is JSONObject -> array.pushMap(value.toReadableMap())
    is JSONArray -> array.pushArray(value.toWritableArray())
    is Boolean -> array.pushBoolean(value)
    is Int -> array.pushInt(value)
    is Long -> array.pushDouble(value.toDouble())
    is Double -> array.pushDouble(value)
    is Number -> array.pushDouble(value.toDouble())
    is String -> array.pushString(value)
    null, JSONObject.NULL -> array.pushNull()
    else -> array.pushString("$value")
  }
}

private fun putValue(map: WritableMap, key: String, value: Any?) {
  // Uses the same type order and fallbacks as pushValue, keyed by name instead of appended.
  when (value) {
    is JSONObject -> map.putMap(key, value.toReadableMap())
    is JSONArray -> map.putArray(key, value.toWritableArray())
    is Boolean -> map.putBoolean(key, value)
    is Int -> map.putInt(key, value)
    is Long -> map.putDouble(key, value.toDouble())
    is Double -> map.putDouble(key, value)
    is Number -> map.putDouble(key, value.toDouble())
    is String -> map.putString(key, value)
    null, JSONObject.NULL -> map.putNull(key)
    else -> map.putString(key, value.toString())
  }
}

fun ReactContext.sendEvent(eventName: String, params: Any?) {
  getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java).emit(eventName, params)
}

/**
 * opt returns JSONObject.NULL for an explicit JSON null, which putValue writes as a null entry.
 */
fun JSONObject.toReadableMap(): ReadableMap = Arguments.createMap().also { map ->
  keys().forEach { key ->
    putValue(map, key, opt(key))
  }
}

fun JSONArray.toWritableArray(): WritableArray = Arguments.createArray().also { list ->
  for (i in 0 until length()) {
    // For an empty JSONArray the loop never runs, giving an empty array.
    pushValue(list, opt(i))
  }
}

/**
 * Pre-chat fields from JavaScript: each entry is {label, value}, shown to the agent; entries without
 * a label are left out.
 */
fun toPreChatFields(array: ReadableArray): List<ChatUserData> =
  (0 until array.size()).mapNotNull { i ->
    array.getMap(i)?.let { m ->
      m.getString("label")?.let { ChatUserData(it, m.getString("value") ?: "", true, arrayOf()) }
    }
  }

/**
 * Chat entities from JavaScript: each entry is {objectType, fields: [pre-chat field labels]}, a
 * record the chat links to on the agent's side with one field per label.
 */
fun toChatEntities(array: ReadableArray): List<ChatEntity> =
  (0 until array.size()).mapNotNull { i ->
    array.getMap(i)?.let { m ->
      val fields = m.getArray("fields")
      // An entry without objectType is dropped. A missing fields array gives an entity with no
      // fields, and null labels are skipped by mapNotNull.
      m.getString("objectType")?.let { type ->
        val entity = ChatEntity.Builder()
        (0 until (fields?.size() ?: 0)).mapNotNull { fields?.getString(it) }
          .forEach { entity.addChatEntityField(ChatEntityField.Builder().build(it, null)) }
        entity.build(type)
      }
    }
  }
