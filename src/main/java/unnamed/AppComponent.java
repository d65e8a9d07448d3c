/*
 * Builds the app's objects lazily through providers. Most are wrapped in DoubleCheck, so the first
 * get() creates the object and every later get() returns that same instance. Providers that need
 * others call those providers' get() inside their lambdas, so a dependency is built or reused only
 * when something asks for an object that needs it. The application and the EventBus are not cached
 * here: one returns the passed application, the other calls EventBus.getDefault() on each get().
 * analyticsService() and registerService() are shortcuts to two of the providers.
 */
package unnamed;

import com.obvono.common.analytics.AnalyticsService;
import com.obvono.common.analytics.impl.MultiAnalyticsService;
import com.obvono.common.api.VolleyVtApi;
import com.obvono.common.api.VtApi;
import com.obvono.common.services.VtCredentialsManager;
import com.obvono.common.services.VtGooglePlayServicesCheckerManager;
import com.obvono.common.services.VtNSPRepository;
import com.obvono.common.services.VtPushNotificationManager;
import com.obvono.common.services.VtRegisterService;
import com.obvono.learningtools.LearningToolsApplication;
import com.obvono.learningtools.gmat.R;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * The app's object graph, built once by LearningToolsApplication the way the generated
 * DaggerCommonComponent builds CommonComponent: one cached provider per object, so every screen gets the
 * same instance. Screens read the providers through {@code appComponent}, the component itself.
 */
public final class AppComponent {
    public final AppComponent appComponent = this;
    public final Provider<LearningToolsApplication> applicationProvider;
    public final Provider<EventBus> activityRegistryProvider;
    public final Provider<VtApi> apiProvider;
    public final Provider<SubjectRepository> subjectRepositoryProvider;
    public final Provider<VtNSPRepository> nspRepositoryProvider;
    public final Provider<VtGooglePlayServicesCheckerManager> playServicesCheckerProvider;
    public final Provider<VtPushNotificationManager> pushNotificationManagerProvider;
    public final Provider<AnalyticsService> analyticsServiceProvider;
    public final Provider<VtRegisterService> registerServiceProvider;
    public final Provider<VtCredentialsManager> credentialsManagerProvider;
    public final Provider<LocalDatabase> storeProvider;
    public final Provider<CourseRepository> courseRepositoryProvider;
    public final Provider<ConceptStore> conceptStoreProvider;
    public final Provider<ConceptLoaderApi> conceptLoaderProvider;
    public final Provider<SubjectStore> subjectDataSourceProvider;
    public final Provider<ImageLoader> imageLoaderProvider;
    public final Provider<NotificationsService> notificationsServiceProvider;

    public AppComponent(LearningToolsApplication application) {
        this.applicationProvider = () -> application;
        // getDefault already returns one shared bus, so no DoubleCheck is needed to keep callers
        // on the same instance.
        this.activityRegistryProvider = EventBus::getDefault;
        // DoubleCheck builds at most once, even if several threads call get() at the same time.
        this.apiProvider = DoubleCheck.provider(VolleyVtApi::new);
        this.subjectRepositoryProvider = DoubleCheck.provider(() -> new SubjectRepository(application));
        this.nspRepositoryProvider = DoubleCheck.provider(VtNSPRepository::new);
        this.playServicesCheckerProvider = DoubleCheck.provider(VtGooglePlayServicesCheckerManager::new);
        this.pushNotificationManagerProvider = DoubleCheck.provider(VtPushNotificationManager::new);
        this.analyticsServiceProvider = DoubleCheck.provider(() -> analyticsService(application));
        this.registerServiceProvider = DoubleCheck.provider(VtRegisterService::new);
        this.credentialsManagerProvider = DoubleCheck.provider(() -> new VtCredentialsManager(application));
        // Cached, so every user of the store shares one LocalDatabase and its single
        // DatabaseHelper.
        this.storeProvider = DoubleCheck.provider(() -> new LocalDatabase(new DatabaseHelper(application)));
        // The field is typed CourseRepository but holds a UserSessionManager. Its first get() also
        // builds or reuses the eight providers read here and fetches the unauthorized message from
        // resources at that moment. The lambdas read provider fields only when they run, which is
        // after the constructor has set them all.
        this.courseRepositoryProvider = DoubleCheck.provider(() -> new UserSessionManager(activityRegistryProvider.get(),
                apiProvider.get(), storeProvider.get(), application.getString(R.string.message_unauthorized),
                analyticsServiceProvider.get(), subjectRepositoryProvider.get(), credentialsManagerProvider.get(),
                nspRepositoryProvider.get()));
        this.conceptLoaderProvider = DoubleCheck.provider(() -> new ConceptListLoader(storeProvider.get()));
        // Because it reads courseRepositoryProvider, the first concept store get() may also create
        // the user session manager.
        this.conceptStoreProvider = DoubleCheck.provider(() -> new RateUsService(application, apiProvider.get(),
                activityRegistryProvider.get(), courseRepositoryProvider.get(), subjectRepositoryProvider.get()));
        this.subjectDataSourceProvider = DoubleCheck.provider(() -> new SubjectStore(apiProvider.get(), storeProvider.get()));
        this.imageLoaderProvider = DoubleCheck.provider(() -> new ImageLoader(application));
        this.notificationsServiceProvider = DoubleCheck.provider(() -> new NotificationDispatcher(application,
                subjectRepositoryProvider.get(), nspRepositoryProvider.get()));
    }

    /** The analytics (no Flurry key), told the app's flavour: the exam this build targets. */
    private static AnalyticsService analyticsService(LearningToolsApplication application) {
        AnalyticsService service = new MultiAnalyticsService(application, null);
        service.setFlavor(application.getString(R.string.app_var_targetSubject));
        return service;
    }

    /**
     * Returns the cached service, which is built with the flavour on the first call.
     */
    public AnalyticsService analyticsService() {
        return analyticsServiceProvider.get();
    }

    public VtRegisterService registerService() {
        return registerServiceProvider.get();
    }
}
