// Stand-in for the ForgeRock Android SDK (not served here): the interceptors every SDK request passes
// through.
package org.forgerock.android.auth

class RequestInterceptorRegistry private constructor() {
  private val interceptors = java.util.concurrent.CopyOnWriteArrayList<RequestInterceptor>()

  fun register(vararg interceptor: RequestInterceptor) {
    interceptors.addAll(interceptor)
  }

  internal fun apply(request: Request): Request =
    interceptors.fold(request) { current, interceptor -> interceptor.intercept(current) }

  companion object {
    private val instance = RequestInterceptorRegistry()

    @JvmStatic
    fun getInstance(): RequestInterceptorRegistry = instance
  }
}
