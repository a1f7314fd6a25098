/*
 * Paints the package's rounded panel and button into images and checks their pixels. It shows a
 * JKAlertBox on a frame's glass pane to check that the box closes by itself or fades away without
 * holding up the event thread. It also checks that alpha passes to inner panels and that
 * ColorUtil's presets take a given alpha.
 */
package org.renbevo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import javax.swing.JComponent;
import javax.swing.JPanel;

import org.jdesktop.swingx.JXPanel;
import org.junit.After;
import org.junit.Test;
import org.renbevo.util.ColorUtil;
import org.renbevo.util.PainterUtils;

public class PanelAlertTest {

    @After
    public void tearDown() throws Exception {
        Gui.closeAll();
    }

    /**
     * Paints c off screen at w by h into a transparent ARGB image, on the event thread; layout
     * runs first so that children get their sizes.
     */
    private static BufferedImage paint(JComponent c, int w, int h) throws Exception {
        return Gui.call(() -> {
            BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
            c.setSize(w, h);
            c.doLayout();
            Graphics2D g = image.createGraphics();
            c.paint(g);
            g.dispose();
            return image;
        });
    }

    @Test
    public void roundedPanelPaintsItsGradientInsideTheRoundedOutlineOnly() throws Exception {
        JKRoundedPanel panel = Gui.call(JKRoundedPanel::new);
        Gui.run(() -> panel.setBackgroundPainter(PainterUtils.GREEN.getPainter()));
        BufferedImage image = paint(panel, 120, 80);

        Color centre = new Color(image.getRGB(60, 40));
        assertTrue(centre.toString(), centre.getGreen() > 150 && centre.getRed() < 60 && centre.getBlue() < 80);
        // (1, 1) lies outside the 22 px rounded corner. An unpainted pixel (green 0) passes, and
        // so does the outline's gray (red 128); the gradient's green would not.
        Color corner = new Color(image.getRGB(1, 1));
        assertTrue(corner.toString(), corner.getGreen() < 150 || corner.getRed() > 60);
    }

    @Test
    public void alertShownOnGlassPaneClosesItselfAfterItsDelayWithoutFreezing() throws Exception {
        JKAlertBox box = Gui.call(JKAlertBox::new);
        // Despite its name, glass holds the frame's content panel; the frame's real glass pane is
        // taken from the result of show.
        Container glass = Gui.call(() -> {
            box.setBackgroundPainter(PainterUtils.BLUE.getPainter());
            box.setTitleText("Saved");
            box.setMessageText("The file is saved.");
            box.setDelay(800);
            JPanel content = new JPanel();
            content.setPreferredSize(new Dimension(400, 300));
            return content;
        });
        Container frameGlass = (Container) Gui.show(glass).getGlassPane();
        long start = System.currentTimeMillis();
        Gui.run(() -> {
            box.showOnGlassPane(frameGlass, 50, 50);
            box.showAlert();
        });
        assertNotNull(Gui.call(box::getParent));

        long slowest = 0;
        // Polls every 10 ms until the box leaves its parent, timing each check. A Gui.call waits
        // for the event thread, so a slow call shows the thread was busy.
        for (boolean shown = true; shown; Thread.sleep(10)) {
            long t = System.currentTimeMillis();
            shown = Gui.call(box::getParent) != null;
            slowest = Math.max(slowest, System.currentTimeMillis() - t);
            assertTrue("still shown", t - start < 6000);
        }
        // The box must not go before its 800 ms delay and must go within 6 s, and no single check
        // may wait 400 ms or more.
        assertTrue(System.currentTimeMillis() - start >= 800);
        assertTrue("event thread blocked " + slowest + " ms", slowest < 400);
    }

    @Test
    public void closeAlertFadesTheBoxAway() throws Exception {
        JKAlertBox box = Gui.call(JKAlertBox::new);
        JPanel content = Gui.call(JPanel::new);
        Container glass = (Container) Gui.show(content).getGlassPane();
        Gui.run(() -> box.showOnGlassPane(glass, 10, 10));
        Gui.run(box::closeAlert);
        // waitFor gives the fade up to 5 s to remove the box.
        Gui.waitFor(() -> box.getParent() == null);
    }

    @Test
    public void alertAlphaReachesItsInnerPanels() throws Exception {
        JKAlertBox box = Gui.call(JKAlertBox::new);
        Gui.run(() -> box.setAlpha(0.5f));
        // body is the box's first child, and its first two children are expected to take the same
        // alpha.
        JXPanel body = (JXPanel) box.getComponent(0);
        assertEquals(0.5f, body.getAlpha(), 0f);
        assertEquals(0.5f, ((JXPanel) body.getComponent(0)).getAlpha(), 0f);
        assertEquals(0.5f, ((JXPanel) body.getComponent(1)).getAlpha(), 0f);
    }

    @Test
    public void buttonTextShowsThroughItsGradient() throws Exception {
        JKButton plain = Gui.call(JKButton::new);
        JKButton titled = Gui.call(() -> {
            JKButton b = new JKButton();
            b.setText("WWWW");
            return b;
        });
        BufferedImage a = paint(plain, 100, 30);
        BufferedImage b = paint(titled, 100, 30);
        int differing = 0;
        // Compares the middle 60 by 20 pixels, 1200 in all; more than 20 differing means the text
        // is drawn over the gradient rather than hidden by it.
        for (int x = 20; x < 80; x++) {
            for (int y = 5; y < 25; y++) {
                differing += a.getRGB(x, y) != b.getRGB(x, y) ? 1 : 0;
            }
        }
        assertTrue(differing > 20);
    }

    @Test
    public void colourPresetTakesTheGivenAlpha() {
        Color c = ColorUtil.Blue.alpha(0.5f);
        // 0.5 of 255 is 127.5, and 127 is expected; the low 24 bits, the RGB, stay those of the
        // opaque preset.
        assertEquals(127, c.getAlpha());
        assertEquals(ColorUtil.Blue.color().getRGB() & 0xffffff, c.getRGB() & 0xffffff);
        assertNotEquals(ColorUtil.Blue.color(), ColorUtil.Green.color());
    }
}
