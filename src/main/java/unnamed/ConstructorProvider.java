/*
 * Turns a stored method token into a Byte Buddy matcher for one concrete type. The token's type
 * variables are reduced against that type, then each parameter type and the return type are
 * substituted. The result matches methods by exact signature. Equality and hash depend only on the
 * class and the stored token, so equal tokens give interchangeable providers.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import net.bytebuddy.description.method.MethodDescription;
import net.bytebuddy.description.method.ParameterDescription;
import net.bytebuddy.description.type.TypeDescription;
import net.bytebuddy.matcher.ElementMatcher;
import net.bytebuddy.matcher.ElementMatchers;

public final class ConstructorProvider implements MatcherProvider {
   public final MethodDescription.Token definition;

   public ConstructorProvider(MethodDescription.Token definition) {
      this.definition = definition;
   }

   @Override
   public final ElementMatcher get(TypeDescription key) {
      MethodDescription.Token definition = this.definition;
      List typeParameters = definition.getTypeVariableTokens();
      // This visitor rewrites type variables declared by the token in terms of `key`, so the
      // matcher compares resolved erasures rather than generic placeholders.
      TypeDescription.Generic.Visitor.Reducing substitution = new TypeDescription.Generic.Visitor.Reducing(key, typeParameters);
      List parameters = definition.getParameterTokens();
      int size = parameters.size();
      ArrayList substituted = new ArrayList(size);

      // Parameters keep their declared order, which the signature token needs for matching.
      for (ParameterDescription.Token parameter : (List<ParameterDescription.Token>) parameters) {
         substituted.add(parameter.getType().accept(substitution));
      }

      TypeDescription returnType = definition.getReturnType().accept(substitution);
      String name = definition.getName();
      MethodDescription.SignatureToken resolved = new MethodDescription.SignatureToken(name, returnType, substituted);
      return ElementMatchers.hasSignature(resolved);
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
         MethodDescription.Token otherDefinition = ((ConstructorProvider)other).definition;
         return this.definition.equals(otherDefinition);
      }
   }

   @Override
   public final int hashCode() {
      // Hash is the class hash times 31 plus the token hash, consistent with `equals`, which
      // compares only tokens.
      int hash = ConstructorProvider.class.hashCode() * 31;
      MethodDescription.Token current = this.definition;
      return current.hashCode() + hash;
   }
}
