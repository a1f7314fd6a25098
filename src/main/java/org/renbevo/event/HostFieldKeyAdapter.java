/*
 * Moves keyboard focus out of a JKNumericField at its edges. Left or Backspace at caret 0 goes
 * back. Right goes forward on empty or full text, or with the caret at the end, when nothing is
 * selected.
 */
package org.renbevo.event;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import org.renbevo.JKNumericField;

public class HostFieldKeyAdapter extends KeyAdapter {

	private JKNumericField field;

	/**
	 * Constructor for HostFieldKeyAdapter.
	 */
	public HostFieldKeyAdapter(JKNumericField field) {
		super();
		this.field = field;
	}

	public void keyPressed(KeyEvent e) {
		int keycode = e.getKeyCode();
		if (keycode == KeyEvent.VK_ENTER || keycode == KeyEvent.VK_TAB || keycode == KeyEvent.VK_DELETE
				|| keycode == KeyEvent.VK_BACK_SPACE || keycode == KeyEvent.VK_LEFT || keycode == KeyEvent.VK_RIGHT) {
			int size = field.getText().length();
			if ((keycode == KeyEvent.VK_LEFT || keycode == KeyEvent.VK_BACK_SPACE) && field.getCaretPosition() == 0) {
				field.transferFocusBackward();
			} else if (keycode == KeyEvent.VK_RIGHT
					&& (size == 0 || size == field.getMaxCharacters() || size == field.getCaretPosition())
					&& field.getSelectedText() == null) {
				field.transferFocus();
			}
		} else if (field.getSelectedText() != null) {
			// Any other key over a selection clears the text and is not consumed.
			field.setText("");
		} else {
			int size = field.getText().length();
			// On a full field, focus moves on before the press is consumed.
			if (size == field.getMaxCharacters()) {
				field.transferFocus();
			}
			e.consume();
		}
	}
}
