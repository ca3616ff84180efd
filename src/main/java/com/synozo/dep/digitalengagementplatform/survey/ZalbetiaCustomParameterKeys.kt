package com.synozo.dep.digitalengagementplatform.survey

/**
 * This has no members. ZalbetiaSurveyManager writes its parameter keys as string literals.
 */
object ZalbetiaCustomParameterKeys
