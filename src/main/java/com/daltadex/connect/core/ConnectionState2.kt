package com.daltadex.connect.core

/** The state that StateHolder keeps, starting at INITIAL. */
enum class ConnectionState2 {
    INITIAL,
}
