package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;
import java.util.List;

import app.binding3.NameAlias;

/**
 * Request made of id groups. Both the order of the groups and the order of ids inside each group
 * take part in equality.
 */
@RpcKeep
public final class PB_Bmw$SortResourceMaterialReq implements Serializable, Cloneable {
    @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
    public List<IdGroup> groups;
    /**
     * Fixed so that field changes do not alter the serialization id.
     */
    private static final long serialVersionUID = 0L;
    @NameAlias("BaseReq")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseReq baseReq;

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Shallow copy: the groups list and its IdGroup elements are shared. An independent copy
        // needs each level copied.
        return super.clone();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof PB_Bmw$SortResourceMaterialReq) {
            PB_Bmw$SortResourceMaterialReq other = (PB_Bmw$SortResourceMaterialReq) o;
            List<IdGroup> groups = this.groups;
            if (groups == null) {
                if (other.groups != null) {
                    return false;
                }
            } else if (!this.groups.equals(other.groups)) {
                return false;
            }

            PB_Base$BaseReq baseReq = this.baseReq;
            PB_Base$BaseReq otherBaseReq = other.baseReq;
            if (baseReq == null) {
                if (otherBaseReq != null) {
                    return false;
                }
            } else if (!baseReq.equals(otherBaseReq)) {
                return false;
            }

            return true;
        } else {
            // Object identity, so a different type always compares unequal here.
            return super.equals(o);
        }
    }

    @Override
    public int hashCode() {
        List<IdGroup> groups = this.groups;
        int result = groups != null ? groups.hashCode() : 0;
        result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
        return result;
    }

    /**
     * One group of string ids. A null ids list and an empty one are unequal and hash differently
     * (0 vs 1).
     */
    @RpcKeep
    public static final class IdGroup implements Serializable, Cloneable {
        /**
         * 资源id
         */
        @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
        public List<String> ids;
        private static final long serialVersionUID = 0L;

        @Override
        public Object clone() throws CloneNotSupportedException {
            // Shallow copy: the ids list is shared with the original.
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (o instanceof IdGroup) {
                IdGroup other = (IdGroup) o;
                List<String> ids = this.ids;
                if (ids == null) {
                    if (other.ids != null) {
                        return false;
                    }
                } else if (!this.ids.equals(other.ids)) {
                    return false;
                }

                return true;
            } else {
                // Object identity, so this is false for any other type.
                return super.equals(o);
            }
        }

        @Override
        public int hashCode() {
            List<String> ids = this.ids;
            // This is the list's own hash. For example, ["a"] gives 31 * 1 + 97 = 128.
            int result = ids != null ? ids.hashCode() : 0;
            return result;
        }
    }
}
