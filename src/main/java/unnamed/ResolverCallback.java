/*
 * Declares one lookup that returns an Object for a string key in a ResolverContext.
 */
package unnamed;

public abstract interface ResolverCallback {
	abstract public Object resolve(ResolverContext context, String key);
}
