package org.renbevo.util;

import java.awt.Component;
import java.awt.Container;
import java.awt.FocusTraversalPolicy;
import java.util.ArrayList;

/**
 * <p>Defines the order in which component receive focus within a group
 * <code>Container</code>.</p>
 */
public class KFocusTraversalPolicy extends FocusTraversalPolicy {

	/** The order to transfer the focus. */
	protected ArrayList order;

	/**
	 * Constructor for KFocusTraversalPolicy.
	 * @param order   an <code>arraylist</code> gives the order to
	 *                traverse the components.
	 */
	public KFocusTraversalPolicy(ArrayList order) {
		// The list is kept, not copied, so later changes to it alter the traversal order.
		this.order = order;
	}

	/**
	 * Returns the component after the given component in order.
	 */
	public Component getComponentAfter(Container aContainer, Component aComponent) {

		// A null list or a component not in it makes every lookup return null.
		if (order == null)
			return null;

		if (order.contains(aComponent) == false)
			return null;

		// Wraps around: after the last entry comes the first. With a single entry, the component
		// is its own next.
		if (order.indexOf(aComponent) == (order.size() - 1)) {
			return (Component) order.get(0);
		}
		// indexOf finds the first match, so a component listed twice always moves on from its
		// first position.
		return (Component) order.get(order.indexOf(aComponent) + 1);
	}

	/**
	 * Returns the component before the given component in order.
	 */
	public Component getComponentBefore(Container aContainer, Component aComponent) {

		if (order == null)
			return null;

		if (order.contains(aComponent) == false)
			return null;

		// Wraps around the other way: before the first entry comes the last.
		if (order.indexOf(aComponent) == 0) {
			return (Component) order.get(order.size() - 1);
		}
		return (Component) order.get(order.indexOf(aComponent) - 1);
	}

	/**
	 * Returns the first component in order.
	 */
	public Component getFirstComponent(Container aContainer) {

		if (order == null)
			return null;

		// An empty list also yields null, since get(0) would throw.
		if (order.size() == 0)
			return null;

		return (Component) order.get(0);

	}

	/**
	 * Returns the last component in order.
	 */
	public Component getLastComponent(Container aContainer) {
		if (order == null)
			return null;

		if (order.size() == 0)
			return null;

		return (Component) order.get(order.size() - 1);
	}

	/**
	 * Returns the first component in order.
	 */
	public Component getDefaultComponent(Container aContainer) {
		return getFirstComponent(aContainer);
	}
}
