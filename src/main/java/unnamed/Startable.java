/*
 * Interface with two no-argument methods, start and stop, that return nothing.
 */
package unnamed;

public interface Startable {
    void start();

    void stop();
}
