/*
 * Dagger members injector for VtSignInService. Each injectMembers call takes a value from each of
 * its two providers and assigns it to the public volley and volleyApi fields. The static inject
 * methods set a single field directly.
 */
package com.obvono.common.services;

import com.obvono.common.api.VolleyApi;
import com.obvono.common.api.VolleyVtApi;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class VtSignInService_MembersInjector implements MembersInjector {
   private final Provider volleyProvider;
   private final Provider volleyApiProvider;

   /**
    * Interface entry point; anything other than a VtSignInService throws ClassCastException.
    */
   public void injectMembers(Object instance) {
      this.injectMembers((VtSignInService)instance);
   }

   public void injectMembers(VtSignInService service) {
      injectVolley(service, (VolleyVtApi)this.volleyProvider.get());
      injectVolleyApi(service, (VolleyApi)this.volleyApiProvider.get());
   }

   /**
    * Only stores the providers; values are fetched later, once per injectMembers call.
    */
   public static MembersInjector create(Provider volleyProvider, Provider volleyApiProvider) {
      return (MembersInjector)(new VtSignInService_MembersInjector(volleyProvider, volleyApiProvider));
   }

   public static void injectVolley(VtSignInService service, VolleyVtApi volley) {
      service.volley = volley;
   }

   public static void injectVolleyApi(VtSignInService service, VolleyApi volleyApi) {
      service.volleyApi = volleyApi;
   }

   public VtSignInService_MembersInjector(Provider volleyProvider, Provider volleyApiProvider) {
      this.volleyProvider = volleyProvider;
      this.volleyApiProvider = volleyApiProvider;
   }
}
