package com.welsato.h.user.proto;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;
import java.util.List;

/**
 * Response holding a list of third-account entries. Equality needs the same entries in the same
 * order, plus an equal baseResp.
 */
@RpcKeep
public final class PB_User$LoadThirdAccountInfoResp implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(id = 255)
    @NameAlias("BaseResp")
    public PB_Base$BaseResp baseResp;
    @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
    public List<PB_User$ThirdAccountInfo> thirdAccountInfos;

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        } else if (!(object instanceof PB_User$LoadThirdAccountInfoResp)) {
            // Always false: Object.equals is identity, which was already ruled out above.
            return super.equals(object);
        } else {
            PB_User$LoadThirdAccountInfoResp _temp = (PB_User$LoadThirdAccountInfoResp)object;
            // A null list never equals an empty list.
            if (this.thirdAccountInfos != null) {
                if (!this.thirdAccountInfos.equals(_temp.thirdAccountInfos)) {
                    return false;
                }
            } else if (_temp.thirdAccountInfos != null) {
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
        int result = initial * 31 + (this.thirdAccountInfos != null ? this.thirdAccountInfos.hashCode() : 0);
        result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
        return result;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // The clone shares the thirdAccountInfos list, so adding to one changes the other.
        return super.clone();
    }
}
