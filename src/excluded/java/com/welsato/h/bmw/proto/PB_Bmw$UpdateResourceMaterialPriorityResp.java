package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;
import java.util.List;

import app.binding3.NameAlias;

/**
 * Response listing failedIDS and the base response. A null list and an empty list are distinct
 * values here.
 */
@RpcKeep
public final class PB_Bmw$UpdateResourceMaterialPriorityResp implements Serializable, Cloneable {
    /**
     * 更新优先级失败的物料 ID
     */
    @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
    public List<String> failedIDS;
    /**
     * Fixed so that field changes do not alter the serialization id.
     */
    private static final long serialVersionUID = 0L;
    @NameAlias("BaseResp")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseResp baseResp;

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof PB_Bmw$UpdateResourceMaterialPriorityResp) {
            PB_Bmw$UpdateResourceMaterialPriorityResp other = (PB_Bmw$UpdateResourceMaterialPriorityResp) o;
            List<String> failedIDS = this.failedIDS;
            if (failedIDS == null) {
                if (other.failedIDS != null) {
                    return false;
                }
            } else if (!this.failedIDS.equals(other.failedIDS)) {
                return false;
            }

            PB_Base$BaseResp baseResp = this.baseResp;
            PB_Base$BaseResp otherBaseResp = other.baseResp;
            if (baseResp == null) {
                if (otherBaseResp != null) {
                    return false;
                }
            } else if (!baseResp.equals(otherBaseResp)) {
                return false;
            }

            return true;
        } else {
            // Object identity, so this is false for other types.
            return super.equals(o);
        }
    }

    @Override
    public int hashCode() {
        List<String> failedIDS = this.failedIDS;
        // An empty failedIDS with a null baseResp gives 1 * 31 = 31, while a null list gives 0.
        int result = failedIDS != null ? failedIDS.hashCode() : 0;
        result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
        return result;
    }
}
