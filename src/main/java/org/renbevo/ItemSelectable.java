package org.renbevo;

import java.util.Objects;

/**
 * A value held in a GenericCheckListModel, with its check and enabled state. Items are equal when
 * their values are, so the model's set() replaces the item of the same value in place.
 */
public class ItemSelectable implements Selectable {
    /**
     * Items start unchecked and enabled. Only the value takes part in equality.
     */
    private Object item;
    private boolean selected;
    private boolean enabled = true;

    public ItemSelectable(Object item) {
        this.item = item;
    }

    public Object getItem() {
        return item;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void invertSelected() {
        selected = !selected;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    // The text a JList shows for this item.
    @Override
    public String toString() {
        return String.valueOf(item);
    }

    /**
     * Compares values only. The check and enabled state are ignored, so an item whose check
     * changed still matches the old one. Two null values are equal.
     */
    @Override
    public boolean equals(Object obj) {
        return obj instanceof ItemSelectable && Objects.equals(item, ((ItemSelectable) obj).getItem());
    }

    @Override
    public int hashCode() {
        // Hashes the value alone, so it agrees with equals.
        return Objects.hashCode(item);
    }
}
