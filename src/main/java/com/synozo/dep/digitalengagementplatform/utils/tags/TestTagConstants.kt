/*
 * Builds test tags for dynamic pager items; index 2 gives "dynamic-pager - 2".
 */
package com.synozo.dep.digitalengagementplatform.utils.tags

object TestTagConstants {
    fun getDynamicPagerTag(index: Int) = "dynamic-pager - $index"

}
