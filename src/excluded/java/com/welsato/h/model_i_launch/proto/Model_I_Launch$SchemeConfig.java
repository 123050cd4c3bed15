package com.welsato.h.model_i_launch.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

import app.binding3.NameAlias;

/**
 * The fields are public and mutable. equals and hashCode read them at call time, so changing rules
 * after an instance is used as a hash key leaves it under the wrong hash.
 */
@RpcKeep
public final class Model_I_Launch$SchemeConfig implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
    @NameAlias("Rules")
    public List<Model_I_Launch$SchemeReplaceRule> rules;

    /**
     * This is a shallow copy: the clone shares the same rules list, so adding to one adds to both.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }

        if (!(o instanceof Model_I_Launch$SchemeConfig)) {
            return super.equals(o);
        }

        Model_I_Launch$SchemeConfig other = (Model_I_Launch$SchemeConfig) o;
        // List equality is ordered and element by element. A null list equals only null, never an
        // empty list.
        if (this.rules != null) {
            if (!this.rules.equals(other.rules)) {
                return false;
            }
        } else if (other.rules != null) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        int result = 0;
        result = 31 * result;
        result += (this.rules != null ? this.rules.hashCode() : 0);
        return result;
    }
}
