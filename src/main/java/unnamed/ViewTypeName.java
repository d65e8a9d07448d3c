/*
 * Type variant whose type name is always the fixed string "view".
 */
package unnamed;

public final class ViewTypeName extends AbstractViewType implements TypeNameProvider {
  @Override
  public final String getTypeName() {
    return "view";
  }
}
