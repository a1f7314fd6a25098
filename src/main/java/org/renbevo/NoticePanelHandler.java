/*
 * Declares an empty public class with no fields or methods.
 */
package org.renbevo;

public class NoticePanelHandler {
}
