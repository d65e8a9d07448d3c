package unnamed;

import com.obvono.common.services.VtPushNotificationManager;
import com.obvono.learningtools.ui.activity.MainActivity;

public final class PushTokenUnregisterer extends mf2 implements po0 {
   public final MainActivity activity;

   public PushTokenUnregisterer(MainActivity activity, g10 continuation) {
      super(continuation);
      this.activity = activity;
   }

   @Override
   public final g10 create(Object value, g10 completion) {
      return new PushTokenUnregisterer(this.activity, completion);
   }

   /**
    * Each call builds a fresh instance and runs its body at once, always returning unit.
    */
   @Override
   public final Object invoke(Object scope, Object completion) {
      PushTokenUnregisterer lambda = (PushTokenUnregisterer) this.create((y10) scope, (g10) completion);
      vy2 unit = vy2.a;
      lambda.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ProblemTitleUtil.O(result);
      MainActivity activity = this.activity;
      VtPushNotificationManager manager = activity.vtPushNotificationManager;
      // If y ever returns, throw null still ends this branch, so unregistering never runs without
      // a manager.
      if (manager == null) {
         KotlinIntrinsics.y("vtPushNotificationManager");
         throw null;
      } else {
         String packageName = activity.getPackageName();
         KotlinIntrinsics.l(packageName, "packageName");
         // Unregisters under this app's package name. The callback is built from the activity.
         manager.unregisterPushToken(packageName, new py0(1, activity));
         return vy2.a;
      }
   }
}
