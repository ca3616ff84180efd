/*
 * Empty marker interface with no members; it declares only a type.
 */
package com.synozo.dep.digitalengagementplatform.common

interface ErrorHandler
