package com.synozo.dep.digitalengagementplatform.claim.ui.summary;

import com.synozo.dep.digitalengagementplatform.claim.data.network.ClaimApi;

import nb.a_2;

import rc.g0_2;

/**
 * Keeps both providers and reads them on every get, so each call builds a new
 * ClaimSummariesViewModel. The claim API is read before the dispatcher.
 */
public final class ClaimSummariesViewModel_Factory implements a_2 {
  private final a_2 claimApiProvider;

  private final a_2 dispatcherProvider;

  public ClaimSummariesViewModel_Factory(a_2 provider,
      a_2 provider2) {
    this.claimApiProvider = provider;
    this.dispatcherProvider = provider2;
  }

  @Override
  public ClaimSummariesViewModel get() {
    return provideClaimSummariesViewModel((ClaimApi) this.claimApiProvider.get(),
        (g0_2) this.dispatcherProvider.get());
  }

  /**
   * Wraps the providers themselves; provideClaimSummariesViewModel takes already resolved values
   * instead.
   */
  public static ClaimSummariesViewModel_Factory newInstance(a_2 provider,
      a_2 provider2) {
    return new ClaimSummariesViewModel_Factory(provider, provider2);
  }

  public static ClaimSummariesViewModel provideClaimSummariesViewModel(ClaimApi claimApi,
      g0_2 dispatcher) {
    return new ClaimSummariesViewModel(claimApi, dispatcher);
  }
}
