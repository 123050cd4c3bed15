/*
 * Abstract singly linked node: next(Object) stores the successor, cast to LinkedNode, and next()
 * returns it; both constructors pass 0 upward.
 */
package app.common;

import chain.Linkable;

public abstract class LinkedNode extends ForestBaseConfig implements Linkable {
    public LinkedNode nextNode;

    public LinkedNode() {
        super(0);
    }

    public LinkedNode(int i) {
        super(0);
    }

    @Override
    public final void next(Object o) {
        this.nextNode = (LinkedNode)o;
    }

    @Override
    public final Object next() {
        return this.nextNode;
    }
}
