package org.renbevo;

/**
 * <b>Selectable</b>
 */
public interface Selectable 
{
	// Sets cell selected property
	public void setSelected(boolean selected);
	
	// Invert cell selected property
	public void invertSelected();
	
	// Trả về trạng thài được chọn của component
	public boolean isSelected();
	
	// Sets enabled property of cell
	public void setEnabled(boolean enabled);
	
	// Trả về trang thái của component đã cho phép xử lý
	public boolean isEnabled();
					
}
