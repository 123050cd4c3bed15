package com.welsato.h.tutor_pro.proto;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base;
import com.welsato.h.model_comm.proto.Model_Common;
import java.io.Serializable;
import java.util.List;

public final class PB_TUTORPRO {
    private PB_TUTORPRO() {}

    /**
     * Response for the classroom lookup. The tag ids, not the field names, pair each field with the
     * message, so keep every id fixed when renaming or reordering fields.
     */
    @RpcKeep
    public static final class GetTutorProClassroomResp implements Serializable, Cloneable {
        /**
         * A fixed serialVersionUID lets Java serialization keep reading instances after fields are
         * added or removed.
         */
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public int status;
        @RpcFieldTag(id = 2)
        public PB_TUTORPRO.TutorProClassroom classroom;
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
        public PB_Base.BaseResp baseResp;

        public GetTutorProClassroomResp() {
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
            } else if (!(other instanceof PB_TUTORPRO.GetTutorProClassroomResp)) {
                // Object.equals compares identity, which was already ruled out above, so any other
                // type or null yields false.
                return super.equals(other);
            } else {
                PB_TUTORPRO.GetTutorProClassroomResp another = (PB_TUTORPRO.GetTutorProClassroomResp)other;
                if (this.status != another.status) {
                    return false;
                } else {
                    // Null-safe: two null classrooms are equal, and null against non-null is not.
                    PB_TUTORPRO.TutorProClassroom classroom = this.classroom;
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
                        PB_Base.BaseResp baseResp = this.baseResp;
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

    /**
     * Request keyed by solutionID. baseReq is tagged 255 and aliased BaseReq.
     */
    @RpcKeep
    public static final class GetTutorProInvoiceReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public long solutionID;
        @RpcFieldTag(
            id = 255
        )
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        public GetTutorProInvoiceReq() {
        }

        /**
         * Shallow copy: baseReq is shared with the original.
         */
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        public boolean equals(Object other) {
            if (other == this) {
                return true;
            } else if (!(other instanceof PB_TUTORPRO.GetTutorProInvoiceReq)) {
                return super.equals(other);
            } else {
                PB_TUTORPRO.GetTutorProInvoiceReq another = (PB_TUTORPRO.GetTutorProInvoiceReq)other;
                if (this.solutionID != another.solutionID) {
                    return false;
                } else {
                    PB_Base.BaseReq baseReq = this.baseReq;
                    if (baseReq != null) {
                        if (!baseReq.equals(another.baseReq)) {
                            return false;
                        }
                    } else if (another.baseReq != null) {
                        return false;
                    }

                    return true;
                }
            }
        }

        public int hashCode() {
            int result = 0;
            // With two fields the hash is 31 * fold(solutionID) + baseReq hash. For example,
            // solutionID 5 with a null baseReq gives 155.
            result = result * 31 + (int)(this.solutionID ^ this.solutionID >>> 32);
            int ret=0;
            if (this.baseReq != null) {
                ret= this.baseReq.hashCode();
            }
            result = result * 31 + ret;
            return result;
        }
    }

    /**
     * Charge breakdown made of one baseStage plus any number of additionalStage entries, each a
     * TutorProChargeDetail.
     */
    @RpcKeep
    public static final class GetTutorProInvoiceResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public PB_TUTORPRO.TutorProChargeDetail baseStage;
        /**
         * This repeated field can be null as well as empty, and equals treats a null list and an empty
         * list as different.
         */
        @RpcFieldTag(
            id = 2,
            tag = RpcFieldTag.Tag.REPEATED
        )
        public List<PB_TUTORPRO.TutorProChargeDetail> additionalStage;
        @RpcFieldTag(
            id = 255
        )
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        public GetTutorProInvoiceResp() {
        }

        /**
         * Shallow copy: both the list and its elements are shared, so adding to additionalStage on the
         * clone also changes the original.
         */
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        public boolean equals(Object other) {
            if (other == this) {
                return true;
            } else if (!(other instanceof PB_TUTORPRO.GetTutorProInvoiceResp)) {
                return super.equals(other);
            } else {
                PB_TUTORPRO.GetTutorProInvoiceResp another = (PB_TUTORPRO.GetTutorProInvoiceResp)other;
                PB_TUTORPRO.TutorProChargeDetail baseStage = this.baseStage;
                if (baseStage != null) {
                    if (!baseStage.equals(another.baseStage)) {
                        return false;
                    }
                } else if (another.baseStage != null) {
                    return false;
                }

                List<PB_TUTORPRO.TutorProChargeDetail> additionalStage = this.additionalStage;
                if (additionalStage != null) {
                    // List.equals is order-sensitive, so the same stages in a different order make the
                    // responses unequal.
                    if (!additionalStage.equals(another.additionalStage)) {
                        return false;
                    }
                } else if (another.additionalStage != null) {
                    return false;
                }

                PB_Base.BaseResp baseResp = this.baseResp;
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

        public int hashCode() {
            int result = 0;
            int nullHash = 0;
            result = result * 31 + (this.baseStage != null ? this.baseStage.hashCode() : 0);
            // List.hashCode combines element hashes in order, which is consistent with the ordered
            // comparison in equals.
            result = result * 31 + (this.additionalStage != null ? this.additionalStage.hashCode() : 0);
            // nullHash is 0, the same value used as a literal for the other null fields.
            result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : nullHash);
            return result;
        }
    }

    /**
     * baseReq is the only field, so two requests are equal exactly when their baseReq values are.
     */
    @RpcKeep
    public static final class GetTutorProKnowledgePointReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(
            id = 255
        )
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        public GetTutorProKnowledgePointReq() {
        }

        /**
         * Shallow copy: baseReq is shared with the original.
         */
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        public boolean equals(Object other) {
            if (other == this) {
                return true;
            } else if (!(other instanceof PB_TUTORPRO.GetTutorProKnowledgePointReq)) {
                return super.equals(other);
            } else {
                PB_TUTORPRO.GetTutorProKnowledgePointReq another = (PB_TUTORPRO.GetTutorProKnowledgePointReq)other;
                PB_Base.BaseReq baseReq = this.baseReq;
                if (baseReq != null) {
                    if (!baseReq.equals(another.baseReq)) {
                        return false;
                    }
                } else if (another.baseReq != null) {
                    return false;
                }

                return true;
            }
        }

        public int hashCode() {
            int result = 0;
            int ret;
            // With a null baseReq the hash is 0, the same for every such request.
            ret=0;
            if (this.baseReq != null) {
                ret= this.baseReq.hashCode();
            }
            result = result * 31 + ret;
            return result;
        }
    }

