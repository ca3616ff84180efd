/*
 * Retrofit endpoint that sends a GET to a full dashboard URL given on each call. It returns the
 * raw Response so callers can check status before reading the body.
 */
package com.synozo.dep.digitalengagementplatform.dashboard

import com.synozo.dep.digitalengagementplatform.dashboard.model.DashboardResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Url

interface DashboardApi {
  @GET
  suspend fun fetchDashboard(@Url dashboardLinksUrl: String): Response<DashboardResponse>
}
