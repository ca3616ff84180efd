package app.startup.model

/**
 * Cold: the process starts; warm: an activity is created in a running process; hot: an existing
 * activity comes back. label is the reported "app_start.type".
 */
enum class AppStartupType(val label: String) {
    COLD("cold"),
    WARM("warm"),
    HOT("hot"),
}
