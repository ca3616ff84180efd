package com.synozo.dep.digitalengagementplatform.myhealthhistory.data

/**
 * Speciality is non-null here, though ProviderResponse allows null for it.
 */
data class Provider(
  /**
   * Provider name.
   */
  val providerName: String?,
  /**
   * Provider Phone.
   */
  val providerPhoneNumber: String?,
  /**
   * Provider Speciality.
   */
  val providerSpeciality: String,
)
