package org.renbevo.event;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import org.renbevo.JKNumericField;

/**
 * Selects a numeric field's whole text when it gains focus, so that the next digit typed replaces
 * it: HostFieldKeyAdapter clears a field that has a selection.
 */
public class HostFieldFocusAdapter extends FocusAdapter {

	private JKNumericField field;

	/**
	 * Constructor for HostFieldFocusAdapter.
	 */
	public HostFieldFocusAdapter(JKNumericField field) {
		super();
		this.field = field;
	}

	/**
	 * Fires on every focus gain, temporary ones included. Coming back from another window selects
	 * the text again.
	 */
	public void focusGained(FocusEvent e) {
		field.selectAll();
	}
}
