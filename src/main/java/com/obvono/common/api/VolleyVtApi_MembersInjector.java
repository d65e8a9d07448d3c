package com.obvono.common.api;

import unnamed.MembersInjector;
import unnamed.Provider2;

/**
 * Sets VolleyVtApi's volley field from the provider; each injectMembers call asks the provider for
 * a value.
 */
public final class VolleyVtApi_MembersInjector implements MembersInjector<VolleyVtApi> {
  private final Provider2<VolleyApi> volleyProvider;

  public VolleyVtApi_MembersInjector(Provider2<VolleyApi> volleyProvider) {
    this.volleyProvider = volleyProvider;
  }

  @Override
  public void injectMembers(VolleyVtApi instance) {
    injectVolley(instance, volleyProvider.get());
  }

  public static MembersInjector<VolleyVtApi> create(Provider2<VolleyApi> volleyProvider) {
    return new VolleyVtApi_MembersInjector(volleyProvider);
  }

  /**
   * Writes the field directly, so it must stay visible from this package.
   */
  public static void injectVolley(VolleyVtApi instance, VolleyApi volley) {
    instance.volley = volley;
  }
}
