/*
 * Root of the login response kinds. Jackson reads every one of them through
 * AuthenticateCallbackDeserializer.
 */
package com.synozo.dep.digitalengagementplatform.login.model

import com.fasterxml.jackson.databind.annotation.JsonDeserialize

@JsonDeserialize(using = AuthenticateCallbackDeserializer::class)
sealed class AuthenticateResponse
