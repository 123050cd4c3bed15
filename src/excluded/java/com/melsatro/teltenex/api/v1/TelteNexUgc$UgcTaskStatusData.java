package com.melsatro.teltenex.api.v1;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * status is a primitive int, so it holds 0 when unset and is compared by value. The string fields
 * may be null.
 */
@RpcKeep
public final class TelteNexUgc$UgcTaskStatusData implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;
    
    @RpcFieldTag(id = 1)
    @NameAlias("task_id")
    public String taskId;
    
    @RpcFieldTag(id = 2)
    public int status;
    
    @RpcFieldTag(id = 3)
    @NameAlias("course_id")
    public String courseId;
    
    @RpcFieldTag(id = 4)
    @NameAlias("unit_id")
    public String unitId;
    
    @RpcFieldTag(id = 5)
    @NameAlias("course_title")
    public String courseTitle;

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof TelteNexUgc$UgcTaskStatusData)) {
            return super.equals(obj);
        }
        TelteNexUgc$UgcTaskStatusData other = (TelteNexUgc$UgcTaskStatusData) obj;
        String taskId = this.taskId;
        if (taskId != null) {
            if (!taskId.equals(other.taskId)) {
                return false;
            }
        } else if (other.taskId != null) {
            return false;
        }
        // Checked between the string fields in declaration order. Any change to the fields must be
        // mirrored in hashCode so that equal objects keep equal hashes.
        if (this.status != other.status) {
            return false;
        }
        String courseId = this.courseId;
        if (courseId != null) {
            if (!courseId.equals(other.courseId)) {
                return false;
            }
        } else if (other.courseId != null) {
            return false;
        }
        String unitId = this.unitId;
        if (unitId != null) {
            if (!unitId.equals(other.unitId)) {
                return false;
            }
        } else if (other.unitId != null) {
            return false;
        }
        String courseTitle = this.courseTitle;
        if (courseTitle != null) {
            if (!courseTitle.equals(other.courseTitle)) {
                return false;
            }
        } else if (other.courseTitle != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String taskId = this.taskId;
        // status is added without a null check. For example, taskId "a" with status 2 gives (97 *
        // 31 + 2) * 31 = 93279 before courseId is folded in.
        int hash = (((0 + (taskId != null ? taskId.hashCode() : 0)) * 31) + this.status) * 31;
        String courseId = this.courseId;
        int hashWithCourseId = (hash + (courseId != null ? courseId.hashCode() : 0)) * 31;
        String unitId = this.unitId;
        int hashWithUnitId = (hashWithCourseId + (unitId != null ? unitId.hashCode() : 0)) * 31;
        String courseTitle = this.courseTitle;
        return hashWithUnitId + (courseTitle != null ? courseTitle.hashCode() : 0);
    }
}