    /**
     * Response holding a list of knowledge points plus baseResp.
     */
    @RpcKeep
    public static final class GetTutorProKnowledgePointResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        /**
         * A null list and an empty list are distinct here. Null adds 0 to the hash, while an empty
         * list's hash is 1.
         */
        @RpcFieldTag(
            id = 1,
            tag = RpcFieldTag.Tag.REPEATED
        )
        public List<PB_TUTORPRO.TutorProKnowledgePoint> points;
        @RpcFieldTag(
            id = 255
        )
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        public GetTutorProKnowledgePointResp() {
        }

        /**
         * Shallow copy: the points list is shared with the original.
         */
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        public boolean equals(Object other) {
            if (other == this) {
                return true;
            } else if (!(other instanceof PB_TUTORPRO.GetTutorProKnowledgePointResp)) {
                return super.equals(other);
            } else {
                PB_TUTORPRO.GetTutorProKnowledgePointResp another = (PB_TUTORPRO.GetTutorProKnowledgePointResp)other;
                List<PB_TUTORPRO.TutorProKnowledgePoint> points = this.points;
                if (points != null) {
                    // Comparison is order-sensitive and checks elements one by one through
                    // TutorProKnowledgePoint.equals.
                    if (!points.equals(another.points)) {
                        return false;
                    }
                } else if (another.points != null) {
                    return false;
                }

                PB_Base.BaseResp baseResp = this.baseResp;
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

        public int hashCode() {
            int result = 0;
            int nullHash = 0;
            result = result * 31 + (this.points != null ? this.points.hashCode() : 0);
            result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : nullHash);
            return result;
        }
    }

