package com.welsato.h.model_i_launch.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

import app.binding3.NameAlias;

@RpcKeep
public final class Model_I_Launch$SchemeReplaceRule implements Serializable, Cloneable {
    /**
     * Fixed at 0 so Java serialization uses this value rather than computing one from the class
     * shape. Changing it makes earlier serialized instances unreadable.
     */
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    @NameAlias("Original")
    public String original;

    @RpcFieldTag(id = 2)
    @NameAlias("Replaced")
    public String replaced;

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }

        if (!(o instanceof Model_I_Launch$SchemeReplaceRule)) {
            // Object.equals compares identity, and identity was already ruled out above, so any
            // other type yields false.
            return super.equals(o);
        }

        Model_I_Launch$SchemeReplaceRule other = (Model_I_Launch$SchemeReplaceRule) o;
        if (this.original != null) {
            if (!this.original.equals(other.original)) {
                return false;
            }
        } else if (other.original != null) {
            return false;
        }

        if (this.replaced != null) {
            if (!this.replaced.equals(other.replaced)) {
                return false;
            }
        } else if (other.replaced != null) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        int result = 0;
        result = 31 * result;
        // Example: original "a" (hash 97) and replaced null give 31 * 97 + 0 = 3007.
        result += (this.original != null ? this.original.hashCode() : 0);
        result = 31 * result;
        result += (this.replaced != null ? this.replaced.hashCode() : 0);
        return result;
    }
}
