package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Makes a matcher for a generic definition by replacing its type parameters with the types bound
 * from the requested key.
 */
public final class ConstructorProvider implements MatcherProvider {
   public final Definition definition;

   public ConstructorProvider(Definition definition) {
      this.definition = definition;
   }

   @Override
   public final Matcher create(Config key) {
      Definition definition = this.definition;
      List typeParameters = definition.typeParameters;
      // One substitution is shared by all parameter types and the return type, so all of them see
      // the same bindings. Parameter order is kept.
      TypeSubstitution substitution = new TypeSubstitution(key, typeParameters);
      List parameters = definition.parameters;
      int size = parameters.size();
      ArrayList substituted = new ArrayList(size);

      for (Parameter parameter : (List<Parameter>) parameters) {
         substituted.add(parameter.type.substitute(substitution));
      }

      // The cast requires the substituted return type to be a Config.
      Config returnType = (Config) definition.returnType.substitute(substitution);
      String name = definition.name;
      ResolvedDefinition resolved = new ResolvedDefinition(name, returnType, substituted);
      return new DefinitionMatcher(resolved);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other == null) {
         return false;
      } else if (ConstructorProvider.class != other.getClass()) {
         return false;
      } else {
         Definition otherDefinition = ((ConstructorProvider)other).definition;
         return this.definition.equals(otherDefinition);
      }
   }

   @Override
   public final int hashCode() {
      // Result is classHash * 31 + definition.hashCode(), matching equals, which compares only
      // definition.
      int hash = ConstructorProvider.class.hashCode() * 31;
      Definition current = this.definition;
      return current.hashCode() + hash;
   }
}
