package com.synozo.dep.digitalengagementplatform.deviceRegistration.model

/**
 * Data class representing the request body for device registration.
 *
 * @param model - The device model name.
 * @param operatingSystem - The operating system name.
 * @param operatingSystemVersion - The version of the operating system.
 * @param mobileUserIdentifier - The mobile user ID (can be null).
 * @param mobileChannelIdentifier - The mobile channel identifier (can be null).
 * @param mobileAppKey - The mobile application key.
 */
data class DeviceRegistrationRequest(
    val model: String,
    val operatingSystem: String,
    val operatingSystemVersion: String,
    val mobileUserIdentifier: String?,
    val mobileChannelIdentifier: String?,
    val mobileAppKey: String
)
