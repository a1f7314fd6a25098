/*
 * Checks JKList and its DefaultListRender on ListExtItem rows: the two-row JKListItem each row
 * becomes, the events and text-based lookup of the list model, and how item icons are scaled or
 * replaced. DefaultListModel here is the package's own class, as Swing's is not imported; it
 * offers add, get, set, remove and setDataList.
 */
package org.renbevo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import org.junit.After;
import org.junit.Test;

public class ItemListTest {

    @After
    public void tearDown() throws Exception {
        Gui.closeAll();
    }

    /**
     * A blank, fully transparent square icon of the given size.
     */
    private static ImageIcon icon(int size) {
        return new ImageIcon(new BufferedImage(size, size, BufferedImage.TYPE_INT_ARGB));
    }

    // the item's icon label, the first row's only child
    private static JLabel itemLabel(JKListItem cell) {
        return (JLabel) ((JPanel) cell.getComponent(0)).getComponent(0);
    }

    private static JKListItem cell(DefaultListRender render, ListExtItem item) {
        // Renders item as row 0 of a fresh JKList, neither selected nor focused.
        return (JKListItem) render.getListCellRendererComponent(new JKList(), item, 0, false, false);
    }

    @Test
    public void listShowsEachItemInItsTwoRowCell() throws Exception {
        ImageIcon small = icon(16);
        JKList list = Gui.call(JKList::new);
        Gui.show(new JScrollPane(list));
        DefaultListModel model = (DefaultListModel) list.getModel();
        Gui.run(() -> {
            model.add(new ListExtItem("Ann", "admin", small, null));
            model.add(new ListExtItem("Bob", "guest", small, null));
        });

        for (int i = 0; i < 2; i++) {
            final int index = i;
            JKListItem cell = Gui.call(() -> (JKListItem) list.getCellRenderer()
                    .getListCellRendererComponent(list, model.getElementAt(index), index, false, false));
            assertEquals(model.get(i).getText(), cell.getItemText());
            assertEquals(model.get(i).getDescription(), cell.getItemDescription());
            // The 16 px icon is expected as the very same instance, not a scaled copy.
            assertSame(small, itemLabel(cell).getIcon());
        }
    }

    @Test
    public void modelFindsItemsByTextAndReportsTheRowsItTouches() {
        DefaultListModel model = new DefaultListModel();
        ModelEvents log = new ModelEvents();
        model.addListDataListener(log);

        // An empty list is expected to report no event.
        model.setDataList(new ArrayList<ListExtItem>());
        assertEquals(Arrays.asList(), log.events);

        ArrayList<ListExtItem> items = new ArrayList<ListExtItem>();
        items.add(new ListExtItem("a", "1", null, null));
        items.add(new ListExtItem("b", "2", null, null));
        items.add(new ListExtItem("c", "3", null, null));
        model.setDataList(items);
        // set finds the row by its text b and replaces the whole item, description included,
        // reporting only row 1 as changed.
        model.set(new ListExtItem("b", "new", null, null));
        // The description differs, yet the text a is enough for remove to match row 0.
        assertTrue(model.remove(new ListExtItem("a", "", null, null)));

        assertEquals(Arrays.asList("added 0-2", "changed 0-2", "changed 1-1", "removed 0-0"), log.events);
        assertEquals("new", model.get(0).getDescription());
        assertEquals(2, model.getSize());
    }

    @Test
    public void rendererScalesLargeIconsAndFallsBackOnlyForMissingOnes() throws Exception {
        // A 32 px image whose top half, rows 0 to 15, stays transparent and whose bottom half is
        // red; it is saved as a PNG and loaded back by path.
        BufferedImage image = new BufferedImage(32, 32, BufferedImage.TYPE_INT_ARGB);
        for (int y = 16; y < 32; y++) {
            for (int x = 0; x < 32; x++) {
                image.setRGB(x, y, Color.RED.getRGB());
            }
        }
        File file = File.createTempFile("icon", ".png");
        file.deleteOnExit();
        ImageIO.write(image, "png", file);
        DefaultListRender render = new DefaultListRender();

        ImageIcon scaled = (ImageIcon) itemLabel(cell(render, new ListExtItem("a", "", new ImageIcon(file.getPath()), null))).getIcon();
        // The 32 px icon is expected at 16 px, half its size each way.
        assertEquals(16, scaled.getIconWidth());
        assertEquals(16, scaled.getIconHeight());
        BufferedImage pixels = (BufferedImage) scaled.getImage();
        // Row 2 of the 16 px icon comes from about row 4 of the source, in the transparent half,
        // so its alpha byte, the top 8 bits, is 0. Row 13 comes from about row 26, in the red
        // half.
        assertEquals(0, pixels.getRGB(8, 2) >>> 24);
        assertEquals(Color.RED.getRGB(), pixels.getRGB(8, 13));

        ImageIcon small = icon(16);
        assertSame(small, itemLabel(cell(render, new ListExtItem("b", "", small, null))).getIcon());
        // Only a missing item icon gets the renderer's default image.
        assertSame(render.getDefaultImage(), itemLabel(cell(render, new ListExtItem("c", "", null, null))).getIcon());
        JKListItem described = cell(render, new ListExtItem("d", "", null, small));
        // The description icon sits in the second row's label, component 1, and is shown even
        // though the item icon is missing.
        assertSame(small, ((JLabel) ((JPanel) described.getComponent(1)).getComponent(0)).getIcon());
    }
}
