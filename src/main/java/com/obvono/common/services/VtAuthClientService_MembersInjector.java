/*
 * Sets the api field of a VtAuthClientService from a VolleyApi provider, taking a fresh value from
 * the provider on each injectMembers call, while the static injectApi writes a given value into
 * the field directly.
 */
package com.obvono.common.services;

import com.obvono.common.api.VolleyApi;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class VtAuthClientService_MembersInjector implements MembersInjector<VtAuthClientService> {
  private final Provider<VolleyApi> apiProvider;

  public VtAuthClientService_MembersInjector(Provider<VolleyApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  public static MembersInjector<VtAuthClientService> create(Provider<VolleyApi> apiProvider) {
    return new VtAuthClientService_MembersInjector(apiProvider);
  }

  @Override
  public void injectMembers(VtAuthClientService instance) {
    injectApi(instance, apiProvider.get());
  }

  public static void injectApi(VtAuthClientService instance, VolleyApi api){
    instance.api = api;
  }
}
