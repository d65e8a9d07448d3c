/*
 * Base for compiled coroutine steps that carry a coroutine context and resolve an intercepted
 * continuation lazily. intercepted looks up the ContinuationInterceptor in the context once and
 * caches what it returns, or caches this when there is no interceptor. releaseIntercepted hands a
 * wrapper built by an interceptor back to that interceptor, then replaces the cache with a
 * completed marker.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.BaseContinuationImpl;
import kotlin.coroutines.jvm.internal.CompletedContinuation;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class ContinuationImpl extends BaseContinuationImpl {

  @Nullable private final CoroutineContext _context;

  @Nullable private transient Continuation intercepted;

  public ContinuationImpl(@Nullable Continuation completion, @Nullable CoroutineContext _context) {
    super(completion);
    this._context = _context;
  }

  @Override
  public @NotNull CoroutineContext getContext() {
    CoroutineContext context = this._context;
    Intrinsics.checkNotNull(context);
    return context;
  }

  public ContinuationImpl(@Nullable Continuation completion) {
    // Inherits the completion's context; with no completion the context stays null, and getContext
    // then fails its non-null check.
    this(completion, completion != null ? completion.getContext() : null);
  }

  @NotNull
  public final Continuation intercepted() {
    Continuation result = this.intercepted;
    if (result == null) {
      CoroutineContext context = this.getContext();
      ContinuationInterceptor.Key keyId = ContinuationInterceptor.Key;
      ContinuationInterceptor interceptor =
          (ContinuationInterceptor) context.get(ContinuationInterceptor.Key);
      if (interceptor != null) {
        result = interceptor.interceptContinuation(this);
      } else {
        result = this;
      }
      // Caching means later calls return the same wrapper without asking the interceptor again.
      this.intercepted = result;
    }
    return result;
  }

  @Override
  public void releaseIntercepted() {
    Continuation current = this.intercepted;
    // Only a wrapper made by an interceptor needs releasing; with no interceptor the cache holds
    // this.
    if (current != null && current != this) {
      CoroutineContext.Element element = this.getContext().get(ContinuationInterceptor.Key);
      Intrinsics.checkNotNull(element);
      ContinuationInterceptor interceptor = (ContinuationInterceptor) element;
      interceptor.releaseInterceptedContinuation(current);
    }

    this.intercepted = CompletedContinuation.INSTANCE;
  }
}
