/*
 * Declares an empty class with no members or behavior.
 */
package com.synozo.dep.digitalengagementplatform.common

class PasswordValidator
