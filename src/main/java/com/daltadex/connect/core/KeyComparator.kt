/*
 * Orders ConnectionLifecycle objects by ascending state using compareValues.
 */
package com.daltadex.connect.core

class KeyComparator : Comparator<ConnectionLifecycle> {
    override fun compare(a: ConnectionLifecycle, b: ConnectionLifecycle): Int =
        compareValues(a.state, b.state)
}
