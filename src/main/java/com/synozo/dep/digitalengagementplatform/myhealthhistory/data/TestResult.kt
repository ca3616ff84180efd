/*
 * Plain test-result model with no JSON annotations, whose three fields are all non-null.
 */
package com.synozo.dep.digitalengagementplatform.myhealthhistory.data

data class TestResult(
  /**
   * Test name.
   */
  val testName: String,
  /**
   * testClass.
   */
  val testClass: String,
  /**
   * Units.
   */
  val units: String
)
