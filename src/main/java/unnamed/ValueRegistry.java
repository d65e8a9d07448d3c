/*
 * Collects what generated code needs on an instrumented type, such as cached value fields,
 * synthetic accessor fields and auxiliary types. cache, registerAccessor and register memoize per
 * key, so repeated requests return the same field or type. drain closes cache to new values and
 * emits each cached field with its initializer assignment. It then delivers that initializer and
 * applies the field, method and lazy initializers in that order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public final class ValueRegistry extends Event {

    /**
     * Maps each reference type and value pair to its single cached field.
     */
    public final HashMap<CacheKey, FieldInfo> cachedValues;

    /**
     * Every cached field handed out so far, so that each new candidate is checked against them.
     */
    public final HashSet<CachedValueField> issuedKeys;

    public final HashMap fieldInitializers, methodInitializers,
            lazyInitializers;

    public final HashMap<AuxiliaryTypeSpec, GeneratedType> auxiliaryTypes;

    public final String namePrefix;

    public final TypeInitializer typeBuilder;

    public final AuxiliaryNaming classes;

    public final BuildOptions owner;

    /**
     * Cleared by drain; after that, cache still returns existing entries but throws for new ones.
     */
    public boolean acceptingValues;

    public ValueRegistry(BuildOptions options, BuildOptions owner, Config instrumentedType, TypeInitializer typeBuilder, AuxiliaryNaming classes) {
        super(instrumentedType, options);
        this.classes = classes;
        this.typeBuilder = typeBuilder;
        this.owner = owner;
        fieldInitializers = new HashMap<>();
        methodInitializers = new HashMap<>();
        lazyInitializers = new HashMap<>();
        auxiliaryTypes = new HashMap<AuxiliaryTypeSpec, GeneratedType>();
        cachedValues = new HashMap<CacheKey, FieldInfo>();
        issuedKeys = new HashSet<CachedValueField>();
        namePrefix = RandomNames.next();
        acceptingValues = true;
    }

    @Override
    public final FieldInfo cache(Config referenceType, Instruction value) {
        CacheKey currentKey = new CacheKey(referenceType, value);
        FieldInfo cachedFieldValue = cachedValues.get(currentKey);
        if (cachedFieldValue != null) {
            return cachedFieldValue;
        } else if (!acceptingValues) {
            throw new IllegalStateException("Cached values cannot be registered after defining the type initializer for "
                    + instrumentedType);
        }
        // Candidates start at the value's hash code and count up until issuedKeys accepts one;
        // e.g. hash 7 with a clash at 7 yields index 8. The int wraps past Integer.MAX_VALUE.
        int index = value.hashCode();
        do {
            CachedValueField candidateKey = new CachedValueField(instrumentedType, referenceType.asGenericType(), namePrefix, index++);
            if (issuedKeys.add(candidateKey)) {
                cachedValues.put(currentKey, candidateKey);
                return candidateKey;
            }
        } while (true);
    }

    @Override
    public final FieldAccessor registerAccessor(RequestBuilder currentMethod, AppenderHolder returnType) {
        FieldCacheEntry fieldAccessAppender = (FieldCacheEntry) fieldInitializers.get(currentMethod);
        // The first request for a method creates its synthetic field. Later ones keep that field
        // and chain the new appender after the existing initializer, so appenders run in
        // registration order.
        if (fieldAccessAppender == null) {
            fieldAccessAppender = new FieldCacheEntry(new SyntheticField(instrumentedType, currentMethod.getRenderer(),
                    currentMethod.getRequest(), namePrefix), returnType.appender, currentMethod);
        } else {
            fieldAccessAppender = new FieldCacheEntry(fieldAccessAppender.field,
                    fieldAccessAppender.initializer.then(returnType.appender), fieldAccessAppender.source);
        }
        fieldInitializers.put(currentMethod, fieldAccessAppender);
        return fieldAccessAppender.field;
    }

    @Override
    public final Config register(AuxiliaryTypeSpec auxiliaryTypeNamingStrategy) {
        GeneratedType auxiliaryType = auxiliaryTypes.get(auxiliaryTypeNamingStrategy);
        if (auxiliaryType == null) {
            // A suffix is drawn only for a new spec, giving names of the form instrumented name,
            // then "$auxiliary$", then the suffix.
            auxiliaryType = auxiliaryTypeNamingStrategy.make(
                    instrumentedType.getName() + "$auxiliary$" + classes.suffixSource.nextSuffix(),
                    owner,
                    this);
            auxiliaryTypes.put(auxiliaryTypeNamingStrategy, auxiliaryType);
        }
        return ((DefaultGeneratedType) auxiliaryType).description;
    }

    @Override
    public final List getAuxiliaryTypes() {
        // Returns a copy, in HashMap iteration order, which is unspecified.
        return new ArrayList<>(auxiliaryTypes.values());
    }

    @Override
    public final void drain(ResultListener LifecycleRegistry, ClassEmitter classEmitter, Callbacks instrumentationContext) {
        acceptingValues = false;
        TypeInitializer typeBuilder = this.typeBuilder;
        for (Map.Entry<CacheKey, FieldInfo> entry : cachedValues.entrySet()) {
            FieldVisitor fieldValue = classEmitter.visitField(((FieldInfo) entry.getValue()).getModifiers(),
                    ((FieldInfo) entry.getValue()).getName(),
                    ((FieldInfo) entry.getValue()).getDescriptor(),
                    ((FieldInfo) entry.getValue()).getGenericSignature(),
                    null);
            // A null field visitor skips both visitEnd and the assignment, so that cached value
            // gets no initializer entry.
            if (fieldValue != null) {
                fieldValue.visitEnd();
                CacheKey die = (CacheKey) entry.getKey();
                Field2 astore = (Field2) entry.getValue();
                // The result of append is reassigned, so deliver receives the initializer with
                // every assignment added.
                typeBuilder = typeBuilder.append(new FieldAssignment(die, FieldAccess.of(astore).write()));
            }
        }
        LifecycleRegistry.deliver(classEmitter, typeBuilder, this);
        for (Scheduler sentinelFieldAssignment : (Collection<Scheduler>) fieldInitializers.values()) {
            sentinelFieldAssignment.apply(classEmitter, this, instrumentationContext);
        }
        for (Scheduler wrappedValue : (Collection<Scheduler>) methodInitializers.values()) {
            wrappedValue.apply(classEmitter, this, instrumentationContext);
        }
        for (Scheduler lazyValue : (Collection<Scheduler>) lazyInitializers.values()) {
            lazyValue.apply(classEmitter, this, instrumentationContext);
        }
    }

    @Override
    public final boolean isActive() {
        return true;
    }

}
