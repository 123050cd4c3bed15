package com.welsato.dali.stu_manage.proto;

import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import e.a.e0.n.e_2;
import e.h.c.w.c;

import java.io.Serializable;

/**
 * Response holding one student's manage info plus the shared response status. clone() is shallow,
 * so a copy shares both nested objects with the original.
 */
@RpcKeep
public final class PB_Stu_Manage$StuGetStudentManageInfoResp implements Serializable, Cloneable {
    public static final long serialVersionUID = 0L;
    @e_2(id = 1)
    public PB_Stu_Manage$StudentManageInfo manageInfo;
    @e_2(id = 255)
    @c("BaseResp")
    public PB_Base$BaseResp baseResp;

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof PB_Stu_Manage$StuGetStudentManageInfoResp)) {
            // The class is final and extends only Object, so this is an identity check and always
            // returns false here.
            return super.equals(o);
        } else {
            PB_Stu_Manage$StuGetStudentManageInfoResp that = (PB_Stu_Manage$StuGetStudentManageInfoResp)o;
            if (this.manageInfo == null) {
                if (that.manageInfo != null) {
                    return false;
                }
            } else if (!this.manageInfo.equals(that.manageInfo)) {
                return false;
            }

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
        // Null fields hash as 0, matching equals, where null equals only null.
        result = result * 31 + (this.manageInfo == null ? 0 : this.manageInfo.hashCode());
        result = result * 31 + (this.baseResp == null ? 0 : this.baseResp.hashCode());
        return result;
    }

    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
