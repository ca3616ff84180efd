package device

/**
 * The device facts the SDK reports (the core's DeviceInfo, not yet in the build, implements it); the in-app configuration
 * (InAppMessagingConfig) only holds one, so no member is called yet.
 */
interface DeviceInfoSource
