package unnamed;

/**
 * Builder exposing its request and renderer; options return a builder for chaining.
 */
public interface RequestBuilder extends BaseBuilder {
    Config getRequest();

    ParameterList2 getRenderer();

    RequestBuilder withOptions(Options options);
}
