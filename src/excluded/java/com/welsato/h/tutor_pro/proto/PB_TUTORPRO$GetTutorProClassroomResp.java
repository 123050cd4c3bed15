package com.welsato.h.tutor_pro.proto;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

/**
 * Response for the classroom lookup. The tag ids, not the field names, pair each field with the
 * message, so keep every id fixed when renaming or reordering fields.
 */
@RpcKeep
public final class PB_TUTORPRO$GetTutorProClassroomResp implements Serializable, Cloneable {
    /**
     * A fixed serialVersionUID lets Java serialization keep reading instances after fields are
     * added or removed.
     */
    private static final long serialVersionUID = 0;
    @RpcFieldTag(id = 1)
    public int status;
    @RpcFieldTag(id = 2)
    public PB_TUTORPRO$TutorProClassroom classroom;
    @RpcFieldTag(id = 3)
    public long solutionID;
    @RpcFieldTag(id = 4)
    public long estimateMatchTime;
    @RpcFieldTag(id = 5)
    public int result;
    @RpcFieldTag(id = 6)
    public int chargeType;
    @RpcFieldTag(id = 7)
    public long questionID;
    @RpcFieldTag(id = 8)
    public long answerCreateTime;
    @RpcFieldTag(id = 9)
    public long serverTimeStamp;
    @RpcFieldTag(
        id = 255
    )
    @NameAlias("BaseResp")
    public PB_Base$BaseResp baseResp;

    public PB_TUTORPRO$GetTutorProClassroomResp() {
    }

    /**
     * Shallow copy: classroom and baseResp stay shared with the original, so mutating them through
     * the clone changes both.
     */
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof PB_TUTORPRO$GetTutorProClassroomResp)) {
            // Object.equals compares identity, which was already ruled out above, so any other
            // type or null yields false.
            return super.equals(other);
        } else {
            PB_TUTORPRO$GetTutorProClassroomResp another = (PB_TUTORPRO$GetTutorProClassroomResp)other;
            if (this.status != another.status) {
                return false;
            } else {
                // Null-safe: two null classrooms are equal, and null against non-null is not.
                PB_TUTORPRO$TutorProClassroom classroom = this.classroom;
                if (classroom != null) {
                    if (!classroom.equals(another.classroom)) {
                        return false;
                    }
                } else if (another.classroom != null) {
                    return false;
                }

                if (this.solutionID != another.solutionID) {
                    return false;
                } else if (this.estimateMatchTime != another.estimateMatchTime) {
                    return false;
                } else if (this.result != another.result) {
                    return false;
                } else if (this.chargeType != another.chargeType) {
                    return false;
                } else if (this.questionID != another.questionID) {
                    return false;
                } else if (this.answerCreateTime != another.answerCreateTime) {
                    return false;
                } else if (this.serverTimeStamp != another.serverTimeStamp) {
                    return false;
                } else {
                    PB_Base$BaseResp baseResp = this.baseResp;
                    if (baseResp != null) {
                        if (!baseResp.equals(another.baseResp)) {
                            return false;
                        }
                    } else if (another.baseResp != null) {
                        return false;
                    }

                    return true;
                }
            }
        }
    }

    public int hashCode() {
        int result = 0;
        int ret;
        // Every field compared in equals feeds the hash in the same order. Add a new field to
        // both, or equal objects may hash differently.
        result = result * 31 + this.status;
        ret=0;
        if (this.classroom != null) {
            ret= this.classroom.hashCode();
        }
        result = result * 31 + ret;
        // Each long folds its high word into its low word, as Long.hashCode does. For example,
        // solutionID 4294967296 (1L<<32) gives (int)0x100000001 = 1.
        result = result * 31 + (int)(this.solutionID ^ this.solutionID >>> 32);
        result = result * 31 + (int)(this.estimateMatchTime ^ this.estimateMatchTime >>> 32);
        result = result * 31 + this.result;
        result = result * 31 + this.chargeType;
        result = result * 31 + (int)(this.questionID ^ this.questionID >>> 32);
        result = result * 31 + (int)(this.answerCreateTime ^ this.answerCreateTime >>> 32);
        result = result * 31 + (int)(this.serverTimeStamp ^ this.serverTimeStamp >>> 32);
        ret=0;
        // A null baseResp adds 0, which matches equals treating two nulls as equal.
        if (this.baseResp != null) {
            ret= this.baseResp.hashCode();
        }
        result = result * 31 + ret;
        return result;
    }
}
