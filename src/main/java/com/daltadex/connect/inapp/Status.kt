package com.daltadex.connect.inapp

/** The in-app session's status (InAppSession.getStatus): its kind, which says whether paging is limited, and two counts. */
class Status {
    enum class Kind {
        NONE,
        LIMITED;

        companion object {
            /** The kind stored under [value] (its name), or null. */
            fun fromValue(value: String?): Kind? = entries.firstOrNull { it.name == value }
        }
    }

    class InState(val kind: Kind, val first: Int, val second: Int) {
        fun limit(): Kind = kind
    }
}
