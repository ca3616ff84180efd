/*
 * Clears the cached data held by SpendingRepository, IdCardViewModel and JustForYouRepository in
 * one call.
 */
package com.synozo.dep.digitalengagementplatform.utils

import com.synozo.dep.digitalengagementplatform.idcard.viewModels.IdCardViewModel
import com.synozo.dep.digitalengagementplatform.justForYou.repository.JustForYouRepository
import com.synozo.dep.digitalengagementplatform.spending.repository.SpendingRepository

object CacheUtils {
    @JvmStatic
    fun clearCaches() {
        SpendingRepository.clear()
        IdCardViewModel.clearCachedInfo()
        JustForYouRepository.clearMessages()
    }
}
