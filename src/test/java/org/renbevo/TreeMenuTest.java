/*
 * Shows a JKTreeMenu over a small two-level menu and drives it with posted double clicks and real
 * keys. It checks that items run the facade's methods and that typing opens a find field that
 * cycles through matches. It also checks that the renderer shows a node's tooltip and classpath
 * icon, and that a named subtree can be auto-expanded.
 */
package org.renbevo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;

import org.junit.After;
import org.junit.Test;
import org.renbevo.facade.ComponentFacade;

public class TreeMenuTest {
    private static final String ICON = "/org/renbevo/images/user16-1.png";

    /** The program's facade: each menu item's method records its call. */
    public static class Recorder implements ComponentFacade {
        /**
         * Synchronized because calls may be added on the event thread while the test thread reads
         * the list in assertEquals.
         */
        final List<String> calls = Collections.synchronizedList(new ArrayList<String>());

        public void open() {
            calls.add("open");
        }

        public void report(String nodeId) {
            calls.add("report " + nodeId);
        }

        public void pdf() {
            calls.add("pdf");
        }

        public void copy() {
            calls.add("copy");
        }
    }

    private final Recorder facade = new Recorder();

    @After
    public void tearDown() throws Exception {
        // The field is static, so it is reset for the tests that follow.
        JKTree.AUTO_EXPAND_SUBTREE_MENU = null;
        Gui.closeAll();
    }

    /*
     * Menu
     *   File: Open, a separator, Recent (Report), Export (Pdf)
     *   Edit: Copy
     */
    private static DefaultTreeModel menu() {
        KTreeNode root = new KTreeNode("Menu");
        KNode file = new KNode("File", null);
        // The fourth argument names the facade method the test expects the item to run; Open also
        // gets an icon and a tooltip.
        file.add(new KNode("Open", "N1", ICON, "open", "Open a file"));
        file.add(new KNode(true));
        KNode recent = new KNode("Recent", null);
        // report is expected to receive this node's id, N2.
        recent.add(new KNode("Report", "N2", null, "report"));
        file.add(recent);
        KNode export = new KNode("Export", null);
        export.add(new KNode("Pdf", "N3", null, "pdf"));
        file.add(export);
        KNode edit = new KNode("Edit", null);
        edit.add(new KNode("Copy", "N4", null, "copy"));
        root.add(file);
        root.add(edit);
        return new DefaultTreeModel(root);
    }

    private JKTreeMenu showMenu() throws Exception {
        JKTreeMenu menu = Gui.call(() -> new JKTreeMenu(menu()));
        Gui.run(() -> {
            menu.getTree().setComponentFacade(facade);
            // All nodes are expanded so that row can find every item by its text.
            menu.getTree().expandAllNodes();
            menu.setPreferredSize(new Dimension(300, 400));
        });
        Gui.show(menu);
        return menu;
    }

    private static String selected(JKTree tree) throws Exception {
        return Gui.call(() -> String.valueOf(tree.getLastSelectedPathComponent()));
    }

    // on the event thread
    private static int row(JKTree tree, String text) {
        // Searches only visible rows, by each node's toString, and fails the test when the text is
        // not shown.
        for (int i = 0; i < tree.getRowCount(); i++) {
            if (tree.getPathForRow(i).getLastPathComponent().toString().equals(text)) {
                return i;
            }
        }
        throw new AssertionError(text);
    }

    private static void doubleClick(JKTree tree, String text) throws Exception {
        Rectangle r = Gui.call(() -> tree.getRowBounds(row(tree, text)));
        Gui.click(tree, r.x + r.width / 2, r.y + r.height / 2, 2);
    }

    private void waitForCalls(String... calls) throws Exception {
        Gui.waitFor(() -> facade.calls.size() >= calls.length);
        // The flush lets any extra call arrive before the exact comparison, so a duplicate call
        // fails the test.
        Gui.flush();
        assertEquals(Arrays.asList(calls), facade.calls);
    }

