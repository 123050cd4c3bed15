package com.welsato.h.user.proto;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;
import java.util.List;

/**
 * Request carrying a list of Integer permission values. Equality depends on the order of that
 * list.
 */
@RpcKeep
public final class PB_User$LoadUserPermissionsReq implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(id = 255)
    @NameAlias("BaseReq")
    public PB_Base$BaseReq baseReq;
    @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
    public List<Integer> permissions;
    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        } else if (!(object instanceof PB_User$LoadUserPermissionsReq)) {
            // Always false here: Object.equals is identity, and object is not this.
            return super.equals(object);
        } else {
            PB_User$LoadUserPermissionsReq _temp = (PB_User$LoadUserPermissionsReq)object;
            // Null matches only null, so null and an empty list differ. Boxed values compare by
            // value.
            if (this.permissions != null) {
                if (!this.permissions.equals(_temp.permissions)) {
                    return false;
                }
            } else if (_temp.permissions != null) {
                return false;
            }

            if (this.baseReq != null) {
                if (!this.baseReq.equals(_temp.baseReq)) {
                    return false;
                }
            } else if (_temp.baseReq != null) {
                return false;
            }

            return true;
        }
    }

    @Override
    public int hashCode() {
        int initial = 0;
        int result = initial * 31 + (this.permissions != null ? this.permissions.hashCode() : 0);
        result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
        return result;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // The clone shares the permissions list with the original.
        return super.clone();
    }
}
