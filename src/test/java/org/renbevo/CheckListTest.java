/*
 * Checks GenericCheckListModel with ItemSelectable rows in two ways. With a shown JList, it checks
 * that the list reads the model and draws each value's text. Without a list, it checks which
 * ListDataEvents each change reports, as caught by ModelEvents. The first test makes every Swing
 * call on the event thread through Gui.
 */
package org.renbevo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;

import javax.swing.JLabel;
import javax.swing.JList;

import org.junit.After;
import org.junit.Test;

public class CheckListTest {

    @After
    public void tearDown() throws Exception {
        Gui.closeAll();
    }

    @Test
    public void listShowsItemsAndModelKeepsTheirChecks() throws Exception {
        GenericCheckListModel model = new GenericCheckListModel();
        JList list = Gui.call(() -> new JList(model));
        Gui.show(list);
        Gui.run(() -> {
            model.add(new ItemSelectable("red"));
            model.add(new ItemSelectable(7));
            ItemSelectable item = model.get(1);
            // invertSelected only changes the item; set hands it back, and as the item equals
            // itself by value it replaces row 1 in place.
            item.invertSelected();
            model.set(item);
        });

        // The text comes from ItemSelectable.toString, so the Integer 7 shows as "7".
        JLabel cell = Gui.call(() -> (JLabel) list.getCellRenderer()
                .getListCellRendererComponent(list, model.getElementAt(1), 1, false, false));
        assertEquals("7", cell.getText());
        assertEquals(2, (int) Gui.call(() -> list.getModel().getSize()));
        assertFalse(model.get(0).isSelected());
        assertTrue(model.get(1).isSelected());
        assertTrue(model.get(1).isEnabled());
    }

    @Test
    public void modelReplacesEqualItemsAndReportsTheRowsItTouches() {
        GenericCheckListModel model = new GenericCheckListModel();
        ModelEvents log = new ModelEvents();
        model.addListDataListener(log);

        // Setting an empty list and then clearing an empty model are both expected to report
        // nothing.
        model.setDataList(new ArrayList<ItemSelectable>());
        model.clear();
        assertEquals(Arrays.asList(), log.events);

        model.setDataList(new ArrayList<ItemSelectable>(Arrays.asList(
                new ItemSelectable("a"), new ItemSelectable("b"), new ItemSelectable("c"))));
        ItemSelectable checked = new ItemSelectable("b");
        checked.setSelected(true);
        model.set(checked);
        model.set(new ItemSelectable("d"));
        // A new ItemSelectable("a") finds its row because items compare by value; "x" matches
        // none, so remove returns false and nothing is reported.
        assertTrue(model.remove(new ItemSelectable("a")));
        assertFalse(model.remove(new ItemSelectable("x")));
        // b was checked when set replaced it at row 1, and it has moved to row 0 once a is
        // removed.
        assertTrue(model.get(0).isSelected());
        model.clear();

        assertEquals(Arrays.asList("added 0-2", "changed 0-2", "changed 1-1", "added 3-3", "removed 0-0",
                "removed 0-2", "changed 0-2"), log.events);
        assertEquals(0, model.getSize());
    }
}
