package settings

/** The in-app service's settings as its response handlers reach them; they call none of its members. */
interface SettingsRepository
