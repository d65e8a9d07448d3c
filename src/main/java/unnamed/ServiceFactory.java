/*
 * javax.inject Provider that builds one object per get call, choosing the class by type and
 * filling it with values from two other providers. Most types take the API from firstProvider and
 * the local database from secondProvider. Type 4 takes an EventBus first and the API second. Types
 * 1 to 3, 6 and any other value not handled inline go through createRepository. The module is
 * checked for null but not passed to the objects built.
 */
package unnamed;

import com.obvono.common.api.VtApi;
import org.greenrobot.eventbus.EventBus;
import javax.inject.Provider;

public final class ServiceFactory implements Provider {
    public final int type;
    public final Provider firstProvider;
    public final Provider secondProvider;
    public final ActivityModule module;

    /**
     * Handles types 1 to 3 and any other value outside 0, 4, 5, 7, 8 and 9. Any unknown type yields a
     * ConceptSync.
     */
    public final SyncManager createRepository() {
        // Each call pulls fresh values from both providers and builds a new object, so sharing one
        // instance needs the caller to cache the result.
        switch (type) {
            case 1: {
                VtApi service = (VtApi) this.firstProvider.get();
                LocalDatabase context = (LocalDatabase) this.secondProvider.get();
                ActivityModule actionCallback = this.module;
                // getClass() throws NullPointerException if the module is null. The module itself
                // is not passed on.
                actionCallback.getClass();
                return new ProblemSyncTask(service, context);
            }
            case 2: {
                VtApi service = (VtApi) this.firstProvider.get();
                LocalDatabase context = (LocalDatabase) this.secondProvider.get();
                ActivityModule actionCallback = this.module;
                actionCallback.getClass();
                return new ProblemSubjectSync(service, context);
            }
            case 3: {
                VtApi service = (VtApi) this.firstProvider.get();
                LocalDatabase context = (LocalDatabase) this.secondProvider.get();
                ActivityModule actionCallback = this.module;
                actionCallback.getClass();
                return new SubjectNodeSync(service, context);
            }
            default: {
                VtApi service = (VtApi) this.firstProvider.get();
                LocalDatabase context = (LocalDatabase) this.secondProvider.get();
                ActivityModule actionCallback = this.module;
                actionCallback.getClass();
                return new ConceptSync(service, context);
            }
        }
    }

    @Override
    public final Object get() {
        // Only types 0, 4, 5, 7, 8 and 9 are built inline. The first and second providers must supply the
        // types cast here for the type given, or the cast fails.
        switch (type) {
            case 0: {
                VtApi service = (VtApi) this.firstProvider.get();
                LocalDatabase subjectService = (LocalDatabase) this.secondProvider.get();
                ActivityModule actionCallback = this.module;
                actionCallback.getClass();
                return new ProblemRespondentApi(service, subjectService);
            }
            // Types 1 to 3 delegate by number. Type 6 and other values reach createRepository's
            // ConceptSync only through the default branch below.
            case 1:
                return createRepository();
            case 2:
                return createRepository();
            case 3:
                return createRepository();
            case 4: {
                // For type 4, the providers must yield an EventBus and the API rather
                // than the API and the store.
                EventBus eventBus = (EventBus) this.firstProvider.get();
                VtApi dao = (VtApi) this.secondProvider.get();
                ActivityModule actionCallback = this.module;
                actionCallback.getClass();
                return new TutorListPresenterImpl(eventBus, dao);
            }
            case 5: {
                VtApi service = (VtApi) this.firstProvider.get();
                LocalDatabase context = (LocalDatabase) this.secondProvider.get();
                ActivityModule actionCallback = this.module;
                actionCallback.getClass();
                return new UserSync(service, context);
            }
            // Types 7 to 9 skip the module null check that the other branches perform.
            case 7:
                return new TestResultsSync((VtApi) this.firstProvider.get(), (LocalDatabase) this.secondProvider.get());
            case 8:
                return new FlashcardDataSourceImpl((VtApi) this.firstProvider.get(), (LocalDatabase) this.secondProvider.get());
            case 9:
                return new ResultsDataStore((VtApi) this.firstProvider.get(), (LocalDatabase) this.secondProvider.get());
            default:
                return createRepository();
        }
    }

    /**
     * type is final, so each instance always builds the same class. Note that type is the last
     * argument.
     */
    public ServiceFactory(ActivityModule actionCallback, Provider firstProvider, Provider secondProvider, int type) {
        this.type = type;
        this.module = actionCallback;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }
}
