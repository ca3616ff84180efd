package app.store

/** The SDK's start and registration checks (AuthStateGuard): each throws the ErrorInfo that names what is missing. */
interface AuthStateCheck {
    fun ensureInitialized()

    fun ensureRegistered()
}
