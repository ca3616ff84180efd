package navigation

import org.json.JSONObject
import time.TimeProvider
import java.util.UUID

/**
 * Starts navigations (a move to a new view, e.g. during an app start) and gives each one its
 * properties.
 */
class NavigationTracker(private val timeProvider: TimeProvider) {

    fun startNavigation(action: String?, assignAnalyticsId: Boolean, associatedUrl: String?): NavigationInfo {
        val json = JSONObject()
        json.put("start_time", timeProvider.now())
        if (action != null) json.put("navigation.action", action)
        if (assignAnalyticsId) json.put("navigation.id", UUID.randomUUID().toString())
        if (associatedUrl != null) json.put("url.full", associatedUrl)
        return NavigationInfo(NavigationInfo.Event(json))
    }
}
