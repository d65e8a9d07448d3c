/*
 * On success, casts target to SubjectNodeSync and passes it the response list and the stored data
 * list, through saveSubjectNodes. kind is held, but every instance takes this path. A target of
 * another type throws ClassCastException.
 */
package unnamed;

import com.obvono.common.api.VtApi;

import java.util.List;

/**
 * The listener of a compare request whose answer a sync saves together with what it sent; kind 6 (the
 * only one built) hands the subject nodes and the subject's existing node links to SubjectNodeSync.
 */
public final class ResponseDispatcher implements VtApi.Listener {
    public final int kind;
    public final Object target;
    public final Object data;

    public ResponseDispatcher(int kind, Object target, Object data) {
        this.kind = kind;
        this.target = target;
        this.data = data;
    }

    @Override
    public final void onSuccess(Object response) {
        ((SubjectNodeSync) this.target).saveSubjectNodes((List) response, (List) this.data);
    }
}
