package com.melsatro.teltenex.api.v1;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * A value type with two strings. equals and hashCode both cover taskId and courseId, so a field
 * added to one must also be added to the other.
 */
@RpcKeep
public final class TelteNexUgc$UgcGenerateData implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;
    
    @RpcFieldTag(id = 1)
    @NameAlias("task_id")
    public String taskId;
    
    @RpcFieldTag(id = 2)
    @NameAlias("course_id")
    public String courseId;

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * A null or non-matching object falls through to Object.equals, which returns false here
     * because identity was already checked.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof TelteNexUgc$UgcGenerateData)) {
            return super.equals(obj);
        }
        TelteNexUgc$UgcGenerateData other = (TelteNexUgc$UgcGenerateData) obj;
        String taskId = this.taskId;
        if (taskId != null) {
            if (!taskId.equals(other.taskId)) {
                return false;
            }
        } else if (other.taskId != null) {
            return false;
        }
        String courseId = this.courseId;
        String otherCourseId = other.courseId;
        if (courseId != null) {
            if (!courseId.equals(otherCourseId)) {
                return false;
            }
        } else if (otherCourseId != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String taskId = this.taskId;
        int courseIdHash = 0;
        // A null field counts as 0. For example, taskId "a" with no courseId gives 97 * 31 + 0 =
        // 3007.
        int hash = ((taskId != null ? taskId.hashCode() : 0) + 0) * 31;
        String courseId = this.courseId;
        if (courseId != null) {
            courseIdHash = courseId.hashCode();
        }
        return hash + courseIdHash;
    }
}
