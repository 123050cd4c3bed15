package com.welsato.h.tutor_pro.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.model_comm.proto.Model_Common$Image;

import java.io.Serializable;

/**
 * Classroom snapshot in which all 13 fields, including rtcToken and the time values, take part in
 * equals and hashCode. Two snapshots that differ only in lastChargeTime are therefore unequal.
 */
@RpcKeep
public final class PB_TUTORPRO$TutorProClassroom implements Serializable, Cloneable {
    private static final long serialVersionUID = 0;
    @RpcFieldTag(id = 1)
    public long classroomID;
    @RpcFieldTag(id = 2)
    public String rtcToken;
    @RpcFieldTag(id = 3)
    public long classStartTime;
    @RpcFieldTag(id = 4)
    public long classEndTime;
    @RpcFieldTag(id = 5)
    public long classExpireTime;
    @RpcFieldTag(id = 6)
    public long lastChargeTime;
    @RpcFieldTag(id = 7)
    public Model_Common$Image tutorIcon;
    @RpcFieldTag(id = 8)
    public long tutorUserID;
    @RpcFieldTag(id = 9)
    public int endType;
    @RpcFieldTag(id = 10)
    public long answerID;
    @RpcFieldTag(id = 11)
    public String tutorName;
    @RpcFieldTag(id = 12)
    public String rtcUID;
    @RpcFieldTag(id = 13)
    public boolean isRechargeAgreed;

    public PB_TUTORPRO$TutorProClassroom() {
    }

    /**
     * Shallow copy: the Strings are immutable, but tutorIcon is shared with the original.
     */
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof PB_TUTORPRO$TutorProClassroom)) {
            return super.equals(other);
        } else {
            PB_TUTORPRO$TutorProClassroom another = (PB_TUTORPRO$TutorProClassroom)other;
            // classroomID is checked first, so different rooms return false before any String
            // comparison runs.
            if (this.classroomID != another.classroomID) {
                return false;
            } else {
                String rtcToken = this.rtcToken;
                // String.equals is case-sensitive, and a null field matches only another null.
                if (rtcToken != null) {
                    if (!rtcToken.equals(another.rtcToken)) {
                        return false;
                    }
                } else if (another.rtcToken != null) {
                    return false;
                }

                if (this.classStartTime != another.classStartTime) {
                    return false;
                } else if (this.classEndTime != another.classEndTime) {
                    return false;
                } else if (this.classExpireTime != another.classExpireTime) {
                    return false;
                } else if (this.lastChargeTime != another.lastChargeTime) {
                    return false;
                } else {
                    // Model_Common$Image equality decides here, and a null icon matches only a
                    // null icon.
                    Model_Common$Image tutorIcon = this.tutorIcon;
                    if (tutorIcon != null) {
                        if (!tutorIcon.equals(another.tutorIcon)) {
                            return false;
                        }
                    } else if (another.tutorIcon != null) {
                        return false;
                    }

                    if (this.tutorUserID != another.tutorUserID) {
                        return false;
                    } else if (this.endType != another.endType) {
                        return false;
                    } else if (this.answerID != another.answerID) {
                        return false;
                    } else {
                        String tutorName = this.tutorName;
                        if (tutorName != null) {
                            if (!tutorName.equals(another.tutorName)) {
                                return false;
                            }
                        } else if (another.tutorName != null) {
                            return false;
                        }

                        String rtcUID = this.rtcUID;
                        if (rtcUID != null) {
                            if (!rtcUID.equals(another.rtcUID)) {
                                return false;
                            }
                        } else if (another.rtcUID != null) {
                            return false;
                        }

                        // This is the last check, so reaching the else branch means all 13 fields
                        // match.
                        if (this.isRechargeAgreed != another.isRechargeAgreed) {
                            return false;
                        } else {
                            return true;
                        }
                    }
                }
            }
        }
    }

    public int hashCode() {
        // A field added to equals must also be added here, in the same order, or equal classrooms
        // may hash apart.
        int result = 0;
        int ret;
        result = result * 31 + (int)(this.classroomID ^ this.classroomID >>> 32);
        ret=0;
        if (this.rtcToken != null) {
            ret= this.rtcToken.hashCode();
        }
        result = result * 31 + ret;
        result = result * 31 + (int)(this.classStartTime ^ this.classStartTime >>> 32);
        result = result * 31 + (int)(this.classEndTime ^ this.classEndTime >>> 32);
        result = result * 31 + (int)(this.classExpireTime ^ this.classExpireTime >>> 32);
        result = result * 31 + (int)(this.lastChargeTime ^ this.lastChargeTime >>> 32);
        ret= 0;
        if (this.tutorIcon != null) {
            ret= this.tutorIcon.hashCode();
        }
        result = result * 31 + ret;
        result = result * 31 + (int)(this.tutorUserID ^ this.tutorUserID >>> 32);
        // endType is an int and enters the hash unchanged.
        result = result * 31 + this.endType;
        result = result * 31 + (int)(this.answerID ^ this.answerID >>> 32);
        ret= 0;
        if (this.tutorName != null) {
            ret= this.tutorName.hashCode();
        }
        result = result * 31 + ret;
        ret= 0;
        if (this.rtcUID != null) {
            ret= this.rtcUID.hashCode();
        }
        result = result * 31 + ret;
        // A boolean adds 1 or 0, so two classrooms that differ only in isRechargeAgreed have
        // hashes exactly 1 apart.
        result = result * 31 + (this.isRechargeAgreed ? 1 : 0);
        return result;
    }
}
