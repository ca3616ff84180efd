/*
 * Pairs a device UUID with an OS name, which defaults to "android". Equality and hashCode both use
 * the two fields.
 */
package com.synozo.dep.digitalengagementplatform.login.model

import com.synozo.dep.digitalengagementplatform.utils.ObjectMapperUtils

class DeviceInfo(val deviceUUID: String, val mobileos: String = "android") {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is DeviceInfo) return false
    if (deviceUUID != other.deviceUUID) return false
    if (mobileos != other.mobileos) return false
    return true
  }
  override fun hashCode(): Int {
    var result = deviceUUID.hashCode()
    result = 31 * result + mobileos.hashCode()
    return result
  }
  /**
   * toString returns the object's JSON text from the shared Jackson mapper, with deviceUUID and
   * mobileos keys, instead of a debug string.
   */
  override fun toString(): String = ObjectMapperUtils.getJacksonObjectMapper().writeValueAsString(this)
}
