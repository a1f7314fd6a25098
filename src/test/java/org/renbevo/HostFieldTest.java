/*
 * Drives JKHostField and JKNumericField with real key presses in a shown frame. It checks how a
 * host's cells split and join its text, how focus moves between cells, and how a numeric field
 * filters and tidies its text. KFocusTraversalPolicy is checked without a window.
 */
package org.renbevo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.Arrays;

import javax.swing.JButton;
import javax.swing.JPanel;

import org.junit.After;
import org.junit.Test;
import org.renbevo.util.KFocusTraversalPolicy;

public class HostFieldTest {

    @After
    public void tearDown() throws Exception {
        Gui.closeAll();
    }

    // the numeric field of the host field's cell i
    private static JKNumericField cell(JKHostField host, int i) {
        return (JKNumericField) ((Container) host.getComponent(i)).getComponent(0);
    }

    @Test
    public void hostFieldReadsWritesAndMovesBetweenItsCells() throws Exception {
        JKHostField host = Gui.call(JKHostField::new);
        Gui.run(() -> host.setHost("192.168.1.20"));
        Gui.show(host);
        assertEquals("192.168.1.20", Gui.call(host::getHost));

        JKNumericField first = cell(host, 0);
        JKNumericField second = cell(host, 1);
        Gui.focus(first);
        assertEquals("192", Gui.call(first::getSelectedText));
        // Focus selected 192, so the first digit replaces it. The test expects the typed 300 to
        // read back as 255, and Right, with the caret at the end, to move focus to the next cell.
        Gui.keys(KeyEvent.VK_3, KeyEvent.VK_0, KeyEvent.VK_0, KeyEvent.VK_RIGHT);

        Gui.waitFor(second::isFocusOwner);
        assertEquals("255", Gui.call(first::getText));
        assertEquals("168", Gui.call(second::getSelectedText));
        assertEquals("255.168.1.20", Gui.call(host::getHost));

        // With the caret at the start, Left moves focus back to the first cell, which selects its
        // text again.
        Gui.run(() -> second.setCaretPosition(0));
        Gui.keys(KeyEvent.VK_LEFT);
        Gui.waitFor(first::isFocusOwner);
        assertEquals("255", Gui.call(first::getSelectedText));
    }

    @Test
    public void numericFieldTakesDigitsAndIsCleanedWhenItLosesFocus() throws Exception {
        JKNumericField field = Gui.call(JKNumericField::new);
        JButton other = Gui.call(JButton::new);
        Gui.show(Gui.call(() -> {
            JPanel panel = new JPanel();
            panel.add(field);
            panel.add(other);
            return panel;
        }));
        // The field starts empty so that only typed characters count; the letters A and B are
        // expected to be dropped.
        Gui.run(() -> field.setText(""));
        Gui.focus(field);
        Gui.keys(KeyEvent.VK_A, KeyEvent.VK_4, KeyEvent.VK_B, KeyEvent.VK_2);
        assertEquals("42", Gui.call(field::getText));

        Gui.run(() -> field.setText("007"));
        Gui.focus(other);
        assertEquals("7", Gui.call(field::getText));
        assertEquals(7, (int) Gui.call(field::getInt));

        Gui.focus(field);
        // The text is set in code, not typed, so the letters reach the field; leaving the field
        // empties the text and getInt then gives -1.
        Gui.run(() -> field.setText("abc"));
        Gui.focus(other);
        assertEquals("", Gui.call(field::getText));
        assertEquals(-1, (int) Gui.call(field::getInt));
    }

    @Test
    public void focusPolicyWrapsAroundItsOrder() {
        Component a = new JButton();
        Component b = new JButton();
        Component c = new JButton();
        KFocusTraversalPolicy policy = new KFocusTraversalPolicy(new ArrayList<Component>(Arrays.asList(a, b, c)));
        // The container argument is passed as null. From c the policy wraps to a, from a back to
        // c, and a button not in its list gets null.
        assertSame(b, policy.getComponentAfter(null, a));
        assertSame(a, policy.getComponentAfter(null, c));
        assertSame(c, policy.getComponentBefore(null, a));
        assertNull(policy.getComponentAfter(null, new JButton()));
    }
}
