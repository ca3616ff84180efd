package com.synozo.dep.digitalengagementplatform.termsofuse

import com.synozo.dep.digitalengagementplatform.AccountServerSupport
import com.synozo.dep.digitalengagementplatform.DepApplication
import com.synozo.dep.digitalengagementplatform.login.AuthenticationService
import com.synozo.dep.digitalengagementplatform.termsofuse.viewmodel.TermsOfUseViewModel
import com.synozo.dep.digitalengagementplatform.termsofuse.viewmodel.TermsOfUseViewModel.TermsOfUseViewState
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Terms of use: the current terms load with their title, text and version; no link is an error. */
@RunWith(RobolectricTestRunner::class)
@Config(application = DepApplication::class)
class TermsOfUseJobTest {
    private val support = AccountServerSupport()

    @After
    fun stop() = support.server.close()

    @Test
    fun currentTermsLoad() {
        val unused = Proxy.newProxyInstance(AuthenticationService::class.java.classLoader, arrayOf(AuthenticationService::class.java)) { _, _, _ -> error("no call expected") } as AuthenticationService
        val viewModel = TermsOfUseViewModel(support.api(), unused, Dispatchers.IO)
        viewModel.getTOU(support.links.getLinks().termsOfUseLink?.href, "en", true)
        support.await { viewModel.getTermsOfUse.value is TermsOfUseViewState.GetTermsOfUseSuccess }
        val terms = (viewModel.getTermsOfUse.value as TermsOfUseViewState.GetTermsOfUseSuccess).data
        assertEquals("Terms of Use", terms.touTitle)
        assertEquals("<p>Terms of use, version 7.</p>", terms.touContent)
        assertEquals("7", viewModel.touVersion)

        viewModel.getTOU(null, "en", true)
        support.await { viewModel.getTermsOfUse.value is TermsOfUseViewState.TermsOfUseError }
    }
}
