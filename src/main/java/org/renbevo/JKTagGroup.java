/*
 * Shows a weighted tag cloud as HTML in a read-only editor pane with both scrollbars disabled. The
 * constructor builds the pane, then passes a fixed set of tags to createTagCloud. That method
 * loads the tags into an opencloud Cloud and writes one styled anchor per tag. Each anchor is
 * sized by the tag's normalised score and given a random vertical alignment, colour, line height
 * and indent. getColor and getPosition keep their last index in fields so that neighbouring tags
 * avoid repeating it.
 */
package org.renbevo;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.Collection;

import javax.swing.JEditorPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ScrollPaneConstants;

import org.mcavallo.opencloud.Cloud;
import org.mcavallo.opencloud.Tag;

public class JKTagGroup extends JPanel {
    private JEditorPane ePaneTagCloud;
    private JScrollPane sPaneTagCloud;

    public JKTagGroup() {
        initComponents();

        Collection<Tag> tags = new ArrayList<Tag>();

        tags.add(new Tag("art", 2.5));
        tags.add(new Tag("australia", 1.9));
        tags.add(new Tag("baby", 1.5));
        tags.add(new Tag("beach", 2.9));
        tags.add(new Tag("birthday", 2.6));
        tags.add(new Tag("blue", 1.3));
        tags.add(new Tag("bw", 1.6));
        tags.add(new Tag("summer", 2.3));
        tags.add(new Tag("sunset", 1.6));
        tags.add(new Tag("usa", 2.2));
        tags.add(new Tag("vacation", 2.9));
        tags.add(new Tag("water", 2.1));
        tags.add(new Tag("wedding", 3.8));

        createTagCloud("SeesionTest", tags, 25, 6.0);
    }

    private void initComponents() {
        sPaneTagCloud = new JScrollPane();
        ePaneTagCloud = new JEditorPane();

        setLayout(new BorderLayout());

        // With both scrollbars disabled, content larger than the viewport cannot be scrolled into
        // view.
        sPaneTagCloud.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        sPaneTagCloud.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);

        // The "text/html" content type makes setText parse the built page as HTML.
        ePaneTagCloud.setContentType("text/html");
        ePaneTagCloud.setEditable(false);
        sPaneTagCloud.setViewportView(ePaneTagCloud);
        add(sPaneTagCloud, BorderLayout.CENTER);
    }

    public void createTagCloud(String sessionName, Collection<Tag> tags, int maxTags, double maxWeight) {
        ePaneTagCloud.setToolTipText("<html><font size=+1><b>CoSS:</b></font> " + sessionName + "</html>");

        // Each call creates a new Cloud, so calling again rebuilds the page from the new tags
        // alone.
        cloud = new Cloud();
        cloud.setMaxTagsToDisplay(maxTags);
        cloud.setMaxWeight(maxWeight);
        cloud.addTags(tags);

        System.out.println("size: " + tags.size());
        
                        StringBuilder page = new StringBuilder();
                        page.append("<html>");
                        page.append("<head></head>");
                        page.append("<body>");
                        page.append("<div style=\"text-align: center\">");
                        for (Tag tag : cloud.tags()) {
                            // Font size is getNormScore() times 25, so a normalised score of 0.4
                            // gives 10.0px. line-height is a random whole number from 0 to 14 and
                            // text-indent a random 0 to 9em, so each call lays the cloud out
                            // differently.
                            page.append("<a style=\"font-size: ").append(tag.getNormScore() * 25.0).append("px; vertical-align: ").append(getPosition()).append("; ").append("color: ").append(getColor()).append("; line-height: ").append((int)(Math.random() * 15.0)).append("; text-indent: ").append((int)(Math.random() * 10.0)).append("em;").append("\">");
                            page.append(tag.getName()).append("    ").append("</a> ");
                        }

                        page.append("</div>");
                        page.append("</body>");
                        page.append("</html>");

                        // Replacing the text swaps in the whole document in one step.
                        ePaneTagCloud.setText(page.toString());
                        ePaneTagCloud.repaint();
    }

    // Picks a random colour that differs from the previously used one
    private String getColor() {
	int i;
	// The index covers the whole array. lastColor starting at -1 lets the first call take any of
	// them.
	for (i = (int)(Math.random() * colors.length); i == lastColor; i = (int)(Math.random() * colors.length));
	// The index is remembered so the next call redraws until it differs; after index 3, the next
	// tag cannot get "CB4A11".
	lastColor = i;
	return colors[i];
    }

    // Picks a random vertical alignment that differs from the previously used one
    private String getPosition() {
	int i;
	// The index covers the whole array. positions repeats values such as "top", so consecutive
	// tags can still get the same alignment.
	for (i = (int)(Math.random() * positions.length); i == lastPosition; i = (int)(Math.random() * positions.length));
	// Stored for the same reason as lastColor: the next tag redraws until it gets a different
	// index.
	lastPosition = i;
	System.out.println("position: " + positions[i]);
	return positions[i];
    }

    private final String[] positions = {
        "baseline", "text-top", "sub", "top", "super", "top", "sub", "text-top", 
        "text-sub", "20%", "text-bottom", "sub", "top", "sub"
    };
    private final String[] colors = {
        "3A3878", "1E1AB9", "0C6840", "CB4A11", "EA6161", "E8EA61", "13A05C", "42A0A6", 
        "4271A6", "8442A6", "D32C53"
    };
    private int lastColor = -1;
    private int lastPosition = -1;
    /**
     * Assigned by createTagCloud, which the constructor calls, and replaced on each later call.
     */
    private Cloud cloud;
}
