/*
 * Presents a dotted four-part numeric entry as one text-field-like control: four JKNumericField
 * cells, each capped at three characters and a value of 255, sit in white panels laid out left to
 * right, and the first three are followed by a "." label. installHostFieldListeners gives each
 * cell its own HostFieldKeyAdapter and HostFieldFocusAdapter, and must run after initComponents
 * because it reads the cell fields. getHost joins the four cell texts with dots, and setHost
 * splits a string back across the cells.
 */
package org.renbevo;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.util.Arrays;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.plaf.basic.BasicBorders;

import org.renbevo.event.HostFieldFocusAdapter;
import org.renbevo.event.HostFieldKeyAdapter;

public class JKHostField extends JPanel {
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JPanel jPanel3;
    private JPanel jPanel4;
    /**
     * The four cells in left-to-right order; getHost and setHost map parts 0 to 3 of the dotted
     * string onto nField1 to nField4.
     */
    private JKNumericField nField1;
    private JKNumericField nField2;
    private JKNumericField nField3;
    private JKNumericField nField4;

    public JKHostField() {
        initComponents();
        // Runs after initComponents because it dereferences the nField fields, which are null
        // until that method creates them.
        installHostFieldListeners();
    }

    private void initComponents() {
        jPanel1 = new JPanel();
        nField1 = new JKNumericField();
        jLabel1 = new JLabel();
        jPanel2 = new JPanel();
        nField2 = new JKNumericField();
        jLabel2 = new JLabel();
        jPanel3 = new JPanel();
        nField3 = new JKNumericField();
        jLabel3 = new JLabel();
        jPanel4 = new JPanel();
        nField4 = new JKNumericField();

        setBackground(new Color(255, 255, 255));
        // The text field border sits on this outer panel while each cell's border is emptied
        // below, so one border frames all four cells.
        setBorder(BasicBorders.getTextFieldBorder());
        setMinimumSize(new Dimension(110, 23));
        setPreferredSize(new Dimension(110, 23));
        // LINE_AXIS places the four panels left to right in the order they are added, which is the
        // order of the host parts.
        setLayout(new BoxLayout(this, BoxLayout.LINE_AXIS));

        jPanel1.setBackground(new Color(255, 255, 255));
        jPanel1.setMinimumSize(new Dimension(29, 19));
        jPanel1.setPreferredSize(new Dimension(29, 19));
        jPanel1.setLayout(new BorderLayout());

        nField1.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        nField1.setHorizontalAlignment(SwingConstants.CENTER);
        // The limit of 3 is checked against the caret position while typing and enforced by
        // trimming on focus loss. The maximum of 255 is applied as a clamp on focus loss (see
        // JKNumericField).
        nField1.setMaxCharacters(3);
        nField1.setMaxValue(255);
        nField1.setMaximumSize(new Dimension(20000, 20000));
        nField1.setMinimumSize(new Dimension(25, 18));
        nField1.setPreferredSize(new Dimension(25, 18));
        jPanel1.add(nField1, BorderLayout.CENTER);

        jLabel1.setText(".");
        jPanel1.add(jLabel1, BorderLayout.EAST);

        add(jPanel1);

        jPanel2.setBackground(new Color(255, 255, 255));
        jPanel2.setMinimumSize(new Dimension(29, 19));
        jPanel2.setPreferredSize(new Dimension(29, 19));
        jPanel2.setLayout(new BorderLayout());

        nField2.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        nField2.setHorizontalAlignment(SwingConstants.CENTER);
        nField2.setMaxCharacters(3);
        nField2.setMaxValue(255);
        nField2.setMaximumSize(new Dimension(20000, 20000));
        nField2.setMinimumSize(new Dimension(25, 18));
        nField2.setPreferredSize(new Dimension(25, 18));
        jPanel2.add(nField2, BorderLayout.CENTER);

        jLabel2.setText(".");
        jPanel2.add(jLabel2, BorderLayout.EAST);

        add(jPanel2);

        jPanel3.setBackground(new Color(255, 255, 255));
        jPanel3.setMinimumSize(new Dimension(29, 19));
        jPanel3.setPreferredSize(new Dimension(29, 19));
        jPanel3.setLayout(new BorderLayout());

        nField3.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        nField3.setHorizontalAlignment(SwingConstants.CENTER);
        nField3.setMaxCharacters(3);
        nField3.setMaxValue(255);
        nField3.setMaximumSize(new Dimension(20000, 20000));
        nField3.setMinimumSize(new Dimension(25, 18));
        nField3.setPreferredSize(new Dimension(25, 18));
        jPanel3.add(nField3, BorderLayout.CENTER);

        jLabel3.setText(".");
        jPanel3.add(jLabel3, BorderLayout.EAST);

        add(jPanel3);

        jPanel4.setBackground(new Color(255, 255, 255));
        jPanel4.setMinimumSize(new Dimension(29, 19));
        jPanel4.setPreferredSize(new Dimension(29, 19));
        jPanel4.setLayout(new BorderLayout());

        nField4.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        nField4.setHorizontalAlignment(SwingConstants.CENTER);
        nField4.setMaxCharacters(3);
        nField4.setMaxValue(255);
        nField4.setMaximumSize(new Dimension(20000, 20000));
        nField4.setMinimumSize(new Dimension(25, 18));
        nField4.setPreferredSize(new Dimension(25, 18));
        jPanel4.add(nField4, BorderLayout.CENTER);

        // The fourth panel gets no dot label, so only three separators appear between the four
        // cells.
        add(jPanel4);
    }

    /**
     * Each adapter is constructed with the cell it is registered on, so there are eight separate
     * listener instances.
     */
    private void installHostFieldListeners() {
        nField1.addKeyListener(new HostFieldKeyAdapter(nField1));
        nField2.addKeyListener(new HostFieldKeyAdapter(nField2));
        nField3.addKeyListener(new HostFieldKeyAdapter(nField3));
        nField4.addKeyListener(new HostFieldKeyAdapter(nField4));

        nField1.addFocusListener(new HostFieldFocusAdapter(nField1));
        nField2.addFocusListener(new HostFieldFocusAdapter(nField2));
        nField3.addFocusListener(new HostFieldFocusAdapter(nField3));
        nField4.addFocusListener(new HostFieldFocusAdapter(nField4));
    }

    public String getHost() {
        return (nField1.getText()+ "." +
                nField2.getText()+ "." +
                nField3.getText()+ "." +
                nField4.getText()).
                trim();
    }

    public void setHost(String host) {
        // After the replace, any '-' already in the input also acts as a separator; cells past the
        // last part given are cleared.
        String[] values = Arrays.copyOf(host.replace('.', '-').split("-"), 4);
        // Example: "10.0.5" splits into "10", "0" and "5", and copyOf pads a null fourth entry
        // that empties nField4. Parts beyond the fourth are dropped. A null host throws
        // NullPointerException at replace.
        nField1.setText(values[0]);
        nField2.setText(values[1]);
        nField3.setText(values[2]);
        nField4.setText(values[3]);
    }

}
