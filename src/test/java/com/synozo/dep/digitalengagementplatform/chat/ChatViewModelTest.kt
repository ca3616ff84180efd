/*
 * Drives ChatViewModel and PostChatSurveyViewModel against a hand-written LiveChatApi with
 * Dispatchers.Main, so their coroutines queue on Robolectric's main looper. Each test calls the
 * view model, runs the looper with idle, and then reads the LiveData values. FakeApi returns one
 * fixed config response, answers log events with success, fails the pre-chat survey with a 500 and
 * records each post-chat survey URL it is asked for. Tests that need other answers wrap FakeApi by
 * delegation and override single methods.
 */
package com.synozo.dep.digitalengagementplatform.chat

import android.app.Application
import android.os.Looper
import com.synozo.dep.digitalengagementplatform.chat.model.ErrorType
import com.synozo.dep.digitalengagementplatform.chat.model.LiveChatConfigurationResponse
import com.synozo.dep.digitalengagementplatform.chat.model.LiveChatSurveyResponse
import com.synozo.dep.digitalengagementplatform.chat.model.LivePostChatSurveyResponse
import com.synozo.dep.digitalengagementplatform.chat.model.LogEventRequest
import com.synozo.dep.digitalengagementplatform.chat.viewmodel.ChatViewModel
import com.synozo.dep.digitalengagementplatform.chat.viewmodel.PostChatSurveyViewModel
import com.synozo.dep.digitalengagementplatform.network.Link
import com.synozo.dep.digitalengagementplatform.network.NetworkLinks
import kotlinx.coroutines.Dispatchers
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Response

/** Live-chat configuration errors and the post-chat survey address. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChatViewModelTest {

    /**
     * The same config response is returned for any language code or URL.
     */
    private class FakeApi(val config: Response<LiveChatConfigurationResponse>) : LiveChatApi {
        /**
         * URLs are kept in call order, so a test can check how the survey template was filled.
         */
        val urls = mutableListOf<String>()
        override suspend fun getLiveChatConfig(languageCode: String, liveChatConfigUrl: String) = config
        override suspend fun postLogEvent(liveChatUrl: String, logEventRequest: LogEventRequest): Response<Unit> =
            Response.success(Unit)
        override suspend fun getLiveChatSurvey(liveChatSurveyUrl: String): Response<LiveChatSurveyResponse> =
            Response.error(500, "".toResponseBody())
        override suspend fun getLivePostChatSurvey(liveChatSurveyUrl: String): Response<LivePostChatSurveyResponse> {
            urls += liveChatSurveyUrl
            return Response.success(LivePostChatSurveyResponse(null))
        }
    }

    /**
     * Runs every task queued on the main looper; without it, the launched coroutines would not
     * have run when the asserts read the values.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun unsupportedLanguage404IsReportedAndOtherErrorsClearTheConfig() {
        // A JSON error body whose type field is UNSUPPORTED_LANGUAGE; the view model must expose
        // it as ErrorType.UNSUPPORTED_LANGUAGE in languageError.
        val body = """{"status":"404","message":"Language not supported","type":"UNSUPPORTED_LANGUAGE"}""".toResponseBody("application/json".toMediaType())
        val viewModel = ChatViewModel(FakeApi(Response.error(404, body)), Dispatchers.Main)
        viewModel.getLiveChatConfig("https://chat.example/config", "es")
        idle()
        assertEquals(ErrorType.UNSUPPORTED_LANGUAGE, viewModel.languageError.value?.type)

        // A 500 with an empty body must leave the config null, and isConfigAllBlank must still
        // report false for it.
        val failing = ChatViewModel(FakeApi(Response.error(500, "".toResponseBody())), Dispatchers.Main)
        failing.getLiveChatConfig("https://chat.example/config", "en")
        idle()
        assertNull(failing.liveChatConfigData.value)
        assertTrue(!failing.isConfigAllBlank())
    }

    @Test
    fun aFailedSurveyOrLogEventKeepsTheConfigAndClearsTheSurvey() {
        // The config is built positionally; its links hold only a "logEvent" entry.
        val config = LiveChatConfigurationResponse("b", "d", "pod", null, "org", "p", null, null, null, "t",
            null, NetworkLinks(mapOf("logEvent" to Link("https://chat.example/log", null))))
        // Flipped between the two survey calls on the same view model, so the first call succeeds
        // and the second throws.
        var fail = false
        // Delegating with `by` keeps FakeApi's answers for config and the post-chat survey and
        // replaces only the two methods below.
        val api = object : LiveChatApi by FakeApi(Response.success(config)) {
            override suspend fun getLiveChatSurvey(liveChatSurveyUrl: String): Response<LiveChatSurveyResponse> =
                if (fail) throw java.net.UnknownHostException("chat.example") else Response.success(LiveChatSurveyResponse(null, null))
            override suspend fun postLogEvent(liveChatUrl: String, logEventRequest: LogEventRequest): Response<Unit> =
                throw java.net.UnknownHostException("chat.example")
        }
        val viewModel = ChatViewModel(api, Dispatchers.Main)
        viewModel.getLiveChatConfig("https://chat.example/config", "en")
        viewModel.getLiveChatSurvey("https://chat.example/survey")
        idle()
        // After the first survey has loaded, a network failure must clear the survey to null. The
        // throwing log event must leave the loaded config unchanged.
        fail = true
        viewModel.getLiveChatSurvey("https://chat.example/survey")
        viewModel.sendLogEvent("Away")
        idle()
        assertEquals(config, viewModel.liveChatConfigData.value)
        assertNull(viewModel.liveChatSurveyData.value)
    }

    @Test
    fun postChatSurveyFillsTheChatIdIntoTheTemplate() {
        val api = FakeApi(Response.error(500, "".toResponseBody()))
        val viewModel = PostChatSurveyViewModel(api, Dispatchers.Main)
        // With no survey parameters set, Error is posted at once without idling and with no API
        // call; the later check lists exactly one URL.
        viewModel.getPostChatSurvey()
        assertEquals(PostChatSurveyViewModel.PostSurveyResponse.Error, viewModel.liveChatPostSurveyData.value)

        viewModel.setSurveyParams("42", "https://chat.example/chats/{chatId}/survey")
        viewModel.getPostChatSurvey()
        idle()
        assertEquals(listOf("https://chat.example/chats/42/survey"), api.urls)
        assertTrue(viewModel.liveChatPostSurveyData.value is PostChatSurveyViewModel.PostSurveyResponse.Success)
    }

    @Test
    fun postChatSurveyWithoutNetworkReportsError() {
        // Here the post-chat survey call throws, as it would with no network; the view model must
        // turn this into Error rather than let it escape.
        val api = object : LiveChatApi by FakeApi(Response.error(500, "".toResponseBody())) {
            override suspend fun getLivePostChatSurvey(liveChatSurveyUrl: String): Response<LivePostChatSurveyResponse> =
                throw java.net.UnknownHostException("chat.example")
        }
        val viewModel = PostChatSurveyViewModel(api, Dispatchers.Main)
        viewModel.setSurveyParams("42", "https://chat.example/chats/{chatId}/survey")
        viewModel.getPostChatSurvey()
        idle()
        assertEquals(PostChatSurveyViewModel.PostSurveyResponse.Error, viewModel.liveChatPostSurveyData.value)
    }
}
