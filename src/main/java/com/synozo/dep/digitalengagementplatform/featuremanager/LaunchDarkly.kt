package com.synozo.dep.digitalengagementplatform.featuremanager

/**
 * This is an abstract interface that the Launch Darkly Manager follows.
 *
 * In order to add a new feature flag, a new entry must be added to the enum class Feature.
 */
interface LaunchDarkly
