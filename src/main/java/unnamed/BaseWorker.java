/*
 * Abstract subclass of BaseScreen that adds only a no-argument constructor.
 */
package unnamed;

public abstract class BaseWorker extends BaseScreen {
   public BaseWorker() {
   }
}
