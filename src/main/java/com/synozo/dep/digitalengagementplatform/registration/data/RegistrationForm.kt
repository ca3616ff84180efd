/*
 * Holds a nullable UserRegistrationObject as the single user field of a registration form.
 */
package com.synozo.dep.digitalengagementplatform.registration.data

data class RegistrationForm(val user: UserRegistrationObject?)
