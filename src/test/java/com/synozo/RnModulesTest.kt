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
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.ProxySelector
import java.net.SocketAddress
import java.net.URI
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.security.KeyStore
import java.util.Collections
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import okhttp3.Headers
import okhttp3.Protocol
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okhttp3.mockwebserver.SocketPolicy
import okio.Buffer
import kotlinx.coroutines.runBlocking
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
    val nameAndPassword = """{"callbacks":[{"type":"NameCallback","input":[{"name":"IDToken1","value":"ann"}]},
        {"type":"PasswordCallback","input":[{"name":"IDToken2","value":"pw"}]}]}"""
    login.next(nameAndPassword, "sensor-1", signedIn.promise)
    assertEquals("LoginSuccess", values(signedIn.resolved)["type"])
    assertEquals(mapOf("X-Sensor-Data" to "sensor-1"), sent.single().headers)
    assertEquals("https://sign-in.test/am/authenticatePath", sent.single().url)

    login.logout()
    assertNull(FRUser.getCurrentUser())

    // With the sign-in service's passkey step: the first sign-in registers a passkey on the device,
    // the next signs in with it, and without it on the device the sign-in is rejected.
    context.onHostResume(Robolectric.buildActivity(FragmentActivity::class.java).setup().get())
    fun passkeyStep(): Pair<String, Answer> {
      login.login(Answer().promise)
      val step = Answer()
      login.next(nameAndPassword, null, step.promise)
      val type = JSONObject(step.resolved as String).getJSONArray("callbacks").getJSONObject(0).getString("type")
      val answer = Answer()
      login.next("""{"callbacks":[{"type":"$type","input":[]}]}""", null, answer.promise)
      return type to answer.await()
    }
    System.setProperty("signin.passkeys", "true")
    try {
      val (registration, registered) = passkeyStep()
      assertEquals("WebAuthnRegistrationCallback" to "LoginSuccess", registration to values(registered.resolved)["type"])
      val (authentication, passkeySignIn) = passkeyStep()
      assertEquals("WebAuthnAuthenticationCallback" to "LoginSuccess", authentication to values(passkeySignIn.resolved)["type"])
      RnShadows.ShadowCredentialManager.saved.clear()
      assertEquals("No credentials available", passkeyStep().second.rejected!!["message"])
    } finally {
      System.clearProperty("signin.passkeys")
    }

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
  fun placesQueriesAreAnsweredByThePlacesServiceAndItsFailuresAreRejected() {
    // The package initialised Places with the app's key (PLACES_API_KEY) and made a client.
    val places = modules["PlacesModule"] as PlacesModule
    assertTrue(Places.isInitialized())

    // Each keystroke's query gets the matching places; the chosen place's details end the session.
    val suggestions = listOf("Spr", "Springf").map { query ->
      Answer().also { places.getAutoCompleteSuggestions(query, it.promise) }.await().resolved
    }
    assertEquals(listOf(mapOf("placeID" to "spr", "primaryText" to "Springfield", "fullText" to "Springfield, IL, USA")),
        Shadow.extract<RnShadows.ShadowWritableNativeArray>(suggestions.last()).values.map { values(it) })
    val details = Answer()
    places.getPlaceDetails("spr", details.promise)
    assertEquals(mapOf("placeID" to "spr", "latitude" to 39.78, "longitude" to -89.65), values(details.await().resolved))
    Answer().also { places.getAutoCompleteSuggestions("Chi", it.promise) }.await()

    // A place the service doesn't know is rejected, and one id the SDK refuses (empty) never leaves it.
    val unknown = Answer()
    places.getPlaceDetails("nowhere", unknown.promise)
    assertEquals("PLACES", unknown.await().rejected!!["code"])
    val empty = Answer()
    places.getPlaceDetails("", empty.promise)
    assertEquals(mapOf("code" to "PLACES", "message" to "9012: Place id must not be an empty string."),
        empty.await().rejected!!.filterKeys { it == "code" || it == "message" })
    // The two queries and the details shared one session token; the next query began a new one.
    val tokens = placesRequests.map { it.last() }
    assertEquals(listOf("AutocompletePlaces", "AutocompletePlaces", "GetPlace"), placesRequests.take(3).map { it[0] })
    assertEquals(1, tokens.take(3).toSet().size)
    assertTrue(tokens[3] != tokens[0])
  }

  companion object {
    /** Places the stand-in for Google's Places server knows: id, name, area, latitude, longitude. */
    private val PLACES = listOf(listOf("spr", "Springfield", "IL, USA", 39.78, -89.65),
        listOf("chi", "Chicago", "IL, USA", 41.88, -87.63))

    /** The Places calls the stand-in got, each as (method, place or query, session token). */
    val placesRequests: MutableList<List<String>> = Collections.synchronizedList(ArrayList())

    /**
     * Google's Places server can't be had: this stands in for it on the test side. It answers the Places
     * SDK's gRPC calls (AutocompletePlaces: places whose name starts with the input; GetPlace: the named
     * place's id and location, or NOT_FOUND) from [PLACES]. Every *.googleapis.com connection reaches it
     * through Java's proxy setting (a CONNECT tunnel, then TLS with the certificate in places-server.p12,
     * which the SDK's channel is made to trust: RnShadows.ShadowPlacesChannelBuilder). It stays for the
     * whole run, as the SDK's channels may come back later; no test reaches the internet.
     */
    private val placesServer = MockWebServer()

    init {
      val keys = KeyStore.getInstance("PKCS12")
      RnModulesTest::class.java.getResourceAsStream("places-server.p12").use { keys.load(it, "places-test".toCharArray()) }
      val server = SSLContext.getInstance("TLS")
      server.init(KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm())
          .apply { init(keys, "places-test".toCharArray()) }.keyManagers, null, null)
      val client = SSLContext.getInstance("TLS")
      client.init(null, TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
          .apply { init(keys) }.trustManagers, null)
      RnShadows.ShadowPlacesChannelBuilder.sockets = client.socketFactory
      placesServer.useHttps(server.socketFactory, true)
      placesServer.protocols = listOf(Protocol.HTTP_2, Protocol.HTTP_1_1)
      placesServer.dispatcher = object : Dispatcher() {
        override fun peek() = MockResponse().setSocketPolicy(SocketPolicy.UPGRADE_TO_SSL_AT_END)

        override fun dispatch(request: RecordedRequest): MockResponse {
          if (request.method == "CONNECT") return MockResponse()
          // A gRPC message: a flag byte and a 4-byte length before the protobuf.
          val fields = strings(request.body.readByteArray().drop(5).toByteArray())
          val method = request.path.orEmpty().substringAfterLast('/')
          val answer = when (method) {
            "AutocompletePlaces" -> PLACES.filter { (it[1] as String).startsWith(fields[1].orEmpty(), true) }
                .fold(ByteArray(0)) { out, place ->
                  val text = field(1, "${place[1]}, ${place[2]}")
                  out + field(1, field(1, field(1, "places/${place[0]}") + field(2, "${place[0]}") + field(3, text) +
                      field(4, field(1, field(1, "${place[1]}")) + field(2, field(1, "${place[2]}")))))
                }.also { placesRequests.add(listOf(method, fields[1].orEmpty(), fields[11].orEmpty())) }
            "GetPlace" -> PLACES.find { "places/${it[0]}" == fields[1] }
                ?.let { field(1, "places/${it[0]}") + field(2, "${it[0]}") + field(12, number(1, it[3]) + number(2, it[4])) }
                .also { placesRequests.add(listOf(method, fields[1].orEmpty(), fields[4].orEmpty())) }
            else -> null
          }
          val response = MockResponse().addHeader("content-type", "application/grpc")
          return if (answer == null) response.addHeader("grpc-status", if (method == "GetPlace") 5 else 12)
          else response.setBody(Buffer().writeByte(0).writeInt(answer.size).write(answer))
              .setTrailers(Headers.headersOf("grpc-status", "0"))
        }
      }
      placesServer.start(InetAddress.getLoopbackAddress(), 0)
      val others = ProxySelector.getDefault()
      ProxySelector.setDefault(object : ProxySelector() {
        override fun select(uri: URI): List<Proxy> =
            if (uri.host.orEmpty().endsWith("googleapis.com"))
              listOf(Proxy(Proxy.Type.HTTP, InetSocketAddress(placesServer.hostName, placesServer.port)))
            else others.select(uri)

        override fun connectFailed(uri: URI?, address: SocketAddress?, e: IOException?) {}
      })
    }

    /** Protocol buffers' wire format: field [n] holding [bytes], a string, or a double. */
    private fun field(n: Int, bytes: ByteArray): ByteArray = varint(n shl 3 or 2) + varint(bytes.size) + bytes

    private fun field(n: Int, text: String): ByteArray = field(n, text.toByteArray())

    private fun number(n: Int, value: Any): ByteArray =
        varint(n shl 3 or 1) + ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putDouble(value as Double).array()

    private fun varint(value: Int): ByteArray {
      val out = ByteArrayOutputStream()
      var rest = value
      while (rest >= 0x80) {
        out.write(rest and 0x7f or 0x80)
        rest = rest ushr 7
      }
      out.write(rest)
      return out.toByteArray()
    }

    /** A message's top-level length-delimited fields by number (as text); other fields are skipped. */
    private fun strings(message: ByteArray): Map<Int, String> {
      val fields = HashMap<Int, String>()
      val input = ByteBuffer.wrap(message)
      fun varint(): Long {
        var value = 0L
        var shift = 0
        while (true) {
          val b = input.get().toInt()
          value = value or ((b and 0x7f).toLong() shl shift)
          if (b and 0x80 == 0) return value
          shift += 7
        }
      }
      while (input.hasRemaining()) {
        val tag = varint().toInt()
        when (tag and 7) {
          0 -> varint()
          1 -> input.position(input.position() + 8)
          5 -> input.position(input.position() + 4)
          else -> ByteArray(varint().toInt()).also { input.get(it); fields[tag ushr 3] = String(it) }
        }
      }
      return fields
    }

    fun values(map: Any?): Map<String, Any?> =
        Shadow.extract<RnShadows.ShadowWritableNativeMap>(map as WritableNativeMap).values
  }
}
