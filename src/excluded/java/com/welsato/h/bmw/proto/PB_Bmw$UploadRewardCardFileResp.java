package com.welsato.h.bmw.proto;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

/**
 * Three int counters that default to 0 when unset. Example hash with succeedNum 2, failedNum 1,
 * existedNum 0 and baseResp null: 2, then 63, then 1953, then 60543.
 */
@RpcKeep
public final class PB_Bmw$UploadRewardCardFileResp
        implements
            Serializable,
            Cloneable {
    private static final long serialVersionUID = 0;

    @RpcFieldTag(id = 1)
    public int succeedNum;
    @RpcFieldTag(id = 2)
    public int failedNum;
    @RpcFieldTag(id = 3)
    public int existedNum;
    @RpcFieldTag(id = 255)
    @NameAlias("BaseResp")
    public PB_Base$BaseResp baseResp;

    public PB_Bmw$UploadRewardCardFileResp() {
    }

    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof PB_Bmw$UploadRewardCardFileResp)) {
            return super.equals(o);
        }

        PB_Bmw$UploadRewardCardFileResp obj = (PB_Bmw$UploadRewardCardFileResp) o;
        if (this.succeedNum != obj.succeedNum) {
            return false;
        }

        if (this.failedNum != obj.failedNum) {
            return false;
        }

        if (this.existedNum != obj.existedNum) {
            return false;
        }

        if (this.baseResp != null) {
            if (!this.baseResp.equals(obj.baseResp)) {
                return false;
            }
        } else if (obj.baseResp != null) {
            return false;
        }

        return true;
    }

    /**
     * Large counts can overflow int here. The wrap-around is harmless for a hash.
     */
    public int hashCode() {
        int hash = 0;
        hash = hash * 31 + this.succeedNum;
        hash = hash * 31 + this.failedNum;
        hash = hash * 31 + this.existedNum;
        hash = hash * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
        return hash;
    }
}
