/*
 * Builds ClaimDetailsViewModel instances from a single ClaimApi. get asks the stored provider for
 * a ClaimApi on each call and creates a new view model. provideClaimDetailsViewModel builds one
 * from an api the caller already holds.
 */
package com.synozo.dep.digitalengagementplatform.claim.ui.summary.details;

import com.synozo.dep.digitalengagementplatform.claim.data.network.ClaimApi;

import javax.inject.Provider;

public final class ClaimDetailsViewModel_Factory implements Provider {
  private final Provider claimApiProvider;

  public ClaimDetailsViewModel_Factory(Provider provider) {
    this.claimApiProvider = provider;
  }

  @Override
  public ClaimDetailsViewModel get() {
    return provideClaimDetailsViewModel((ClaimApi) this.claimApiProvider.get());
  }

  public static ClaimDetailsViewModel_Factory create(Provider provider) {
    return new ClaimDetailsViewModel_Factory(provider);
  }

  public static ClaimDetailsViewModel provideClaimDetailsViewModel(ClaimApi claimApi) {
    return new ClaimDetailsViewModel(claimApi);
  }
}
