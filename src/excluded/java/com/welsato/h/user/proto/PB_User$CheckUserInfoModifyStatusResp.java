package com.welsato.h.user.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;
import java.util.List;

import app.binding3.NameAlias;

/**
 * Response with the modifiable flag at id 1, repeated unModifiableValues at id 2 and BaseResp at
 * id 255. clone is shallow and shares the list.
 */
@RpcKeep
public final class PB_User$CheckUserInfoModifyStatusResp implements Serializable, Cloneable {
    private static final long serialVersionUID = 0;
    @RpcFieldTag(id = 1)
    public boolean modifiable;
    @RpcFieldTag(id = 2, tag = RpcFieldTag.Tag.REPEATED)
    public List<Integer> unModifiableValues;
    @RpcFieldTag(id = 255)
    @NameAlias("BaseResp")
    public PB_Base$BaseResp baseResp;

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof PB_User$CheckUserInfoModifyStatusResp)) {
            return super.equals(o);
        }
        PB_User$CheckUserInfoModifyStatusResp other = (PB_User$CheckUserInfoModifyStatusResp) o;
        if (this.modifiable != other.modifiable) {
            return false;
        }
        List<Integer> unModifiableValues = this.unModifiableValues;
        List<Integer> otherUnModifiableValues = other.unModifiableValues;
        // Order matters in the list comparison, and an empty list is not equal to a null one.
        if (unModifiableValues != null) {
            if (!unModifiableValues.equals(otherUnModifiableValues)) {
                return false;
            }
        } else if (otherUnModifiableValues != null) {
            return false;
        }
        PB_Base$BaseResp baseResp = this.baseResp;
        PB_Base$BaseResp otherBaseResp = other.baseResp;
        if (baseResp != null) {
            return baseResp.equals(otherBaseResp);
        }
        return otherBaseResp == null;
    }

    @Override
    public int hashCode() {
        int result = 0 + (this.modifiable ? 1 : 0);
        List<Integer> unModifiableValues = this.unModifiableValues;
        // Example: modifiable true, list null and baseResp null give (31 * 1 + 0) * 31 = 961. An
        // empty list hashes to 1, giving (31 + 1) * 31 = 992.
        int result2 = ((31 * result) + (unModifiableValues != null ? unModifiableValues.hashCode() : 0)) * 31;
        PB_Base$BaseResp baseResp = this.baseResp;
        return result2 + (baseResp != null ? baseResp.hashCode() : 0);
    }
}
