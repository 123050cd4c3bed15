package com.welsato.h.user.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Alias-check request. Alias comparison uses String.equals, so it is case-sensitive, and a null
 * alias equals only another null.
 */
@RpcKeep
public final class PB_User$ValidRelationAliasReq implements Serializable, Cloneable {
    private static final long serialVersionUID = 0;
    @RpcFieldTag(
            id = 1
    )
    public String alias;
    @RpcFieldTag(
            id = 255
    )
    @NameAlias("BaseReq")
    public PB_Base$BaseReq baseReq;

    public PB_User$ValidRelationAliasReq() {
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof PB_User$ValidRelationAliasReq)) {
            // Object.equals is identity, already tested above, so this is false.
            return super.equals(other);
        } else {
            PB_User$ValidRelationAliasReq req = (PB_User$ValidRelationAliasReq)other;
            if (this.alias != null) {
                if (!this.alias.equals(req.alias)) {
                    return false;
                }
            } else if (req.alias != null) {
                return false;
            }

            if (this.baseReq != null) {
                if (!this.baseReq.equals(req.baseReq)) {
                    return false;
                }
            } else if (req.baseReq != null) {
                return false;
            }

            return true;
        }
    }

    @Override
    public int hashCode() {
        byte seed = 0;
        // Example: alias "a" (hashCode 97) with a null baseReq gives 97 * 31 = 3007. A null alias
        // contributes 0.
        int hash = (seed + (this.alias != null ? this.alias.hashCode() : 0)) * 31;
        if (this.baseReq != null) {
            hash += this.baseReq.hashCode();
        }

        return hash;
    }
}
