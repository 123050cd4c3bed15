package com.welsato.h.user.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Carries only baseResp, so equality and the hash depend on that one field.
 */
@RpcKeep
public final class PB_User$ValidRelationAliasResp implements Serializable, Cloneable {
    private static final long serialVersionUID = 0;
    @RpcFieldTag(
            id = 255
    )
    @NameAlias("BaseResp")
    public PB_Base$BaseResp baseResp;

    public PB_User$ValidRelationAliasResp() {
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof PB_User$ValidRelationAliasResp)) {
            // Falls back to Object identity, which already failed above, so this is false.
            return super.equals(other);
        } else {
            PB_User$ValidRelationAliasResp resp = (PB_User$ValidRelationAliasResp)other;
            if (this.baseResp != null) {
                if (!this.baseResp.equals(resp.baseResp)) {
                    return false;
                }
            } else if (resp.baseResp != null) {
                return false;
            }

            return true;
        }
    }

    @Override
    public int hashCode() {
        byte seed = 0;
        // seed is 0, so this is always 0. The hash is baseResp's hash, or 0 when baseResp is null.
        int hash = seed * 31;
        if (this.baseResp != null) {
            hash += this.baseResp.hashCode();
        }

        return hash;
    }
}
