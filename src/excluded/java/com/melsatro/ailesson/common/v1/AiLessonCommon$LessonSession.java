package com.melsatro.ailesson.common.v1;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * The four nested records are compared and hashed through their own equals and hashCode. A change
 * there changes this object's equality too.
 */
@RpcKeep
public final class AiLessonCommon$LessonSession implements Serializable, Cloneable {
    private static final long serialVersionUID = 0;

    @RpcFieldTag(id = 1)
    @NameAlias(value = "session_id")
    public String sessionId;

    @RpcFieldTag(id = 2)
    @NameAlias(value = "lesson_id")
    public String lessonId;

    /**
     * status is kept as a plain int, so any number decodes and survives a round trip, including
     * numbers with no named constant.
     */
    @RpcFieldTag(id = 3)
    public int status;

    @RpcFieldTag(id = 4)
    public AiLessonCommon$Progress progress;

    @RpcFieldTag(id = 5)
    @NameAlias(value = "interaction_record")
    public AiLessonCommon$InteractionRecord interactionRecord;

    @RpcFieldTag(id = 6)
    @NameAlias(value = "practice_record")
    public AiLessonCommon$PracticeRecord practiceRecord;

    @RpcFieldTag(id = 7)
    @NameAlias(value = "lesson_tutor_record")
    public AiLessonCommon$LessonTutorRecord lessonTutorRecord;

    /**
     * Timestamps are long seconds that default to 0. An unset time cannot be told apart from a
     * stored zero.
     */
    @RpcFieldTag(id = 8)
    @NameAlias(value = "created_at_sec")
    public long createdAtSec;

    @RpcFieldTag(id = 9)
    @NameAlias(value = "updated_at_sec")
    public long updatedAtSec;

    @RpcFieldTag(id = 10)
    @NameAlias(value = "last_active_time_sec")
    public long lastActiveTimeSec;

    @RpcFieldTag(id = 11)
    @NameAlias(value = "completed_at_sec")
    public long completedAtSec;

    /**
     * This is a shallow copy: progress and the three record objects are shared, so changing them
     * through the clone changes the original.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object that) {
        if (that == this) return true;
        if (!(that instanceof AiLessonCommon$LessonSession)) return super.equals(that);
        AiLessonCommon$LessonSession other = (AiLessonCommon$LessonSession) that;
        // equals and hashCode both cover all eleven fields. A field added to one must be added to
        // the other.
        return (this.sessionId == null ? other.sessionId == null : this.sessionId.equals(other.sessionId)) && (this.lessonId == null ? other.lessonId == null : this.lessonId.equals(other.lessonId)) && (this.status == other.status) && (this.progress == null ? other.progress == null : this.progress.equals(other.progress)) && (this.interactionRecord == null ? other.interactionRecord == null : this.interactionRecord.equals(other.interactionRecord)) && (this.practiceRecord == null ? other.practiceRecord == null : this.practiceRecord.equals(other.practiceRecord)) && (this.lessonTutorRecord == null ? other.lessonTutorRecord == null : this.lessonTutorRecord.equals(other.lessonTutorRecord)) && (this.createdAtSec == other.createdAtSec) && (this.updatedAtSec == other.updatedAtSec) && (this.lastActiveTimeSec == other.lastActiveTimeSec) && (this.completedAtSec == other.completedAtSec);
    }

    @Override
    public int hashCode() {
        int result = 0;
        result = result * 31 + ((this.sessionId != null) ? this.sessionId.hashCode() : 0);
        result = result * 31 + ((this.lessonId != null) ? this.lessonId.hashCode() : 0);
        result = result * 31 + this.status;
        result = result * 31 + ((this.progress != null) ? this.progress.hashCode() : 0);
        result = result * 31 + ((this.interactionRecord != null) ? this.interactionRecord.hashCode() : 0);
        result = result * 31 + ((this.practiceRecord != null) ? this.practiceRecord.hashCode() : 0);
        result = result * 31 + ((this.lessonTutorRecord != null) ? this.lessonTutorRecord.hashCode() : 0);
        // Each long is folded into an int. A createdAtSec of 1L << 32 contributes 1, the same as a
        // createdAtSec of 1.
        result = result * 31 + (int) (this.createdAtSec^(this.createdAtSec>>>32));
        result = result * 31 + (int) (this.updatedAtSec^(this.updatedAtSec>>>32));
        result = result * 31 + (int) (this.lastActiveTimeSec^(this.lastActiveTimeSec>>>32));
        result = result * 31 + (int) (this.completedAtSec^(this.completedAtSec>>>32));
        return result;
    }
}
