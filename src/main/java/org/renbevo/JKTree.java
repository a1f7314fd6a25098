package org.renbevo;

import java.awt.event.KeyEvent;
import java.util.Enumeration;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JOptionPane;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

import org.renbevo.facade.ComponentFacade;

public class JKTree extends JTree
{
	// Khoi tao tree menu.	
	public JKTree()
	{
		super();
		initComponents();
		initTree();
	}
	
	// Khoi tao tree menu.
	public JKTree(DefaultTreeModel model)
	{
		super();
		nodes = model;
		initComponents();	
		initTree();
	}
	
	private void initComponents() {
	            
        addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                formMouseClicked(evt);
            }
        });
        addKeyListener(new java.awt.event.KeyAdapter()
        {
            public void keyPressed(KeyEvent evt)
            {            	
            	formKeyPressed(evt);
            }
        });
	}
	
	private void formKeyPressed(KeyEvent evt)                                    
	{    	
		// Only Enter runs the selected node; a null event (Ctrl+Enter in JKTreeMenu) runs it too.
		if (evt != null && evt.getKeyCode() != KeyEvent.VK_ENTER)
			return;
		try
		{		 
			// getSelectionRows() throws when nothing is selected, and that lands in the empty
			// catch below, so a key press with no selection does nothing.
			TreePath selPath = this.getPathForRow(this.getSelectionRows()[0]);
	        																							// create a TreePath
			Object objNode = selPath.getPathComponent(selPath.getPathCount()-1);						// get selected node
	        KNode node = null;
	        
	        // Only KNode entries can run a method. Plain DefaultMutableTreeNode rows are ignored.
	        if(objNode != null && objNode instanceof KNode)
			        node = (KNode)objNode;														// get selected node
	        
	        if (node != null) {
	        	executeMethod(node);
	        }
		}
		catch(Exception ex)
		{

		}
	}
	
	private void formMouseClicked(java.awt.event.MouseEvent evt) {
        // Only a double click runs the node, and only when the click falls on a row.
        if(evt.getClickCount() == 2)
        {
			try
			{		 
				TreePath selPath = this.getPathForLocation(evt.getX(), evt.getY());
		        if(selPath != null)
		        {
					Object objNode = selPath.getPathComponent(selPath.getPathCount()-1);
	                                                                                             // create a TreePath
	               KNode node = null;
	                
		            if(objNode != null && objNode instanceof KNode)
				            node = (KNode)objNode;														// get selected node
		            
		            // execute method if node is not NULL and NODE-ID is not NULL
		            if (node != null && node.getNodeId()!=null) {
		            	executeMethod(node);
		            }
		        }
			}
			catch(Exception ex)
			{
		    	ex.printStackTrace();
			}
        }
    }
	
	/**
	 * Runs the selected node on Enter; callers may pass null to run it, as JKTreeMenu does on
	 * Ctrl+Enter.
	 */
	public void treeKeyPressed(KeyEvent evt) {
		formKeyPressed(evt);
	}
	
	// phuong thuc khoi tao tree
	public void initTree()
	{
		// With no model set, the tree keeps the default JTree content and none of the settings
		// below are applied.
		if(nodes != null)
			try
			{					
				// clone tree
				boolean cloneTree = true;
				DefaultTreeModel model = null;
				
				// clone tree root
				DefaultMutableTreeNode oldRoot = (DefaultMutableTreeNode)nodes.getRoot();
				DefaultMutableTreeNode newRoot = null;

				
				// truong hop la KTreeNode
				if(oldRoot instanceof KTreeNode)
			    {
			    	newRoot = new KTreeNode();
			    }
			    
			    // truong hop la KNode
			    else if(oldRoot instanceof KNode)
			    {
			    	newRoot = new KNode();
			    }
			    
			    // truong hop la DefaultMutableTreeNode
			    else
			    {
			    	cloneTree = false;
			    	// Khoi tao tree
			    	model = new DefaultTreeModel(oldRoot);
			    }
				
				// clone tree
				if(cloneTree){									
				
					// Clone tree
			    	// 1/ copy root object			    	
			    	newRoot.setUserObject(oldRoot.getUserObject());
					
					// 2/ copy child nodes
					copyChildNodes(oldRoot, newRoot);
					
					// Khoi tao tree
					model = new DefaultTreeModel(newRoot);
				}
	
				// Set model de Render tree
				this.setModel(model);

				// Chi chon 1 node tai mot thoi diem
				getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
		
				// co hien thi root cua tree hay khong
				setRootVisible(SHOW_TREE_MENU_ROOT);
		
				// su dung custom renderer cho tree de render cac phan tu trong tree
				KTreeNodeRenderer renderer = new KTreeNodeRenderer(this);
				// The renderer is given this tree, so it is replaced each time initTree runs, for
				// example from setTreeModel.
				this.setCellRenderer(renderer);
		
				// refresh UI
				this.revalidate();
				
				// Mo bung tree
				if (AUTO_EXPAND_TREE_MENU)
				{
					// expandAllNodes must run after setModel, because it walks the rows of the
					// current model.
					expandAllNodes();
				}
				else if (AUTO_EXPAND_SUBTREE_MENU != null)
				{
					expandNodes(AUTO_EXPAND_SUBTREE_MENU);
				}
				
			}catch(Throwable ex)
			{
				ex.printStackTrace();
			}			
	}
	
	/**
	 * Every child is cast to KNode, so a plain child node throws ClassCastException, which
	 * initTree catches and prints. Separator children and their subtrees are left out of the copy.
	 */
	private void copyChildNodes(DefaultMutableTreeNode oldNode, DefaultMutableTreeNode newNode)
	{
		KNode oldChildNode = null;
		KNode newChildNode = null;
		for(int i=0; i<oldNode.getChildCount(); i++)
		{
			// get old child node
			oldChildNode = (KNode)oldNode.getChildAt(i);
			
			// neu ko phai la line separator
			if(!oldChildNode.isSeparator())
			{
				// neu la node nhom
				if (oldChildNode.isFolder())
					newChildNode = new KNode(oldChildNode.getDescription(), oldChildNode.getIconPathName(), oldChildNode.getTooltipText());
				else
					newChildNode = new KNode(oldChildNode.getDescription(), oldChildNode.getNodeId(), oldChildNode.getIconPathName(), oldChildNode.getMethodName(), oldChildNode.getTooltipText());
				
				// add child node newChild vao newNode
				newNode.add(newChildNode);	            
	            
				// to recursively copy all children of child node
				copyChildNodes(oldChildNode, newChildNode);
		      } 
		}
	}
	
    public boolean executeFindNode(String pattern)
    {    	
    	if (currentPath == null)
    		setCurrentPath(new TreePath(new Object[]{this.getModel().getRoot()}));
    	
    	// The search resumes from the last match, so repeated calls step to the next hit instead
    	// of finding the same node again.
    	TreeNode currentNode = (TreeNode)getCurrentPath().getLastPathComponent();
  
    	for(int i=0; i<currentNode.getChildCount(); i++)
    	{
    		// The pattern is upper-cased and trimmed here, and findNextNode upper-cases each node
    		// label, so matching ignores case and surrounding spaces in the pattern.
    		if(findNextNode(getCurrentPath(), currentNode.getChildAt(i), pattern.toUpperCase().trim()))
    		return true;
    	}
    	
    	try
    	{
    		while(currentNode.getParent() != null)
    		{	
    			// Each pass drops the last element of currentPath so that it names the parent of
    			// currentNode before its later siblings are searched.
    			Object[] newTreePath = new Object[this.getCurrentPath().getPathCount()-1];
        	
    			System.arraycopy(this.getCurrentPath().getPath(), 0, newTreePath, 0, this.getCurrentPath().getPathCount()-1);
    			setCurrentPath(new TreePath(newTreePath));
    			
    			// Only siblings after currentNode are searched, so nodes already passed are
    			// skipped until the caller resets currentPath to the root.
    			for(int i=currentNode.getParent().getIndex(currentNode)+1; i<currentNode.getParent().getChildCount(); i++)
    			{
    				if(findNextNode(getCurrentPath(), currentNode.getParent().getChildAt(i), pattern.toUpperCase().trim()))
    				return true;
    			}            
    			currentNode = currentNode.getParent();
    		}
    		return false;
    	}
    	catch(Exception ex)
    	{
    		Logger.getLogger(JKTreeMenu.class.getName()).log(Level.SEVERE, null, ex);
    		return false;
    	}
    }
    
    private DefaultMutableTreeNode findNode(DefaultMutableTreeNode node, String nodeDescription)
    {
    	// Matching is on the whole label; the first match in depth-first order is returned.
    	if (node.toString().equals(nodeDescription))
    		return node;

    	for(int i=0; i<node.getChildCount(); i++)
    	{
    		DefaultMutableTreeNode found = findNode((DefaultMutableTreeNode)node.getChildAt(i), nodeDescription);
    		if (found != null)
    			return found;
    	}
    	
    	return null;
    }

    private boolean findNextNode(TreePath thePath, TreeNode newCurrentNode, String pattern)
    {
    	// The path is rebuilt as the parent path plus this node, so a hit can be selected and
    	// scrolled to even when it is collapsed.
    	Object[] newTreePath = new Object[thePath.getPathCount()+1];
    	
    	System.arraycopy(thePath.getPath(), 0, newTreePath, 0, thePath.getPathCount());
    	newTreePath[newTreePath.length-1] = newCurrentNode;
    	
    	TreePath path = new TreePath(newTreePath);
		
    	if (newCurrentNode.toString().toUpperCase().indexOf(pattern) != -1)
		{
			setSelectionPath(path);
			scrollPathToVisible(path);
			// Storing the hit as currentPath makes it the starting point of the next
			// executeFindNode call.
			currentPath = path;
			return true;
		}
    	
    	for(int i=0; i<newCurrentNode.getChildCount(); i++)
    	{
    		if(findNextNode(path, newCurrentNode.getChildAt(i), pattern))
    			return true;
    	}
    	
    	return false;
    }
    
    // Mo nhanh node.
    private final void expandNodes(String nodeDescription)
    {
    	// find the node having the given description
    	DefaultMutableTreeNode node = findNode((DefaultMutableTreeNode)this.getModel().getRoot(), nodeDescription);

    	// if a node exists
    	if(node != null)
    	{										
    		// expand the node
    		expandPath(new TreePath(node.getPath()));
    		
    		// mo rong toan bo cay con
    		Enumeration en = node.depthFirstEnumeration();
    		
    		// duyet tat ca cac phan tu trong tree
    		while(en.hasMoreElements())
    		{
    			node = (DefaultMutableTreeNode)en.nextElement();
    			expandPath(new TreePath(node.getPath()));
    		}    		
    	}    	
    	else
    		System.err.println("There is not a node having the specified description '" + nodeDescription + "'");
    }
    
	// Mo rong tat ca cac nhanh cay
    public final void expandAllNodes()
    {
		int i=0;		
		try
		{
			// duyet tat ca cac dong trong tree
			while(i < this.getRowCount())
				expandRow(i++);
		}catch(Exception ex)
		{
		}
    }
    
    // Thu gon tat ca cac nhanh cay
    public final void collapseAllNodes() {
		int i = getRowCount()-1;
		// The loop stops at 1, so row 0 stays expanded.
		while(i>0)
			 collapseRow(i--);
    }
    
    private ComponentFacade facade;
    
    /**
     * Folders and separators carry no method, so nothing runs for them. The call is queued with
     * invokeLater so it runs after the current event is handled.
     */
    private void executeMethod(final KNode node)
    {
    	if (node.isFolder())
    		return;
    	if (node.isSeparator())
    		return;
    	
        SwingUtilities.invokeLater(new Runnable() {
            
            public void run() {
            	try
                {
            		try
            		{
            			// Su dung java reflection de goi ham khong tham so
            			facade.getClass().getMethod(node.getMethodName()).invoke(facade);
            		}
            		catch(NoSuchMethodException ex1)
            		{
            			ex1.printStackTrace();
            			
            			// Xu ly cho truong hop goi ham co tham so la ma node
            			facade.getClass().getMethod(node.getMethodName(), new Class[] { String.class }).invoke(facade, new Object[] { node.getNodeId() });
            		}
            	}
            	catch (Throwable e) {
                	// Any failure, including a null facade or method name, is reported in a dialog
                	// and does not reach the tree.
                	e.printStackTrace();
                    JOptionPane
                        .showMessageDialog(null, "Error while executing function '" + node.getMethodName() + "'", "Error", JOptionPane.WARNING_MESSAGE);
                }
            }
        });
    }
    
    // region getters tree
    public ComponentFacade getComponentFacade()
    {
      return facade;
    }
    
    public void setComponentFacade(ComponentFacade componentFacade)
    {
    	facade = componentFacade;
    }
    
    public TreePath getCurrentPath()
    {
		return currentPath;
	}
	
	public void setCurrentPath(TreePath currentPath)
	{
		this.currentPath = currentPath;
	}
	
	// noi dung tree menu
	public DefaultTreeModel getTreeModel()
	{
		return nodes;
	}
	
	// noi dung tree menu
	public void setTreeModel(DefaultTreeModel treeModel)
	{
		this.nodes = treeModel;
		initTree();
	}
	
	// Co tu dong mo rong cay hay khong
	public boolean isAutoExpandTree() {
		return AUTO_EXPAND_TREE_MENU;
	}

	// Dat gia tri cho phep tu dong mo rong cay hay khong
	public void setAutoExpandTree(boolean autoExpandTree) {
		this.AUTO_EXPAND_TREE_MENU = autoExpandTree;
	}

	// Co hien thi root cua tree hay khong
	public boolean isVisibleTreeRoot() {
		return SHOW_TREE_MENU_ROOT;
	}

	// Dat gia tri co hien thi hay khong hien thi noi dung cua root
	public void setVisibleTreeRoot(boolean visibleTreeRoot) {
		this.SHOW_TREE_MENU_ROOT = visibleTreeRoot;
	}
	
	private TreePath currentPath = null;
	
	// Noi dung tree
	private DefaultTreeModel nodes;
	
	// Hien thi noi dung cua root?
	private boolean SHOW_TREE_MENU_ROOT = true;
	
	// Co tu dong mo rong cay menu hay khong
	private boolean AUTO_EXPAND_TREE_MENU = false;
	
	// Mo rong nhanh con co mo ta nay khi khoi tao tree
	public static String AUTO_EXPAND_SUBTREE_MENU = null;
}
