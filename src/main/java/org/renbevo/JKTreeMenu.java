package org.renbevo;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

/**
 * <b>Menu dang tree</b>
 */
public class JKTreeMenu extends JPanel
{
    // Khoi tao menu.	
    public JKTreeMenu()
    {
        super();
        initComponents();
        panelFind.setVisible(false);
        addTreeListener();
    }
  
    // Khoi tao menu.
    public JKTreeMenu(DefaultTreeModel model)
    {
        super();
        initComponents();
        
        // render menu.
        tree.setTreeModel(model);
        addTreeListener();
    }
    
    // Khoi tao menu.
    public JKTreeMenu(JKTree tree)
    {
        super();
        initComponents();
        
        this.tree = tree;
        jScrollPane1.setViewportView( this.tree );
        addTreeListener();
    }
    
    private void addTreeListener(){
    	tree.addKeyListener(new KeyAdapter(){
    		@Override
    		public void keyPressed(KeyEvent e)
    		{    	
    			int code = e.getKeyCode();
    			
    			// validCharacter is set here, before keyTyped, so keyTyped can tell whether this
    			// key should be added to the search text.
    			validateCharacter(e);
    			
    			// visibleFindPanel true keeps the panel always shown. When false, the panel pops
    			// up on any key except Escape and hides again on Escape or a mouse click.
    			if (code == KeyEvent.VK_ESCAPE && !visibleFindPanel)
    			{
    				panelFind.setVisible(false);
    				tFieldFind.setText("");
    			}
    			else if (code != KeyEvent.VK_ESCAPE && !visibleFindPanel)
    			{
    				System.out.println("jjsdfsdjk");
    				panelFind.setVisible(true);
    				JKTreeMenu.this.repaint();
    				tFieldFind.requestFocusInWindow();
    			}
    			
    			// nut xoa ky tu truoc con tro
    			if (panelFind.isVisible() && code == KeyEvent.VK_BACK_SPACE)
    			{
    				String text = tFieldFind.getText();
    				int length = text.length();
    				
    				if(!text.equals("")&&length>1)
    				{    					
    					tFieldFind.setText(text.substring(0, length-1));
    				}
    				else if(!text.equals("")&&length==1)
    				{
    					tFieldFind.setText("");
    				}	
    			}
    			
    			// Nut xoa ky tu sau con tro
    			else if (panelFind.isVisible() && code == KeyEvent.VK_DELETE)
    			{
    				tFieldFind.setText("");
    			}
        	}

			@Override
			public void keyTyped(KeyEvent e)
			{    				
				if (validCharacter && panelFind.isVisible()){
					// The typed character is appended by hand because focus is still on the tree
					// when it arrives. After requestFocusInWindow moves focus, the text field
					// handles keys itself.
					String pattern = tFieldFind.getText()+e.getKeyChar();
					tFieldFind.setText(pattern);
					if(!pattern.equals(""))
					{		        
						findNode(pattern);
					}					
				}
			}
        });
    	
        tree.addMouseListener(new MouseAdapter(){
        	@Override
        	public void mouseClicked(MouseEvent e)
        	{
        		if (!visibleFindPanel && panelFind.isVisible())
        		{
        			panelFind.setVisible(false);
        			tFieldFind.setText("");
        		}
        	}
        });
    }
    
