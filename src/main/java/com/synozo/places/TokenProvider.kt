/*
 * Supplies App Check tokens to the Places SDK. Each fetch calls
 * AppCheck.getInstance().getAppCheckToken(false) and returns a SettableFuture that completes with
 * the token string or fails with that call's exception.
 */
package com.synozo.places

import appcheck.AppCheck
import com.google.android.libraries.places.api.auth.PlacesAppCheckTokenProvider
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.SettableFuture

class TokenProvider : PlacesAppCheckTokenProvider {
    override fun fetchAppCheckToken(): ListenableFuture<String> {
        val future = SettableFuture.create<String>()

        AppCheck.getInstance().getAppCheckToken(false)
            .addOnSuccessListener { tokenResult ->
                future.set(tokenResult.token)
            }
            .addOnFailureListener { exception ->
                future.setException(exception)
            }

        return future
    }
}
