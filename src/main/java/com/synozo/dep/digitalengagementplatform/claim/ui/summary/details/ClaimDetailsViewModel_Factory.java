package com.synozo.dep.digitalengagementplatform.claim.ui.summary.details;

import com.synozo.dep.digitalengagementplatform.claim.data.network.ClaimApi;

import nb.a_2;

/**
 * Each get reads the provider again and constructs a new ClaimDetailsViewModel. The static
 * provideClaimDetailsViewModel builds one from a ClaimApi already in hand.
 */
public final class ClaimDetailsViewModel_Factory implements a_2 {
  private final a_2 claimApiProvider;

  public ClaimDetailsViewModel_Factory(a_2 provider) {
    this.claimApiProvider = provider;
  }

  @Override
  public ClaimDetailsViewModel get() {
    return provideClaimDetailsViewModel((ClaimApi) this.claimApiProvider.get());
  }

  public static ClaimDetailsViewModel_Factory newInstance(a_2 provider) {
    return new ClaimDetailsViewModel_Factory(provider);
  }

  public static ClaimDetailsViewModel provideClaimDetailsViewModel(ClaimApi claimApi) {
    return new ClaimDetailsViewModel(claimApi);
  }
}
