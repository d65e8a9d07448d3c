/*
 * Interface with three playback callbacks: start, pause and stop.
 */
package unnamed;

public interface PlaybackControl {
   void start();
   void pause();
   void onStop();
}
