package com.synozo.dep.digitalengagementplatform.utils

/**
 * Has no message or cause, so only its type carries meaning.
 */
class NullUrlException : Exception() {

}
