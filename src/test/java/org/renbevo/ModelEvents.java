/*
 * Records each ListDataEvent a model fires, in the order fired, as its kind and index range, so a
 * test can check the whole sequence with one list equality.
 */
package org.renbevo;

import java.util.ArrayList;
import java.util.List;

import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

/** Test helper: records a list model's events as "added 0-2", "removed 1-1", "changed 0-0". */
final class ModelEvents implements ListDataListener {
    final List<String> events = new ArrayList<String>();

    public void intervalAdded(ListDataEvent e) {
        record("added", e);
    }

    public void intervalRemoved(ListDataEvent e) {
        record("removed", e);
    }

    public void contentsChanged(ListDataEvent e) {
        record("changed", e);
    }

    private void record(String kind, ListDataEvent e) {
        // The range is written as the event gives it, index0 first.
        events.add(kind + " " + e.getIndex0() + "-" + e.getIndex1());
    }
}
