/*
 * Finds a category cell's button text view and image view by resource id once, at construction,
 * and holds them in final fields.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvono.learningtools.gmat.R;

public final class CategoryViewHolder {
    public final TextView button;
    public final ImageView image;

    public CategoryViewHolder(final View cell) {
        this.button = (TextView) cell.findViewById(R.id.category_button);
        this.image = (ImageView) cell.findViewById(R.id.category_image);
    }
}
