/*
 * Tree node that keeps its user object in a field of its own, which getUserObject reads and
 * setUserObject updates alongside the superclass. The no-argument constructor gives a null user
 * object that allows children, and toString then returns null.
 */
package org.renbevo;

import java.io.Serializable;

import javax.swing.tree.DefaultMutableTreeNode;

public class KTreeNode extends DefaultMutableTreeNode implements Serializable
{
    public KTreeNode()
    {
        this(null);
    }

    public KTreeNode(Object userObject)
    {
        this(userObject, true);
    }

    public KTreeNode(Object userObject, boolean allowsChildren)
    {
        super(userObject, allowsChildren);
        // getUserObject reads only this field, so each path that sets the user object must also
        // set it.
        clonedUserObject = userObject;
    }

    @Override
    public final void setUserObject(Object userObject)
    {
        this.clonedUserObject = userObject;
        super.setUserObject(userObject);
    }

    @Override
    public final Object getUserObject()
    {
        return clonedUserObject;
    }

    @Override
    public final String toString()
    {
        return getUserObject() == null ? null : getUserObject().toString();
    }

    private Object clonedUserObject;
}
