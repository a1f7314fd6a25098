package org.renbevo;

import java.awt.Component;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JTree;
import javax.swing.ToolTipManager;
import javax.swing.tree.DefaultTreeCellRenderer;

/**
 * Draws a KNode with its text, its tooltip and the icon at its icon path, a classpath resource;
 * without one the default folder or leaf icon stays. Other nodes are drawn as by default.
 */
public class KTreeNodeRenderer extends DefaultTreeCellRenderer
{
	public KTreeNodeRenderer(JTree tree)
	{
		super();
		// the tree shows tooltips only once it is registered
		ToolTipManager.sharedInstance().registerComponent(tree);
	}

	@Override
	public Component getTreeCellRendererComponent(JTree tree, Object value, boolean sel, boolean expanded,
			boolean leaf, int row, boolean hasFocus)
	{
		// The superclass sets the text and the default folder or leaf icon first. A KNode only
		// overrides them.
		super.getTreeCellRendererComponent(tree, value, sel, expanded, leaf, row, hasFocus);
		// One renderer draws every row, so a previous KNode's tooltip is cleared before each row.
		setToolTipText(null);

		if (value instanceof KNode)
		{
			KNode node = (KNode) value;
			setToolTipText(node.getTooltipText());

			// A path not found on the classpath gives a null URL and keeps the default icon.
			URL url = node.getIconPathName() == null ? null : getClass().getResource(node.getIconPathName());
			if (url != null)
				setIcon(new ImageIcon(url));
		}
		return this;
	}
}
