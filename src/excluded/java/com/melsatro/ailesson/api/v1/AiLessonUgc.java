package com.melsatro.ailesson.api.v1;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.melsatro.ailesson.common.v1.AiLessonCommon;
import com.welsato.h.comm_base.proto.PB_Base;

import java.io.Serializable;
import java.util.List;

import app.binding3.NameAlias;

/**
 * Holder of the message types. It has no members of its own.
 */
public final class AiLessonUgc {
    /**
     * Request that starts a tutor evaluation. Fields are public and mutable, and equals and
     * hashCode read all of them. An instance must therefore not be changed while it is a key in a
     * hash-based collection.
     */
    @RpcKeep
    public static final class StartUgcLessonTutorEvalRequest implements Serializable, Cloneable {
        /**
         * Java serialization checks this value. Changing it makes streams written with the current
         * value fail to deserialize.
         */
        private static final long serialVersionUID = 0L;

        @NameAlias("eval_batch_id")
        @RpcFieldTag(id = 1)
        public String evalBatchId;

        @RpcFieldTag(id = 2)
        public UgcLessonTutorEvalConfig config;

        @NameAlias("BaseReq")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseReq baseReq;

        @Override
        public Object clone() throws CloneNotSupportedException {
            // Object.clone makes a shallow copy. The clone shares config and baseReq with this
            // instance, so a change made through either copy is seen by both.
            return super.clone();
        }

        @Override
        public boolean equals(Object paramObject) {
            if (paramObject == this) {
                return true;
            }
            // The instanceof check also rejects null before the cast below can run.
            if (!(paramObject instanceof StartUgcLessonTutorEvalRequest)) {
                // Reached for null or for any other type. Object.equals is identity, and the
                // identical case has already returned, so this always yields false.
                return super.equals(paramObject);
            }
            StartUgcLessonTutorEvalRequest localStartUgcLessonTutorEvalRequest = (StartUgcLessonTutorEvalRequest)paramObject;
            if (this.evalBatchId != null ? !(this.evalBatchId.equals(localStartUgcLessonTutorEvalRequest.evalBatchId)) : localStartUgcLessonTutorEvalRequest.evalBatchId != null) {
                return false;
            }
            if (this.config != null ? !(this.config.equals(localStartUgcLessonTutorEvalRequest.config)) : localStartUgcLessonTutorEvalRequest.config != null) {
                return false;
            }
            if (this.baseReq != null ? !(this.baseReq.equals(localStartUgcLessonTutorEvalRequest.baseReq)) : localStartUgcLessonTutorEvalRequest.baseReq != null) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Each field hash is added to the running total, which is then multiplied by 31. A
            // null field adds 0, and the last field is added without a final multiply. Int
            // overflow wraps silently, so the result may be negative.
            int i = 0;
            int j;
            if (this.evalBatchId != null) {
                j = this.evalBatchId.hashCode();
            } else {
                j = 0;
            }
            // Running total starts at 0. With evalBatchId null, config null and baseReq null the
            // hash is 0. That matches equals, which treats two all-null instances as equal.
            j = (31 * (j + 0));
            int k;
            if (this.config != null) {
                k = this.config.hashCode();
            } else {
                k = 0;
            }
            k = (31 * (j + k));
            if (this.baseReq != null) {
                i = this.baseReq.hashCode();
            }
            // baseReq is added after the last multiply, so it carries weight 1, config carries 31
            // and evalBatchId 961.
            int i1 = k + i;
            return i1;
        }
    }

