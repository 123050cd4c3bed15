package com.melsatro.ailesson.common.v1;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Wraps one optional string. null and "" are unequal values here, even though both hash to 0,
 * which the hash contract allows.
 */
@RpcKeep
public final class AiLessonCommon$LessonOverview implements Serializable, Cloneable {
    private static final long serialVersionUID = 0;

    @NameAlias("lesson_overview")
    @RpcFieldTag(id = 1)
    public String lessonOverview;

    @Override
    public Object clone() throws CloneNotSupportedException {
        // This is a shallow copy, but the only field is an immutable String.
        return super.clone();
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof AiLessonCommon$LessonOverview)) {
            return super.equals(object);
        }
        AiLessonCommon$LessonOverview another = (AiLessonCommon$LessonOverview) object;
        if (this.lessonOverview == null ? another.lessonOverview != null : !this.lessonOverview.equals(another.lessonOverview)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 0;
        result = result * 31 + (lessonOverview == null ? 0 : lessonOverview.hashCode());
        return result;
    }
}
