package unnamed;

/**
 * The hash state a {@link ve0} hands out (see {@link DigestHasher}); no file in the tree reads a member of it.
 */
public class fb2 {
}
