/*
 * Draws each row of a JList by loading one ListExtItem's text, description and two icons into this
 * JKListItem component and returning the component itself. Icons bigger than the set bounds are
 * shrunk through resizeImage, missing icons are swapped for defaults, and the colors follow the
 * row's selection state. The same instance serves every row, so each call sets all the state it
 * shows. The values list belongs to the add, set, remove and clear helpers and is not read while
 * drawing.
 */
package org.renbevo;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.util.ArrayList;

import javax.swing.ImageIcon;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

@SuppressWarnings("serial")
public class DefaultListRender extends JKListItem implements ListCellRenderer {
    
    
    private ArrayList<ListExtItem> values;
    /**
     * Icon bounds in pixels; both constructors set all four to 16, and an icon larger in either
     * dimension is scaled to exactly this size.
     */
    private int widthItemIcon;
    private int heightItemIcon;
    
    private int widthDescIcon;
    private int heightDescIcon;
    
    /**
     * Used in place of a null item icon; the description default is an ImageIcon holding no image.
     */
    private ImageIcon defaultItemImage;
     private ImageIcon defaultDescImage;
    
    public DefaultListRender() {
         values = new ArrayList<ListExtItem>();
         // Loaded from the classpath root, so the image must be packaged at that path.
         defaultItemImage = new javax.swing.ImageIcon(getClass().getResource("/org/renbevo/images/user16-1.png"));
         defaultDescImage = new javax.swing.ImageIcon();
         
         heightItemIcon = 16;
         widthItemIcon = 16;
         
         heightDescIcon = 16;
         widthDescIcon = 16;
         
    }
    
    public DefaultListRender(ArrayList<ListExtItem> values) {
         // Stores the caller's list, so add, remove and clear change that same list.
         this.values = values;
          defaultItemImage = new javax.swing.ImageIcon(getClass().getResource("/org/renbevo/images/user16-1.png"));
          defaultDescImage = new javax.swing.ImageIcon();
         
         heightItemIcon = 16;
         widthItemIcon = 16;
         
         heightDescIcon = 16;
         widthDescIcon = 16;
        
    }
    
    public void add(ListExtItem item) {
        values.add(item);
    }
    
    public ArrayList<ListExtItem> getValues() {
       return values;
   }

   public void setValues(ArrayList<ListExtItem> values) {
       this.values = values;
   }
     
    /**
     * Returns false and adds nothing when no equal entry exists.
     */
    public boolean set(ListExtItem item) {

    int index = values.indexOf(item);
    if (index >= 0) {
        values.set(index, item);
        return true;
    }
    else {
       return false;
    }

  }
    
    public void remove(ListExtItem item) {
          values.remove(item);
    }
    
    
    public void clear() {
        values.clear();
    }

    public int getHeightDescriptionIcon() {
        return heightDescIcon;
    }

    public void setHeightDescriptionIcon(int heightDescriptionIcon) {
        this.heightDescIcon = heightDescriptionIcon;
    }

   
        
    public ImageIcon getDefaultImage() {
        return defaultItemImage;
    }

    public void setDefaultImage(ImageIcon defaultImage) {
        this.defaultItemImage = defaultImage;
    }

    
    /**
	 * Cria um render para uma lista
         *
	 * @param list
	 * @param value
	 * @param index
	 * @param isSelected
	 * @param cellHasFocus
	 * @return component
	 */
	public Component getListCellRendererComponent(JList list, Object value,
			int index, boolean isSelected, boolean cellHasFocus) {
                
                // The value must be a ListExtItem; any other type throws ClassCastException before
                // any state is set.
                ListExtItem item = (ListExtItem) value;
                setItemText(item.getText()); 
                setItemDescription(item.getDescription()); 
		
		ImageIcon itemIcon = null;
                ImageIcon descIcon = null;
               
		try {
			
                       itemIcon = item.getItemIcon();
                       descIcon = item.getDescriptionIcon();

			// Icons larger than 16x16 are scaled down; only a missing (null) icon falls back to
			// the default image.
			if (itemIcon != null && (itemIcon.getIconHeight() > heightItemIcon || itemIcon.getIconWidth() > widthItemIcon)) {
                            // Aspect ratio is not kept: a 32x24 icon becomes 16x16.
                            itemIcon = resizeImage(itemIcon, widthItemIcon, heightItemIcon);
                        }
                        else if (itemIcon == null) {
                          itemIcon = defaultItemImage;
                        }
                        
                        
                        
                        // description image
                        if (descIcon != null && (descIcon.getIconHeight() > heightItemIcon || descIcon.getIconWidth() > widthItemIcon)) {
                            descIcon = resizeImage(descIcon, widthDescIcon, heightDescIcon);
                        }
                        else if (descIcon == null) {
                           descIcon = defaultDescImage;
                        }
                        
			
		} catch (Exception e) {
                   // After an exception the trace is printed and drawing goes on with the icons
                   // assigned so far, which may still be null.
                   e.printStackTrace();
		}
                
                // update component
                setItemIcon(itemIcon);
                setDescriptionIcon(descIcon);
                
                
                 // colors
                if (isSelected) {
                      // A selected row uses the list's selection background; other rows use the
                      // list background with blue text.
                      setBackground(list.getSelectionBackground());
                     setForeground(list.getForeground());
                } else {
                     setBackground(list.getBackground());
                     setForeground(Color.BLUE);
                }
                // Opaque so the background color chosen above is filled behind the row.
                this.setOpaque(true);
                
		return this;

       
	}
        
        /**
         * Scales each axis on its own to width by height by drawing the whole image into a new
         * buffer; width and height must be positive, because BufferedImage rejects zero or
         * negative sizes.
         */
        public ImageIcon resizeImage(ImageIcon imageIcon, int width, int height) throws OutOfMemoryError {
            // Any Image the icon holds is drawn, whether loaded from a file, a URL or built in memory.
            Image input = imageIcon.getImage();
            // TYPE_INT_ARGB keeps the alpha channel, so transparent pixels stay transparent.
            BufferedImage scaledBufferedImage = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
            Graphics2D g = scaledBufferedImage.createGraphics();
            g.drawImage(input, 0, 0, width, height, null);
            // Releases the Graphics2D created for the buffer.
            g.dispose();
            return new ImageIcon(scaledBufferedImage);
        }
    
}
