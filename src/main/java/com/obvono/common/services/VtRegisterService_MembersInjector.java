/*
 * Dagger members injector that fills the three public dependency fields of VtRegisterService. Each
 * injectMembers call asks its three providers for values, in the order volley, volleyApi,
 * credentialsManager, and assigns them straight to the fields. The static inject methods can also
 * set one field at a time.
 */
package com.obvono.common.services;

import com.obvono.common.api.VolleyApi;
import com.obvono.common.api.VolleyVtApi;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class VtRegisterService_MembersInjector implements MembersInjector {
   private final Provider volleyProvider;
   private final Provider volleyApiProvider;
   private final Provider credentialsManagerProvider;

   /**
    * Untyped entry point used through the MembersInjector interface; passing anything other than a
    * VtRegisterService throws ClassCastException.
    */
   public void injectMembers(Object instance) {
      this.injectMembers((VtRegisterService)instance);
   }

   public void injectMembers(VtRegisterService service) {
      injectVolley(service, (VolleyVtApi)this.volleyProvider.get());
      injectVolleyApi(service, (VolleyApi)this.volleyApiProvider.get());
      injectCredentialsManager(service, (VtCredentialsManager)this.credentialsManagerProvider.get());
   }

   /**
    * Factory used by the component; it only stores the providers, and no provider is called until
    * injectMembers runs.
    */
   public static MembersInjector create(Provider volleyProvider, Provider volleyApiProvider, Provider credentialsManagerProvider) {
      return (MembersInjector)(new VtRegisterService_MembersInjector(volleyProvider, volleyApiProvider, credentialsManagerProvider));
   }

   /**
    * Writes the field directly, which is why the target fields are public and not final.
    */
   public static void injectCredentialsManager(VtRegisterService service, VtCredentialsManager credentialsManager) {
      service.credentialsManager = credentialsManager;
   }

   public static void injectVolley(VtRegisterService service, VolleyVtApi volley) {
      service.volley = volley;
   }

   public static void injectVolleyApi(VtRegisterService service, VolleyApi volleyApi) {
      service.volleyApi = volleyApi;
   }

   public VtRegisterService_MembersInjector(Provider volleyProvider, Provider volleyApiProvider, Provider credentialsManagerProvider) {
      this.volleyProvider = volleyProvider;
      this.volleyApiProvider = volleyApiProvider;
      this.credentialsManagerProvider = credentialsManagerProvider;
   }
}