    /**
     * Request identified by solutionID, questionID and ts. All three longs take part in equals and
     * hashCode.
     */
    @RpcKeep
    public static final class ReassignTutorProReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public long solutionID;
        @RpcFieldTag(id = 2)
        public long questionID;
        /**
         * ts is compared like the IDs, so two otherwise identical requests with different ts are
         * unequal.
         */
        @RpcFieldTag(id = 3)
        public long ts;
        @RpcFieldTag(
            id = 255
        )
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        public ReassignTutorProReq() {
        }

        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        public boolean equals(Object other) {
            if (other == this) {
                return true;
            } else if (!(other instanceof PB_TUTORPRO.ReassignTutorProReq)) {
                return super.equals(other);
            } else {
                PB_TUTORPRO.ReassignTutorProReq another = (PB_TUTORPRO.ReassignTutorProReq)other;
                if (this.solutionID != another.solutionID) {
                    return false;
                } else if (this.questionID != another.questionID) {
                    return false;
                } else if (this.ts != another.ts) {
                    return false;
                } else {
                    PB_Base.BaseReq baseReq = this.baseReq;
                    if (baseReq != null) {
                        if (!baseReq.equals(another.baseReq)) {
                            return false;
                        }
                    } else if (another.baseReq != null) {
                        return false;
                    }

                    return true;
                }
            }
        }

        public int hashCode() {
            int result = 0;
            result = result * 31 + (int)(this.solutionID ^ this.solutionID >>> 32);
            result = result * 31 + (int)(this.questionID ^ this.questionID >>> 32);
            // Each long is folded to 32 bits before mixing. For example, ts -1 folds to 0, because its
            // high and low words cancel.
            result = result * 31 + (int)(this.ts ^ this.ts >>> 32);
            int ret = 0;
            if(this.baseReq!=null){
                ret=this.baseReq.hashCode();
            }
            result = result * 31 + ret;
            return result;
        }
    }

    /**
     * Response carrying only baseResp, so equality and the hash depend on it alone.
     */
    @RpcKeep
    public static final class ReassignTutorProResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(
            id = 255
        )
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        public ReassignTutorProResp() {
        }

        /**
         * Shallow copy: baseResp is shared with the original.
         */
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        public boolean equals(Object other) {
            if (other == this) {
                return true;
            } else if (!(other instanceof PB_TUTORPRO.ReassignTutorProResp)) {
                return super.equals(other);
            } else {
                PB_TUTORPRO.ReassignTutorProResp another = (PB_TUTORPRO.ReassignTutorProResp)other;
                PB_Base.BaseResp baseResp = this.baseResp;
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

        public int hashCode() {
            int result = 0;
            int ret;
            ret= 0;
            if (this.baseResp != null) {
                ret= this.baseResp.hashCode();
            }
            // A null baseResp gives hash 0, so all such responses collide, consistent with equals
            // calling them equal.
            result = result * 31 + ret;
            return result;
        }
    }

    /**
     * Plain value pair with no references. equals compares both longs, and clone yields a fully
     * independent copy.
     */
    @RpcKeep
    public static final class TutorProChargeDetail implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public long ticketNum;
        @RpcFieldTag(id = 2)
        public long timeDuration;

        public TutorProChargeDetail() {
        }

        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        public boolean equals(Object other) {
            if (other == this) {
                return true;
            } else if (!(other instanceof PB_TUTORPRO.TutorProChargeDetail)) {
                return super.equals(other);
            } else {
                PB_TUTORPRO.TutorProChargeDetail another = (PB_TUTORPRO.TutorProChargeDetail)other;
                if (this.ticketNum != another.ticketNum) {
                    return false;
                } else if (this.timeDuration != another.timeDuration) {
                    return false;
                } else {
                    return true;
                }
            }
        }

        public int hashCode() {
            int result = 0;
            // For example, ticketNum 2 and timeDuration 3 hash to 2*31 + 3 = 65.
            result = result * 31 + (int)(this.ticketNum ^ this.ticketNum >>> 32);
            result = result * 31 + (int)(this.timeDuration ^ this.timeDuration >>> 32);
            return result;
        }
    }

