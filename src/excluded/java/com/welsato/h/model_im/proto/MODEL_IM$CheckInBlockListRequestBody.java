package com.welsato.h.model_im.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * equals and hashCode follow tag-id order: userToCheck, blockType, convType, convShortId, then
 * convId.
 */
@RpcKeep
public final class MODEL_IM$CheckInBlockListRequestBody implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(id = 2)
    @NameAlias("block_type")
    public boolean blockType;

    @RpcFieldTag(id = 5)
    @NameAlias("conv_id")
    public String convId;

    @RpcFieldTag(id = 4)
    @NameAlias("conv_short_id")
    public long convShortId;

    @RpcFieldTag(id = 3)
    @NameAlias("conv_type")
    public int convType;

    @RpcFieldTag(id = 1)
    @NameAlias("user_to_check")
    public long userToCheck;

    public MODEL_IM$CheckInBlockListRequestBody() {
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Every field is a primitive or a String, so the shallow copy shares nothing mutable.
        return super.clone();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof MODEL_IM$CheckInBlockListRequestBody)) {
            return super.equals(o);
        } else {
            MODEL_IM$CheckInBlockListRequestBody body = (MODEL_IM$CheckInBlockListRequestBody) o;
            if (this.userToCheck != body.userToCheck) {
                return false;
            } else if (this.blockType != body.blockType) {
                return false;
            } else if (this.convType != body.convType) {
                return false;
            } else if (this.convShortId != body.convShortId) {
                return false;
            } else {
                if (this.convId != null) {
                    if (!this.convId.equals(body.convId)) {
                        return false;
                    }
                } else if (body.convId != null) {
                    return false;
                }

                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        long userToCheck = this.userToCheck;
        // Folds the long into an int as Long.hashCode does. userToCheck 4294967297, with high half
        // 1 and low half 1, folds to 0.
        int result = (int) (userToCheck ^ userToCheck >>> 32);
        // blockType adds 1 or 0, not the 1231 or 1237 that Boolean.hashCode gives.
        result = ((result * 31 + (this.blockType ? 1 : 0)) * 31 + this.convType) * 31;
        result = (result + (int) (this.convShortId ^ this.convShortId >>> 32)) * 31;
        return result + (this.convId != null ? this.convId.hashCode() : 0);
    }
}
