/*
 * Drives the app's React Native native modules the way JavaScript would, under a runner and
 * shadows that stub the native libraries and keep WritableNativeMap and WritableNativeArray
 * contents on the JVM side. Modules come from the app package, built lazily after the AndroidX
 * Startup provider has run. Each call's promise is an Answer, and values() reads a resolved value
 * or a rejection back as a Kotlin map. Events that modules emit to JavaScript are captured in
 * events through a proxy installed in the context. The companion's init routes googleapis.com
 * connections to PlacesStandInServer before any test runs.
 */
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
import java.net.Proxy
import java.net.ProxySelector
import java.net.SocketAddress
import java.net.URI
import kotlinx.coroutines.runBlocking
import placesserver.PlacesStandInServer
import protection.ProtectionBootstrap

/** The RN app's native modules, called as JavaScript calls them; each promise's answer is read back. */
@RunWith(RnShadows.Java17Runner::class)
@Config(shadows = [RnShadows.ShadowSoLoader::class, RnShadows.ShadowNativeLoader::class,
    RnShadows.ShadowWritableNativeMap::class, RnShadows.ShadowWritableNativeArray::class,
    RnShadows.ShadowCredentialManager::class, RnShadows.ShadowPlacesChannelBuilder::class],
    instrumentedPackages = ["com.facebook.soloader", "com.facebook.react", "com.facebook.jni"])
class RnModulesTest {
  /** Events the modules send to JavaScript, as (name, values). */
  private val events = ArrayList<Pair<String, Map<String, Any?>>>()
  /**
   * getJSModule returns a dynamic proxy for any JavaScript module interface. Every method call on
   * it, such as an emit, is recorded in events as its first argument's string paired with its
   * second argument's map values, so each call must pass a String and then a WritableNativeMap.
   */
  private val context = object : BridgeReactContext(RuntimeEnvironment.getApplication()) {
    @Suppress("UNCHECKED_CAST")
    override fun <T : JavaScriptModule> getJSModule(jsInterface: Class<T>): T =
        java.lang.reflect.Proxy.newProxyInstance(jsInterface.classLoader, arrayOf(jsInterface)) { _, _, args ->
          events.add(args[0] as String to values(args[1]))
        } as T
  }
  /** HcscPackage's modules by name, as the app registers the package (after the manifest's startup provider). */
  private val modules by lazy {
    // Because modules is lazy, the provider runs at the first module lookup in a test, under the
    // authority given here.
    Robolectric.setupContentProvider(InitializationProvider::class.java,
        "com.synozo.android.providerfinderil.androidx-startup")
    // associateBy keys each module by its getName(); if two modules shared a name, the later one
    // would win.
    HcscPackage().createNativeModules(context).associateBy { it.name }
  }

