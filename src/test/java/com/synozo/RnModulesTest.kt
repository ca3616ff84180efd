package com.synozo

import androidx.credentials.CreatePasswordRequest
import androidx.credentials.CredentialManager
import androidx.fragment.app.FragmentActivity
import androidx.startup.InitializationProvider
import com.facebook.react.PackageList
import com.facebook.react.bridge.BridgeReactContext
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.JavaOnlyArray
import com.facebook.react.bridge.JavaScriptModule
import com.facebook.react.bridge.JavaOnlyMap
import com.facebook.react.bridge.PromiseImpl
import com.facebook.react.bridge.WritableNativeMap
import com.google.android.libraries.places.api.Places
import com.google.android.material.datepicker.MaterialDatePicker
import com.jalsania.MobileprotectPackage
import com.synozo.datepicker.DatePickerModule
import com.synozo.livechat.ChatModule
import com.synozo.login.LoginModule
import com.synozo.places.PlacesModule
import org.json.JSONObject
import org.forgerock.android.auth.FRUser
import org.forgerock.android.auth.Request
import org.forgerock.android.auth.RequestInterceptor
import org.forgerock.android.auth.RequestInterceptorRegistry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowLooper
import java.io.IOException
import java.net.InetAddress
import java.net.Proxy
import java.net.ProxySelector
import java.net.ServerSocket
import java.net.SocketAddress
import java.net.URI
import java.util.Collections
import kotlin.concurrent.thread
import kotlinx.coroutines.runBlocking
import protection.ProtectionBootstrap

/** The RN app's native modules, called as JavaScript calls them; each promise's answer is read back. */
@RunWith(RnShadows.Java17Runner::class)
@Config(shadows = [RnShadows.ShadowSoLoader::class, RnShadows.ShadowNativeLoader::class,
    RnShadows.ShadowWritableNativeMap::class, RnShadows.ShadowCredentialManager::class],
    instrumentedPackages = ["com.facebook.soloader", "com.facebook.react", "com.facebook.jni"])
class RnModulesTest {
  /** Events the modules send to JavaScript, as (name, values). */
  private val events = ArrayList<Pair<String, Map<String, Any?>>>()
  private val context = object : BridgeReactContext(RuntimeEnvironment.getApplication()) {
    @Suppress("UNCHECKED_CAST")
    override fun <T : JavaScriptModule> getJSModule(jsInterface: Class<T>): T =
        java.lang.reflect.Proxy.newProxyInstance(jsInterface.classLoader, arrayOf(jsInterface)) { _, _, args ->
          events.add(args[0] as String to values(args[1]))
        } as T
  }
  /** HcscPackage's modules by name, as the app registers the package (after the manifest's startup provider). */
  private val modules by lazy {
    Robolectric.setupContentProvider(InitializationProvider::class.java,
        "com.synozo.android.providerfinderil.androidx-startup")
    HcscPackage().createNativeModules(context).associateBy { it.name }
  }

  /** What JavaScript gets back from one promise. */
  private class Answer {
    var resolved: Any? = null
    var rejected: Map<String, Any?>? = null
    val promise = PromiseImpl(Callback { args -> resolved = args[0] },
        Callback { args -> rejected = values(args[0]) })

    /** Waits for an answer that comes back on the main thread after work on other threads. */
    fun await(): Answer = apply {
      val end = System.currentTimeMillis() + 20000
      while (resolved == null && rejected == null && System.currentTimeMillis() < end) {
        ShadowLooper.idleMainLooper()
        Thread.sleep(20)
      }
    }
  }

