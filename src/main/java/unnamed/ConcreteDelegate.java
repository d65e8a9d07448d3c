package unnamed;

/**
 * The delegate ResultHolder2 is built with.
 */
public class ConcreteDelegate implements BaseDelegate {
}
