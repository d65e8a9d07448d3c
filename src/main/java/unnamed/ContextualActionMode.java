/*
 * Abstract contract for a contextual action mode. Subclasses supply the title, subtitle, custom
 * view, menu and menu inflater, and implement invalidate and finish. The public active flag and
 * tag object are plain fields that any caller may read or write.
 */
package unnamed;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;

public abstract class ContextualActionMode {
  public boolean active;

  public abstract CharSequence getTitle();

  public abstract void setTitle(CharSequence charSequence);

  public abstract void setTitle(int i);

  public abstract CharSequence getSubtitle();

  public abstract void setSubtitle(CharSequence charSequence);

  public abstract void setSubtitle(int i);

  public abstract View getCustomView();

  public abstract void setCustomView(View view);

  public abstract void invalidate();

  public abstract void finish();

  public abstract Menu getMenu();

  public abstract MenuInflater getMenuInflater();

  public abstract boolean isTitleOptional();

  public abstract void setTitleOptional(boolean optional);

  public Object tag;
}