  @Test
  fun signInJourneyAsksForNameAndPasswordThenSignsIn() {
    val login = modules["LoginModule"] as LoginModule
    val config = JavaOnlyMap()
    listOf("baseUrl", "authenticatePath", "authorizePath", "tokenExchangePath", "revokeTokenPath",
        "sessionPath", "realm", "cookieName", "clientId", "redirectURL", "scope", "authServiceName")
        .forEach { config.putString(it, if (it == "baseUrl") "https://sign-in.test/am" else it) }
    val started = Answer()
    login.start(config, started.promise)
    assertEquals("SDK Initialized", started.resolved)

    val node = Answer()
    login.login(node.promise)
    val callbacks = JSONObject(node.resolved as String).getJSONArray("callbacks")
    assertEquals(listOf("NameCallback", "PasswordCallback"),
        (0 until callbacks.length()).map { callbacks.getJSONObject(it).getString("type") })

    val sent = ArrayList<Request>()
    RequestInterceptorRegistry.getInstance().register(RequestInterceptor { request -> request.also { sent.add(it) } })
    val signedIn = Answer()
    login.next("""{"callbacks":[{"type":"NameCallback","input":[{"name":"IDToken1","value":"ann"}]},
        {"type":"PasswordCallback","input":[{"name":"IDToken2","value":"pw"}]}]}""", "sensor-1", signedIn.promise)
    assertEquals("LoginSuccess", values(signedIn.resolved)["type"])
    assertEquals(mapOf("X-Sensor-Data" to "sensor-1"), sent.single().headers)
    assertEquals("https://sign-in.test/am/authenticatePath", sent.single().url)

    login.logout()
    assertNull(FRUser.getCurrentUser())

    val missing = Answer()
    login.start(JavaOnlyMap.of("baseUrl", "https://sign-in.test/am"), missing.promise)
    assertTrue((missing.rejected!!["message"] as String).startsWith("Missing required options: authenticatePath"))
  }

  @Test
  fun passwordAutoLoginAnswersTheDevicesSavedPassword() {
    val login = modules["LoginModule"] as LoginModule
    val noActivity = Answer()
    login.tryPasswordAutoLogin(noActivity.promise)
    assertEquals("Current activity is null", noActivity.await().rejected!!["message"])

    val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    context.onHostResume(activity)
    val nothingSaved = Answer()
    login.tryPasswordAutoLogin(nothingSaved.promise)
    assertEquals("No credentials available", nothingSaved.await().rejected!!["message"])

    // A password the user saved on the device earlier.
    runBlocking { CredentialManager.create(activity).createCredential(activity, CreatePasswordRequest("ann", "pw")) }
    val saved = Answer()
    login.tryPasswordAutoLogin(saved.promise)
    assertEquals(mapOf("user" to "ann", "password" to "pw"), values(saved.await().resolved))
  }

  @Test
  fun datePickerAnswersSelectedCancelledAndDismissed() {
    val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    context.onHostResume(activity)
    val module = modules["DatePickerModule"] as DatePickerModule

    fun open(options: JavaOnlyMap?): Pair<Answer, MaterialDatePicker<*>> {
      val answer = Answer()
      module.showDatePicker(options, answer.promise)
      ShadowLooper.idleMainLooper()
      return answer to activity.supportFragmentManager.findFragmentByTag(DatePickerModule.TAG) as MaterialDatePicker<*>
    }

    val (selected, picker) = open(JavaOnlyMap.of("selection", 1.69992e12))
    picker.requireDialog().findViewById<android.view.View>(com.google.android.material.R.id.confirm_button)!!.performClick()
    ShadowLooper.idleMainLooper()
    assertEquals(mapOf("status" to "Selected", "selectedDate" to 1.69992e12), values(selected.resolved))

    val (cancelled, picker2) = open(null)
    picker2.requireDialog().cancel()
    ShadowLooper.idleMainLooper()
    assertEquals("Cancelled", values(cancelled.resolved)["status"])

    val (dismissed, picker3) = open(null)
    picker3.dismiss()
    ShadowLooper.idleMainLooper()
    assertEquals("Dismissed", values(dismissed.resolved)["status"])

    val range = Answer()
    module.showDateRangePicker(JavaOnlyMap.of("rangeSelection", JavaOnlyMap.of("start", 1.69992e12, "end", 1.7000064e12)),
        range.promise)
    ShadowLooper.idleMainLooper()
    val rangePicker = activity.supportFragmentManager.findFragmentByTag(DatePickerModule.TAG) as MaterialDatePicker<*>
    rangePicker.requireDialog().findViewById<android.view.View>(com.google.android.material.R.id.confirm_button)!!.performClick()
    ShadowLooper.idleMainLooper()
    assertEquals(mapOf("status" to "Selected", "startDate" to 1.69992e12, "endDate" to 1.7000064e12), values(range.resolved))
  }