  @Test
  fun signInJourneyAsksForNameAndPasswordThenSignsIn() {
    val login = modules["LoginModule"] as LoginModule
    val config = JavaOnlyMap()
    // Every required option is filled with its own key name as its value, except baseUrl, which
    // gets a URL. The start with baseUrl alone at the end of this test shows that start checks
    // each option is present.
    listOf("baseUrl", "authenticatePath", "authorizePath", "tokenExchangePath", "revokeTokenPath",
        "sessionPath", "realm", "cookieName", "clientId", "redirectURL", "scope", "authServiceName")
        .forEach { config.putString(it, if (it == "baseUrl") "https://sign-in.test/am" else it) }
    val started = Answer()
    login.start(config, started.promise)
    assertEquals("SDK Initialized", started.resolved)

    val node = Answer()
    login.login(node.promise)
    // The first node is answered as a JSON string whose callbacks array lists the inputs the
    // journey wants: here a name callback, then a password callback.
    val callbacks = JSONObject(node.resolved as String).getJSONArray("callbacks")
    assertEquals(listOf("NameCallback", "PasswordCallback"),
        (0 until callbacks.length()).map { callbacks.getJSONObject(it).getString("type") })

    val sent = ArrayList<Request>()
    // The interceptor records each outgoing request and returns it unchanged. This makes the
    // single request checked below the one next() made, with the sensor value as its X-Sensor-Data
    // header and the authenticate path appended to baseUrl.
    RequestInterceptorRegistry.getInstance().register(RequestInterceptor { request -> request.also { sent.add(it) } })
    val signedIn = Answer()
    val nameAndPassword = """{"callbacks":[{"type":"NameCallback","input":[{"name":"IDToken1","value":"ann"}]},
        {"type":"PasswordCallback","input":[{"name":"IDToken2","value":"pw"}]}]}"""
    // The second argument is the sensor data; passkeyStep passes null there, which next() also
    // accepts.
    login.next(nameAndPassword, "sensor-1", signedIn.promise)
    assertEquals("LoginSuccess", values(signedIn.resolved)["type"])
    assertEquals(mapOf("X-Sensor-Data" to "sensor-1"), sent.single().headers)
    assertEquals("https://sign-in.test/am/authenticatePath", sent.single().url)

    // After logout FRUser.getCurrentUser() is null, so the passkey journeys below start with no
    // signed-in user.
    login.logout()
    assertNull(FRUser.getCurrentUser())

    // With the sign-in service's passkey step: the first sign-in registers a passkey on the device,
    // the next signs in with it, and without it on the device the sign-in is rejected.
    context.onHostResume(Robolectric.buildActivity(FragmentActivity::class.java).setup().get())
    // Restarts the journey, answers name and password, and reads the type of the first callback in
    // the node that follows. It then sends that callback back with empty input. That final answer
    // settles asynchronously, hence await().
    fun passkeyStep(): Pair<String, Answer> {
      login.login(Answer().promise)
      val step = Answer()
      login.next(nameAndPassword, null, step.promise)
      val type = JSONObject(step.resolved as String).getJSONArray("callbacks").getJSONObject(0).getString("type")
      val answer = Answer()
      login.next("""{"callbacks":[{"type":"$type","input":[]}]}""", null, answer.promise)
      return type to answer.await()
    }
    // The signin.passkeys property adds the passkey step to the journey; finally clears it so the
    // plain journey applies afterwards, even if an assertion fails.
    System.setProperty("signin.passkeys", "true")
    try {
      val (registration, registered) = passkeyStep()
      assertEquals("WebAuthnRegistrationCallback" to "LoginSuccess", registration to values(registered.resolved)["type"])
      val (authentication, passkeySignIn) = passkeyStep()
      assertEquals("WebAuthnAuthenticationCallback" to "LoginSuccess", authentication to values(passkeySignIn.resolved)["type"])
      // Emptying the shadow's saved credentials makes the next passkey request find none, so
      // ShadowCredentialManager answers with its no-credential error and the promise is rejected
      // with that message.
      RnShadows.ShadowCredentialManager.saved.clear()
      assertEquals("No credentials available", passkeyStep().second.rejected!!["message"])
    } finally {
      System.clearProperty("signin.passkeys")
    }

    val missing = Answer()
    // With only baseUrl set, the rejection message begins with authenticatePath, the first option
    // in the required list used above.
    login.start(JavaOnlyMap.of("baseUrl", "https://sign-in.test/am"), missing.promise)
    assertTrue((missing.rejected!!["message"] as String).startsWith("Missing required options: authenticatePath"))
  }

