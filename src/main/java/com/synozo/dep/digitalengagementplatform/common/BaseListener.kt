/*
 * Declares an empty generic abstract base class with no members.
 */
package com.synozo.dep.digitalengagementplatform.common

abstract class BaseListener<T> {
}
