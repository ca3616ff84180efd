/*
 * Names the five states the login view can be in.
 */
package com.synozo.dep.digitalengagementplatform.login

enum class LoginViewState {
  LOADING_VIDEO,
  LOGIN_AND_SPINNER,
  LOGIN,
  SPINNER,
  ERROR
}
