package unnamed;

/**
 * Single source of the BuildOptions an implementer works with.
 */
public interface OptionsProvider {

    BuildOptions getOptions();

}
