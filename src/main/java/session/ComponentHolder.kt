package session

import com.daltadex.connect.core.AppContextHolder

/** Holds the current session (SessionHolder). */
interface ComponentHolder {
    fun setSession(session: AppContextHolder?)

    fun getSession(): AppContextHolder?
}
