/*
 * Builds a new ViewComponent from the app component and module, then exposes two of its providers
 * under typed fields. Both fields hold the same objects as the component's own fields.
 */
package unnamed;

import javax.inject.Provider;

/**
 * The launcher's view of the screen component: the user sync and the subject service, typed for the
 * Kotlin caller. The screen component holds the same providers.
 */
public final class ComponentExtensions {
    public final ViewComponent component;
    public final Provider<SyncManager> syncManagerProvider;
    public final Provider<SubjectService> subjectServiceProvider;

    @SuppressWarnings("unchecked")
    public ComponentExtensions(AppComponent appComponent, ActivityModule module) {
        this.component = new ViewComponent(appComponent, module);
        // The casts are unchecked. A provider of another type is not caught here and fails only
        // when its result is used as a SyncManager or SubjectService.
        this.syncManagerProvider = (Provider<SyncManager>) this.component.userDataSyncProvider;
        this.subjectServiceProvider = (Provider<SubjectService>) this.component.subjectServiceProvider;
    }
}
