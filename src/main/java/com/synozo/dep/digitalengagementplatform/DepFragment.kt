/*
 * Base fragment giving subclasses shortcuts to the hosting activity, its navigation controller,
 * the application's dependency component and a links provider. The provider is whichever one a
 * subclass set through setLinksResourceProvider, or else a new one built from the fragment's
 * context.
 */
package com.synozo.dep.digitalengagementplatform

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.synozo.dep.digitalengagementplatform.baseResource.LinksResourceProvider
import com.synozo.dep.digitalengagementplatform.common.DepAppCompatActivity
import com.synozo.dep.digitalengagementplatform.injection.DepApplicationComponent

abstract class DepFragment : Fragment() {

    private var linksResourceProviderOrNull: LinksResourceProvider? = null

    protected lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * When nothing has been set, each read builds a new provider from requireContext(), so it must
     * run while the fragment is attached.
     */
    val linksResourceProvider get() = linksResourceProviderOrNull ?: createLinksResourceProvider()

    private fun createLinksResourceProvider(): LinksResourceProvider {
        return LinksResourceProvider(requireContext())
    }

    protected fun getDepActivity(): DepAppCompatActivity? {
        return activity as? DepAppCompatActivity
    }

    /**
     * Returns null rather than throwing when the lookup fails with IllegalArgumentException.
     */
    protected fun getNavController(): NavController? {
        return try {
            requireView().findNavController()
        } catch (e: IllegalArgumentException) {
            null
        }
    }

    protected fun setLinksResourceProvider(linksResourceProvider: LinksResourceProvider?) {
        this.linksResourceProviderOrNull = linksResourceProvider
    }

    /**
     * Throws if the fragment has no activity or if its application is not a DepApplication.
     */
    protected val depApplication: DepApplication
        get() = activity?.application as DepApplication

    protected val depApplicationComponent: DepApplicationComponent
        get() = depApplication.depApplicationComponent
}
