package navigation

import org.json.JSONObject

/**
 * A navigation started by NavigationTracker; event.json holds the navigation's properties.
 */
class NavigationInfo(val event: Event?) {

    class Event(val json: JSONObject?)
}
