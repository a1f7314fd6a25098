/*
 * Holds ItemSelectable entries for a Swing list and reports every append, replace, removal, reset
 * or clear to listeners as interval or contents events. The ArrayList passed in or returned by
 * getValues is shared with the model, and edits made through it send no event.
 */
package org.renbevo;

import java.util.ArrayList;

import javax.swing.AbstractListModel;

@SuppressWarnings("serial")
public class GenericCheckListModel extends AbstractListModel {
  
    private ArrayList<ItemSelectable> values;
 
  
  public GenericCheckListModel() {
      values = new ArrayList<ItemSelectable>();
  }
  
  public GenericCheckListModel(ArrayList<ItemSelectable> values) {
      this.values = values;
     
  }
  
  
  /**
   * The new row's index is the size before appending.
   */
  public void add(ItemSelectable item) {
      int index = values.size();
      values.add(item);
      fireIntervalAdded(this, index, index);
  }
  
  public int getSize() {
       return values.size();
  }
  
  public ItemSelectable get(int index) {
    
      return values.get(index);

  }

  /**
   * Replaces the first equal entry and reports that row changed; an entry with no equal is
   * appended as a new row.
   */
  public void set(ItemSelectable item) {

      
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
  
  public ArrayList<ItemSelectable> getValues() {
      return values;
  }
  
  /**
   * With 4 old entries and 1 new one, listeners see removed 0..3, then added 0..0 and changed
   * 0..0.
   */
  public void setDataList(ArrayList<ItemSelectable> values) {
      
      int index = this.values.size();
      if (index >= 1) {
        fireIntervalRemoved(this, 0, index-1);
      }
      
      
      // Reported range is 0..size-1; an empty new list reports nothing.
      int index1 = values.size() - 1;
      this.values = values;
      if (index1 >= 0) {
        fireIntervalAdded(this, 0, index1);
      
        fireContentsChanged(this, 0, index1);
      }
     
     
  }
  
 
  
  public boolean remove(ItemSelectable item) {
      
      // Captured before removal; an entry not found fires nothing and returns false.
      int index = values.indexOf(item);
      boolean removed = values.remove(item);
      if (index >= 0) {
         fireIntervalRemoved(this, index, index);
      }
      
      return removed;
  }
  
  public ItemSelectable remove(int index) {
      
      // An invalid index throws before any event fires.
      ItemSelectable item = values.remove(index);
      fireIntervalRemoved(this, index, index);

      
      return item;
  }
  
  
  public void clear() {
      
     
      int index0 = 0;
      // Computed before clearing; an empty list gives -1 and reports nothing.
      int index1 = values.size() - 1;
      
      values.clear();
     

      if (index1 >= 0) {
           fireIntervalRemoved(this, index0, index1);
           fireContentsChanged(this, index0, index1);
      }

  }
   
  
  
}
