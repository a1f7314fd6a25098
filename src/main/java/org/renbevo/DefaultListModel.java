/*
 * Keeps ListExtItem entries in an ArrayList and shows them to a Swing list. Each change fires an
 * interval or contents event, so attached views update. The list given to the constructor or
 * returned by getValues is the model's own list, so direct edits on it reach no listener.
 */
package org.renbevo;

import java.util.ArrayList;

import javax.swing.AbstractListModel;

@SuppressWarnings("serial")
public class DefaultListModel extends AbstractListModel {
  
    private ArrayList<ListExtItem> values;
 
  
  public DefaultListModel() {
      values = new ArrayList<ListExtItem>();
  }
  
  public DefaultListModel(ArrayList<ListExtItem> values) {
      this.values = values;
     
  }
  
  
  /**
   * The old size becomes the new row's index, so appending to 3 items reports interval 3..3.
   */
  public void add(ListExtItem item) {
      int index = values.size();
      values.add(item);
      fireIntervalAdded(this, index, index);
  }
  
  public int getSize() {
       return values.size();
  }
  
  public ListExtItem get(int index) {
    
      return values.get(index);

  }

  /**
   * indexOf matches by equals: the first equal entry is replaced and its row reported as changed,
   * otherwise the item is appended through add.
   */
  public void set(ListExtItem item) {

      
    int index = values.indexOf(item);
    if (index >= 0) {
        values.set(index, item);
        fireContentsChanged(this, index, index);
    }
    else {
        add(item);
    }

  }
  
  public Object getElementAt(int index) {
   
      return values.get(index);
        
  }
  
  public ArrayList<ListExtItem> getValues() {
      return values;
  }
  
  /**
   * Old rows are reported removed before the swap, then new rows added and changed; replacing 3
   * items with 2 fires removed 0..2, added 0..1, changed 0..1.
   */
  public void setDataList(ArrayList<ListExtItem> values) {
      
      int index = this.values.size();
      if (index >= 1) {
        fireIntervalRemoved(this, 0, index-1);
      }
      
      
      // Added interval is reported as 0..size-1; an empty new list reports nothing.
      int index1 = values.size() - 1;
      this.values = values;
      if (index1 >= 0) {
        fireIntervalAdded(this, 0, index1);
      
        fireContentsChanged(this, 0, index1);
      }
     
     
  }
  
 
  
  public boolean remove(ListExtItem item) {
      
      // The position is read before removal, since it is gone afterwards; an absent item fires
      // nothing and returns false.
      int index = values.indexOf(item);
      boolean removed = values.remove(item);
      if (index >= 0) {
         fireIntervalRemoved(this, index, index);
      }
      
      return removed;
  }
  
  public ListExtItem remove(int index) {
      
      // An out-of-range index throws here, before any event fires.
      ListExtItem item = values.remove(index);
      fireIntervalRemoved(this, index, index);

      
      return item;
  }
  
  public boolean contains(ListExtItem item) {
      return values.contains(item);
  }
  
  
  
  public void clear() {
      
     
      int index0 = 0;
      // Taken before clearing; an empty list gives -1 and fires nothing.
      int index1 = values.size() - 1;
      
      values.clear();
     

      if (index1 >= 0) {
           fireIntervalRemoved(this, index0, index1);
           fireContentsChanged(this, index0, index1);
      }

  }
   
  
  
}