  @Test
  fun passwordAutoLoginAnswersTheDevicesSavedPassword() {
    val login = modules["LoginModule"] as LoginModule
    val noActivity = Answer()
    // No activity has been resumed on this context yet, so the module has none to show the
    // credential request from.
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

    // Shows a picker and idles the main looper so the fragment is added. Returns the promise's
    // Answer together with the picker found under DatePickerModule.TAG.
    fun open(options: JavaOnlyMap?): Pair<Answer, MaterialDatePicker<*>> {
      val answer = Answer()
      module.showDatePicker(options, answer.promise)
      ShadowLooper.idleMainLooper()
      return answer to activity.supportFragmentManager.findFragmentByTag(DatePickerModule.TAG) as MaterialDatePicker<*>
    }

    // The selection option preselects 1.69992e12, and confirming resolves with that same number as
    // selectedDate, so the value makes the round trip unchanged.
    val (selected, picker) = open(JavaOnlyMap.of("selection", 1.69992e12))
    picker.requireDialog().findViewById<android.view.View>(com.google.android.material.R.id.confirm_button)!!.performClick()
    ShadowLooper.idleMainLooper()
    assertEquals(mapOf("status" to "Selected", "selectedDate" to 1.69992e12), values(selected.resolved))

    // Cancelling the dialog and dismissing the fragment take different paths, and the module
    // reports them as different statuses.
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
    // The range picker is left open, so the next request meets a picker that is already shown.
    val rangePicker = activity.supportFragmentManager.findFragmentByTag(DatePickerModule.TAG) as MaterialDatePicker<*>
    // A second request while a picker is shown is answered at once.
    val second = Answer()
    module.showDatePicker(null, second.promise)
    assertEquals("E_PICKER_SHOWN", second.rejected?.get("code"))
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
    // isSessionActive answers through a callback, so answers are collected in order: true before
    // endChat and false after it.
    val active = ArrayList<Any?>()
    chat.isSessionActive(Callback { active.add(it[0]) })
    chat.endChat()
    // Idling the main looper lets endChat's session-ended event reach events before it is checked
    // as the last entry.
    ShadowLooper.idleMainLooper()
    assertEquals("onSessionEnded" to mapOf("endReason" to "EndedByClient"), events.last())
    chat.isSessionActive(Callback { active.add(it[0]) })
    assertEquals(listOf(true, false), active)

    // With livechat.agents set to 0 the start finds no agent. The rejection is read after the
    // property is cleared, so it has already settled when startChat returns.
    System.setProperty("livechat.agents", "0")
    val noAgents = Answer()
    try {
      chat.startChat(deployment, JavaOnlyArray(), JavaOnlyArray(), "Ann", noAgents.promise)
    } finally {
      System.clearProperty("livechat.agents")
    }
    assertEquals("No Agents Available", noAgents.rejected!!["message"])

    val unknown = Answer()
    // Only orgId is given, instead of the four keys of the working deployment.
    chat.startChat(JavaOnlyMap.of("orgId", "org"), JavaOnlyArray(), JavaOnlyArray(), "Ann", unknown.promise)
    assertEquals("Unknown", unknown.rejected!!["message"])
  }

  @Test
  fun mobileProtectModuleStartsTheSdkFromItsXmlSettings() {
    // PackageList lists the autolinked packages; the protection package is picked out of it and
    // built with the same recording context.
    val protect = PackageList(RuntimeEnvironment.getApplication()).packages
        .single { it is MobileprotectPackage }.createNativeModules(context)
    assertEquals("MobileProtect", (protect.single() as com.facebook.react.bridge.NativeModule).name)
    assertEquals("true", ProtectionBootstrap.settings["enabled"])
    // This is the full set of names the app package builds, so adding or removing a module means
    // updating this set.
    assertEquals(setOf("AppBuildConfigModule", "SplashScreenModule", "UtilsModule", "DatePickerModule",
        "LoginModule", "PlacesModule", "WebexModule", "ChatModule"), modules.keys)
    val constants = (modules["AppBuildConfigModule"] as AppBuildConfigModule).constants
    assertEquals(context.packageName, constants["applicationId"])
    // versionCode comes back as the Double 53400.0, while versionName stays a String.
    assertEquals(listOf("5.34.0", 53400.0), listOf(constants["versionName"], constants["versionCode"]))
  }

