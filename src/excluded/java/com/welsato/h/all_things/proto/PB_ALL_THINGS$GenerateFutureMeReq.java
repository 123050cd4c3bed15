package com.welsato.h.all_things.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Request message with the payload on tag 1 and baseReq on tag 255, the same tag the response
 * gives baseResp.
 */
@RpcKeep
public final class PB_ALL_THINGS$GenerateFutureMeReq implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
        id = 1
    )
    public String imageBase64;
    @RpcFieldTag(
        id = 255
    )
    @NameAlias("BaseReq")
    public PB_Base$BaseReq baseReq;

    public PB_ALL_THINGS$GenerateFutureMeReq() {
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Shallow copy, so the clone shares the same baseReq object.
        return super.clone();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof PB_ALL_THINGS$GenerateFutureMeReq)) {
            // The superclass is Object, so an object of any other type compares false here.
            return super.equals(other);
        } else {
            PB_ALL_THINGS$GenerateFutureMeReq req = (PB_ALL_THINGS$GenerateFutureMeReq)other;
            String imageBase64 = this.imageBase64;
            if (imageBase64 != null) {
                if (!imageBase64.equals(req.imageBase64)) {
                    return false;
                }
            } else if (req.imageBase64 != null) {
                return false;
            }

            PB_Base$BaseReq baseReq = this.baseReq;
            PB_Base$BaseReq otherBaseReq = req.baseReq;
            if (baseReq != null) {
                if (!baseReq.equals(otherBaseReq)) {
                    return false;
                }
            } else if (otherBaseReq != null) {
                return false;
            }

            return true;
        }
    }

    @Override
    public int hashCode() {
        String imageBase64 = this.imageBase64;
        int fieldHash;
        if (imageBase64 != null) {
            fieldHash = imageBase64.hashCode();
        } else {
            fieldHash = 0;
        }

        // The hash is imageBase64 hash * 31 + baseReq hash, with null counting as 0. For example,
        // "a" with no baseReq gives 97 * 31 = 3007.
        int result = 0 + fieldHash * 31;
        PB_Base$BaseReq baseReq = this.baseReq;
        if (baseReq != null) {
            fieldHash = baseReq.hashCode();
        } else {
            fieldHash = 0;
        }

        return result + fieldHash;
    }
}
