package com.daltadex.connect.core

/** The states StringTable.formatFor formats; the SDK's own (shortened) names, only those it names. */
enum class P0_2 {
    b,
    c,
}