  @Test
  fun placesQueriesAreAnsweredByThePlacesServiceAndItsFailuresAreRejected() {
    // The package initialised Places with the app's key (PLACES_API_KEY) and made a client.
    val places = modules["PlacesModule"] as PlacesModule
    assertTrue(Places.isInitialized())

    // Each keystroke's query gets the matching places; the chosen place's details end the session.
    val suggestions = listOf("Spr", "Springf").map { query ->
      Answer().also { places.getAutoCompleteSuggestions(query, it.promise) }.await().resolved
    }
    // Only the last query's result is compared: its array shadow holds one pushed map, which
    // values() reads back.
    assertEquals(listOf(mapOf("placeID" to "spr", "primaryText" to "Springfield", "fullText" to "Springfield, IL, USA")),
        Shadow.extract<RnShadows.ShadowWritableNativeArray>(suggestions.last()).values.map { values(it) })
    val details = Answer()
    // Fetching details for the suggested id ends the session, so the Chi query that follows begins
    // a new token, which tokens[3] checks.
    places.getPlaceDetails("spr", details.promise)
    assertEquals(mapOf("placeID" to "spr", "latitude" to 39.78, "longitude" to -89.65), values(details.await().resolved))
    Answer().also { places.getAutoCompleteSuggestions("Chi", it.promise) }.await()

    // A place the service doesn't know is rejected, and one id the SDK refuses (empty) never leaves it.
    val unknown = Answer()
    places.getPlaceDetails("nowhere", unknown.promise)
    // Both failures are rejected with code PLACES. For the empty id, the message carries the SDK's
    // own error text, and only code and message are compared.
    assertEquals("PLACES", unknown.await().rejected!!["code"])
    val empty = Answer()
    places.getPlaceDetails("", empty.promise)
    assertEquals(mapOf("code" to "PLACES", "message" to "9012: Place id must not be an empty string."),
        empty.await().rejected!!.filterKeys { it == "code" || it == "message" })
    // The two queries and the details shared one session token; the next query began a new one.
    val tokens = placesRequests.map { it.last() }
    // Each recorded request is a list whose first item is the call name and whose last item is the
    // session token; only the first four requests are checked.
    assertEquals(listOf("AutocompletePlaces", "AutocompletePlaces", "GetPlace"), placesRequests.take(3).map { it[0] })
    // A single distinct token among the first three requests means both queries and the details
    // call shared one session.
    assertEquals(1, tokens.take(3).toSet().size)
    assertTrue(tokens[3] != tokens[0])
  }

  companion object {
    /** The Places calls the stand-in for Google's Places server (stubs/placesserver) got. */
    private val placesRequests get() = PlacesStandInServer.requests

    /**
     * Runs when the companion is initialized, before any test. ProxySelector.setDefault is
     * process-wide, so the routing holds for every later connection in the JVM.
     */
    init {
      // Every *.googleapis.com connection reaches the stand-in through Java's proxy setting, and the SDK's
      // channel trusts its certificate (RnShadows.ShadowPlacesChannelBuilder): no test reaches the internet.
      RnShadows.ShadowPlacesChannelBuilder.sockets = PlacesStandInServer.clientSockets
      // The previous default selector is kept so that every other host still goes through it.
      val others = ProxySelector.getDefault()
      ProxySelector.setDefault(object : ProxySelector() {
        // The host is matched on its ending, so api.googleapis.com and googleapis.com both go to
        // PlacesStandInServer.address through an HTTP proxy. A URI without a host becomes an empty
        // string and is passed on to the previous selector.
        override fun select(uri: URI): List<Proxy> =
            if (uri.host.orEmpty().endsWith("googleapis.com")) listOf(Proxy(Proxy.Type.HTTP, PlacesStandInServer.address))
            else others.select(uri)

        // Does nothing, so a failed proxy connection is not reported to the previous selector.
        override fun connectFailed(uri: URI?, address: SocketAddress?, e: IOException?) {}
      })
    }

    /**
     * Casts a promise value to WritableNativeMap and returns the map its shadow recorded; null or
     * any other type throws on the cast.
     */
    fun values(map: Any?): Map<String, Any?> =
        Shadow.extract<RnShadows.ShadowWritableNativeMap>(map as WritableNativeMap).values
  }
}
