/*
 * Builds a new object on every get call, with no caching. kind picks the constructor and decides
 * which providers are read; each provider that is read is read once per call. The instance holds
 * no other state.
 */
package unnamed;

import com.obvono.common.api.VtApi;
import org.greenrobot.eventbus.EventBus;
import javax.inject.Provider;

/**
 * The screen component's factory of the objects built from four providers, chosen by kind: 0 the
 * subject service (application, event bus, API, store; the application is not read), 1 the flashcard
 * maker's presenter (API, store; the third and fourth providers are not read).
 */
public final class CompositeServiceFactory implements Provider {
    public final int kind;
    public final ActivityModule module;
    public final Provider first;
    public final Provider second;
    public final Provider third;
    public final Provider fourth;

    public CompositeServiceFactory(ActivityModule module, Provider first, Provider second, Provider third, Provider fourth, int kind) {
        this.kind = kind;
        this.module = module;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final Object get() {
        // Throws NullPointerException when module is null, before any provider is consulted.
        this.module.getClass();
        switch (this.kind) {
            case 0:
                // Kind 0 reads second, third and fourth, in that order; first is never read.
                return new SubjectService((EventBus) this.second.get(), (VtApi) this.third.get(), (LocalDatabase) this.fourth.get());
            default:
                // Every kind other than 0, not only 1, builds a FlashcardPresenter, reading first
                // and then second.
                return new FlashcardPresenter((VtApi) this.first.get(), (LocalDatabase) this.second.get());
        }
    }
}
