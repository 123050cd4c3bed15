package com.welsato.h.user.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;
import java.util.List;

import app.binding3.NameAlias;

/**
 * Request with userId at id 1, repeated checkValues at id 2 and BaseReq at id 255. clone is
 * shallow, so a copy shares the same list and BaseReq.
 */
@RpcKeep
public final class PB_User$CheckUserInfoModifyStatusReq implements Serializable, Cloneable {
    private static final long serialVersionUID = 0;
    @RpcFieldTag(id = 1)
    public long userId;
    @RpcFieldTag(id = 2, tag = RpcFieldTag.Tag.REPEATED)
    public List<Integer> checkValues;
    @RpcFieldTag(id = 255)
    @NameAlias("BaseReq")
    public PB_Base$BaseReq baseReq;

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof PB_User$CheckUserInfoModifyStatusReq)) {
            return super.equals(o);
        }
        PB_User$CheckUserInfoModifyStatusReq other = (PB_User$CheckUserInfoModifyStatusReq) o;
        if (this.userId != other.userId) {
            return false;
        }
        List<Integer> checkValues = this.checkValues;
        List<Integer> otherCheckValues = other.checkValues;
        // List.equals compares element by element in order, so [1, 2] differs from [2, 1]. An
        // empty list differs from null.
        if (checkValues != null) {
            if (!checkValues.equals(otherCheckValues)) {
                return false;
            }
        } else if (otherCheckValues != null) {
            return false;
        }
        PB_Base$BaseReq baseReq = this.baseReq;
        PB_Base$BaseReq otherBaseReq = other.baseReq;
        if (baseReq != null) {
            return baseReq.equals(otherBaseReq);
        }
        return otherBaseReq == null;
    }

    @Override
    public int hashCode() {
        // Same folding as Long.hashCode. Example: userId 1 and userId 1L << 32 both fold to 1.
        int result = 0 + ((int) (this.userId ^ (this.userId >>> 32)));
        List<Integer> checkValues = this.checkValues;
        int result2 = ((31 * result) + (checkValues != null ? checkValues.hashCode() : 0)) * 31;
        PB_Base$BaseReq baseReq = this.baseReq;
        return result2 + (baseReq != null ? baseReq.hashCode() : 0);
    }
}
