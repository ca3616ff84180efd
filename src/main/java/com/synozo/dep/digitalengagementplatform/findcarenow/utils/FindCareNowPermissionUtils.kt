/*
 * Declares a class whose only member is an empty companion object.
 */
package com.synozo.dep.digitalengagementplatform.findcarenow.utils

class FindCareNowPermissionUtils {

    companion object

}
