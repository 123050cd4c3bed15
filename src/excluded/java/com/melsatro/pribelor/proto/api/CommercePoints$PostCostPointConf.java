package com.melsatro.pribelor.proto.api;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/**
 * Neither field has a SerializedName, so Gson keys them by field name by default.
 */
@RpcKeep
public final class CommercePoints$PostCostPointConf implements Serializable, Cloneable {
    public static final long serialVersionUID = 0L;
    @RpcFieldTag(
        id = 1
    )
    public boolean isDefault;
    @RpcFieldTag(
        id = 2
    )
    public int points;

    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof CommercePoints$PostCostPointConf)) {
            return super.equals(obj);
        } else {
            CommercePoints$PostCostPointConf other = (CommercePoints$PostCostPointConf)obj;
            if (this.isDefault != other.isDefault) {
                return false;
            } else {
                return this.points != other.points ? false : true;
            }
        }
    }

    public int hashCode() {
        // isDefault counts as 1 or 0, so true with points 5 gives 1 * 31 + 5 = 36.
        int i = 0 + (this.isDefault ? 1 : 0);
        i *= 31;
        return i + this.points;
    }
}
