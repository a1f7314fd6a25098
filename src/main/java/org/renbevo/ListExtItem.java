package org.renbevo;

import java.util.Objects;

import javax.swing.ImageIcon;

/**
 * Data of one JKList row: the item text and icon on top, the description and its icon below.
 * Items are equal when their texts are, as JKListItem compares its text.
 */
public class ListExtItem {
    private String text;
    private String description;
    private ImageIcon itemIcon;
    private ImageIcon descriptionIcon;

    public ListExtItem(String text, String description, ImageIcon itemIcon, ImageIcon descriptionIcon) {
        this.text = text;
        this.description = description;
        this.itemIcon = itemIcon;
        this.descriptionIcon = descriptionIcon;
    }

    public String getText() {
        return text;
    }

    public String getDescription() {
        return description;
    }

    public ImageIcon getItemIcon() {
        return itemIcon;
    }

    public ImageIcon getDescriptionIcon() {
        return descriptionIcon;
    }

    /**
     * Only the text counts. An item with the same text but a new description or icon matches, and
     * a model replaces it in place.
     */
    @Override
    public boolean equals(Object obj) {
        return obj instanceof ListExtItem && Objects.equals(text, ((ListExtItem) obj).getText());
    }

    @Override
    public int hashCode() {
        // Hashes the text alone, matching equals. A null text hashes to 0.
        return Objects.hashCode(text);
    }
}
