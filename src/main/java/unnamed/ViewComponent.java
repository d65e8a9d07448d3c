/*
 * Holds either the views of one form screen or, through the other constructor, the providers of a
 * screen-level dependency component. The component constructor reads the API, store and other
 * providers from the parent AppComponent. It wraps each factory in DoubleCheck.provider, then
 * exposes the same providers under descriptive names. In that case the generic view fields hold
 * providers, so their names do not describe their contents. The views constructor only stores the
 * thirteen views and leaves the provider fields null.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import com.obvono.common.ui.view.EditTextValidate;
import javax.inject.Provider;
import dagger.internal.DoubleCheck;

public final class ViewComponent {
    public final Object button1;
    public Object button2;
    public Object button3;
    public Object button4;
    public Object view1;
    public Object view2;
    public Object textView1;
    public Object validateField1;
    public Object validateField2;
    public Object validateField3;
    public Object textView2;
    public Object validateField4;
    public final Object scrollView;
    // The screen component's providers under the names the screens read; the fields above hold the
    // same objects. appComponent is the parent component (scrollView).
    public AppComponent appComponent;
    public Provider syncManagerProvider;
    public Provider syncManagerFactory;
    public Provider submitterProvider;
    public Provider problemSubjectSyncProvider;
    public Provider subjectSyncProvider;
    public Provider subjectTestLoaderProvider;
    public Provider userSyncProvider;
    public Provider userTestLoaderProvider;
    public Provider conceptSyncProvider;
    public Provider conceptRepositoryProvider;
    public Provider syncProvider;
    public Provider presenterProvider;
    public Provider tutorListPresenterProvider;
    public Provider dataSourceProvider;
    public Provider dataProviderFactory;
    public Provider userDataSyncProvider;
    public Provider subjectServiceProvider;

    public ViewComponent(AppComponent appComponent, ActivityModule actionCallback) {
        // button1 holds the component itself and scrollView holds the parent, because the two
        // final fields must be set in each constructor.
        this.button1 = this;
        this.scrollView = appComponent;
        Provider api = (Provider) appComponent.apiProvider;
        Provider store = (Provider) appComponent.storeProvider;
        Provider preferences = (Provider) appComponent.subjectRepositoryProvider;
        Provider account = (Provider) appComponent.credentialsManagerProvider;
        // Each provider is wrapped by DoubleCheck.provider before being stored. The trailing integer picks which
        // repository the factory builds.
        this.button2 = DoubleCheck.provider(new CompositeServiceFactory(actionCallback, api, store, preferences, account, 1));
        // Type 4 gets the activity registry provider first and the API second, matching
        // ServiceFactory's EventBus-then-API order for that type.
        Provider eventBus = (Provider) appComponent.activityRegistryProvider;
        Provider dao = (Provider) appComponent.apiProvider;
        this.button3 = DoubleCheck.provider(new ServiceFactory(actionCallback, eventBus, dao, 4));
        this.button4 = DoubleCheck.provider(new ServiceFactory(actionCallback, (Provider) appComponent.apiProvider, (Provider) appComponent.storeProvider, 2));
        // Type 6 has no inline branch in ServiceFactory, so view1 ends up building a ConceptSync
        // through the default path.
        this.view1 = DoubleCheck.provider(new ServiceFactory(actionCallback, (Provider) appComponent.apiProvider, (Provider) appComponent.storeProvider, 6));
        this.view2 = DoubleCheck.provider(new ServiceFactory(actionCallback, (Provider) appComponent.apiProvider, (Provider) appComponent.storeProvider, 5));
        this.textView1 = DoubleCheck.provider(new ServiceFactory(actionCallback, (Provider) appComponent.apiProvider, (Provider) appComponent.storeProvider, 1));
        this.validateField1 = DoubleCheck.provider(new CompositeServiceFactory(actionCallback, (Provider) appComponent.applicationProvider, (Provider) appComponent.activityRegistryProvider, (Provider) appComponent.apiProvider, (Provider) appComponent.storeProvider, 0));
        this.validateField2 = DoubleCheck.provider(new ServiceFactory(actionCallback, (Provider) appComponent.apiProvider, (Provider) appComponent.storeProvider, 0));
        // textView1 is passed in already wrapped, so anything this factory takes from it is the
        // one memoized type-1 object.
        this.validateField3 = DoubleCheck.provider(new FragmentWebBinding(actionCallback, (Provider) appComponent.apiProvider, (Provider) appComponent.storeProvider, (Provider) this.textView1, 9));
        this.textView2 = DoubleCheck.provider(new ServiceFactory(actionCallback, (Provider) appComponent.apiProvider, (Provider) appComponent.storeProvider, 3));
        this.validateField4 = DoubleCheck.provider(new ModuleProvider(28, actionCallback, (Provider) appComponent.storeProvider));
        this.appComponent = appComponent;
        // From here on the named fields alias the providers built above. Fields set to the same
        // provider return the same single instance.
        this.presenterProvider = (Provider) this.button2;
        this.tutorListPresenterProvider = (Provider) this.button3;
        // These three names share one memoized type-3 provider, which yields a single
        // SubjectNodeSync.
        this.problemSubjectSyncProvider = this.subjectSyncProvider = this.subjectTestLoaderProvider = (Provider) this.textView2;
        this.conceptSyncProvider = (Provider) this.view1;
        this.userDataSyncProvider = (Provider) this.view2;
        this.syncManagerProvider = this.syncManagerFactory = (Provider) this.textView1;
        this.subjectServiceProvider = (Provider) this.validateField1;
        this.submitterProvider = (Provider) this.validateField2;
        this.syncProvider = (Provider) this.validateField3;
        this.conceptRepositoryProvider = (Provider) this.validateField4;
        // userSyncProvider and userTestLoaderProvider share one memoized TestResultsSync (type 7).
        // No generic field holds this provider.
        this.userSyncProvider = this.userTestLoaderProvider = DoubleCheck.provider(new ServiceFactory(actionCallback, (Provider) appComponent.apiProvider, (Provider) appComponent.storeProvider, 7));
        // Types 8 and 9 give a FlashcardDataSourceImpl and a ResultsDataStore, each memoized
        // separately.
        this.dataSourceProvider = DoubleCheck.provider(new ServiceFactory(actionCallback, (Provider) appComponent.apiProvider, (Provider) appComponent.storeProvider, 8));
        this.dataProviderFactory = DoubleCheck.provider(new ServiceFactory(actionCallback, (Provider) appComponent.apiProvider, (Provider) appComponent.storeProvider, 9));
    }

    /**
     * Stores each view as given. appComponent and every provider field stay null.
     */
    public ViewComponent(ScrollView scrollView, Button button, Button button2, Button button3, Button button4, View view, View view2, TextView textView, EditTextValidate editTextValidate, EditTextValidate editTextValidate2, EditTextValidate editTextValidate3, TextView textView2, EditTextValidate editTextValidate4) {
        this.scrollView = scrollView;
        this.button1 = button;
        this.button2 = button2;
        this.button3 = button3;
        this.button4 = button4;
        this.view1 = view;
        this.view2 = view2;
        this.textView1 = textView;
        this.validateField1 = editTextValidate;
        this.validateField2 = editTextValidate2;
        this.validateField3 = editTextValidate3;
        this.textView2 = textView2;
        this.validateField4 = editTextValidate4;
    }
}
