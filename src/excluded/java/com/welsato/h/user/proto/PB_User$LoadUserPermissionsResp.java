package com.welsato.h.user.proto;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;
import java.util.List;

/**
 * Response holding a list of Boolean flags. Two responses are equal only with the same flags in
 * the same positions.
 */
@RpcKeep
public final class PB_User$LoadUserPermissionsResp implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(id = 255)
    @NameAlias("BaseResp")
    public PB_Base$BaseResp baseResp;
    @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
    public List<Boolean> hasPermissions;

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        } else if (!(object instanceof PB_User$LoadUserPermissionsResp)) {
            // Always false: Object.equals is identity, which was ruled out above.
            return super.equals(object);
        } else {
            PB_User$LoadUserPermissionsResp _temp = (PB_User$LoadUserPermissionsResp)object;
            // A null list never equals an empty one.
            if (this.hasPermissions != null) {
                if (!this.hasPermissions.equals(_temp.hasPermissions)) {
                    return false;
                }
            } else if (_temp.hasPermissions != null) {
                return false;
            }

            if (this.baseResp != null) {
                if (!this.baseResp.equals(_temp.baseResp)) {
                    return false;
                }
            } else if (_temp.baseResp != null) {
                return false;
            }

            return true;
        }
    }

    @Override
    public int hashCode() {
        int initial = 0;
        // The list hash depends on element order, so reordered flags usually hash differently too.
        int result = initial * 31 + (this.hasPermissions != null ? this.hasPermissions.hashCode() : 0);
        result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
        return result;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Shallow copy that shares hasPermissions and baseResp.
        return super.clone();
    }
}
