/*
 * Paints the standard button, then overlays it at 10% opacity with a blue vertical gradient, two
 * rounded gray borders and a dark right edge, all clipped to a rounded rectangle. The overlay is
 * drawn on a copy of the Graphics, so the clip and composite never reach the caller's context.
 */
package org.renbevo;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.RoundRectangle2D;

import javax.swing.JButton;

@SuppressWarnings("serial")
public class JKButton extends JButton {

    /**
     * Creates new JKButton
     */
    public JKButton() {
        initComponents();
    }

    @Override
    protected void paintComponent(Graphics g) {
        super.paintComponent(g);

        Graphics2D g2d = (Graphics2D) g.create();

        int w = getWidth();
        int h = getHeight();

        // The gradients end at the inner bottom edge, above the bottom inset.
        int bottom = getHeight() - getInsets().bottom;

        // One pixel shorter than the component, with 20-pixel corner arcs matching the outer
        // border.
        RoundRectangle2D.Float r2d = new RoundRectangle2D.Float(0, 0, w, h -1, 20, 20);

        g2d.clip(r2d);


        // make it transparent, so the text and icon painted above show through
        float alpha = 0.1f;
        int type = AlphaComposite.SRC_OVER;
        AlphaComposite composite = AlphaComposite.getInstance(type, alpha);
        g2d.setComposite(composite);

        // fill
        GradientPaint LIGHT_GRADIENT = new GradientPaint(0, 0, new java.awt.Color(114, 152, 232), 0, bottom, new java.awt.Color(87, 116, 177));
        g2d.setPaint(LIGHT_GRADIENT);
        g2d.fillRect(0, 0, w, h);


        // outer border
        GradientPaint OUTER = new GradientPaint(0, 0, Color.GRAY, 0, bottom, Color.BLACK);
        g2d.setPaint(OUTER);
        // A width of w + 30 pushes the right end past the clip, so only the left, top and bottom
        // of this border show; the two lines below draw the right side.
        g2d.drawRoundRect(0, 0, w + 30, h - 1, 20, 20);

        // inner border
        GradientPaint INNER = new GradientPaint(0, 0, Color.LIGHT_GRAY, 0, bottom, Color.GRAY);
        g2d.setPaint(INNER);
        g2d.drawRoundRect(1, 1, w + 30, h - 3, 18, 18);


        // right edge
        GradientPaint p1 = new GradientPaint(0, 0, Color.BLACK, 0, bottom, Color.BLACK);
        g2d.setPaint(p1);
        g2d.drawLine(w - 1, 1, w - 1, h);

        GradientPaint p2 = new GradientPaint(0, 0, Color.GRAY, 0, bottom, Color.GRAY);
        g2d.setPaint(p2);
        g2d.drawLine(w - 2, 2, w - 2, h - 1);
        // Disposing the copy leaves the Graphics passed in untouched.
        g2d.dispose();
    }

    private void initComponents() {
    }
}
