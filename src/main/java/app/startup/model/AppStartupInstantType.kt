package app.startup.model

/**
 * The lifecycle instants of an app start, in the order they happen: a startup is a run of
 * consecutive ordinals. label names the instant in the startup event ("app_start.<label>").
 */
enum class AppStartupInstantType(val label: String) {
    APPLICATION_CREATE_START("application_create_start"),
    APPLICATION_CREATE_END("application_create_end"),
    ACTIVITY_CREATE_START("activity_create_start"),
    ACTIVITY_CREATE_END("activity_create_end"),
    ACTIVITY_START_START("activity_start_start"),
    ACTIVITY_START_END("activity_start_end"),
    ACTIVITY_RESUME_START("activity_resume_start"),
    ACTIVITY_RESUME_END("activity_resume_end"),
}