    @Test
    public void menuRunsItemsOnDoubleClickAndEnter() throws Exception {
        JKTree tree = showMenu().getTree();
        TreeNode file = (TreeNode) tree.getModel().getChild(tree.getModel().getRoot(), 0);
        // menu() adds four children to File, but the shown tree's model is expected to give it
        // three.
        assertEquals(3, file.getChildCount());

        doubleClick(tree, "Open");
        doubleClick(tree, "Report");
        waitForCalls("open", "report N2");

        // Copy is the last row, so Down has no row below and Copy stays selected; focus is
        // requested again before Enter.
        Gui.run(() -> tree.setSelectionRow(row(tree, "Copy")));
        Gui.focus(tree);
        Gui.keys(KeyEvent.VK_DOWN);
        Gui.focus(tree);
        Gui.keys(KeyEvent.VK_ENTER);
        waitForCalls("open", "report N2", "copy");
    }

    @Test
    public void typingOnTheTreeFindsItemsAndWrapsRound() throws Exception {
        JKTreeMenu menu = showMenu();
        JKTree tree = menu.getTree();
        // the menu's main panel holds the find panel, whose second part is the find field
        Container findPanel = (Container) ((Container) menu.getComponent(0)).getComponent(1);
        JTextField find = (JTextField) findPanel.getComponent(1);
        Gui.focus(tree);
        // Typing on the tree is expected to open the find field holding the typed letter and to
        // move focus into it.
        Gui.keys(KeyEvent.VK_O);
        Gui.waitFor(find::isShowing);
        assertEquals("o", Gui.call(find::getText));

        // These are the items whose text holds an o, ignoring case, in row order; no other node's
        // text has one.
        List<String> matches = Arrays.asList("Open", "Report", "Export", "Copy");
        Gui.waitFor(find::isFocusOwner);
        int at = matches.indexOf(selected(tree));
        assertTrue(selected(tree), at >= 0);
        // Each Enter is expected to select the next match, wrapping from Copy to Open, so four
        // Enters come back to the start without running any item.
        for (int i = 1; i <= 4; i++) {
            Gui.keys(KeyEvent.VK_ENTER);
            assertEquals(matches.get((at + i) % 4), selected(tree));
        }
        assertTrue(facade.calls.isEmpty());

        Gui.keys(KeyEvent.VK_ESCAPE);
        assertFalse(Gui.call(find::isShowing));
    }

    @Test
    public void rendererShowsAnItemsTooltipAndIcon() throws Exception {
        JKTree tree = Gui.call(() -> new JKTree(menu()));
        JLabel open = Gui.call(() -> {
            // The first leaf is Open, reached through Menu and File.
            Object node = ((DefaultMutableTreeNode) tree.getModel().getRoot()).getFirstLeaf();
            return (JLabel) tree.getCellRenderer().getTreeCellRendererComponent(tree, node, false, false, true, 2, false);
        });
        assertEquals("Open", open.getText());
        assertEquals("Open a file", open.getToolTipText());
        // An ImageIcon made from a URL takes that URL as its description, so the description ends
        // with the resource path.
        assertTrue(((ImageIcon) open.getIcon()).getDescription().endsWith(ICON));
    }

    @Test
    public void autoExpandOpensTheNamedSubtreeAlone() throws Exception {
        // Set before the tree is built. The test expects Recent to be open while its sibling
        // Export and the Edit menu stay closed; row can find Recent only if File is expanded too.
        JKTree.AUTO_EXPAND_SUBTREE_MENU = "Recent";
        JKTree tree = Gui.call(() -> new JKTree(menu()));
        Gui.run(() -> {
            assertTrue(tree.isExpanded(row(tree, "Recent")));
            assertFalse(tree.isExpanded(row(tree, "Export")));
            assertFalse(tree.isExpanded(row(tree, "Edit")));
        });
    }
}
