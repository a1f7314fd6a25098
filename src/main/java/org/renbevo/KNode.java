package org.renbevo;

import javax.swing.tree.DefaultMutableTreeNode;

public class KNode extends DefaultMutableTreeNode
{
	public KNode()
	{
		super();
	}

	/**
     * Khoi tao KNode la duong ke.
     */
    public KNode(boolean isSeparator)
    {
    	super();
    	this.isSeparator = isSeparator;
    }
    
    /**
     * Khoi tao KNode cho truong hop la nhom (folder).
     * 
     * @param nodeName
     *            Ten node hien thi
     * @param iconPathName
     *            Duong dan icon
     */
    public KNode(String nodeName, String iconPathName)
    {
        super(nodeName);
        
        this.description = nodeName;
        this.iconPathName = iconPathName;
        this.tooltipText = nodeName;
        isFolder = true;
    }
    
    /**
     * Khoi tao KNode cho truong hop la nhom (folder).
     * 
     * @param nodeName
     *            Ten node hien thi
     * @param iconPathName
     *            Duong dan icon
     * @param tooltipText
     *            Noi dung tooltip
     */
    public KNode(String nodeName, String iconPathName, String tooltipText)
    {
    	this(nodeName, iconPathName);
        this.tooltipText = tooltipText;
    }

    /**
     * Khoi tao KNode cho truong hop la chuc nang.
     * 
     * @param nodeName
     *            Ten node hien thi
     * @param nodeId
     *            Ma node
     */
    public KNode(String nodeName, String nodeId, String iconPathName, String methodName)
    {
        super(nodeName);
        
        this.description = nodeName;
        this.nodeId = nodeId;
        this.iconPathName = iconPathName;
        this.methodName = methodName;
        this.tooltipText = nodeName;
        isFolder = false;
    }
    
    /**
     * Khoi tao KNode cho truong hop la chuc nang.
     * 
     * @param nodeName
     *            Ten node hien thi
     * @param nodeId
     *            Ma node
     */
    public KNode(String nodeName, String nodeId, String iconPathName, String methodName, String tooltipText)
    {
    	this(nodeName, nodeId, iconPathName, methodName);
        
        this.tooltipText = tooltipText;
    }
        
	/**
	 * Lay Id cua node
	 */
    public final String getNodeId() {
		return nodeId;
	}
    
    /**
     * Tra ve duong dan lay icon tuong ung.
     * 
     */
    public final String getIconPathName() {
        return iconPathName;
    }

    /**
     * Ten ham duoc goi khi chon node
     */
    public final String getMethodName() {
		return methodName;
	}
    
    /**
     * KNode la loai folder
     * 
     * @return true neu la loai folder
     */
    public final boolean isFolder() {
        return isFolder;
    }
    
    /**
    * Lay mo ta cua tree node.
    * 
    */
    public final String getDescription()
    {
    	// This returns toString(), and setDescription changes that value while the user object
    	// given to super stays as it was.
    	return toString();
    }
    
    /**
     * Dat mo ta cua tree node.
     * 
     * @param description
     * noi dung mo ta can thiet lap.
     */
    public final void setDescription(String description)
    {
    	this.description = description;
    }
    
    /**
     * The tree uses this value for labels and for find matching, in place of the user object.
     */
    @Override
    public String toString() {
        return description;
    }
    
    /**
     * Cho biet day la duong ke
     * @return true neu la duong ke
     */
    public final boolean isSeparator()
    {
    	return this.isSeparator;
    }
    
    public final String getTooltipText()
    {
		return tooltipText;
	}
    
    // ma node
    private String nodeId;

    // icon cua node
    private String iconPathName;
    
    // ham xu ly
    private String methodName;

    // node la loai folder
    private boolean isFolder;

    // mo ta node
    private String description;
    
    // Cho biet day la duong ke
    private boolean isSeparator;
    
    // Noi dung tootip hien thi
    private String tooltipText;

}
