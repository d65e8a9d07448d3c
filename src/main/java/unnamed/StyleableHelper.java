/*
 * Static helper that forwards a view's styleable attribute data to
 * View.saveAttributeDataForStyleable. That method exists only from API level 29, so callers must
 * check the platform version first.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

public abstract class StyleableHelper {

  public static void saveAttributeData(
      View view,
      Context context,
      int[] styleable,
      AttributeSet attrs,
      TypedArray t,
      int defStyleAttr,
      int defStyleRes) {
    view.saveAttributeDataForStyleable(context, styleable, attrs, t, defStyleAttr, defStyleRes);
  }
}
