package com.welsato.h.ei_commerce.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;
import java.util.Map;

import app.binding3.NameAlias;

@RpcKeep
public final class PB_EI_COMMERCE_PLUS$GetPlusPurchaseConfigV2Resp implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(id = 1)
    public Map<Long, PB_EI_COMMERCE_PLUS$PlusPlanSellInfo> plusSellInfo;
    @RpcFieldTag(id = 255)
    @NameAlias("BaseResp")
    public PB_Base$BaseResp baseResp;

    /**
     * clone copies only references, so the copy and the original share one plusSellInfo map.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof PB_EI_COMMERCE_PLUS$GetPlusPurchaseConfigV2Resp)) {
            return super.equals(obj);
        } else {
            PB_EI_COMMERCE_PLUS$GetPlusPurchaseConfigV2Resp that = (PB_EI_COMMERCE_PLUS$GetPlusPurchaseConfigV2Resp)obj;
            // Map.equals ignores entry order, so two responses holding the same entries are equal
            // however the maps were filled.
            if (this.plusSellInfo == null ? that.plusSellInfo != null : !this.plusSellInfo.equals(that.plusSellInfo)) {
                return false;
            }
            if (this.baseResp == null ? that.baseResp != null : !this.baseResp.equals(that.baseResp)) {
                return false;
            }
            return true;
        }
    }

    @Override
    public int hashCode() {
        int result = 0;
        // A null map and an empty map both add 0 here, yet equals treats them as different. That
        // is allowed, since unequal objects may share a hash.
        result = result * 31 + (this.plusSellInfo != null ? this.plusSellInfo.hashCode() : 0);
        result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
        return result;
    }
}
