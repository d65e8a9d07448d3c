/*
 * Tag type whose symbol is always the fixed string symbol.
 */
package unnamed;

public final class SymbolTag extends BaseTag implements TagType {
    @Override
    public final String getSymbol() {
        return "symbol";
    }
}
