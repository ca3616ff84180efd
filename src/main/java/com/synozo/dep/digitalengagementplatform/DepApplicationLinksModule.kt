/*
 * Builds a LinksResourceProvider from the component's Context binding.
 */
package com.synozo.dep.digitalengagementplatform

import android.content.Context
import com.synozo.dep.digitalengagementplatform.baseResource.LinksResourceProvider
import dagger.Module
import dagger.Provides

@Module
class DepApplicationLinksModule {

    @Provides
    fun provideLinksResourceProvider(context: Context): LinksResourceProvider {
        // Unscoped, so each injection creates a new provider.
        return LinksResourceProvider(context)
    }
}