    @RpcKeep
    public static final class StartUgcLessonTutorEvalResponse implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @NameAlias("BaseResp")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseResp baseResp;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object paramObject) {
            if (paramObject == this) {
                return true;
            }
            if (!(paramObject instanceof StartUgcLessonTutorEvalResponse)) {
                return super.equals(paramObject);
            }
            StartUgcLessonTutorEvalResponse localStartUgcLessonTutorEvalResponse = (StartUgcLessonTutorEvalResponse)paramObject;
            if (this.baseResp != null ? !(this.baseResp.equals(localStartUgcLessonTutorEvalResponse.baseResp)) : localStartUgcLessonTutorEvalResponse.baseResp != null) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int i = 0;
            int k;
            if (this.baseResp != null) {
                k = this.baseResp.hashCode();
            } else {
                k = 0;
            }
            // With a single field the hash is just baseResp's hash, or 0 when it is null.
            i = i + k;
            return i;
        }
    }

    @RpcKeep
    public static final class UgcLessonTutorEvalConfig implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @NameAlias("tutor_model_config")
        @RpcFieldTag(id = 1)
        public UgcLessonModelConfig tutorModelConfig;

        @NameAlias("fixed_question_text")
        @RpcFieldTag(id = 2)
        public String fixedQuestionText;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object paramObject) {
            if (paramObject == this) {
                return true;
            }
            if (!(paramObject instanceof UgcLessonTutorEvalConfig)) {
                return super.equals(paramObject);
            }
            UgcLessonTutorEvalConfig localUgcLessonTutorEvalConfig = (UgcLessonTutorEvalConfig)paramObject;
            if (this.tutorModelConfig != null ? !(this.tutorModelConfig.equals(localUgcLessonTutorEvalConfig.tutorModelConfig)) : localUgcLessonTutorEvalConfig.tutorModelConfig != null) {
                return false;
            }
            if (this.fixedQuestionText != null ? !(this.fixedQuestionText.equals(localUgcLessonTutorEvalConfig.fixedQuestionText)) : localUgcLessonTutorEvalConfig.fixedQuestionText != null) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int i = 0;
            int j;
            if (this.tutorModelConfig != null) {
                j = this.tutorModelConfig.hashCode();
            } else {
                j = 0;
            }
            // Example: tutorModelConfig null and fixedQuestionText "a" (hash 97) give 31 * 0 + 97
            // = 97.
            j = (31 * (j + 0));
            if (this.fixedQuestionText != null) {
                i = this.fixedQuestionText.hashCode();
            }
            int m = j + i;
            return m;
        }
    }

    /**
     * Aggregates a task with its lesson, chat details, attempts, reviews and tutor record.
     * Equality is deep across all seven fields, so cost grows with the size of the lists.
     */
    @RpcKeep
    public static final class GetUgcLessonEvalTaskDetailResponse implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        public UgcLessonEvalTask task;

        @RpcFieldTag(id = 2)
        public AiLessonCommon.Lesson lesson;

        /**
         * Held as a List that may be null or empty. equals and hashCode treat those two states as
         * different.
         */
        @RpcFieldTag(id = 3, tag = RpcFieldTag.Tag.REPEATED)
        @NameAlias("chat_details")
        public List<UgcLessonEvalChatDetail> chatDetails;

        /**
         * Same List rules as chatDetails: order matters for equality, and null differs from empty.
         */
        @RpcFieldTag(id = 4, tag = RpcFieldTag.Tag.REPEATED)
        public List<UgcLessonEvalAttempt> attempts;

        @RpcFieldTag(id = 5, tag = RpcFieldTag.Tag.REPEATED)
        public List<UgcLessonEvalReview> reviews;

        @NameAlias("lesson_tutor_record")
        @RpcFieldTag(id = 6)
        public AiLessonCommon.LessonTutorRecord lessonTutorRecord;

        @NameAlias("BaseResp")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseResp baseResp;

        @Override
        public Object clone() throws CloneNotSupportedException {
            // Shallow copy. The chatDetails, attempts and reviews lists are shared, so adding to a
            // list in the clone also adds to the original.
            return super.clone();
        }

        @Override
        public boolean equals(Object paramObject) {
            if (paramObject == this) {
                return true;
            }
            if (!(paramObject instanceof GetUgcLessonEvalTaskDetailResponse)) {
                return super.equals(paramObject);
            }
            GetUgcLessonEvalTaskDetailResponse localGetUgcLessonEvalTaskDetailResponse = (GetUgcLessonEvalTaskDetailResponse)paramObject;
            if (this.task != null ? !(this.task.equals(localGetUgcLessonEvalTaskDetailResponse.task)) : localGetUgcLessonEvalTaskDetailResponse.task != null) {
                return false;
            }
            if (this.lesson != null ? !(this.lesson.equals(localGetUgcLessonEvalTaskDetailResponse.lesson)) : localGetUgcLessonEvalTaskDetailResponse.lesson != null) {
                return false;
            }
            // List.equals compares element by element in order. The same chat details in another
            // order are unequal, and so are a null list and an empty one.
            if (this.chatDetails != null ? !(this.chatDetails.equals(localGetUgcLessonEvalTaskDetailResponse.chatDetails)) : localGetUgcLessonEvalTaskDetailResponse.chatDetails != null) {
                return false;
            }
            if (this.attempts != null ? !(this.attempts.equals(localGetUgcLessonEvalTaskDetailResponse.attempts)) : localGetUgcLessonEvalTaskDetailResponse.attempts != null) {
                return false;
            }
            if (this.reviews != null ? !(this.reviews.equals(localGetUgcLessonEvalTaskDetailResponse.reviews)) : localGetUgcLessonEvalTaskDetailResponse.reviews != null) {
                return false;
            }
            if (this.lessonTutorRecord != null ? !(this.lessonTutorRecord.equals(localGetUgcLessonEvalTaskDetailResponse.lessonTutorRecord)) : localGetUgcLessonEvalTaskDetailResponse.lessonTutorRecord != null) {
                return false;
            }
            if (this.baseResp != null ? !(this.baseResp.equals(localGetUgcLessonEvalTaskDetailResponse.baseResp)) : localGetUgcLessonEvalTaskDetailResponse.baseResp != null) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int i = 0;
            int k;
            int j;
            if (this.task != null) {
                j = this.task.hashCode();
            } else {
                j = 0;
            }
            j = (31 * (j + 0));
            if (this.lesson != null) {
                k = this.lesson.hashCode();
            } else {
                k = 0;
            }
            int k2 = (31 * (j + k));
            int n;
            if (this.chatDetails != null) {
                n = this.chatDetails.hashCode();
            } else {
                n = 0;
            }
            n = (31 * (k2 + n));
            int i1;
            if (this.attempts != null) {
                i1 = this.attempts.hashCode();
            } else {
                i1 = 0;
            }
            i1 = (31 * (n + i1));
            int i2;
            if (this.reviews != null) {
                i2 = this.reviews.hashCode();
            } else {
                i2 = 0;
            }
            i2 = (31 * (i1 + i2));
            if (this.lessonTutorRecord != null) {
                k = this.lessonTutorRecord.hashCode();
            } else {
                k = 0;
            }
            int i3 = (31 * (i2 + k));
            if (this.baseResp != null) {
                i = this.baseResp.hashCode();
            }
            // baseResp is added last with weight 1. Every earlier field has been multiplied by a
            // further 31 for each field that follows it.
            int i4 = i3 + i;
            return i4;
        }
    }

    /**
     * Review submission carrying scores and JSON text fields. The JSON strings are compared
     * character by character, so the same content with different spacing or key order is unequal.
     */
    @RpcKeep
    public static final class SubmitUgcLessonEvalReviewRequest implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @NameAlias("lesson_gen_task_id")
        @RpcFieldTag(id = 1)
        public String lessonGenTaskId;

        @NameAlias("reviewer_id")
        @RpcFieldTag(id = 2)
        public String reviewerId;

        @NameAlias("reviewer_name")
        @RpcFieldTag(id = 3)
        public String reviewerName;

        /**
         * Primitive int with no null state. An unset value and an explicit 0 compare and hash the
         * same.
         */
        @NameAlias("review_source")
        @RpcFieldTag(id = 4)
        public int reviewSource;

        @NameAlias("rubric_key")
        @RpcFieldTag(id = 5)
        public String rubricKey;

        /**
         * Primitive double. Its default 0.0 cannot be told apart from an explicit zero score.
         */
        @NameAlias("overall_score")
        @RpcFieldTag(id = 6)
        public double overallScore;

        @NameAlias("overall_result")
        @RpcFieldTag(id = 7)
        public String overallResult;

        @NameAlias("dimension_scores_json")
        @RpcFieldTag(id = 8)
        public String dimensionScoresJson;

        @NameAlias("tags_json")
        @RpcFieldTag(id = 9)
        public String tagsJson;

        @RpcFieldTag(id = 10)
        public String comment;

        @RpcFieldTag(id = 11)
        public int status;

        @NameAlias("BaseReq")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseReq baseReq;

        @Override
        public Object clone() throws CloneNotSupportedException {
            // Shallow copy. baseReq is the same object in both instances, while Strings and
            // primitives need no deep copy.
            return super.clone();
        }

        @Override
        public boolean equals(Object paramObject) {
            if (paramObject == this) {
                return true;
            }
            if (!(paramObject instanceof SubmitUgcLessonEvalReviewRequest)) {
                return super.equals(paramObject);
            }
            SubmitUgcLessonEvalReviewRequest localSubmitUgcLessonEvalReviewRequest = (SubmitUgcLessonEvalReviewRequest)paramObject;
            if (this.lessonGenTaskId != null ? !(this.lessonGenTaskId.equals(localSubmitUgcLessonEvalReviewRequest.lessonGenTaskId)) : localSubmitUgcLessonEvalReviewRequest.lessonGenTaskId != null) {
                return false;
            }
            if (this.reviewerId != null ? !(this.reviewerId.equals(localSubmitUgcLessonEvalReviewRequest.reviewerId)) : localSubmitUgcLessonEvalReviewRequest.reviewerId != null) {
                return false;
            }
            if (this.reviewerName != null ? !(this.reviewerName.equals(localSubmitUgcLessonEvalReviewRequest.reviewerName)) : localSubmitUgcLessonEvalReviewRequest.reviewerName != null) {
                return false;
            }
            // Direct int comparison, since reviewSource is never null.
            if (this.reviewSource != localSubmitUgcLessonEvalReviewRequest.reviewSource) {
                return false;
            }
            if (this.rubricKey != null ? !(this.rubricKey.equals(localSubmitUgcLessonEvalReviewRequest.rubricKey)) : localSubmitUgcLessonEvalReviewRequest.rubricKey != null) {
                return false;
            }
            // Double.compare is used instead of == so that equals agrees with the bit-based
            // hashCode. NaN equals NaN, while 0.0 and -0.0 are unequal because their bit patterns
            // differ.
            if (Double.compare(this.overallScore, localSubmitUgcLessonEvalReviewRequest.overallScore) != 0) {
                return false;
            }
            if (this.overallResult != null ? !(this.overallResult.equals(localSubmitUgcLessonEvalReviewRequest.overallResult)) : localSubmitUgcLessonEvalReviewRequest.overallResult != null) {
                return false;
            }
            if (this.dimensionScoresJson != null ? !(this.dimensionScoresJson.equals(localSubmitUgcLessonEvalReviewRequest.dimensionScoresJson)) : localSubmitUgcLessonEvalReviewRequest.dimensionScoresJson != null) {
                return false;
            }
            if (this.tagsJson != null ? !(this.tagsJson.equals(localSubmitUgcLessonEvalReviewRequest.tagsJson)) : localSubmitUgcLessonEvalReviewRequest.tagsJson != null) {
                return false;
            }
            if (this.comment != null ? !(this.comment.equals(localSubmitUgcLessonEvalReviewRequest.comment)) : localSubmitUgcLessonEvalReviewRequest.comment != null) {
                return false;
            }
            if (this.status != localSubmitUgcLessonEvalReviewRequest.status) {
                return false;
            }
            if (this.baseReq != null ? !(this.baseReq.equals(localSubmitUgcLessonEvalReviewRequest.baseReq)) : localSubmitUgcLessonEvalReviewRequest.baseReq != null) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int i = 0;
            int k;
            int j;
            if (this.lessonGenTaskId != null) {
                j = this.lessonGenTaskId.hashCode();
            } else {
                j = 0;
            }
            j = (31 * (j + 0));
            if (this.reviewerId != null) {
                k = this.reviewerId.hashCode();
            } else {
                k = 0;
            }
            int k3 = (31 * (j + k));
            int n;
            if (this.reviewerName != null) {
                n = this.reviewerName.hashCode();
            } else {
                n = 0;
            }
            n = (31 * (k3 + n));
            // The int field is used directly as its own hash, with no null branch.
            int m = (31 * (n + this.reviewSource));
            int i1;
            if (this.rubricKey != null) {
                i1 = this.rubricKey.hashCode();
            } else {
                i1 = 0;
            }
            i1 = (31 * (m + i1));
            // Same formula as Double.hashCode. The 64 bits of the double are folded into 32 by
            // XOR-ing the high half into the low half. Because >>> binds tighter than ^, the shift
            // happens before the XOR. For 1.0 the bits are 0x3FF0000000000000, so the result is
            // 0x3FF00000 (1072693248).
            int i2 = (int)(Double.doubleToLongBits(this.overallScore) ^ Double.doubleToLongBits(this.overallScore) >>> 32);
            int i3 = (31 * (i1 + i2));
            int i4;
            if (this.overallResult != null) {
                i4 = this.overallResult.hashCode();
            } else {
                i4 = 0;
            }
            i4 = (31 * (i3 + i4));
            int i5;
            if (this.dimensionScoresJson != null) {
                i5 = this.dimensionScoresJson.hashCode();
            } else {
                i5 = 0;
            }
            i5 = (31 * (i4 + i5));
            int i6;
            if (this.tagsJson != null) {
                i6 = this.tagsJson.hashCode();
            } else {
                i6 = 0;
            }
            i6 = (31 * (i5 + i6));
            int i7;
            if (this.comment != null) {
                i7 = this.comment.hashCode();
            } else {
                i7 = 0;
            }
            i7 = (31 * (i6 + i7));
            // status is added the same way as reviewSource, just before baseReq closes the sum.
            int i8 = (31 * (i7 + this.status));
            if (this.baseReq != null) {
                i = this.baseReq.hashCode();
            }
            int i9 = i8 + i;
            return i9;
        }
    }

    @RpcKeep
    public static final class SubmitUgcLessonEvalReviewResponse implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @NameAlias("review_id")
        @RpcFieldTag(id = 1)
        public String reviewId;

        @NameAlias("BaseResp")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseResp baseResp;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object paramObject) {
            if (paramObject == this) {
                return true;
            }
            if (!(paramObject instanceof SubmitUgcLessonEvalReviewResponse)) {
                return super.equals(paramObject);
            }
            SubmitUgcLessonEvalReviewResponse localSubmitUgcLessonEvalReviewResponse = (SubmitUgcLessonEvalReviewResponse)paramObject;
            if (this.reviewId != null ? !(this.reviewId.equals(localSubmitUgcLessonEvalReviewResponse.reviewId)) : localSubmitUgcLessonEvalReviewResponse.reviewId != null) {
                return false;
            }
            if (this.baseResp != null ? !(this.baseResp.equals(localSubmitUgcLessonEvalReviewResponse.baseResp)) : localSubmitUgcLessonEvalReviewResponse.baseResp != null) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int k;
            int j;
            if (this.reviewId != null) {
                j = this.reviewId.hashCode();
            } else {
                j = 0;
            }
            // Example: reviewId "a" (hash 97) and a null baseResp give 31 * 97 + 0 = 3007.
            j = (31 * (j + 0));
            if (this.baseResp != null) {
                k = this.baseResp.hashCode();
            } else {
                k = 0;
            }
            int m = j + k;
            return m;
        }
    }

    /**
     * Holds the same fields, ids and names as SubmitUgcLessonEvalReviewRequest, but as a separate
     * type. Values cannot be passed between the two without copying field by field.
     */
    @RpcKeep
    public static final class SubmitUgcLessonTutorEvalReviewRequest implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @NameAlias("lesson_gen_task_id")
        @RpcFieldTag(id = 1)
        public String lessonGenTaskId;

        @NameAlias("reviewer_id")
        @RpcFieldTag(id = 2)
        public String reviewerId;

        @NameAlias("reviewer_name")
        @RpcFieldTag(id = 3)
        public String reviewerName;

        @NameAlias("review_source")
        @RpcFieldTag(id = 4)
        public int reviewSource;

        @NameAlias("rubric_key")
        @RpcFieldTag(id = 5)
        public String rubricKey;

        @NameAlias("overall_score")
        @RpcFieldTag(id = 6)
        public double overallScore;

        @NameAlias("overall_result")
        @RpcFieldTag(id = 7)
        public String overallResult;

        @NameAlias("dimension_scores_json")
        @RpcFieldTag(id = 8)
        public String dimensionScoresJson;

        @NameAlias("tags_json")
        @RpcFieldTag(id = 9)
        public String tagsJson;

        @RpcFieldTag(id = 10)
        public String comment;

        @RpcFieldTag(id = 11)
        public int status;

        @NameAlias("BaseReq")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseReq baseReq;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object paramObject) {
            if (paramObject == this) {
                return true;
            }
            if (!(paramObject instanceof SubmitUgcLessonTutorEvalReviewRequest)) {
                // Type check only. An instance of SubmitUgcLessonEvalReviewRequest holding exactly
                // the same values is never equal to this one.
                return super.equals(paramObject);
            }
            SubmitUgcLessonTutorEvalReviewRequest localSubmitUgcLessonTutorEvalReviewRequest = (SubmitUgcLessonTutorEvalReviewRequest)paramObject;
            if (this.lessonGenTaskId != null ? !(this.lessonGenTaskId.equals(localSubmitUgcLessonTutorEvalReviewRequest.lessonGenTaskId)) : localSubmitUgcLessonTutorEvalReviewRequest.lessonGenTaskId != null) {
                return false;
            }
            if (this.reviewerId != null ? !(this.reviewerId.equals(localSubmitUgcLessonTutorEvalReviewRequest.reviewerId)) : localSubmitUgcLessonTutorEvalReviewRequest.reviewerId != null) {
                return false;
            }
            if (this.reviewerName != null ? !(this.reviewerName.equals(localSubmitUgcLessonTutorEvalReviewRequest.reviewerName)) : localSubmitUgcLessonTutorEvalReviewRequest.reviewerName != null) {
                return false;
            }
            if (this.reviewSource != localSubmitUgcLessonTutorEvalReviewRequest.reviewSource) {
                return false;
            }
            if (this.rubricKey != null ? !(this.rubricKey.equals(localSubmitUgcLessonTutorEvalReviewRequest.rubricKey)) : localSubmitUgcLessonTutorEvalReviewRequest.rubricKey != null) {
                return false;
            }
            // Double.compare keeps NaN equal to itself and 0.0 apart from -0.0, matching the
            // doubleToLongBits hash below.
            if (Double.compare(this.overallScore, localSubmitUgcLessonTutorEvalReviewRequest.overallScore) != 0) {
                return false;
            }
            if (this.overallResult != null ? !(this.overallResult.equals(localSubmitUgcLessonTutorEvalReviewRequest.overallResult)) : localSubmitUgcLessonTutorEvalReviewRequest.overallResult != null) {
                return false;
            }
            if (this.dimensionScoresJson != null ? !(this.dimensionScoresJson.equals(localSubmitUgcLessonTutorEvalReviewRequest.dimensionScoresJson)) : localSubmitUgcLessonTutorEvalReviewRequest.dimensionScoresJson != null) {
                return false;
            }
            if (this.tagsJson != null ? !(this.tagsJson.equals(localSubmitUgcLessonTutorEvalReviewRequest.tagsJson)) : localSubmitUgcLessonTutorEvalReviewRequest.tagsJson != null) {
                return false;
            }
            if (this.comment != null ? !(this.comment.equals(localSubmitUgcLessonTutorEvalReviewRequest.comment)) : localSubmitUgcLessonTutorEvalReviewRequest.comment != null) {
                return false;
            }
            if (this.status != localSubmitUgcLessonTutorEvalReviewRequest.status) {
                return false;
            }
            if (this.baseReq != null ? !(this.baseReq.equals(localSubmitUgcLessonTutorEvalReviewRequest.baseReq)) : localSubmitUgcLessonTutorEvalReviewRequest.baseReq != null) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int i = 0;
            int k;
            int j;
            if (this.lessonGenTaskId != null) {
                j = this.lessonGenTaskId.hashCode();
            } else {
                j = 0;
            }
            j = (31 * (j + 0));
            if (this.reviewerId != null) {
                k = this.reviewerId.hashCode();
            } else {
                k = 0;
            }
            int k3 = (31 * (j + k));
            int n;
            if (this.reviewerName != null) {
                n = this.reviewerName.hashCode();
            } else {
                n = 0;
            }
            n = (31 * (k3 + n));
            int m = (31 * (n + this.reviewSource));
            int i1;
            if (this.rubricKey != null) {
                i1 = this.rubricKey.hashCode();
            } else {
                i1 = 0;
            }
            i1 = (31 * (m + i1));
            // Same bit-folding as Double.hashCode, so 1.0 contributes 1072693248 here too.
            int i2 = (int)(Double.doubleToLongBits(this.overallScore) ^ Double.doubleToLongBits(this.overallScore) >>> 32);
            int i3 = (31 * (i1 + i2));
            int i4;
            if (this.overallResult != null) {
                i4 = this.overallResult.hashCode();
            } else {
                i4 = 0;
            }
            i4 = (31 * (i3 + i4));
            int i5;
            if (this.dimensionScoresJson != null) {
                i5 = this.dimensionScoresJson.hashCode();
            } else {
                i5 = 0;
            }
            i5 = (31 * (i4 + i5));
            int i6;
            if (this.tagsJson != null) {
                i6 = this.tagsJson.hashCode();
            } else {
                i6 = 0;
            }
            i6 = (31 * (i5 + i6));
            int i7;
            if (this.comment != null) {
                i7 = this.comment.hashCode();
            } else {
                i7 = 0;
            }
            i7 = (31 * (i6 + i7));
            int i8 = (31 * (i7 + this.status));
            if (this.baseReq != null) {
                i = this.baseReq.hashCode();
            }
            int i9 = i8 + i;
            return i9;
        }
    }

    @RpcKeep
    public static final class SubmitUgcLessonTutorEvalReviewResponse implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @NameAlias("review_id")
        @RpcFieldTag(id = 1)
        public String reviewId;

        @NameAlias("BaseResp")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseResp baseResp;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object paramObject) {
            if (paramObject == this) {
                return true;
            }
            if (!(paramObject instanceof SubmitUgcLessonTutorEvalReviewResponse)) {
                return super.equals(paramObject);
            }
            SubmitUgcLessonTutorEvalReviewResponse localSubmitUgcLessonTutorEvalReviewResponse = (SubmitUgcLessonTutorEvalReviewResponse)paramObject;
            if (this.reviewId != null ? !(this.reviewId.equals(localSubmitUgcLessonTutorEvalReviewResponse.reviewId)) : localSubmitUgcLessonTutorEvalReviewResponse.reviewId != null) {
                return false;
            }
            if (this.baseResp != null ? !(this.baseResp.equals(localSubmitUgcLessonTutorEvalReviewResponse.baseResp)) : localSubmitUgcLessonTutorEvalReviewResponse.baseResp != null) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int k;
            int j;
            if (this.reviewId != null) {
                j = this.reviewId.hashCode();
            } else {
                j = 0;
            }
            // Same scheme as SubmitUgcLessonEvalReviewResponse, so equal field values give equal
            // hashes across the two types. equals still keeps them apart by type.
            j = (31 * (j + 0));
            if (this.baseResp != null) {
                k = this.baseResp.hashCode();
            } else {
                k = 0;
            }
            int m = j + k;
            return m;
        }
    }
}
