/*
 * Holds one member's class-file metadata: access flags, name, descriptor, an optional generic
 * signature with the policy parsed from it, declared exceptions, annotation maps, default values,
 * dependencies, attributes, references and one extra annotation value. The constructor resolves
 * the signature once into policy and keeps every collection by reference, so later changes to
 * those collections show through. equals and hashCode read the same fields in the same order, so
 * equal descriptors hash alike; both dereference the collections and extras, so those must not be
 * null.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import net.bytebuddy.description.annotation.AnnotationValue;
import net.bytebuddy.description.type.TypeDescription;
import net.bytebuddy.jar.asm.signature.SignatureReader;

public final class Descriptor {
    public final int accessFlags;
    public final String name;
    public final String descriptor;
    public final String policySource;
    public final SignatureFactory policy;
    public final String[] exceptions;
    public final Map classAnnotations;
    public final Map fieldAnnotations;
    public final Map methodAnnotations;
    public final Map paramAnnotations;
    public final Map typeAnnotations;
    public final Map defaultValues;
    public final List dependencies;
    public final Map attributes;
    public final List references;
    public final AnnotationValue extras;

    public Descriptor(String name, int accessFlags, String descriptor, String policySource, String[] exceptions, HashMap classAnnotations,
            HashMap fieldAnnotations, HashMap methodAnnotations, HashMap paramAnnotations, HashMap typeAnnotations, HashMap defaultValues,
            ArrayList dependencies, HashMap attributes, ArrayList references, AnnotationValue extras) {
        // Clears the single 0x20000 bit, so two descriptors differing only in that bit are equal
        // and hash alike.
        this.accessFlags = accessFlags & 0xFFFDFFFF;
        this.name = name;
        this.descriptor = descriptor;
        this.policySource = policySource;
        // Fallback used when raw types are requested or no signature string is given.
        SignatureFactory havePolicy = DefaultPolicy.INSTANCE;
        if (!TypeDescription.AbstractBase.RAW_TYPES && policySource != null) {
            try {
                ByteSink sink = new ByteSink();
                // Parses the signature string into the sink, whose result becomes the policy.
                new SignatureReader(policySource).accept(sink);
                havePolicy = (SignatureFactory) sink.result();
            } catch (RuntimeException e) {
                // A malformed signature, or a sink result that is not a SignatureFactory and so
                // fails the cast, yields StrictPolicy instead of an exception.
                havePolicy = StrictPolicy.INSTANCE;
            }
        }
        policy = havePolicy;
        this.exceptions = exceptions;
        this.classAnnotations = classAnnotations;
        this.fieldAnnotations = fieldAnnotations;
        this.methodAnnotations = methodAnnotations;
        this.paramAnnotations = paramAnnotations;
        this.typeAnnotations = typeAnnotations;
        this.defaultValues = defaultValues;
        this.dependencies = dependencies;
        this.attributes = attributes;
        this.references = references;
        this.extras = extras;
    }

    @Override
    public final int hashCode() {
        // Starts from the class's hash and folds each field in, in declaration order, scaling by
        // 31 between steps; extras is added last without scaling.
        int result = Descriptor.class.hashCode() * 31;
        result = (HashUtils.mixHash(name, result, 31) + accessFlags) * 31;
        result = HashUtils.mixHash(descriptor, result, 31);
        result = HashUtils.mixHash(policySource, result, 31);
        // Arrays.hashCode hashes the exceptions by content, matching the Arrays.equals check in
        // equals.
        result = ((result + policy.hashCode()) * 31 + Arrays.hashCode(exceptions)) * 31;
        result = (result + classAnnotations.hashCode()) * 31;
        result = (result + fieldAnnotations.hashCode()) * 31;
        result = (result + methodAnnotations.hashCode()) * 31;
        result = (result + paramAnnotations.hashCode()) * 31;
        result = (result + typeAnnotations.hashCode()) * 31;
        result = (result + defaultValues.hashCode()) * 31;
        result = HashUtils.mixHash(dependencies, result, 31);
        result = (result + attributes.hashCode()) * 31;
        result = HashUtils.mixHash(references, result, 31);
        result = result + extras.hashCode();
        return result;
    }

    /**
     * Compares the exact class and every field; name, descriptor and all collections are
     * dereferenced, so a null in any of them throws NullPointerException here.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj == null) {
            return false;
        } else if (Descriptor.class != obj.getClass()) {
            return false;
        } else if (accessFlags != ((Descriptor) obj).accessFlags) {
            return false;
        } else if (!name.equals(((Descriptor) obj).name)) {
            return false;
        } else if (!descriptor.equals(((Descriptor) obj).descriptor)) {
            // A null policySource, which the constructor accepts, equals only another null one.
            return false;
        } else if (!Objects.equals(policySource, ((Descriptor) obj).policySource)) {
            return false;
        } else if (!policy.equals(((Descriptor) obj).policy)) {
            return false;
        } else if (!Arrays.equals(exceptions, ((Descriptor) obj).exceptions)) {
            return false;
        } else if (!classAnnotations.equals(((Descriptor) obj).classAnnotations)) {
            return false;
        } else if (!fieldAnnotations.equals(((Descriptor) obj).fieldAnnotations)) {
            return false;
        } else if (!methodAnnotations.equals(((Descriptor) obj).methodAnnotations)) {
            return false;
        } else if (!paramAnnotations.equals(((Descriptor) obj).paramAnnotations)) {
            return false;
        } else if (!typeAnnotations.equals(((Descriptor) obj).typeAnnotations)) {
            return false;
        } else if (!defaultValues.equals(((Descriptor) obj).defaultValues)) {
            return false;
        } else if (!dependencies.equals(((Descriptor) obj).dependencies)) {
            return false;
        } else if (!attributes.equals(((Descriptor) obj).attributes)) {
            return false;
        } else if (!references.equals(((Descriptor) obj).references)) {
            return false;
        } else if (!extras.equals(((Descriptor) obj).extras)) {
            // extras is dereferenced as well, so a null extras throws here just as it does in
            // hashCode.
            return false;
        } else {
            return true;
        }
    }

}
