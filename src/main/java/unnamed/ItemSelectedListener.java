/*
 * One AdapterView selection listener whose kind picks both the target and the reaction. Kind 2
 * writes the chosen entry value into a DropDownPreference. Kind 3 updates a SubjectSelector and
 * reports to its listener. Kind 4 updates a SubjectSpinnerController and mirrors the position onto
 * its other spinners. Any other kind sends a tutor list request from a FindTutorFragment. Kinds 0
 * and 1 return at once, and onNothingSelected does nothing for any kind.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import androidx.preference.DropDownPreference;
import androidx.preference.ListPreference;

import com.obvono.common.data.ProblemSubject;
import com.obvono.common.util.StringUtil;
import com.obvono.learningtools.data.IdItem;

import java.util.ArrayList;
import java.util.Iterator;
import timber.log.Timber;

/**
 * Handles item selection for several lists and spinners, chosen by kind.
 */
public final class ItemSelectedListener implements AdapterView.OnItemSelectedListener {
    public final int kind;
    public final Object target;

    @Override
    public final void onItemSelected(AdapterView adapterView, View child, int position, long id) {
        Object target = this.target;
        switch(this.kind) {
            case 0:
            case 1:
                // Kinds 0 and 1 (ListPopupWindow's and SearchView's own listeners) are
                // PopupItemSelectedListener's, which waits in build/waiting.txt.
                return;
            case 2:
                // A negative position, such as AdapterView's invalid position of -1, leaves the
                // preference unchanged.
                if (position >= 0) {
                    ListPreference preference = (DropDownPreference)target;
                    String value = preference.getEntryValues()[position].toString();
                    // setValue is skipped when the value is already current, so reselecting an
                    // entry writes nothing.
                    if (!value.equals(preference.getValue())) {
                        preference.setValue(value);
                    }
                    return;
                }

                return;
            case 3: {
                SubjectSelector spinner = (SubjectSelector)target;
                spinner.selected = (ProblemSubject)spinner.adapter.getItem(position);
                if (spinner.emptyView != null) {
                    spinner.emptyView.setVisibility(View.GONE);
                }

                spinner.selected = (ProblemSubject)spinner.adapter.getItem(position);
                long subjectId = spinner.selected.getProblemSubjectId();
                spinner.adapter.selectedId = subjectId;
                Object[] args = new Object[]{subjectId, spinner.selected.getSubject()};
                Timber.d("Switching to problem subject ID %d - %s", args);
                SubjectSelector.Listener listener = spinner.listener;
                if (listener != null) {
                    // The flag chooses onSubjectSelected over onSubjectUpdated. It is cleared only
                    // when a listener exists, so without one it stays set for the next selection.
                    if (spinner.pendingUserSelection) {
                        listener.onSubjectSelected(spinner.selected);
                    } else {
                        listener.onSubjectUpdated(spinner.selected);
                    }

                    spinner.pendingUserSelection = false;
                }

                return;
            }
            case 4: {
                SubjectSpinnerController controller = (SubjectSpinnerController)target;
                ProblemSubject item = (ProblemSubject)controller.adapter.getItem(position);
                // A raised ignoreSelection, or an item with id -1, drops this callback and lowers
                // the flag; in either case nothing is stored or reported.
                if (controller.ignoreSelection || item.getProblemSubjectId() == -1L) {
                    controller.ignoreSelection = false;
                    return;
                }

                controller.selected = item;
                controller.hiddenView.setVisibility(View.GONE);
                controller.selected = (ProblemSubject)controller.adapter.getItem(position);
                long itemId = controller.selected.getProblemSubjectId();
                // The store and the adapter take the new id, and the spinners the position, all
                // before the listener is told.
                controller.store.select(itemId);
                controller.adapter.selectedId = itemId;
                ArrayList spinners = controller.spinners;
                if (!spinners.isEmpty()) {
                    // ignoreSelection is raised before each setSelection so that, if the call
                    // reports back to this listener, that echo is dropped. It is a single flag,
                    // not a count.
                    controller.ignoreSelection = true;
                    controller.primarySpinner.setSelection(position);
                    Iterator iterator = spinners.iterator();
                    while(iterator.hasNext()) {
                        AdapterView otherSpinner = (Spinner)iterator.next();
                        controller.ignoreSelection = true;
                        otherSpinner.setSelection(position);
                    }
                }

                Object[] args = new Object[]{itemId, controller.selected.getSubject()};
                Timber.d("Switching to problem subject ID %d - %s", args);
                SubjectSpinnerController.Listener listener = controller.listener;
                if (listener != null) {
                    listener.onSubjectSelected(controller.selected);
                }

                ProblemSubject pending = controller.pending;
                // Once a real selection has been made, the item held in pending is taken out of
                // the adapter and the field is cleared.
                if (pending != null) {
                    controller.adapter.remove(pending);
                    controller.pending = null;
                }

                return;
            }
            default: {
                IdItem item = (IdItem)adapterView.getAdapter().getItem(position);
                FindTutorFragment fragment = ((FindTutorFragment)target);
                // Nothing happens unless the fragment's activity implements NetworkCallback.
                if (fragment.getActivity() instanceof NetworkCallback) {
                    Bundle bundle = new Bundle();
                    bundle.putString("subjectName", item.name);
                    bundle.putLong("subjectId", item.itemId);
                    String zipCode = fragment.binding.zipCodeInput.getText().toString();
                    // The zip code goes into the bundle only when the input is not empty;
                    // otherwise only the subject name and id are sent.
                    if (!StringUtil.isEmpty(zipCode)) {
                        bundle.putString("zipCode", zipCode);
                    }

                    ((NetworkCallback)fragment.getActivity()).onNetworkRequest(Destination.TutorList, bundle);
                }
                return;
            }
        }
    }

    @Override
    public final void onNothingSelected(AdapterView adapterView) {}

    public ItemSelectedListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
