package com.daltadex.connect.inapp

/** Which real-time connection [InAppViewFactory] builds. */
enum class InAppViewRequest {
    ALTERNATE,
    DECODING,
}
