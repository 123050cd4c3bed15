package com.welsato.h.auth.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Response with an int status (id 1) and the base header (id 255).
 */
@RpcKeep
public final class PB_Auth$GetLinkAccountScanStatusResp implements Serializable, Cloneable {

    @RpcFieldTag(
            id = 255
    )
    @NameAlias("BaseResp")
    public PB_Base$BaseResp baseResp;
    @RpcFieldTag(
            id = 1
    )
    public int status;
    private static final long serialVersionUID = 0L;

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Shallow copy: baseResp is shared with the clone.
        return super.clone();
    }

    @Override
    public int hashCode() {
        int result = 0;
        int status = this.status;
        // The int is added as is, e.g. status 2 with null baseResp gives 31 * 0 + 2 = 2, then 31 *
        // 2 + 0 = 62.
        result = 31 * result + status;
        PB_Base$BaseResp baseResp = this.baseResp;
        result = 31 * result + (baseResp != null ? baseResp.hashCode() : 0);
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof PB_Auth$GetLinkAccountScanStatusResp)) {
            return super.equals(obj);
        } else {
            PB_Auth$GetLinkAccountScanStatusResp other = (PB_Auth$GetLinkAccountScanStatusResp) obj;
            // Status is compared first; a differing status returns false without touching
            // baseResp.
            if (this.status != other.status) {
                return false;
            } else {
                PB_Base$BaseResp baseResp = this.baseResp;
                PB_Base$BaseResp otherBaseResp = other.baseResp;
                boolean same;
                if (baseResp != null) {
                    same = baseResp.equals(otherBaseResp);
                } else {
                    same = otherBaseResp == null;
                }

                return same;
            }
        }
    }
}
