package unnamed;

import net.bytebuddy.ClassFileVersion;

/**
 * Single source of the ClassFileVersion an implementer works with.
 */
public interface OptionsProvider {

    ClassFileVersion getOptions();

}
