package com.melsatro.teltenex.ws.v1;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Session start parameters: a course id, a lesson id, and a free-conversation flag.
 */
@RpcKeep
public final class TelteNexWs$SessionInitData implements Serializable, Cloneable {
    private static final long serialVersionUID = 0;
    @RpcFieldTag(id = 2)
    @NameAlias("lesson_id")
    public String lessonId;
    @RpcFieldTag(id = 3)
    @NameAlias("free_conversation")
    public boolean freeConversation;
    @RpcFieldTag(id = 1)
    @NameAlias("course_id")
    public String courseId;

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof TelteNexWs$SessionInitData)) {
            return super.equals(obj);
        }
        TelteNexWs$SessionInitData other = (TelteNexWs$SessionInitData) obj;
        String courseId = this.courseId;
        if (courseId == null ? other.courseId != null : !courseId.equals(other.courseId)) {
            return false;
        }
        String lessonId = this.lessonId;
        if (lessonId == null ? other.lessonId != null : !lessonId.equals(other.lessonId)) {
            return false;
        }
        // The flag is a primitive, so it has no null state to handle.
        return this.freeConversation == other.freeConversation;
    }

    /**
     * Computes 31·(31·hash(courseId) + hash(lessonId)) + flag. The flag adds 1 for true, not the
     * 1231 of Boolean.hashCode. With both ids null and freeConversation true, the hash is 1.
     */
    @Override
    public int hashCode() {
        String courseId = this.courseId;
        int upToCourseId = ((courseId != null ? courseId.hashCode() : 0) + 0) * 31;
        String lessonId = this.lessonId;
        int upToLessonId = upToCourseId + (lessonId != null ? lessonId.hashCode() : 0);
        int freeConversationHash = this.freeConversation ? 1 : 0;
        int result = freeConversationHash + (upToLessonId * 31);
        return result;
    }
}
