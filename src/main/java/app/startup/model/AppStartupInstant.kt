package app.startup.model

/**
 * One recorded lifecycle instant of an app start and when it happened (TimeProvider.now()).
 */
data class AppStartupInstant(val type: AppStartupInstantType, val timestamp: Long)
