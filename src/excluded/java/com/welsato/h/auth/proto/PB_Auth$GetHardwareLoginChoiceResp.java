package com.welsato.h.auth.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Response with loginSchema (id 1) and the base header (id 255); equals and hashCode use both.
 */
@RpcKeep
public final class PB_Auth$GetHardwareLoginChoiceResp implements Serializable, Cloneable {

    @RpcFieldTag(
            id = 255
    )
    @NameAlias("BaseResp")
    public PB_Base$BaseResp baseResp;
    @RpcFieldTag(
            id = 1
    )
    public String loginSchema;
    private static final long serialVersionUID = 0L;

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Shallow copy: baseResp is shared with the clone.
        return super.clone();
    }

    @Override
    public int hashCode() {
        int result = 0;
        String loginSchema = this.loginSchema;
        // With loginSchema hash h and baseResp null, the result is 31 * h.
        result = 31 * result + (loginSchema != null ? loginSchema.hashCode() : 0);
        PB_Base$BaseResp baseResp = this.baseResp;
        result = 31 * result + (baseResp != null ? baseResp.hashCode() : 0);
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof PB_Auth$GetHardwareLoginChoiceResp)) {
            // Identity is already ruled out, so this returns false for any other type or null.
            return super.equals(obj);
        } else {
            PB_Auth$GetHardwareLoginChoiceResp other = (PB_Auth$GetHardwareLoginChoiceResp) obj;
            String loginSchema = this.loginSchema;
            String otherLoginSchema = other.loginSchema;
            boolean same;
            if (loginSchema != null) {
                same = loginSchema.equals(otherLoginSchema);
            } else {
                same = otherLoginSchema == null;
            }

            // Stops before the baseResp comparison once loginSchema differs.
            if (!same) {
                return false;
            } else {
                PB_Base$BaseResp baseResp = this.baseResp;
                PB_Base$BaseResp otherBaseResp = other.baseResp;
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
