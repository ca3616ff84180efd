/*
 * Carries the context, page settings and device-info listener for in-app messaging as JVM fields,
 * typed as ListenerMarker.
 */
package com.daltadex.connect.inapp

import android.content.Context
import device.DeviceInfoSource

@Suppress("MemberVisibilityCanBePrivate")
class InAppMessagingConfig (
    @JvmField
    internal val context: Context,
    @JvmField
    internal val pageConfig: AppSettings,
    @JvmField
    internal val listener: DeviceInfoSource
) : ListenerMarker
