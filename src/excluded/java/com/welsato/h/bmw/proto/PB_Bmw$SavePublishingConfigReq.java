package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Request whose fields map to RPC tags 1 to 6 and 255; the tag ids must keep matching the peer's
 * schema.
 */
@RpcKeep
public final class PB_Bmw$SavePublishingConfigReq implements Serializable, Cloneable {
    /**
     * Changing this value stops previously Java-serialized instances from deserializing.
     */
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    public String ticketId;
    @RpcFieldTag(id = 2)
    public boolean skipValidateTime;
    @RpcFieldTag(id = 3)
    public boolean skipCrowdSelect;
    @RpcFieldTag(id = 4)
    public boolean skipPortrait;
    @RpcFieldTag(id = 5)
    public boolean skipFrequency;
    @RpcFieldTag(id = 6)
    public boolean skipBoolExp;
    @NameAlias("BaseReq")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseReq baseReq;

    public PB_Bmw$SavePublishingConfigReq() {
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof PB_Bmw$SavePublishingConfigReq)) {
            // Null or another type ends up here; Object.equals is identity, which already failed,
            // so this returns false.
            return super.equals(other);
        } else {
            PB_Bmw$SavePublishingConfigReq rhs = (PB_Bmw$SavePublishingConfigReq)other;
            if (this.ticketId != null) {
                if (!this.ticketId.equals(rhs.ticketId)) {
                    return false;
                }
            } else if (rhs.ticketId != null) {
                return false;
            }

            if (this.skipValidateTime != rhs.skipValidateTime) {
                return false;
            } else if (this.skipCrowdSelect != rhs.skipCrowdSelect) {
                return false;
            } else if (this.skipPortrait != rhs.skipPortrait) {
                return false;
            } else if (this.skipFrequency != rhs.skipFrequency) {
                return false;
            } else if (this.skipBoolExp != rhs.skipBoolExp) {
                return false;
            } else {
                if (this.baseReq != null) {
                    if (!this.baseReq.equals(rhs.baseReq)) {
                        return false;
                    }
                } else if (rhs.baseReq != null) {
                    return false;
                }

                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        // Each boolean adds 1 or 0. With only skipBoolExp true, the steps give 0,0,0,0,0,1, then
        // 31*1+0 = 31.
        int result = 0;
        result = 31 * result + (this.ticketId != null ? this.ticketId.hashCode() : 0);
        result = 31 * result + (this.skipValidateTime ? 1 : 0);
        result = 31 * result + (this.skipCrowdSelect ? 1 : 0);
        result = 31 * result + (this.skipPortrait ? 1 : 0);
        result = 31 * result + (this.skipFrequency ? 1 : 0);
        result = 31 * result + (this.skipBoolExp ? 1 : 0);
        result = 31 * result + (this.baseReq != null ? this.baseReq.hashCode() : 0);
        return result;
    }
}
