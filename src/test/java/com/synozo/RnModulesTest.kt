package com.synozo

import androidx.fragment.app.FragmentActivity
import com.facebook.react.bridge.BridgeReactContext
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.JavaOnlyArray
import com.facebook.react.bridge.JavaScriptModule
import com.facebook.react.bridge.JavaOnlyMap
import com.facebook.react.bridge.PromiseImpl
import com.facebook.react.bridge.WritableNativeMap
import com.google.android.material.datepicker.MaterialDatePicker
import com.jalsania.MobileprotectPackage
import com.synozo.datepicker.DatePickerModule
import com.synozo.livechat.ChatModule
import com.synozo.login.LoginModule
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowLooper
import java.lang.reflect.Proxy
import protection.ProtectionBootstrap

/** The RN app's native modules, called as JavaScript calls them; each promise's answer is read back. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [RnShadows.ShadowSoLoader::class, RnShadows.ShadowNativeLoader::class,
    RnShadows.ShadowWritableNativeMap::class],
    instrumentedPackages = ["com.facebook.soloader", "com.facebook.react", "com.facebook.jni"])
class RnModulesTest {
  /** Events the modules send to JavaScript, as (name, values). */
  private val events = ArrayList<Pair<String, Map<String, Any?>>>()
  private val context = object : BridgeReactContext(RuntimeEnvironment.getApplication()) {
    @Suppress("UNCHECKED_CAST")
    override fun <T : JavaScriptModule> getJSModule(jsInterface: Class<T>): T =
        Proxy.newProxyInstance(jsInterface.classLoader, arrayOf(jsInterface)) { _, _, args ->
          events.add(args[0] as String to values(args[1]))
        } as T
  }

  /** What JavaScript gets back from one promise. */
  private class Answer {
    var resolved: Any? = null
    var rejected: Map<String, Any?>? = null
    val promise = PromiseImpl(Callback { args -> resolved = args[0] },
        Callback { args -> rejected = values(args[0]) })
  }

  @Test
  fun signInJourneyAsksForNameAndPasswordThenSignsIn() {
    val login = LoginModule(context)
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

    val signedIn = Answer()
    login.next("""{"callbacks":[{"type":"NameCallback","input":[{"name":"IDToken1","value":"ann"}]},
        {"type":"PasswordCallback","input":[{"name":"IDToken2","value":"pw"}]}]}""", null, signedIn.promise)
    assertEquals("LoginSuccess", values(signedIn.resolved)["type"])

    val missing = Answer()
    login.start(JavaOnlyMap.of("baseUrl", "https://sign-in.test/am"), missing.promise)
    assertTrue((missing.rejected!!["message"] as String).startsWith("Missing required options: authenticatePath"))
  }

  @Test
  fun datePickerAnswersSelectedCancelledAndDismissed() {
    val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    context.onHostResume(activity)
    val module = DatePickerModule(context)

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
  }

  @Test
  fun liveChatStartsForACompleteDeploymentOnly() {
    val chat = ChatModule(context)
    val deployment = JavaOnlyMap.of("orgId", "org", "buttonId", "button", "deploymentId", "dep",
        "liveAgentPod", "pod.test")
    val started = Answer()
    chat.startChat(deployment, JavaOnlyArray(), JavaOnlyArray(), "Ann", started.promise)
    assertEquals("Chat Started", started.resolved)
    assertEquals(listOf("Connecting", "Connected"),
        events.filter { it.first == "onSessionStateChange" }.map { it.second["sessionState"] })
    chat.endChat()
    ShadowLooper.idleMainLooper()
    assertEquals("onSessionEnded" to mapOf("endReason" to "EndedByClient"), events.last())

    val unknown = Answer()
    chat.startChat(JavaOnlyMap.of("orgId", "org"), JavaOnlyArray(), JavaOnlyArray(), "Ann", unknown.promise)
    assertEquals("Unknown", unknown.rejected!!["message"])
  }

  @Test
  fun mobileProtectModuleStartsTheSdkFromItsXmlSettings() {
    val modules = MobileprotectPackage().createNativeModules(context)
    assertEquals("MobileProtect", (modules.single() as com.facebook.react.bridge.NativeModule).name)
    assertEquals("true", ProtectionBootstrap.settings["enabled"])
    val constants = AppBuildConfigModule(context).constants
    assertEquals(context.packageName, constants["applicationId"])
  }

  companion object {
    fun values(map: Any?): Map<String, Any?> =
        Shadow.extract<RnShadows.ShadowWritableNativeMap>(map as WritableNativeMap).values
  }
}
