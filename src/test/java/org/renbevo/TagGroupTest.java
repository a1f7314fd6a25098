/*
 * Builds tag clouds in a JKTagGroup and reads its editor pane's text to check which tags show, the
 * tooltip title and the colours used.
 */
package org.renbevo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JEditorPane;
import javax.swing.JScrollPane;

import org.junit.Test;
import org.mcavallo.opencloud.Tag;

public class TagGroupTest {

    private static JEditorPane pane(JKTagGroup group) {
        return (JEditorPane) ((JScrollPane) group.getComponent(0)).getViewport().getView();
    }

    @Test
    public void cloudShowsAtMostMaxTagsOfTheGivenOnes() throws Exception {
        List<Tag> tags = new ArrayList<Tag>();
        // No name contains another, so a contains check counts each tag once.
        String[] names = {"alpha", "bravo", "charlie", "delta", "echo"};
        for (int i = 0; i < names.length; i++) {
            tags.add(new Tag(names[i], i + 1.0));
        }
        JKTagGroup group = Gui.call(JKTagGroup::new);
        JEditorPane pane = pane(group);

        String all = Gui.call(() -> {
            // A limit of ten allows all five tags; the document text is read without markup, so
            // only shown tag names match.
            group.createTagCloud("Holiday", tags, 10, 6.0);
            return pane.getDocument().getText(0, pane.getDocument().getLength());
        });
        for (String name : names) {
            assertTrue(name, all.contains(name));
        }
        assertTrue(pane.getToolTipText().contains("Holiday"));

        String some = Gui.call(() -> {
            // With a limit of 3, exactly three of the five names are expected.
            group.createTagCloud("Holiday", tags, 3, 6.0);
            return pane.getDocument().getText(0, pane.getDocument().getLength());
        });
        int shown = 0;
        for (String name : names) {
            shown += some.contains(name) ? 1 : 0;
        }
        assertEquals(3, shown);

        // the last of the colours comes up too
        String pages = Gui.call(() -> {
            StringBuilder html = new StringBuilder();
            for (int i = 0; i < 40; i++) {
                group.createTagCloud("Holiday", tags, 10, 6.0);
                // Here getText returns the HTML, markup included, where colours appear; forty
                // builds are joined and the test expects this value among them.
                html.append(pane.getText());
            }
            return html.toString();
        });
        assertTrue(pages.contains("D32C53"));
    }
}
