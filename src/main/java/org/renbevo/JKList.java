package org.renbevo;

import javax.swing.JList;

/**
 * initComponents sets nothing, so this behaves as a plain JList.
 */
public class JKList extends JList {
    private DefaultListRender render;
    private DefaultListModel model;

    public JKList() {
        initComponents();
    }

    private void initComponents() {
    }

}
