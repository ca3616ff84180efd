/*
 * An empty singleton that declares no fields or functions.
 */
package com.synozo.dep.digitalengagementplatform.login.model

object ResponseFields
