/*
 * A text field that limits typing to digits and '-' and brings the value into range when focus
 * leaves. The key listener checks each typed character against isValidChar, the character limit
 * and the current text. The focus listener parses the text, clamps it between minValue and
 * maxValue, and cuts it to maxCharacters. The limits come from setters called after construction,
 * so they apply to later key and focus events.
 */
package org.renbevo;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JTextField;

public class JKNumericField extends JTextField {
    private int maxCharacters;
    private int maxValue;
    private int minValue;
    /**
     * Text that getInt treats as empty, and the text set when parsing fails on focus loss; it is
     * null here, which clears the field.
     */
    private String nullValue;

    public JKNumericField() {
        maxCharacters = 255;
        maxValue = Integer.MAX_VALUE;
        minValue = 0;
        nullValue = null;
        initComponents();
        addKeyListener();
        addFocusListener();
    }

    private void initComponents() {
        // The field shows "123" until a caller replaces the text.
        this.setText("123");
    }

    public final int getInt() {
        // Empty text, or text equal to nullValue, gives -1. Other text goes to parseInt, which
        // throws NumberFormatException for text like "-" or "12-3", since '-' can be typed at any
        // position.
        if ((getText().length() == 0) || getText().equals(nullValue)) {
            return -1;
        }

        return Integer.parseInt(getText());
    }

    public void setMaxCharacters(int maxCharacters) {
        this.maxCharacters = maxCharacters;
    }

    public int getMaxCharacters() {
        return this.maxCharacters;
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
    }

    public double getMinValue() {
        return this.minValue;
    }

    public void setMinValue(int minValue) {
        this.minValue = minValue;
    }

    private void addKeyListener() {
        this.addKeyListener(new KeyAdapter() {
            @Override
            public final void keyReleased(final KeyEvent e) {
                e.consume();
            }

            @Override
            public final void keyTyped(final KeyEvent e) {
                // The caret position is compared, not the length. With a limit of 3, typing '9' at
                // caret 0 of "255" is accepted and gives "9255", which focusLost then clamps. Any
                // text that contains '.' blocks all typing.
                if (!isValidChar(e.getKeyChar()) || (getText() == null) ||
                    (getCaretPosition() >= maxCharacters) || (getText().indexOf(".") != -1)) {
                    e.consume();
                }
            }
        });
    }

    private void addFocusListener() {
        addFocusListener(new FocusAdapter() {
            @Override
            public void focusLost(FocusEvent e) {
                if (isEnabled() && isEditable()) {
                    try {
                        int number = Integer.parseInt(getText());

                        // A zero value skips both clamping and rewriting, so "000" or "-0" stays
                        // as typed.
                        if (number != 0) {
                            // Example with the range 0 to 255: "300" becomes "255", "-5" becomes
                            // "0", and "007" is rewritten as "7".
                            if (number > maxValue) {
                                setText(String.valueOf(maxValue));
                                number = maxValue;
                            } else if (number < minValue) {
                                setText(String.valueOf(minValue));
                                number = minValue;
                            } else {
                                setText(String.valueOf(number));
                            }
                        }
                    } catch (Exception ex) {
                        // Unparseable text, including numbers outside the int range such as
                        // "99999999999", is replaced by nullValue.
                        setText(nullValue);
                    }

                    // This runs after clamping, so a clamped value longer than maxCharacters is
                    // also cut. getText returns "" after setText(null), so the length check holds.
                    if (getText().length() > maxCharacters) {
                        setText(getText().substring(0, maxCharacters));
                    }
                }
            }
        });
    }


    private boolean isValidChar(final char c) {
        switch (c) {
        case '0':
        case '1':
        case '2':
        case '3':
        case '4':
        case '5':
        case '6':
        case '7':
        case '8':
        case '9':
        case '-':
            return true;

        default:
            return false;
        }
    }
}
