package text

/** Turns a stored value into the form it is sent in (TextScaler implements it: encrypted when the config asks for it). */
interface SettingsStore {
    fun transform(value: String): String?
}
