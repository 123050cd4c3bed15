package com.melsatro.teltenex.api.v1;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Pairs bindedCourse with courseType. courseType is 0 when unset, and bindedCourse may be null.
 */
@RpcKeep
public final class TelteNexUser$GetBindedCourseResp implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;
    
    @RpcFieldTag(id = 1)
    @NameAlias("binded_course")
    public String bindedCourse;
    
    @RpcFieldTag(id = 2)
    @NameAlias("course_type")
    public int courseType;
    
    @RpcFieldTag(id = 255)
    @NameAlias("BaseResp")
    public PB_Base$BaseResp baseResp;

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof TelteNexUser$GetBindedCourseResp)) {
            return super.equals(obj);
        }
        TelteNexUser$GetBindedCourseResp other = (TelteNexUser$GetBindedCourseResp) obj;
        String bindedCourse = this.bindedCourse;
        if (bindedCourse != null) {
            if (!bindedCourse.equals(other.bindedCourse)) {
                return false;
            }
        } else if (other.bindedCourse != null) {
            return false;
        }
        // Compared by value, so equal course strings with different types do not match.
        if (this.courseType != other.courseType) {
            return false;
        }
        PB_Base$BaseResp baseResp = this.baseResp;
        PB_Base$BaseResp otherBaseResp = other.baseResp;
        if (baseResp != null) {
            if (!baseResp.equals(otherBaseResp)) {
                return false;
            }
        } else if (otherBaseResp != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String bindedCourse = this.bindedCourse;
        // For example, bindedCourse "a", courseType 1 and a null baseResp hash to (97 * 31 + 1) *
        // 31 = 93248.
        int hash = (((0 + (bindedCourse != null ? bindedCourse.hashCode() : 0)) * 31) + this.courseType) * 31;
        PB_Base$BaseResp baseResp = this.baseResp;
        return hash + (baseResp != null ? baseResp.hashCode() : 0);
    }
}
