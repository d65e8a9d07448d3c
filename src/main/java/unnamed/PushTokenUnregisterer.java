/*
 * Coroutine body that unregisters this app's push token through the activity's
 * VtPushNotificationManager. create builds a fresh copy bound to the same activity and a new
 * continuation. invoke runs that copy with Unit. invokeSuspend does the work without suspending,
 * and it throws instead of unregistering when the activity's manager has not been set.
 */
package unnamed;

import com.obvono.common.services.VtPushNotificationManager;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import com.obvono.learningtools.ui.activity.MainActivity;

public final class PushTokenUnregisterer extends SuspendLambda implements Function2<Object, Object, Object> {
   public final MainActivity activity;

   public PushTokenUnregisterer(MainActivity activity, Continuation continuation) {
      // Arity 2 matches the Function2 shape of (scope, continuation).
      super(2, continuation);
      this.activity = activity;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new PushTokenUnregisterer(this.activity, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      PushTokenUnregisterer lambda = (PushTokenUnregisterer) this.create((CoroutineScope) scope, (Continuation) completion);
      Unit unit = Unit.INSTANCE;
      // invokeSuspend never suspends here, so invoke discards its result and returns Unit
      // directly.
      lambda.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Rethrows if the incoming result carries a failure, before any work is done.
      ResultKt.throwOnFailure(result);
      MainActivity activity = this.activity;
      VtPushNotificationManager manager = activity.pushNotificationManager;
      // If the call ever returns, throw null still ends this branch, so unregistering never runs without
      // a manager.
      if (manager == null) {
         Intrinsics.throwUninitializedPropertyAccessException("pushNotificationManager");
         throw null;
      } else {
         String packageName = activity.getPackageName();
         Intrinsics.checkNotNullExpressionValue(packageName, "packageName");
         // Unregisters under this app's package name, with no callback.
         manager.unregisterPushToken(packageName, null);
         return Unit.INSTANCE;
      }
   }
}
