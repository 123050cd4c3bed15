package com.welsato.h.model_i_web.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class Model_I_Web$Category implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    public long id;

    @RpcFieldTag(id = 2)
    public String name;

    /**
     * Each subcategory is itself a Category, so equals and hashCode descend the whole tree. A
     * category reachable from its own subcategory list would recurse until the stack overflows.
     */
    @RpcFieldTag(id = 3, tag = RpcFieldTag.Tag.REPEATED)
    public List<Model_I_Web$Category> subcategory;

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }

        if (!(o instanceof Model_I_Web$Category)) {
            return super.equals(o);
        }

        Model_I_Web$Category other = (Model_I_Web$Category) o;
        if (this.id != other.id) {
            return false;
        }

        if (this.name != null) {
            if (!this.name.equals(other.name)) {
                return false;
            }
        } else if (other.name != null) {
            return false;
        }

        if (this.subcategory != null) {
            if (!this.subcategory.equals(other.subcategory)) {
                return false;
            }
        } else if (other.subcategory != null) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        int result = 0;
        result = 31 * result;
        // The long hash folds the high and low halves together, so id 1L << 32 hashes to 1, the
        // same as id 1.
        result += Long.valueOf(id).hashCode();
        result = 31 * result;
        result += (this.name != null ? this.name.hashCode() : 0);
        result = 31 * result;
        result += (this.subcategory != null ? this.subcategory.hashCode() : 0);
        return result;
    }
}
