/*
 * List adapter that shows each Subject as a category button row, with its display name and an icon
 * loaded by Glide. Rows are recycled: a CategoryViewHolder is attached as the view tag on first
 * inflation and reused afterwards. The icon comes from the subject's mobile icon path with http
 * rewritten to https, or from a bundled default drawable when the path is empty.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.bumptech.glide.Glide;
import com.obvono.common.data.Subject;
import com.obvono.common.util.StringUtil;
import com.obvono.learningtools.gmat.R;

import java.util.List;

public final class SubjectAdapter extends ArrayAdapter {
    public final ImageHost context;
    public final int layoutResId;

    public SubjectAdapter(Context context, ImageHost callback, List subjects) {
        super(context, R.layout.row_category_button, subjects);
        this.layoutResId = R.layout.row_category_button;
        this.context = callback;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View itemView = convertView;
        Object holder;

        // Inflating with attachToRoot false leaves attaching the row to the parent. Recycled rows
        // skip inflation and reuse the holder from their tag.
        if (itemView == null) {
            LayoutInflater inflater = (LayoutInflater) this.getContext().getSystemService("layout_inflater");
            itemView = inflater.inflate(this.layoutResId, parent, false);
            holder = new CategoryViewHolder(itemView);
            itemView.setTag(holder);
        } else {
            holder = itemView.getTag();
        }

        CategoryViewHolder viewHolder = (CategoryViewHolder) holder;
        Subject subject = (Subject) this.getItem(position);
        viewHolder.button.setText(subject.getDisplayName());

        String iconPath = subject.getMobileIconPath();
        if (iconPath != null && iconPath.toLowerCase().startsWith("http:")) {
            iconPath = "https:" + iconPath.substring(5);
        }

        // The emptiness check reads the raw path again, not the rewritten one. Both loads use the
        // ImageHost's owner rather than the adapter's Context.
        if (!StringUtil.isEmpty(subject.getMobileIconPath())) {
            Glide.with(this.context.owner).load(iconPath).into(viewHolder.image);
        } else {
            Glide.with(this.context.owner).load(R.drawable.category_button_default_subject_icon).into(viewHolder.image);
        }

        return itemView;
    }
}
