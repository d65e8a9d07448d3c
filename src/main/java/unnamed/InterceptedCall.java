/*
 * Binds a component context to one intercepted request together with its key, source and tag.
 * invoke() returns a copy of the component whose request chain carries the request and whose
 * handler chain starts with a new entry for this call, ahead of the existing handlers. withTag
 * gives a copy with another tag. Equality is in two layers: equalsFields covers key, source and
 * tag, and equals and hashCode also cover request and component.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class InterceptedCall extends InterceptedCallBase {

    public final ComponentContext component;

    public final CallKey key;

    public final CallSource source;

    public final Object tag;

    public final CallRequest request;

    public InterceptedCall(ComponentContext component, CallKey key, CallSource source, Long tag,
                           CallRequest request) {

        super();
        this.component = component;
        this.key = key;
        this.source = source;
        this.tag = tag;
        this.request = request;
    }

    @Override
    public final Chain invoke() {
        // The component's current chain is given the request, and its handler list is copied into
        // a new list rather than changed in place. The list is sized to the old count plus one,
        // which is room for the added entry.
        RequestChain chain = this.component.chain.withRequest(this.request);
        HandlerChain handlerChain = this.component.handlerChain;
        RequestWrapper wrapper = new RequestWrapper(this.request);
        List handlers = handlerChain.handlers;
        // New entry goes first, followed by the existing handlers
        ArrayList list = new ArrayList<>(handlers.size() + 1);
        list.add(new ChainEntry(wrapper, this.key, this.tag, this.source));
        list.addAll(handlers);

        // Every argument except the two chains is taken unchanged from the current component, so
        // the copy differs only in its request chain and handler chain. The arguments must stay in
        // the order that copy declares.
        return this.component.copy(chain, new HandlerChain(list), this.component.executor,
                this.component.dispatcher, this.component.logger, this.component.clock,
                this.component.codec, this.component.cache, this.component.validator,
                this.component.observer, this.component.converter, this.component.resolver,
                this.component.reporter, this.component.locator, this.component.monitor,
                this.component.filter, this.component.limit);
    }


    /**
     * Gives a new instance and leaves this one unchanged, since all fields are final. Component,
     * key, source and request are shared with the new instance.
     */
    @Override
    public final InterceptedCall withTag(Long tag) {
        return new InterceptedCall(this.component, this.key, this.source, tag, this.request);
    }


    /**
     * Compares only key, source and tag, and not request or component. The tag check also accepts
     * two nulls, but key and source must be non-null on this object or the call throws.
     */
    public final boolean equalsFields(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        InterceptedCall that = (InterceptedCall) o;
        return this.key.equals(that.key) && this.source.equals(that.source)
                && (this.tag != null ? this.tag.equals(that.tag) : that.tag == null);
    }

    /**
     * Matches equalsFields. The class hash is the seed and each field is folded in with a factor
     * of 31. A null tag adds 0.
     */
    public final int fieldHashCode() {
        int result = getClass().hashCode();
        result = 31 * result + this.key.hashCode();
        result = 31 * result + this.source.hashCode();
        result = 31 * result + (this.tag != null ? this.tag.hashCode() : 0);
        return result;
    }

    @Override
    public final boolean equals(Object o) {
        // Objects that already differ in key, source or tag are rejected here. The checks after
        // this only add the comparison of request and component.
        if (!equalsFields(o)) {
            return false;
        }

        if (this == o) {
            return true;
        }

        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        InterceptedCall that = (InterceptedCall) o;

        return this.request.equals(that.request) && this.component.equals(that.component);
    }

    @Override
    public final int hashCode() {
        // Extends the field hash with request and component, so two objects that are equal under
        // equals also get the same hash.
        int result = fieldHashCode();
        result = 31 * result + this.request.hashCode();
        result = 31 * result + this.component.hashCode();
        return result;
    }
}
