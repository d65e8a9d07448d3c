package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.obvono.learningtools.data.IdItem;

import java.util.List;

/** The search suggestions of the find-a-tutor screen: one row per subject, by name. */
public final class IdItemAdapter extends ArrayAdapter<IdItem> {
    public IdItemAdapter(Context context, List<IdItem> items) {
        super(context, android.R.layout.simple_dropdown_item_1line, items);
    }
}
