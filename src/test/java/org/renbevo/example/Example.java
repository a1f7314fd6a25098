/*
 * Builds one Swing window that shows the library's components side by side: a tree menu on the
 * left, a grid of lists, fields, a rounded panel and a tag group in the middle, and a status label
 * along the bottom. The status label is the state shared between the layout and the facade
 * methods, because open and show only rewrite its text. The menu nodes name those methods by the
 * strings "open" and "show", and the menu tree is handed this object as its facade. main queues
 * start on the event dispatch thread, and all building happens there.
 */
package org.renbevo.example;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridLayout;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultTreeModel;

import org.renbevo.DefaultListModel;
import org.renbevo.GenericCheckListModel;
import org.renbevo.ItemSelectable;
import org.renbevo.JKAlertBox;
import org.renbevo.JKButton;
import org.renbevo.JKHostField;
import org.renbevo.JKList;
import org.renbevo.JKNumericField;
import org.renbevo.JKRoundedPanel;
import org.renbevo.JKTagGroup;
import org.renbevo.JKTreeMenu;
import org.renbevo.KNode;
import org.renbevo.KTreeNode;
import org.renbevo.ListExtItem;
import org.renbevo.facade.ComponentFacade;
import org.renbevo.util.PainterUtils;

/**
 * The library's example: one window with each component. Double click or Enter on a menu item, or
 * type on the menu to find one; the facade's methods say in the bottom line what ran.
 */
public class Example implements ComponentFacade {
    /**
     * These are kept as fields because the button handler needs the frame's glass pane and the
     * facade methods write to the label after start has returned.
     */
    private final JFrame frame = new JFrame("org.renbevo components");
    private final JLabel status = new JLabel("Double click a menu item");

    public void open() {
        status.setText("open() ran");
    }

    public void show(String nodeId) {
        // The text echoes the given id, so a call with "V1" displays show("V1") ran.
        status.setText("show(\"" + nodeId + "\") ran");
    }

    private JKTreeMenu menu() {
        String icon = "/org/renbevo/images/user16-1.png";
        KTreeNode root = new KTreeNode("Menu");
        KNode file = new KNode("File", null);
        file.add(new KNode("Open", "F1", icon, "open", "Runs open()"));
        file.add(new KNode(true));
        file.add(new KNode("Recent", "F2", null, "show"));
        KNode view = new KNode("View", null);
        view.add(new KNode("Tags", "V1", null, "show"));
        view.add(new KNode("Hosts", "V2", null, "show"));
        root.add(file);
        root.add(view);
        JKTreeMenu menu = new JKTreeMenu(new DefaultTreeModel(root));
        menu.getTree().setComponentFacade(this);
        menu.getTree().expandAllNodes();
        menu.setPreferredSize(new Dimension(170, 400));
        return menu;
    }

    private void start() {
        JKList list = new JKList();
        // The cast assumes that JKList's own model is the library's DefaultListModel; any other
        // model type would throw ClassCastException here.
        DefaultListModel items = (DefaultListModel) list.getModel();
        items.add(new ListExtItem("Ann", "admin", null, null));
        items.add(new ListExtItem("Bob", "guest", null, null));

        GenericCheckListModel checks = new GenericCheckListModel();
        checks.add(new ItemSelectable("Monday"));
        checks.add(new ItemSelectable("Tuesday"));

        JPanel fields = new JPanel();
        JKHostField host = new JKHostField();
        host.setHost("127.0.0.1");
        fields.add(host);
        JKNumericField number = new JKNumericField();
        number.setColumns(5);
        fields.add(number);
        JKButton button = new JKButton();
        button.setText("Show alert");
        button.addActionListener(e -> {
            JKAlertBox box = new JKAlertBox();
            box.setBackgroundPainter(PainterUtils.BLUE.getPainter());
            box.setTitleText("JKAlertBox");
            // host.getHost() is read when the button is clicked, so the alert shows the address
            // the field holds at that moment.
            box.setMessageText("Host: " + host.getHost());
            box.showOnGlassPane((Container) frame.getGlassPane(), 120, 60);
            box.showAlert();
        });
        fields.add(button);

        JKRoundedPanel rounded = new JKRoundedPanel();
        rounded.setBackgroundPainter(PainterUtils.GREEN.getPainter());
        rounded.add(new JLabel("JKRoundedPanel"));

        // The grid has three rows and two columns with 8-pixel gaps. The five parts below fill it
        // row by row, which leaves the tag group alone in the third row and the last cell empty.
        JPanel parts = new JPanel(new GridLayout(3, 2, 8, 8));
        parts.add(new JScrollPane(list));
        parts.add(new JScrollPane(new JList(checks)));
        parts.add(fields);
        parts.add(rounded);
        parts.add(new JKTagGroup());

        frame.add(menu(), BorderLayout.WEST);
        frame.add(parts, BorderLayout.CENTER);
        frame.add(status, BorderLayout.SOUTH);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setSize(new Dimension(760, 520));
        frame.setVisible(true);
    }

    public static void main(String[] args) {
        // Swing components should be created and shown on the event dispatch thread, so
        // construction is queued there instead of running on the main thread.
        SwingUtilities.invokeLater(() -> new Example().start());
    }
}
