/*
 * Callback pair that receives an int value on start and on end.
 */
package unnamed;

public interface IntListener {
  void onEnd(int i);

  void onStart(int i);
}
