/*
 * Coroutine body run at application startup. It first initialises the common user state, then
 * reads the stored usage count from private shared preferences into a static field on the
 * application class. create builds a new instance bound to the same application for each coroutine
 * start. invoke then runs that instance at once, since the body has no suspension points.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.obvono.common.CommonUser;
import com.obvono.learningtools.LearningToolsApplication;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class AppStartupInitializer extends SuspendLambda implements Function2<Object, Object, Object> {
  public final LearningToolsApplication application;

  public AppStartupInitializer(LearningToolsApplication application, Continuation continuation) {
    super(2, continuation);
    this.application = application;
  }

  @Override public final Object invokeSuspend(Object result) {
    // Rethrows any failure passed in on resumption before any work is done.
    ResultKt.throwOnFailure(result);
    CommonUser.Companion.init();
    SharedPreferences prefs = this.application
        .getSharedPreferences("LAPPUserPrefs", Context.MODE_PRIVATE);
    LearningToolsApplication instance = LearningToolsApplication.instance;
    // Defaults to 0 when the count has never been stored.
    LearningToolsApplication.usageCount = prefs.getInt("LAPPUsageCount", 0);
    return Unit.INSTANCE;
  }

  @Override public final Continuation create(Object value, Continuation continuation) {
    return new AppStartupInitializer(application, continuation);
  }

  @Override public final Object invoke(Object p1, Object p2) {
    return ((AppStartupInitializer) create((CoroutineScope) p1, (Continuation) p2))
        .invokeSuspend(Unit.INSTANCE);
  }
}
