package unnamed;

public interface ItemDataProvider {
    /**
     * Attaches the menu entry that this item represents.
     */
    void setItemData(MenuEntry data);

    MenuEntry getItemData();
}
