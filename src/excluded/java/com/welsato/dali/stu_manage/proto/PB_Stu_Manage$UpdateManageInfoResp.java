package com.welsato.dali.stu_manage.proto;

import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import e.a.e0.n.e_2;
import e.h.c.w.c;

import java.io.Serializable;

/**
 * Response carrying only the shared status. equals and hashCode depend on baseResp alone, so two
 * instances with a null baseResp are equal and hash to 0.
 */
@RpcKeep
public final class PB_Stu_Manage$UpdateManageInfoResp implements Serializable, Cloneable {
    public static final long serialVersionUID = 0L;
    @e_2(id = 255)
    @c("BaseResp")
    public PB_Base$BaseResp baseResp;

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof PB_Stu_Manage$UpdateManageInfoResp)) {
            // The class is final and extends only Object, so a different type is never equal here.
            return super.equals(o);
        } else {
            PB_Stu_Manage$UpdateManageInfoResp that = (PB_Stu_Manage$UpdateManageInfoResp)o;
            if (this.baseResp == null) {
                if (that.baseResp != null) {
                    return false;
                }
            } else if (!this.baseResp.equals(that.baseResp)) {
                return false;
            }

            return true;
        }
    }

    public int hashCode() {
        int result = 0;
        result = result * 31 + (this.baseResp == null ? 0 : this.baseResp.hashCode());
        return result;
    }

    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