    /**
     * Khoi tao cac thanh phan cua tree.
     */
    private void initComponents() {

        mainPanel = new javax.swing.JPanel();
        jScrollPane1 = new javax.swing.JScrollPane();
        tree = new JKTree();
        panelFind = new javax.swing.JPanel();
        
        // KHong hien thi o tim kiem.
        panelFind.setVisible(false);
        
        jPanel1 = new javax.swing.JPanel();
        lbFind = new javax.swing.JLabel();
        tFieldFind = new javax.swing.JTextField();

        setLayout(new java.awt.BorderLayout());

        mainPanel.setLayout(new java.awt.BorderLayout());

        jScrollPane1.setAutoscrolls(true);
        jScrollPane1.setPreferredSize(new java.awt.Dimension(74, 275));
        jScrollPane1.setViewportView(tree);

        mainPanel.add(jScrollPane1, java.awt.BorderLayout.CENTER);

        panelFind.setBorder(javax.swing.BorderFactory.createEmptyBorder(10, 5, 10, 5));
        panelFind.setMaximumSize(new java.awt.Dimension(53, 40));
        panelFind.setMinimumSize(new java.awt.Dimension(53, 0));
        panelFind.setPreferredSize(new java.awt.Dimension(53, 40));
        panelFind.setLayout(new java.awt.BorderLayout());

        jPanel1.setMinimumSize(new java.awt.Dimension(40, 14));
        jPanel1.setPreferredSize(new java.awt.Dimension(40, 14));
        jPanel1.setLayout(new java.awt.BorderLayout());

        lbFind.setText("Find");
        jPanel1.add(lbFind, java.awt.BorderLayout.WEST);

        panelFind.add(jPanel1, java.awt.BorderLayout.WEST);

        tFieldFind.setToolTipText("\"Press ENTER to find item\"");
        tFieldFind.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                tFieldFindActionPerformed(evt);
            }
        });
        tFieldFind.addKeyListener(new java.awt.event.KeyAdapter() {
			@Override
            public void keyPressed(java.awt.event.KeyEvent evt) {
                tFieldFindKeyPressed(evt);
            }

			@Override
            public void keyReleased(java.awt.event.KeyEvent evt) {
                tFieldFindKeyReleased(evt);
            }

			@Override
            public void keyTyped(java.awt.event.KeyEvent evt) {
                tFieldFindKeyTyped(evt);
            }
        });
        panelFind.add(tFieldFind, java.awt.BorderLayout.CENTER);

        mainPanel.add(panelFind, java.awt.BorderLayout.SOUTH);

        add(mainPanel, java.awt.BorderLayout.CENTER);

    }

    private void tFieldFindKeyTyped(java.awt.event.KeyEvent evt) {
        char c = evt.getKeyChar();
        // Key char 10 is a line feed, so Ctrl+Enter in the search field runs the selected node.
        if (c == 10 && evt.isControlDown() && tree.getSelectionPath() != null) {
            tree.treeKeyPressed(null);
        }
    }
    
    private void findNode(String pattern)
    {
        try {
            // A failed search leaves the current path at the root, so where it began is kept here.
            TreePath start = tree.getCurrentPath();
            if (tree.executeFindNode(pattern))
            {
                return;
            }
            // When nothing more is found, the search restarts once from the root, so it wraps
            // around. When it already began at the root, it stops and does not loop.
            if (start != null && !start.getLastPathComponent().equals(tree.getModel().getRoot()))
            {
                tree.setCurrentPath(new TreePath(new Object[]{tree.getModel().getRoot()}));
                
                tFieldFindActionPerformed(null);
            }
            Thread.sleep(100);
        }
        catch (InterruptedException ex) {
            Logger.getLogger(JKTreeMenu.class.getName()).log(Level.SEVERE, null, ex);
        }
    }
    
    private void tFieldFindActionPerformed(java.awt.event.ActionEvent evt) {
        String pattern = tFieldFind.getText();
        if (!pattern.equals(""))
        {
            findNode(pattern);
        } 
    }

    private void tFieldFindKeyPressed(java.awt.event.KeyEvent evt) {
    	if (evt.getKeyCode() == KeyEvent.VK_ESCAPE)
    	{
          tFieldFind.setText("");
          panelFind.setVisible(false);
    	}
    	else
    		validateCharacter(evt);
        
    }
    
    private void validateCharacter(java.awt.event.KeyEvent evt){
    	int code = evt.getKeyCode();
        // Enter, Delete, Backspace and Escape edit or close the search field, so they do not start
        // a search.
        if (code != KeyEvent.VK_ENTER && code != KeyEvent.VK_DELETE && 
        		code != KeyEvent.VK_BACK_SPACE && code != KeyEvent.VK_ESCAPE )
        {
        	validCharacter = true;
        }
        else
        	validCharacter = false;
    }

    private void tFieldFindKeyReleased(java.awt.event.KeyEvent evt) {                                       
        String pattern = tFieldFind.getText();
        if (validCharacter && !pattern.equals(""))
        {
        	// The search also runs on key release, so one keystroke may search twice and move on
        	// to the next match.
        	tree.executeFindNode(pattern);
        }
    }
       
    private JPanel jPanel1;
    private JScrollPane jScrollPane1;
    private JLabel lbFind;
    private JPanel mainPanel;
    private JPanel panelFind;
    private JTextField tFieldFind;
    
    // Tree menu
    private JKTree tree;              
    
    /*
     * Nguoi dung bam phim nao thi cac ky tu se hien thi len o tim kiem va tim kiem cac noi dung.
     * Bien xac dinh noi dung o tim kiem dang hien thi hay an.
     */
    private boolean visibleFindPanel = false;
    
    // Hien thi o tim kiem 
    public void setVisibleFindPanel(boolean visibleFindPanel){
    	this.visibleFindPanel = visibleFindPanel; 
    	panelFind.setVisible(this.visibleFindPanel);
    }
    
    /*
     * Kiem tra ky tu co phai la ky tu can thiet hay khong
     * Neu khong phai la ky tu can thiet thi khong lua' chon chuc nang tim kiem.
     */
    private boolean validCharacter = true;
    
    // region for tree
    public JKTree getTree() {
    	return tree;
    }
    
    public void setTree( JKTree tree ) {
    	this.tree = tree;
    	jScrollPane1.setViewportView( this.tree );
    	addTreeListener();
    }
    // endregion
}
