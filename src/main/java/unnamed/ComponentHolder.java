/*
 * Returns the application's static instance, throwing Kotlin's uninitialized-property exception if
 * it is unset.
 */
package unnamed;

import com.obvono.learningtools.LearningToolsApplication;

import kotlin.jvm.internal.Intrinsics;

public abstract class ComponentHolder {
   public static LearningToolsApplication getInstance() {
      LearningToolsApplication app = LearningToolsApplication.instance;
      if (app == null) {
         Intrinsics.throwUninitializedPropertyAccessException("instance");
         throw null;
      } else {
         return app;
      }
   }
}
