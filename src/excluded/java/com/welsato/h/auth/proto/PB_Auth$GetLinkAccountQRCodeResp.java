package com.welsato.h.auth.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Response with three strings (ids 1 to 3) and the base header (id 255); all four fields decide
 * equals and hashCode.
 */
@RpcKeep
public final class PB_Auth$GetLinkAccountQRCodeResp implements Serializable, Cloneable {

    @RpcFieldTag(
            id = 255
    )
    @NameAlias("BaseResp")
    public PB_Base$BaseResp baseResp;
    @RpcFieldTag(
            id = 1
    )
    public String linkAccountQRCodeContent;
    @RpcFieldTag(
            id = 2
    )
    public String token;
    @RpcFieldTag(
            id = 3
    )
    public String icon;
    private static final long serialVersionUID = 0L;

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Shallow copy: the clone shares baseResp.
        return super.clone();
    }

    @Override
    public int hashCode() {
        int result = 0;
        // One local serves all three strings; each step is 31 * result + hash, with 0 for null.
        // Hashes a, b, c and null baseResp give 31 * (31 * (31a + b) + c).
        String str = this.linkAccountQRCodeContent;
        result = 31 * result + (str != null ? str.hashCode() : 0);
        str = this.token;
        result = 31 * result + (str != null ? str.hashCode() : 0);
        str = this.icon;
        result = 31 * result + (str != null ? str.hashCode() : 0);
        PB_Base$BaseResp baseResp = this.baseResp;
        result = 31 * result + (baseResp != null ? baseResp.hashCode() : 0);
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof PB_Auth$GetLinkAccountQRCodeResp)) {
            // Identity already failed, so any object of another type gives false.
            return super.equals(obj);
        } else {
            PB_Auth$GetLinkAccountQRCodeResp other = (PB_Auth$GetLinkAccountQRCodeResp) obj;
            String str = this.linkAccountQRCodeContent;
            String otherStr = other.linkAccountQRCodeContent;
            boolean same;
            if (str != null) {
                same = str.equals(otherStr);
            } else {
                same = otherStr == null;
            }

            // Fields are checked in declaration order; the first mismatch returns without
            // comparing the rest.
            if (!same) {
                return false;
            } else {
                str = this.token;
                otherStr = other.token;
                if (str != null) {
                    same = str.equals(otherStr);
                } else {
                    same = otherStr == null;
                }

                if (!same) {
                    return false;
                } else {
                    str = this.icon;
                    otherStr = other.icon;
                    if (str != null) {
                        same = str.equals(otherStr);
                    } else {
                        same = otherStr == null;
                    }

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
    }
}
