package org.renbevo.util;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.RenderingHints;

import javax.swing.border.Border;

/**
 * Antialiased rounded outline with the 22 px arc that JKRoundedPanel clips its painter to.
 */
public class RoundedBorder implements Border {

	public void paintBorder(Component c, Graphics g, int x, int y, int width, int height) {
		// Paints on a copy, so the antialiasing hint and colour do not reach later painting.
		Graphics2D g2 = (Graphics2D) g.create();
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g2.setColor(Color.GRAY);
		// Inset by 1 and shrunk by 3 to keep the stroke inside the component. For width 120 it
		// runs from x+1 to x+118.
		g2.drawRoundRect(x + 1, y + 1, width - 3, height - 3, 22, 22);
		g2.dispose();
	}

	public Insets getBorderInsets(Component c) {
		return new Insets(3, 3, 3, 3);
	}

	// The corners outside the outline are left unpainted.
	public boolean isBorderOpaque() {
		return false;
	}
}