    /**
     * Classroom snapshot in which all 13 fields, including rtcToken and the time values, take part in
     * equals and hashCode. Two snapshots that differ only in lastChargeTime are therefore unequal.
     */
    @RpcKeep
    public static final class TutorProClassroom implements Serializable, Cloneable {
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
        public Model_Common.Image tutorIcon;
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

        public TutorProClassroom() {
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
            } else if (!(other instanceof PB_TUTORPRO.TutorProClassroom)) {
                return super.equals(other);
            } else {
                PB_TUTORPRO.TutorProClassroom another = (PB_TUTORPRO.TutorProClassroom)other;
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
                        // Model_Common.Image equality decides here, and a null icon matches only a
                        // null icon.
                        Model_Common.Image tutorIcon = this.tutorIcon;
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

    /**
     * Key/value pair of a long knowledgeKey and a String knowledgeValue, and both decide equality.
     */
    @RpcKeep
    public static final class TutorProKnowledgePoint implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public long knowledgeKey;
        @RpcFieldTag(id = 2)
        public String knowledgeValue;

        public TutorProKnowledgePoint() {
        }

        /**
         * Shallow copy, but the String is immutable, so the copy is independent in practice.
         */
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        public boolean equals(Object other) {
            if (other == this) {
                return true;
            } else if (!(other instanceof PB_TUTORPRO.TutorProKnowledgePoint)) {
                return super.equals(other);
            } else {
                PB_TUTORPRO.TutorProKnowledgePoint another = (PB_TUTORPRO.TutorProKnowledgePoint)other;
                if (this.knowledgeKey != another.knowledgeKey) {
                    return false;
                } else {
                    String knowledgeValue = this.knowledgeValue;
                    if (knowledgeValue != null) {
                        if (!knowledgeValue.equals(another.knowledgeValue)) {
                            return false;
                        }
                    } else if (another.knowledgeValue != null) {
                        return false;
                    }

                    return true;
                }
            }
        }

        public int hashCode() {
            int result = 0;
            // For example, key 7 with a null value hashes to 7*31 + 0 = 217.
            result = result * 31 + (int)(this.knowledgeKey ^ this.knowledgeKey >>> 32);
            int ret;
            ret=0;
            if (this.knowledgeValue != null) {
                ret= this.knowledgeValue.hashCode();
            }
            result = result * 31 + ret;
            return result;
        }
    }

