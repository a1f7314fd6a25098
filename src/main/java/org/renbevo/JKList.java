package org.renbevo;

import javax.swing.JList;

/**
 * A JList of ListExtItems, held in a DefaultListModel and drawn by a DefaultListRender.
 */
public class JKList extends JList {
    private DefaultListRender render;
    private DefaultListModel model;

    public JKList() {
        initComponents();
    }

    private void initComponents() {
        render = new DefaultListRender();
        model = new DefaultListModel();
        setModel(model);
        setCellRenderer(render);
    }

}