  @Test
  fun liveChatStartsForACompleteDeploymentOnly() {
    val chat = modules["ChatModule"] as ChatModule
    val deployment = JavaOnlyMap.of("orgId", "org", "buttonId", "button", "deploymentId", "dep",
        "liveAgentPod", "pod.test")
    val started = Answer()
    chat.startChat(deployment, JavaOnlyArray(), JavaOnlyArray(), "Ann", started.promise)
    assertEquals("Chat Started", started.resolved)
    assertEquals(listOf("Connecting", "Connected"),
        events.filter { it.first == "onSessionStateChange" }.map { it.second["sessionState"] })
    assertTrue((events.single { it.first == "onSessionInfoReceived" }.second["sessionId"] as String).isNotEmpty())
    val active = ArrayList<Any?>()
    chat.isSessionActive(Callback { active.add(it[0]) })
    chat.endChat()
    ShadowLooper.idleMainLooper()
    assertEquals("onSessionEnded" to mapOf("endReason" to "EndedByClient"), events.last())
    chat.isSessionActive(Callback { active.add(it[0]) })
    assertEquals(listOf(true, false), active)

    System.setProperty("livechat.agents", "0")
    val noAgents = Answer()
    try {
      chat.startChat(deployment, JavaOnlyArray(), JavaOnlyArray(), "Ann", noAgents.promise)
    } finally {
      System.clearProperty("livechat.agents")
    }
    assertEquals("No Agents Available", noAgents.rejected!!["message"])

    val unknown = Answer()
    chat.startChat(JavaOnlyMap.of("orgId", "org"), JavaOnlyArray(), JavaOnlyArray(), "Ann", unknown.promise)
    assertEquals("Unknown", unknown.rejected!!["message"])
  }

  @Test
  fun mobileProtectModuleStartsTheSdkFromItsXmlSettings() {
    val protect = PackageList(RuntimeEnvironment.getApplication()).packages
        .single { it is MobileprotectPackage }.createNativeModules(context)
    assertEquals("MobileProtect", (protect.single() as com.facebook.react.bridge.NativeModule).name)
    assertEquals("true", ProtectionBootstrap.settings["enabled"])
    assertEquals(setOf("AppBuildConfigModule", "SplashScreenModule", "UtilsModule", "DatePickerModule",
        "LoginModule", "PlacesModule", "WebexModule", "ChatModule"), modules.keys)
    val constants = (modules["AppBuildConfigModule"] as AppBuildConfigModule).constants
    assertEquals(context.packageName, constants["applicationId"])
  }

  @Test
  fun placesQueriesGoToThePlacesServiceAndItsFailuresAreRejected() {
    // The package initialised Places with the app's key (PLACES_API_KEY) and made a client.
    assertTrue(Places.isInitialized())
    val places = modules["PlacesModule"] as PlacesModule

    // The query goes to Google's Places service, which no test may reach: it is refused here.
    val suggestions = Answer()
    places.getAutoCompleteSuggestions("Chicago", suggestions.promise)
    assertEquals("PLACES", suggestions.await().rejected!!["code"])
    assertTrue("places.googleapis.com" in googleHosts)

    // A place id the service can't take is refused by the SDK itself.
    val details = Answer()
    places.getPlaceDetails("", details.promise)
    assertEquals(mapOf("code" to "PLACES", "message" to "9012: Place id must not be an empty string."),
        details.await().rejected!!.filterKeys { it == "code" || it == "message" })
  }

  companion object {
    /**
     * Hosts the SDKs asked the network for. Google's services can't be reached from a test: each
     * *.googleapis.com connection goes (Java's proxy setting) to a local proxy that refuses it. It
     * stays for the whole run, as the Places SDK's channels may retry later.
     */
    val googleHosts: MutableList<String> = Collections.synchronizedList(ArrayList())

    init {
      val refusing = ServerSocket(0, 50, InetAddress.getLoopbackAddress())
      thread(isDaemon = true) { while (true) refusing.accept().close() }
      val others = ProxySelector.getDefault()
      ProxySelector.setDefault(object : ProxySelector() {
        override fun select(uri: URI): List<Proxy> =
            if (uri.host.orEmpty().endsWith("googleapis.com")) {
              googleHosts.add(uri.host)
              listOf(Proxy(Proxy.Type.HTTP, refusing.localSocketAddress))
            } else others.select(uri)

        override fun connectFailed(uri: URI?, address: SocketAddress?, e: IOException?) {}
      })
    }

    fun values(map: Any?): Map<String, Any?> =
        Shadow.extract<RnShadows.ShadowWritableNativeMap>(map as WritableNativeMap).values
  }
}
