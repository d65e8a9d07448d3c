/*
 * Binds a described method into generated code by building handlers for it, using an adapter
 * source supplied with the method. createHandler yields a BoundHandler whose last flag follows
 * whether the supplying source is static. createResultHandler first checks the method's
 * local-variable parameters against the source's declared locals, then picks a handler from the
 * method's exit annotation setting. As a source itself, it reports static, non-varargs, no locals
 * and the method's return type. Equality and hashing use only the method and the adapter source.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

public final class MethodBindingFactory implements BindingFactory {
  public final AdapterSource adapterSource;
  public final MethodDescriptor method;

  public MethodBindingFactory(MethodDescriptor method2, AdapterSource adapterSource2) {
    this.method = method2;
    this.adapterSource = adapterSource2;
  }

  @Override
  public final BindingHandler createHandler(
      ArrayList parameterTypes, TypeGroup secondaryTypes, BindingFactory source, BindingClient client) {
    MethodDescriptor method2 = this.method;
    // The client must be a ParentBinding, or the cast throws ClassCastException. A null client
    // fails the getClass null check on the next line.
    ParentBinding parent = (ParentBinding) client;
    parent.getClass();
    AdapterSource adapterSource2 = this.adapterSource;
    TypeDescriptor returnType = source.getReturnType();
    return source.isStatic() ? new BoundHandler(method2, parent, parameterTypes, returnType, adapterSource2, 1) : new BoundHandler(method2, parent, parameterTypes, returnType, adapterSource2, 0);
  }

  @Override
  public final ResultHandler createResultHandler(ArrayList parameterTypes, TypeGroup secondaryTypes, BindingFactory source, BindingClient client) {
    // Locals come from the supplying source. This factory's own locals are always empty.
    Map<String, TypeDescriptor> locals = (Map) source.getEmptyLocals();
    MethodDescriptor method2 = this.method;
    ParameterCollection parameters = method2.getParameters();
    // The matcher chain keeps only parameters that carry the LocalVar annotation.
    TypeMatcher localMatcher = Schema.matching(TypeFactory.forClass(LocalVar.class));
    AnnotationTypeMatcher annotationMatcher = new AnnotationTypeMatcher(localMatcher);
    AnnotatedMatcher filter = new AnnotatedMatcher(new AnnotationListMatcher(annotationMatcher));
    // every parameter marked as a local variable must read a declared local of the same type
    for (ParameterDescriptor parameter : (Iterable<ParameterDescriptor>) (ParameterCollection) ((FilterableList) parameters).filter(filter)) {
      // Reads the annotation's name property as a String, which is the key for the local's
      // declared type.
      String name = (String) ((AnnotationValue) parameter.getDeclaredAnnotations().ofType(LocalVar.class).getValue(LocalVarAnnotationProperties.name)).resolve(String.class);
      TypeDescriptor type = (TypeDescriptor) locals.get(name);
      // A missing name and a type mismatch fail with different messages. For example, a parameter
      // reading local x as int, when x is declared long, hits the second error.
      if (type == null) {
        throw new IllegalStateException(method2 + " attempts use of undeclared local variable " + name);
      } else if (!type.equals(parameter.getType())) {
        throw new IllegalStateException(method2 + " does not read variable " + name + " as " + type);
      }
    }
    ParentBinding parent = (ParentBinding) client;
    parent.getClass();
    AdapterSource adapterSource2 = this.adapterSource;
    TypeDescriptor returnType = source.getReturnType();
    Config configuration = (Config) ((AnnotationValue) method2.getDeclaredAnnotations().ofType(ExitAnnotation.class).getValue(ExitAnnotationProperties.config)).resolve(Config.class);
    // If the configured value represents MarkerType, the local-variable handler is built without a
    // config. Any other value goes to ConfiguredResultHandler along with it.
    return configuration.represents(MarkerType.class) ? new LocalResultHandler(parameterTypes, locals, adapterSource2, parent, method2, returnType) : new ConfiguredResultHandler(method2, parent, locals, parameterTypes, returnType, configuration, adapterSource2);
  }

  @Override
  public final Map<String, TypeDescriptor> getEmptyLocals() {
    return Collections.emptyMap();
  }

  @Override
  public final TypeDescriptor getReturnType() {
    return this.method.getReturnType().asDescriptor();
  }

  @Override
  public final boolean isStatic() {
    // These are the values a nested createHandler call sees when this factory is passed as the
    // source.
    return true;
  }

  @Override
  public final boolean isVarargs() {
    return false;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || MethodBindingFactory.class != o.getClass()) {
      return false;
    }
    MethodBindingFactory that = (MethodBindingFactory) o;
    if (!this.method.equals(that.method)) {
      return false;
    }
    if (this.adapterSource.equals(that.adapterSource)) {
      return true;
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Standard 31-multiplier combination seeded with the class hash, over the same two fields that
    // equals compares.
    return (31 * ((MethodBindingFactory.class.hashCode() * 31) + this.method.hashCode())) + this.adapterSource.hashCode();
  }
}
