/*
 * A SwingX JXPanel that paints its background painter clipped to a rounded rectangle and installs
 * a RoundedBorder on every paint. When a painter is set, an opaque panel is first filled by its UI
 * delegate. The painter then draws inside a clip with 22-pixel arcs, either over the full size or
 * within the insets, depending on isPaintBorderInsets. Without a painter, it falls back to normal
 * JXPanel painting.
 */
package org.renbevo;

import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.geom.RoundRectangle2D;

import org.jdesktop.swingx.JXPanel;
import org.renbevo.util.PaintUtils;
import org.renbevo.util.RoundedBorder;

public class JKRoundedPanel extends JXPanel {
    private GradientPaint gradient = PaintUtils.BLUE;

    /**
     * This border is installed through setBorder during painting, so a border replaced with
     * setRoundedBorder appears from the next paint.
     */
    private RoundedBorder border = new RoundedBorder();

    public JKRoundedPanel() {
        initComponents();
    }

    private void initComponents() {

    }

    @Override
    protected void paintComponent(Graphics g) {
        if(getBackgroundPainter() != null) {
            if(isOpaque()) {
                System.out.println("isOpaque()");
                setBorder(border);
                // Fills the background as JPanel does; JXPanel's own paintComponent would also
                // draw the painter outside the rounded outline.
                ui.update(g, this);
            }
            System.out.println("after_isOpaque()");
            // Works on a copy so the clip and translation do not carry over to the caller's
            // Graphics; the copy is disposed in the finally block.
            Graphics2D g2 = (Graphics2D) g.create();
            int w = getWidth();
            int h = getHeight();
            // Clip painting to the rounded outline
            RoundRectangle2D.Float r2d = new RoundRectangle2D.Float(1, 1, w-2, h-2, 22, 22);
            g2.clip(r2d);

            try {
                if(isPaintBorderInsets())
                    getBackgroundPainter().paint(g2, this, getWidth(), getHeight());
                else {
                    // When the insets are excluded, the origin moves to the inner top-left corner
                    // and the painter receives the inner size.
                    final Insets ins = getInsets();
                    g2.translate(ins.left, ins.top);
                    getBackgroundPainter().paint(g2, this,
                                                getWidth() - ins.left - ins.right,
                                                getHeight() - ins.top - ins.bottom);
                }
            } finally {
                setBorder(border);
                g2.dispose();
            }
        } else {
            System.out.println("painter null");
            setBorder(border);
            super.paintComponent(g);
        }
    }


     public RoundedBorder getRoundedBorder() {
        return border;
    }

     public void setRoundedBorder(RoundedBorder border) {
        this.border = border;
    }
}
