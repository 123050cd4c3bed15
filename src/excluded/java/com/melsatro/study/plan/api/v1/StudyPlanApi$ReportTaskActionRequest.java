package com.melsatro.study.plan.api.v1;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import x60.b_2;

@RpcKeep
public final class StudyPlanApi$ReportTaskActionRequest implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    public String taskId;

    @RpcFieldTag(id = 2)
    public String componentId;

    /**
     * flashcardStudy and quizAnswer are separate optional fields; nothing here stops both being
     * set at once.
     */
    @RpcFieldTag(id = 3)
    public StudyPlanCommon$FlashcardStudyAction flashcardStudy;

    @RpcFieldTag(id = 4)
    public StudyPlanCommon$QuizAnswerAction quizAnswer;

    /**
     * Raw int; unset reads as 0.
     */
    @RpcFieldTag(id = 6)
    public int actionType;

    @RpcFieldTag(id = 7)
    public boolean taskComplete;

    /**
     * Long compared exactly in equals; unset reads as 0.
     */
    @RpcFieldTag(id = 8)
    public long taskRevisionId;

    @b_2("BaseReq")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseReq baseReq;

    /**
     * Shallow: flashcardStudy, quizAnswer and baseReq are shared with the clone.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof StudyPlanApi$ReportTaskActionRequest)) return super.equals(obj);
        StudyPlanApi$ReportTaskActionRequest other = (StudyPlanApi$ReportTaskActionRequest) obj;
        // Scalars are checked before the two payload objects; the order affects only speed, not
        // the result.
        if (this.taskId != null ? !this.taskId.equals(other.taskId) : other.taskId != null)
            return false;
        if (this.componentId != null ? !this.componentId.equals(other.componentId) : other.componentId != null)
            return false;
        if (this.actionType != other.actionType) return false;
        if (this.taskComplete != other.taskComplete) return false;
        if (this.taskRevisionId != other.taskRevisionId) return false;
        if (this.baseReq != null ? !this.baseReq.equals(other.baseReq) : other.baseReq != null)
            return false;
        if (this.flashcardStudy != null ? !this.flashcardStudy.equals(other.flashcardStudy) : other.flashcardStudy != null)
            return false;
        if (this.quizAnswer != null ? !this.quizAnswer.equals(other.quizAnswer) : other.quizAnswer != null)
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        int hashCode = 0;
        hashCode = hashCode * 31 + (this.taskId != null ? this.taskId.hashCode() : 0);
        hashCode = hashCode * 31 + (this.componentId != null ? this.componentId.hashCode() : 0);
        hashCode = hashCode * 31 + this.actionType;
        hashCode = hashCode * 31 + (this.taskComplete ? 1 : 0);
        // Same long fold as Long.hashCode: 0x0000000100000005L hashes as 1 ^ 5 = 4.
        hashCode = hashCode * 31 + (int) (this.taskRevisionId ^ (this.taskRevisionId >>> 32));
        hashCode = hashCode * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
        hashCode = hashCode * 31 + (this.flashcardStudy != null ? this.flashcardStudy.hashCode() : 0);
        hashCode = hashCode * 31 + (this.quizAnswer != null ? this.quizAnswer.hashCode() : 0);
        return hashCode;
    }
}
