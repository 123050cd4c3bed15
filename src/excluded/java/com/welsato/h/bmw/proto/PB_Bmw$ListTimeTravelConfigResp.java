package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;
import java.util.List;

import app.binding3.NameAlias;

/**
 * Response with time travel configs, search info and the base response.
 */
@RpcKeep
public final class PB_Bmw$ListTimeTravelConfigResp implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;
    /**
     * Repeated field, where a null list and an empty list are not equal.
     */
    @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
    public List<Model_Bmw$TimeTravelConfig> configList;
    @RpcFieldTag(id = 2)
    public Model_Bmw$SearchInfo searchInfo;
    @RpcFieldTag(id = 255)
    @NameAlias("BaseResp")
    public PB_Base$BaseResp baseResp;

    /**
     * Shallow copy: configList and the nested objects are shared with the original.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof PB_Bmw$ListTimeTravelConfigResp)) {
            // Null and other types go to Object.equals, which returns false for them.
            return super.equals(other);
        } else {
            PB_Bmw$ListTimeTravelConfigResp another = (PB_Bmw$ListTimeTravelConfigResp)other;
            if (this.configList != null) {
                if (!this.configList.equals(another.configList)) {
                    return false;
                }
            } else if (another.configList != null) {
                return false;
            }

            if (this.searchInfo != null) {
                if (!this.searchInfo.equals(another.searchInfo)) {
                    return false;
                }
            } else if (another.searchInfo != null) {
                return false;
            }

            if (this.baseResp != null) {
                if (!this.baseResp.equals(another.baseResp)) {
                    return false;
                }
            } else if (another.baseResp != null) {
                return false;
            }

            return true;
        }
    }

    @Override
    public int hashCode() {
        // The hash follows the field order of equals, with null adding 0. For example, a list hash
        // of 2 with the rest null gives 2 * 961 = 1922.
        int result = 0;
        result = result * 31 + (this.configList != null ? this.configList.hashCode() : 0);
        result = result * 31 + (this.searchInfo != null ? this.searchInfo.hashCode() : 0);
        result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
        return result;
    }
}
