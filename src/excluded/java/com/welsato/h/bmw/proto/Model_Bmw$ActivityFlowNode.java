package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

/**
 * Tree node: children holds nodes of this same type, so a flow is a nested tree with no depth
 * limit here.
 */
@RpcKeep
public final class Model_Bmw$ActivityFlowNode implements Serializable, Cloneable {
    @RpcFieldTag(id = 1)
    public String id;

    @RpcFieldTag(id = 2)
    public String name;

    @RpcFieldTag(id = 8)
    public String compMetaAlias;

    @RpcFieldTag(id = 7)
    public int compMetaType;

    @RpcFieldTag(id = 3)
    public int nodeType;

    @RpcFieldTag(id = 4)
    public String compMetaKey;

    /**
     * equals and hashCode recurse through children. A node reachable from its own children would
     * recurse until StackOverflowError, so the tree must stay acyclic.
     */
    @RpcFieldTag(id = 5,tag = RpcFieldTag.Tag.REPEATED)
    public List<Model_Bmw$ActivityFlowNode> children;

    @RpcFieldTag(id = 6)
    public String compMetaData;

    private static final long serialVersionUID = 0L;

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Shallow copy: the children list and the nodes in it are shared with the original.
        return super.clone();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof Model_Bmw$ActivityFlowNode)) {
            return super.equals(other);
        }
        Model_Bmw$ActivityFlowNode another = (Model_Bmw$ActivityFlowNode) other;
        if (this.id != null ? !this.id.equals(another.id) : another.id != null) {
            return false;
        }
        if (this.name != null ? !this.name.equals(another.name) : another.name != null) {
            return false;
        }
        // Checks follow id order, not declaration order, which is why compMetaType (7) and
        // compMetaAlias (8) come last.
        if (this.nodeType != another.nodeType) {
            return false;
        }
        if (this.compMetaKey != null ? !this.compMetaKey.equals(another.compMetaKey) : another.compMetaKey != null) {
            return false;
        }
        if (this.children != null ? !this.children.equals(another.children) : another.children != null) {
            return false;
        }
        if (this.compMetaData != null ? !this.compMetaData.equals(another.compMetaData) : another.compMetaData != null) {
            return false;
        }
        if (this.compMetaType != another.compMetaType) {
            return false;
        }
        if (this.compMetaAlias != null ? !this.compMetaAlias.equals(another.compMetaAlias) : another.compMetaAlias != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hashCode = 0;
        hashCode = hashCode * 31 + (this.id != null ? this.id.hashCode() : 0);
        hashCode = hashCode * 31 + (this.name != null ? this.name.hashCode() : 0);
        hashCode = hashCode * 31 + this.nodeType;
        hashCode = hashCode * 31 + (this.compMetaKey != null ? this.compMetaKey.hashCode() : 0);
        hashCode = hashCode * 31 + (this.children != null ? this.children.hashCode() : 0);
        hashCode = hashCode * 31 + (this.compMetaData != null ? this.compMetaData.hashCode() : 0);
        hashCode = hashCode * 31 + this.compMetaType;
        hashCode = hashCode * 31 + (this.compMetaAlias != null ? this.compMetaAlias.hashCode() : 0);
        return (int) hashCode;
    }
}
