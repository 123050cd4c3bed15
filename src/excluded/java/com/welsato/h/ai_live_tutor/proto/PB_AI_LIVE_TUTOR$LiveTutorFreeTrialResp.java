package com.welsato.h.ai_live_tutor.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Reply to the free-trial request. status is a plain int, and baseResp may be null.
 */
@RpcKeep
public final class PB_AI_LIVE_TUTOR$LiveTutorFreeTrialResp implements Serializable, Cloneable {
    private static final long serialVersionUID = 0;
    @RpcFieldTag(id = 1)
    public int status;
    @RpcFieldTag(
        id = 255
    )
    @NameAlias("BaseResp")
    public PB_Base$BaseResp baseResp;
    @RpcFieldTag(id = 2)
    public boolean isNewLiveTutorUser;

    public PB_AI_LIVE_TUTOR$LiveTutorFreeTrialResp() {
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof PB_AI_LIVE_TUTOR$LiveTutorFreeTrialResp)) {
            return super.equals(o);
        } else {
            PB_AI_LIVE_TUTOR$LiveTutorFreeTrialResp other = (PB_AI_LIVE_TUTOR$LiveTutorFreeTrialResp)o;
            if (this.status != other.status) {
                return false;
            } else if (this.isNewLiveTutorUser != other.isNewLiveTutorUser) {
                return false;
            } else {
                if (this.baseResp != null) {
                    if (this.baseResp.equals(other.baseResp)) {
                        return true;
                    }
                } else if (other.baseResp == null) {
                    return true;
                }

                return false;
            }
        }
    }

    @Override
    public int hashCode() {
        // isNewLiveTutorUser adds 1 or 0, not Boolean.hashCode's 1231 or 1237. Example: status 2,
        // true, and no baseResp gives (2 * 31 + 1) * 31 = 1953.
        int hashCode = 0;
        hashCode = hashCode * 31 + this.status;
        hashCode = hashCode * 31 + (this.isNewLiveTutorUser ? 1 : 0);
        hashCode = hashCode * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
        return hashCode;
    }
}
