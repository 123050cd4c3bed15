package com.welsato.h.question.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_key_point.proto.MODEL_KEY_POINT$Wiki;

import java.io.Serializable;

import app.binding3.NameAlias;

@RpcKeep
public final class PB_QUESTION$GetGauthWikiResp implements Serializable, Cloneable {
    private static final long serialVersionUID = 0;

    @RpcFieldTag(id = 1)
    public MODEL_KEY_POINT$Wiki wiki;

    @RpcFieldTag(id = 255)
    @NameAlias("BaseResp")
    public PB_Base$BaseResp baseResp;

    @Override
    public Object clone() throws CloneNotSupportedException {
        // This is a shallow copy: wiki and baseResp are shared, so a change to a nested object
        // made through the copy also shows in the original.
        return super.clone();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof PB_QUESTION$GetGauthWikiResp)) {
            // Null or another type reaches Object.equals, an identity check that has already
            // failed here.
            return super.equals(o);
        } else {
            PB_QUESTION$GetGauthWikiResp other = (PB_QUESTION$GetGauthWikiResp)o;
            if (this.wiki != null) {
                if (!this.wiki.equals(other.wiki)) {
                    return false;
                }
            } else if (other.wiki != null) {
                return false;
            }

            if (this.baseResp != null) {
                if (!this.baseResp.equals(other.baseResp)) {
                    return false;
                }
            } else if (other.baseResp != null) {
                return false;
            }

            return true;
        }
    }

    @Override
    public int hashCode() {
        // With both fields null the hash is 0. This matches equals, which treats all such
        // instances as equal.
        int code = 0;
        code = code * 31 + (this.wiki != null ? this.wiki.hashCode() : 0);
        code = code * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
        return code;
    }
}
