package unnamed;

// Forwards a value only when the source's version changed since the last delivery.
public final class LiveDataVersionObserver implements Observer2 {
  public final androidx.lifecycle.b liveData;
  public final Observer2 observer;
  /**
   * Starts at -1. A value is forwarded only when the counter read differs from the last forwarded
   * one, so repeats are dropped.
   */
  public int lastVersion = -1;

  public LiveDataVersionObserver(VersionedData liveData, TutorListBinding observer) {
    this.liveData = liveData;
    this.observer = observer;
  }

  @Override
  public final void onChanged(Object t) {
    int version = liveData.g;
    if (lastVersion != version) {
      lastVersion = version;
      observer.onChanged(t);
    }
  }
}
