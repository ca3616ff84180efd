/*
 * Declares an interface with no members, so implementing it adds only the type.
 */
package com.synozo.dep.digitalengagementplatform.coverage.ui_v2.transportation.model

interface TransportationContentApi
