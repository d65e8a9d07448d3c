/*
 * Dagger members injector that sets VolleyVtApi's volley field from a provider. create builds the
 * injector, and each injectMembers call fetches a fresh provider value.
 */
package com.obvono.common.api;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class VolleyVtApi_MembersInjector implements MembersInjector<VolleyVtApi> {
  private final Provider<VolleyApi> volleyProvider;

  public VolleyVtApi_MembersInjector(Provider<VolleyApi> volleyProvider) {
    this.volleyProvider = volleyProvider;
  }

  @Override
  public void injectMembers(VolleyVtApi instance) {
    // Calls get() on every injection, so whether instances share one VolleyApi depends on how the
    // provider is scoped.
    injectVolley(instance, volleyProvider.get());
  }

  public static MembersInjector<VolleyVtApi> create(Provider<VolleyApi> volleyProvider) {
    return new VolleyVtApi_MembersInjector(volleyProvider);
  }

  public static void injectVolley(VolleyVtApi instance, VolleyApi volley) {
    // Assigns the field directly, so volley must stay non-private in VolleyVtApi.
    instance.volley = volley;
  }
}
