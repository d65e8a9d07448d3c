/*
 * Iterator shell that counts next() calls in index and allows remove() only once after each
 * next().
 */
package unnamed;

import java.util.Iterator;

public final class IteratorWrapper implements Iterator {
  public boolean canRemove;
  public Iterator delegate;
  public int index;

  public IteratorWrapper(SourceIterable outer) {
    super();
    // Starts at -1 so the first next() moves index to 0.
    this.index = -1;
  }

  public final Iterator getDelegate() {
    if (delegate == null) {
      throw null;
    }
    return delegate;
  }

  @Override
  public final boolean hasNext() {
    throw null;
  }

  @Override
  public final Object next() {
    // Set on each next() and cleared by remove(), so a second remove() without a new next() fails.
    this.canRemove = true;
    ++this.index;
    throw null;
  }

  @Override
  public final void remove() {
    if (this.canRemove) {
      this.canRemove = false;
      int expectedMarker = SourceIterable.marker;
      throw null;
    } else {
      throw new IllegalStateException("remove() was called before next()");
    }
  }
}
