package com.synozo.dep.digitalengagementplatform.settings

import com.synozo.dep.digitalengagementplatform.AccountServerSupport
import com.synozo.dep.digitalengagementplatform.DepApplication
import com.synozo.dep.digitalengagementplatform.settings.aboutyou.data.AboutYouType
import com.synozo.dep.digitalengagementplatform.settings.aboutyou.ui.viewmodel.AboutYouViewModel
import com.synozo.dep.digitalengagementplatform.settings.aboutyou.ui.viewmodel.AboutYouViewModel.AboutYouState
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** About you: the member's answers load, and an edited race answer is saved to the server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = DepApplication::class)
class AboutYouJobTest {
    private val support = AccountServerSupport().apply { signIn() }

    @After
    fun stop() = support.server.close()

    @Test
    fun raceAnswerLoadsAndIsSaved() {
        val viewModel = AboutYouViewModel(support.signedInApi(), support.links, Dispatchers.IO)
        viewModel.loadAboutYouData()
        support.await { viewModel.aboutYouStateFlow.value is AboutYouState.Success }
        assertEquals(setOf("2106-3"), (viewModel.aboutYouStateFlow.value as AboutYouState.Success).data.raceCodes)

        viewModel.startEdit(AboutYouType.RACE)
        viewModel.toggleCode("2028-9")
        viewModel.submitEdit()
        support.await { viewModel.aboutYouEditStateFlow.value == AboutYouState.PostSuccess }
        assertEquals("2106-3,2028-9", support.server.member("jdoe", "races"))
    }
}
