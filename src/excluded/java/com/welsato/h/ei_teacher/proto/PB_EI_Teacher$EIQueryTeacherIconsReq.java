package com.welsato.h.ei_teacher.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Paging request. There is no range check on limit or offset here, so negative values are sent as
 * given.
 */
@RpcKeep
public final class PB_EI_Teacher$EIQueryTeacherIconsReq implements Serializable, Cloneable {
    private static final long serialVersionUID = 0;
    @RpcFieldTag(id = 1)
    public int limit;
    @RpcFieldTag(id = 2)
    public int offset;
    @RpcFieldTag(id = 255)
    @NameAlias("BaseReq")
    public PB_Base$BaseReq baseReq;

    public PB_EI_Teacher$EIQueryTeacherIconsReq() {
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Shallow copy: baseReq is shared with the original.
        return super.clone();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof PB_EI_Teacher$EIQueryTeacherIconsReq)) {
            // Any other type reaches Object.equals, which is identity and already known to be
            // false here.
            return super.equals(o);
        } else {
            PB_EI_Teacher$EIQueryTeacherIconsReq req = (PB_EI_Teacher$EIQueryTeacherIconsReq)o;
            if (this.limit != req.limit) {
                return false;
            } else if (this.offset != req.offset) {
                return false;
            } else {
                if (this.baseReq == null) {
                    if (req.baseReq != null) {
                        return false;
                    }
                } else if (!this.baseReq.equals(req.baseReq)) {
                    return false;
                }

                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        // Ints hash as themselves. limit 20, offset 40 and a null baseReq give (20*31 + 40)*31 =
        // 20460.
        int intHash = this.limit;
        int result = 0 * 31 + intHash;
        intHash = this.offset;
        result = result * 31 + intHash;
        int baseReqHash = this.baseReq != null ? this.baseReq.hashCode() : 0;
        result = result * 31 + baseReqHash;
        return result;
    }
}
