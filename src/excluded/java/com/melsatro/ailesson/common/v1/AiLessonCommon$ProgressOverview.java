package com.melsatro.ailesson.common.v1;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

import app.binding3.NameAlias;

@RpcKeep
public final class AiLessonCommon$ProgressOverview implements Cloneable, Serializable {
    private static final long serialVersionUID = 0;
    @RpcFieldTag(id = 1)
    @NameAlias("current_chapter_id")
    public String currentChapterId;
    @RpcFieldTag(id = 2)
    @NameAlias("current_chapter_index")
    public int currentChapterIndex;
    @RpcFieldTag(id = 3)
    @NameAlias("total_chapter_count")
    public int totalChapterCount;
    @RpcFieldTag(id = 4)
    @NameAlias("current_lesson_id")
    public String currentLessonId;
    @RpcFieldTag(id = 10)
    public float percent;

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Shallow copy. It cannot throw, because the class implements Cloneable.
        return super.clone();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof AiLessonCommon$ProgressOverview)) {
            // The class extends Object directly and obj is not this here, so this always returns
            // false.
            return super.equals(obj);
        }
        AiLessonCommon$ProgressOverview another = (AiLessonCommon$ProgressOverview) obj;
        if (this.currentChapterId == null ? another.currentChapterId != null : !this.currentChapterId.equals(another.currentChapterId)) {
            return false;
        }
        if (this.currentChapterIndex != another.currentChapterIndex) {
            return false;
        }
        if (this.totalChapterCount != another.totalChapterCount) {
            return false;
        }
        if (this.currentLessonId == null ? another.currentLessonId != null : !this.currentLessonId.equals(another.currentLessonId)) {
            return false;
        }
        // Float.compare makes NaN equal to NaN and keeps 0.0f and -0.0f unequal, unlike ==.
        if (Float.compare(this.percent, another.percent) != 0) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int r = 0;
        r = r * 31 + (this.currentChapterId != null ? this.currentChapterId.hashCode() : 0);
        r = r * 31 + this.currentChapterIndex;
        r = r * 31 + this.totalChapterCount;
        r = r * 31 + (this.currentLessonId != null ? this.currentLessonId.hashCode() : 0);
        // Testing against 0.0f folds -0.0f into hash 0, the same as 0.0f. Equals still tells them
        // apart, which is allowed: equal objects keep equal hashes.
        r = r * 31 + (this.percent != 0.0f ? Float.floatToIntBits(this.percent) : 0);
        return r;
    }
}
