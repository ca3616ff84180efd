// Stand-in for the mobile-protect security SDK's start (not served here). Security services are not
// rebuilt: initialize reads the SDK's XML configuration resource (the attributes of its elements) and
// keeps it with the application, so the SDK's callers run.
package protection

import android.app.Application
import org.xmlpull.v1.XmlPullParser

object ProtectionBootstrap {
  @Volatile
  var application: Application? = null
    private set

  @Volatile
  var settings: Map<String, String> = emptyMap()
    private set

  @JvmStatic
  fun initialize(application: Application, xmlResId: Int) {
    val read = LinkedHashMap<String, String>()
    application.resources.getXml(xmlResId).use { parser ->
      while (parser.next() != XmlPullParser.END_DOCUMENT) {
        if (parser.eventType == XmlPullParser.START_TAG) {
          for (i in 0 until parser.attributeCount) read[parser.getAttributeName(i)] = parser.getAttributeValue(i)
        }
      }
    }
    settings = read
    this.application = application
  }
}
