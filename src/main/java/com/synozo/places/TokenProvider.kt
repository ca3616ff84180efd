package com.synozo.places

import com.google.android.libraries.places.api.auth.PlacesAppCheckTokenProvider
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.SettableFuture
import oa.e_2

class TokenProvider : PlacesAppCheckTokenProvider {
    override fun fetchAppCheckToken(): ListenableFuture<String> {
        // The callback-style task is bridged into a ListenableFuture: success sets the value,
        // failure sets the exception.
        val future = SettableFuture.create<String>()

        e_2.c().b(false)
            .addOnSuccessListener { tokenResult ->
                future.set(tokenResult.b())
            }
            .addOnFailureListener { exception ->
                future.setException(exception)
            }

        return future
    }
}
