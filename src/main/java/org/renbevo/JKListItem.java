/*
 * A two-row list entry panel: a bold item label with an icon on the top row, and a smaller grey
 * description aligned right on the bottom row, in a 2x1 grid on white. Every constructor first
 * runs initComponents, which loads a default icon from the classpath and sets default texts. The
 * constructors then overwrite the texts and, in the four-argument form, the icons. equals compares
 * only the item label text.
 */
package org.renbevo;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class JKListItem extends JPanel {
    private JPanel jPanel1;
    private JLabel lblDescription;
    private JLabel lblItem;
    private JPanel panelDescription;

    public JKListItem() {
        initComponents();
    }

    /**
     * Keeps the default icon loaded in initComponents; only the two texts are replaced.
     */
    public JKListItem(String text, String desc) { 
        initComponents();
        lblItem.setText(text);
        lblDescription.setText(desc);
    }

    /**
     * Passing a null icon leaves that label without an icon, because JLabel.setIcon(null) removes
     * it.
     */
    public JKListItem(String text, String description, ImageIcon itemIcon, ImageIcon descIcon) {
        initComponents();
        lblItem.setText(text);
        lblItem.setIcon(itemIcon);
        lblDescription.setText(description);
        lblDescription.setIcon(descIcon);
    }

    private void initComponents() {
        jPanel1 = new JPanel();
        lblItem = new JLabel();
        panelDescription = new JPanel();
        lblDescription = new JLabel();

        setBackground(new Color(255, 255, 255));
        setMinimumSize(new Dimension(100, 40));
        setPreferredSize(new Dimension(100, 40));
        // Two rows and one column give each row half of the 40-pixel height.
        setLayout(new GridLayout(2, 1));

        // Non-opaque inner panels let this panel's white background show through both rows.
        jPanel1.setOpaque(false);
        jPanel1.setLayout(new BorderLayout());

        // Style 1 is Font.BOLD; the description font below uses 0, Font.PLAIN.
        lblItem.setFont(new Font("Tahoma", 1, 12));
        // If the image is missing from the classpath, getResource returns null and the ImageIcon
        // constructor fails, so every constructor depends on this resource.
        lblItem.setIcon(new ImageIcon(getClass().getResource("/org/renbevo/images/user16-1.png")));
        lblItem.setText("Text");
        jPanel1.add(lblItem, BorderLayout.CENTER);

        add(jPanel1);

        panelDescription.setOpaque(false);
        // The right-aligned flow with 2-pixel gaps pushes the description to the right edge of the
        // lower row.
        panelDescription.setLayout(new FlowLayout(FlowLayout.RIGHT, 2, 2));

        lblDescription.setFont(new Font("Tahoma", 0, 10));
        lblDescription.setForeground(new Color(102, 102, 102));
        lblDescription.setHorizontalAlignment(SwingConstants.RIGHT);
        lblDescription.setText("Description");
        lblDescription.setHorizontalTextPosition(SwingConstants.RIGHT);
        panelDescription.add(lblDescription);

        add(panelDescription);
    }

    public String getItemDescription() {
        return lblDescription.getText();
    }

    public void setItemDescription(String desc) {
        this.lblDescription.setText(desc);
    }

    public String getItemText() {
        return lblItem.getText();
    }
    public void setItemText(String text) {
        this.lblItem.setText(text);
    }

    public void setItemIcon(ImageIcon icon) {
        lblItem.setIcon(icon);
    }

    public void setDescriptionIcon(ImageIcon icon) {
        lblDescription.setIcon(icon);
    }

    @Override
    public boolean equals(Object obj) {
        if(obj == null)
            return false;

        if(obj instanceof JKListItem) {
            JKListItem oItem = (JKListItem)obj;

            // Only the item texts decide equality, so ("Ann", "x") equals ("Ann", "y") whatever
            // the icons. A null item text on this side throws NullPointerException.
            if(this.getItemText().equals(oItem.getItemText())) {
                return true;
            }

            return false;
        }

        return false;
    }
}
