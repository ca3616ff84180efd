package http

import android.app.Application
import com.facebook.react.modules.network.OkHttpClientProvider

/**
 * Sets up the HTTP client React Native's networking uses, before anything else in the app starts: built
 * for this application, so its responses are cached in the app's cache folder.
 */
object HttpHelper {
  @JvmStatic
  fun init(application: Application) {
    OkHttpClientProvider.setOkHttpClientFactory {
      OkHttpClientProvider.createClientBuilder(application).build()
    }
  }
}
