/*
 * Supplies ClaimSummariesViewModel instances built from a ClaimApi and a CoroutineDispatcher.
 * create wraps two providers in a factory whose get pulls a fresh value from each and passes both
 * to provideClaimSummariesViewModel. That method can also be called directly with dependencies
 * already in hand.
 */
package com.synozo.dep.digitalengagementplatform.claim.ui.summary;

import com.synozo.dep.digitalengagementplatform.claim.data.network.ClaimApi;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ClaimSummariesViewModel_Factory implements Provider {
  /**
   * These are raw providers, so get casts their results. A provider of the wrong type causes a
   * ClassCastException there.
   */
  private final Provider claimApiProvider;

  private final Provider dispatcherProvider;

  public ClaimSummariesViewModel_Factory(Provider claimApiProvider,
      Provider dispatcherProvider) {
    this.claimApiProvider = claimApiProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public ClaimSummariesViewModel get() {
    return provideClaimSummariesViewModel((ClaimApi) this.claimApiProvider.get(),
        (CoroutineDispatcher) this.dispatcherProvider.get());
  }

  public static ClaimSummariesViewModel_Factory create(Provider claimApiProvider,
      Provider dispatcherProvider) {
    return new ClaimSummariesViewModel_Factory(claimApiProvider, dispatcherProvider);
  }

  public static ClaimSummariesViewModel provideClaimSummariesViewModel(ClaimApi claimApi,
      CoroutineDispatcher dispatcher) {
    return new ClaimSummariesViewModel(claimApi, dispatcher);
  }
}
