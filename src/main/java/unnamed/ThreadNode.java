package unnamed;

/** Linked node that holds a thread. */
public final class ThreadNode {
  /**
   * Shared node created without capturing a thread.
   */
  public static final ThreadNode SENTINEL = new ThreadNode(0);
  public volatile Thread thread;
  public volatile ThreadNode next;

  // Creates a node without storing a thread.
  public ThreadNode(int unused) {}

  /**
   * Captures the calling thread at construction.
   */
  public ThreadNode() {
    BuildFlags.atomicHelper.putThread(this, Thread.currentThread());
  }
}
