package com.melsatro.teltenex.api.v1;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * courseType is a primitive int and holds 0 when never set. courseId and baseReq may be null.
 */
@RpcKeep
public final class TelteNexUser$BindCourseReq implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;
    
    @RpcFieldTag(id = 1)
    @NameAlias("course_id")
    public String courseId;
    
    @RpcFieldTag(id = 2)
    @NameAlias("course_type")
    public int courseType;
    
    @RpcFieldTag(id = 255)
    @NameAlias("BaseReq")
    public PB_Base$BaseReq baseReq;

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof TelteNexUser$BindCourseReq)) {
            return super.equals(obj);
        }
        TelteNexUser$BindCourseReq other = (TelteNexUser$BindCourseReq) obj;
        String courseId = this.courseId;
        if (courseId != null) {
            if (!courseId.equals(other.courseId)) {
                return false;
            }
        } else if (other.courseId != null) {
            return false;
        }
        // Compared by value after courseId, which matches the order in which hashCode folds the
        // fields.
        if (this.courseType != other.courseType) {
            return false;
        }
        PB_Base$BaseReq baseReq = this.baseReq;
        PB_Base$BaseReq otherBaseReq = other.baseReq;
        if (baseReq != null) {
            if (!baseReq.equals(otherBaseReq)) {
                return false;
            }
        } else if (otherBaseReq != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String courseId = this.courseId;
        // For example, courseId "a", courseType 1 and a null baseReq give (97 * 31 + 1) * 31 =
        // 93248.
        int hash = (((0 + (courseId != null ? courseId.hashCode() : 0)) * 31) + this.courseType) * 31;
        PB_Base$BaseReq baseReq = this.baseReq;
        return hash + (baseReq != null ? baseReq.hashCode() : 0);
    }
}