    // Written from the callers' use: the first commit held no file for these.
    @RpcKeep
    public static final class AgreeTutorProRechargeReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public long solutionID;
        @RpcFieldTag(id = 2)
        public long questionID;
        @RpcFieldTag(id = 3)
        public long classroomID;
        @RpcFieldTag(id = 4)
        public boolean agree;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_TUTORPRO.AgreeTutorProRechargeReq)) {
                return false;
            }
            PB_TUTORPRO.AgreeTutorProRechargeReq other = (PB_TUTORPRO.AgreeTutorProRechargeReq) o;
            if (this.solutionID != other.solutionID) {
                return false;
            }
            if (this.questionID != other.questionID) {
                return false;
            }
            if (this.classroomID != other.classroomID) {
                return false;
            }
            if (this.agree != other.agree) {
                return false;
            }
            if (this.baseReq == null ? other.baseReq != null : !this.baseReq.equals(other.baseReq)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (int) (this.solutionID ^ (this.solutionID >>> 32));
            result = result * 31 + (int) (this.questionID ^ (this.questionID >>> 32));
            result = result * 31 + (int) (this.classroomID ^ (this.classroomID >>> 32));
            result = result * 31 + (this.agree ? 1 : 0);
            result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class AgreeTutorProRechargeResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_TUTORPRO.AgreeTutorProRechargeResp)) {
                return false;
            }
            PB_TUTORPRO.AgreeTutorProRechargeResp other = (PB_TUTORPRO.AgreeTutorProRechargeResp) o;
            if (this.baseResp == null ? other.baseResp != null : !this.baseResp.equals(other.baseResp)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class AskTutorProReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_TUTORPRO.AskTutorProReq)) {
                return false;
            }
            PB_TUTORPRO.AskTutorProReq other = (PB_TUTORPRO.AskTutorProReq) o;
            if (this.baseReq == null ? other.baseReq != null : !this.baseReq.equals(other.baseReq)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class AskTutorProResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_TUTORPRO.AskTutorProResp)) {
                return false;
            }
            PB_TUTORPRO.AskTutorProResp other = (PB_TUTORPRO.AskTutorProResp) o;
            if (this.baseResp == null ? other.baseResp != null : !this.baseResp.equals(other.baseResp)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class CancelTutorProReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public long questionID;
        @RpcFieldTag(id = 2)
        public long solutionID;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_TUTORPRO.CancelTutorProReq)) {
                return false;
            }
            PB_TUTORPRO.CancelTutorProReq other = (PB_TUTORPRO.CancelTutorProReq) o;
            if (this.questionID != other.questionID) {
                return false;
            }
            if (this.solutionID != other.solutionID) {
                return false;
            }
            if (this.baseReq == null ? other.baseReq != null : !this.baseReq.equals(other.baseReq)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (int) (this.questionID ^ (this.questionID >>> 32));
            result = result * 31 + (int) (this.solutionID ^ (this.solutionID >>> 32));
            result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class CancelTutorProResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_TUTORPRO.CancelTutorProResp)) {
                return false;
            }
            PB_TUTORPRO.CancelTutorProResp other = (PB_TUTORPRO.CancelTutorProResp) o;
            if (this.baseResp == null ? other.baseResp != null : !this.baseResp.equals(other.baseResp)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class CloseTutorProRoomReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public long solutionID;
        @RpcFieldTag(id = 2)
        public long classroomID;
        @RpcFieldTag(id = 3)
        public long questionID;
        @RpcFieldTag(id = 4)
        public int exitTutorProRoomEventType;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_TUTORPRO.CloseTutorProRoomReq)) {
                return false;
            }
            PB_TUTORPRO.CloseTutorProRoomReq other = (PB_TUTORPRO.CloseTutorProRoomReq) o;
            if (this.solutionID != other.solutionID) {
                return false;
            }
            if (this.classroomID != other.classroomID) {
                return false;
            }
            if (this.questionID != other.questionID) {
                return false;
            }
            if (this.exitTutorProRoomEventType != other.exitTutorProRoomEventType) {
                return false;
            }
            if (this.baseReq == null ? other.baseReq != null : !this.baseReq.equals(other.baseReq)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (int) (this.solutionID ^ (this.solutionID >>> 32));
            result = result * 31 + (int) (this.classroomID ^ (this.classroomID >>> 32));
            result = result * 31 + (int) (this.questionID ^ (this.questionID >>> 32));
            result = result * 31 + this.exitTutorProRoomEventType;
            result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class CloseTutorProRoomResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_TUTORPRO.CloseTutorProRoomResp)) {
                return false;
            }
            PB_TUTORPRO.CloseTutorProRoomResp other = (PB_TUTORPRO.CloseTutorProRoomResp) o;
            if (this.baseResp == null ? other.baseResp != null : !this.baseResp.equals(other.baseResp)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class GetTutorProClassroomReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public long solutionID;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_TUTORPRO.GetTutorProClassroomReq)) {
                return false;
            }
            PB_TUTORPRO.GetTutorProClassroomReq other = (PB_TUTORPRO.GetTutorProClassroomReq) o;
            if (this.solutionID != other.solutionID) {
                return false;
            }
            if (this.baseReq == null ? other.baseReq != null : !this.baseReq.equals(other.baseReq)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (int) (this.solutionID ^ (this.solutionID >>> 32));
            result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class TutorProPingReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_TUTORPRO.TutorProPingReq)) {
                return false;
            }
            PB_TUTORPRO.TutorProPingReq other = (PB_TUTORPRO.TutorProPingReq) o;
            if (this.baseReq == null ? other.baseReq != null : !this.baseReq.equals(other.baseReq)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class TutorProPingResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_TUTORPRO.TutorProPingResp)) {
                return false;
            }
            PB_TUTORPRO.TutorProPingResp other = (PB_TUTORPRO.TutorProPingResp) o;
            if (this.baseResp == null ? other.baseResp != null : !this.baseResp.equals(other.baseResp)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
            return result;
        }
    }
}
