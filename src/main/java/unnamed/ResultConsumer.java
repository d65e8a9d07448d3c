/*
 * Connects a jc3 loader to observers as a zj1 subclass. The constructor registers this object as
 * the loader's only listener. f() sets the loader's flag c and restarts the loader, and g() clears
 * c. j() publishes a value and resets any retained loader once. callOnLoadFinished re-attaches the
 * stored observer, and i() detaches an observer and forgets the stored owner and observer.
 */
package unnamed;

import android.os.Bundle;

public final class ResultConsumer extends zj1 implements ResultCallback {
  public final int id;
  public final Bundle args;
  public final pj loader;
  public pj retainedLoader;
  public j31 lifecycleOwner;
  public z41 observer;

  public ResultConsumer(jc3 loader) {
    this.id = 0;
    this.args = null;
    this.loader = loader;
    this.retainedLoader = null;
    // A loader accepts one listener only, so wrapping the same loader a second time throws here.
    if (loader.b != null) {
      throw new IllegalStateException("There is already a listener registered");
    }
    loader.b = this;
    loader.a = 0;
  }

  @Override
  public void j(Object value) {
    super.j(value);
    // The retained loader is used once: e becomes true, c, d and f become false, and the field is
    // cleared.
    pj retainedLoader = this.retainedLoader;
    if (retainedLoader != null) {
      retainedLoader.e = true;
      retainedLoader.c = false;
      retainedLoader.d = false;
      retainedLoader.f = false;
      this.retainedLoader = null;
    }
  }

  public void callOnLoadFinished() {
    // Re-attach the observer so the current value is delivered again.
    final j31 owner = this.lifecycleOwner;
    final z41 observer = this.observer;
    if (owner != null && observer != null) {
      // Removing first keeps the same observer from being registered twice when it is added back.
      super.i(observer);
      d(owner, observer);
    }
  }

  @Override
  public void i(Observer2 observer) {
    super.i(observer);
    this.lifecycleOwner = null;
    this.observer = null;
  }

  @Override
  public void f() {
    // The order matters: flags are set, permits left on load.j are drained, a() runs, a new oj is
    // stored in h, and only then does b() start the load.
    loader.c = true;
    loader.e = false;
    loader.d = false;
    jc3 load = (jc3) loader;
    load.j.drainPermits();

    load.a();
    load.h = new oj(load);

    load.b();
  }

  @Override
  public void g() {
    loader.c = false;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder(64);
    sb.append("LoaderInfo{");
    sb.append(Integer.toHexString(System.identityHashCode(this)));
    sb.append(" #");
    sb.append(id);
    sb.append(" : ");
    ReflectiveBase.h(loader, sb);
    sb.append("}}");
    return sb.toString();
  }
}
