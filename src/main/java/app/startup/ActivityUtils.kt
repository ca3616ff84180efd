package app.startup

import android.app.Activity

// Extensions for Activity

fun Activity.identityHash(): Int {
    // Based on object identity, ignoring hashCode overrides; values are not guaranteed unique.
    return System.identityHashCode(this)
}
