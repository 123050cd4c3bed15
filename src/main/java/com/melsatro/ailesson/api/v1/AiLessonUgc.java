package com.melsatro.ailesson.api.v1;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.melsatro.ailesson.common.v1.AiLessonCommon;
import com.welsato.h.comm_base.proto.PB_Base;
import com.welsato.h.ei_chat.proto.PB_EI_CHAT;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Serves only as a namespace: it has no fields or methods of its own, and every message and enum
 * below is a static nested member, referred to from outside as AiLessonUgc.Name.
 */
public final class AiLessonUgc {
    /**
     * Pairs an evaluation batch id with a UgcLessonTutorEvalConfig and the common request header
     * at tag 255; equals and hashCode both cover exactly these three fields.
     */
    @RpcKeep
    public static final class StartUgcLessonTutorEvalRequest implements Serializable, Cloneable {
        /**
         * Fixed at zero, so Java serialization uses this constant instead of deriving an id from
         * the class shape; adding or removing fields does not change the id that is written.
         */
        private static final long serialVersionUID = 0L;

        /**
         * Tag 1, compared with String.equals, so ids that differ only in letter case count as
         * different batches in equals and usually hash differently.
         */
        @NameAlias("eval_batch_id")
        @RpcFieldTag(id = 1)
        public String evalBatchId;

        /**
         * Tag 2 has no alias, unlike its neighbours; its equality descends into
         * UgcLessonTutorEvalConfig.equals, which in turn compares a model config and a question
         * string.
         */
        @RpcFieldTag(id = 2)
        public UgcLessonTutorEvalConfig config;

        /**
         * Tag 255 sits well apart from the low field ids and holds the shared request header; its
         * equality and hash are whatever PB_Base.BaseReq defines.
         */
        @NameAlias("BaseReq")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseReq baseReq;

        /**
         * Object.clone copies this holder field by field, so the copy shares the same config and
         * header objects with the original; changing a field inside the shared config is visible
         * through both. Because the class implements Cloneable, Object.clone does not throw the
         * declared exception here.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        /**
         * Compares evalBatchId, config and baseReq in tag order and stops at the first difference;
         * two nulls count as equal and a null against a non-null counts as unequal.
         */
        @Override
        public boolean equals(Object paramObject) {
            if (paramObject == this) {
                return true;
            }
            // For null or an object of any other class, Object.equals decides; it tests identity,
            // which was already ruled out above, so the answer here is false.
            if (!(paramObject instanceof StartUgcLessonTutorEvalRequest)) {
                return super.equals(paramObject);
            }
            StartUgcLessonTutorEvalRequest localStartUgcLessonTutorEvalRequest = (StartUgcLessonTutorEvalRequest)paramObject;
            // The ternary picks the null-safe branch: a non-null field asks its own equals about
            // the other value, while a null field only checks that the other side is null as well.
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

        /**
         * Folds the three field hashes as (h(evalBatchId)*31 + h(config))*31 + h(baseReq), with
         * null counting as 0. For example, a batch id of "a" (String hash 97) with the other two
         * fields null gives 97*31*31 = 93217.
         */
        @Override
        public int hashCode() {
            int i = 0;
            int j;
            if (this.evalBatchId != null) {
                j = this.evalBatchId.hashCode();
            } else {
                j = 0;
            }
            // Multiplying by 31 before the next field is added makes position matter, so two
            // requests that swap values between fields usually get different hashes.
            j = (31 * (j + 0));
            int k;
            if (this.config != null) {
                k = this.config.hashCode();
            } else {
                k = 0;
            }
            // k now holds (31*h(evalBatchId) + h(config))*31, already multiplied and ready for the
            // header hash to be added below without another step.
            k = (31 * (j + k));
            if (this.baseReq != null) {
                i = this.baseReq.hashCode();
            }
            int i1 = k + i;
            return i1;
        }
    }

    /**
     * Carries only the common response header at tag 255, so two responses are equal exactly when
     * their BaseResp values are equal or both are null.
     */
    @RpcKeep
    public static final class StartUgcLessonTutorEvalResponse implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @NameAlias("BaseResp")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseResp baseResp;

        /**
         * Shallow copy; the copy and the original share the same BaseResp object.
         */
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

        /**
         * Reduces to the header's hash, or 0 when baseResp is null; i starts at 0, so the final
         * sum adds nothing extra.
         */
        @Override
        public int hashCode() {
            int i = 0;
            int k;
            if (this.baseResp != null) {
                k = this.baseResp.hashCode();
            } else {
                k = 0;
            }
            i = i + k;
            return i;
        }
    }

    /**
     * Nested in StartUgcLessonTutorEvalRequest: one UgcLessonModelConfig for the tutor plus a
     * question text string, both of which may be null.
     */
    @RpcKeep
    public static final class UgcLessonTutorEvalConfig implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        /**
         * A UgcLessonModelConfig compared through its own equals, which compares its doubles with
         * Double.compare, so a NaN temperature on both sides still counts as equal.
         */
        @NameAlias("tutor_model_config")
        @RpcFieldTag(id = 1)
        public UgcLessonModelConfig tutorModelConfig;

        /**
         * Plain text, compared and hashed exactly; a trailing space makes two configs unequal.
         */
        @NameAlias("fixed_question_text")
        @RpcFieldTag(id = 2)
        public String fixedQuestionText;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        /**
         * Two-field comparison in tag order: model config first, then question text.
         */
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

        /**
         * Computes h(tutorModelConfig)*31 + h(fixedQuestionText); with both null the result is 0,
         * and with only the text "a" set it is 97.
         */
        @Override
        public int hashCode() {
            int i = 0;
            int j;
            if (this.tutorModelConfig != null) {
                j = this.tutorModelConfig.hashCode();
            } else {
                j = 0;
            }
            j = (31 * (j + 0));
            if (this.fixedQuestionText != null) {
                i = this.fixedQuestionText.hashCode();
            }
            int m = j + i;
            return m;
        }
    }

    /**
     * Gathers everything about one generation task in one reply: the task record, a lesson, chat
     * details, attempts, reviews, a tutor record from AiLessonCommon and the response header.
     */
    @RpcKeep
    public static final class GetUgcLessonEvalTaskDetailResponse implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        /**
         * Tag 1 with no alias; the UgcLessonEvalTask it points to carries its own nested tutor
         * evaluation overview, so equality here reaches three levels down.
         */
        @RpcFieldTag(id = 1)
        public UgcLessonEvalTask task;

        /**
         * Type from AiLessonCommon; equality and hashing delegate to that type.
         */
        @RpcFieldTag(id = 2)
        public AiLessonCommon.Lesson lesson;

        /**
         * A repeated list compared with List.equals, which checks elements pairwise in order, so
         * the same details in a different order make two responses unequal.
         */
        @RpcFieldTag(id = 3, tag = RpcFieldTag.Tag.REPEATED)
        @NameAlias("chat_details")
        public List<UgcLessonEvalChatDetail> chatDetails;

        /**
         * Each attempt holds its own list of calls, so equality and hashing recurse into
         * UgcLessonEvalAttempt and then into every UgcLessonEvalAttemptCall.
         */
        @RpcFieldTag(id = 4, tag = RpcFieldTag.Tag.REPEATED)
        public List<UgcLessonEvalAttempt> attempts;

        /**
         * Null and an empty list are different here: equals reports them unequal, and their hashes
         * differ, because an empty list hashes to 1 while null contributes 0.
         */
        @RpcFieldTag(id = 5, tag = RpcFieldTag.Tag.REPEATED)
        public List<UgcLessonEvalReview> reviews;

        /**
         * Type from AiLessonCommon, compared and hashed through that type's own methods; tag 6 is
         * the last before the header.
         */
        @NameAlias("lesson_tutor_record")
        @RpcFieldTag(id = 6)
        public AiLessonCommon.LessonTutorRecord lessonTutorRecord;

        @NameAlias("BaseResp")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseResp baseResp;

        /**
         * Shallow copy: lists and nested records are shared, so adding to the copy's attempts list
         * also changes the original's.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        /**
         * Seven null-safe comparisons in tag order 1 to 6 and then 255; the first mismatch returns
         * false without checking the rest.
         */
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

        /**
         * Seven-field fold in the same order as equals; each step multiplies the running value by
         * 31 before the next field hash is added, and null fields add 0.
         */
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
            // j becomes 31*h(task); adding 0 first is the starting seed and changes nothing.
            j = (31 * (j + 0));
            if (this.lesson != null) {
                k = this.lesson.hashCode();
            } else {
                k = 0;
            }
            // k2 holds the running value so that k can be reused for the lesson tutor record hash
            // further down without losing anything.
            int k2 = (31 * (j + k));
            int n;
            if (this.chatDetails != null) {
                n = this.chatDetails.hashCode();
            } else {
                n = 0;
            }
            // n is reused: it first holds the chat details hash and then the running value
            // including it.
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
            // k is recycled here; the lesson hash it held earlier is already folded into k2 and
            // everything after it.
            if (this.lessonTutorRecord != null) {
                k = this.lessonTutorRecord.hashCode();
            } else {
                k = 0;
            }
            int i3 = (31 * (i2 + k));
            if (this.baseResp != null) {
                i = this.baseResp.hashCode();
            }
            // The header hash is added last with no trailing multiply, the same as in every other
            // holder in this file.
            int i4 = i3 + i;
            return i4;
        }
    }

    /**
     * Submits one review of a generation task: reviewer id and name, an int source code, a rubric
     * key, a double overall score, a result string, JSON strings for dimension scores and tags, a
     * free comment, an int status and the request header.
     */
    @RpcKeep
    public static final class SubmitUgcLessonEvalReviewRequest implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        /**
         * Tag 1, the task this review belongs to, compared as exact text.
         */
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
         * A plain int compared with !=; nothing here limits it to the numbers listed in
         * UgcLessonEvalReviewSource.
         */
        @NameAlias("review_source")
        @RpcFieldTag(id = 4)
        public int reviewSource;

        @NameAlias("rubric_key")
        @RpcFieldTag(id = 5)
        public String rubricKey;

        /**
         * A double: equals uses Double.compare, so NaN equals NaN while 0.0 and -0.0 differ, and
         * hashCode uses the raw bit pattern, so the two methods agree on both cases.
         */
        @NameAlias("overall_score")
        @RpcFieldTag(id = 6)
        public double overallScore;

        @NameAlias("overall_result")
        @RpcFieldTag(id = 7)
        public String overallResult;

        /**
         * Kept as an opaque string; equals compares the text, so JSON with the same content but a
         * different key order or spacing counts as different.
         */
        @NameAlias("dimension_scores_json")
        @RpcFieldTag(id = 8)
        public String dimensionScoresJson;

        @NameAlias("tags_json")
        @RpcFieldTag(id = 9)
        public String tagsJson;

        @RpcFieldTag(id = 10)
        public String comment;

        /**
         * An int status at tag 11, compared by value after the comment.
         */
        @RpcFieldTag(id = 11)
        public int status;

        @NameAlias("BaseReq")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseReq baseReq;

        /**
         * Shallow copy; the header object is shared with the original.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        /**
         * Twelve fields compared in tag order, mixing null-safe string checks, direct int checks
         * and a Double.compare for the score.
         */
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
            // The int source is compared directly, since primitives cannot be null.
            if (this.reviewSource != localSubmitUgcLessonEvalReviewRequest.reviewSource) {
                return false;
            }
            if (this.rubricKey != null ? !(this.rubricKey.equals(localSubmitUgcLessonEvalReviewRequest.rubricKey)) : localSubmitUgcLessonEvalReviewRequest.rubricKey != null) {
                return false;
            }
            // Uses Double.compare rather than == so that equals agrees with the bit-based hash
            // below for NaN and signed zero; with ==, NaN would never equal itself.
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

        /**
         * Twelve-field fold in tag order: ints enter directly, the double enters as the xor of the
         * two halves of its bit pattern, and strings and the header enter as their hashes or 0.
         */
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
            // Int fields are added as they are; a reviewSource of 2 adds exactly 2 before the next
            // multiply by 31.
            int m = (31 * (n + this.reviewSource));
            int i1;
            if (this.rubricKey != null) {
                i1 = this.rubricKey.hashCode();
            } else {
                i1 = 0;
            }
            i1 = (31 * (m + i1));
            // The shift >>> binds tighter than ^, so this is bits ^ (bits >>> 32), the same as
            // Double.hashCode; an overallScore of 1.0 contributes 1072693248 and 0.0 contributes
            // 0.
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
            // status is folded just before the header, matching its place in equals.
            int i8 = (31 * (i7 + this.status));
            if (this.baseReq != null) {
                i = this.baseReq.hashCode();
            }
            int i9 = i8 + i;
            return i9;
        }
    }

    /**
     * Returns the id given to the submitted review together with the response header.
     */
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

        /**
         * Compares reviewId and then the header; either mismatch returns false.
         */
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

        /**
         * Computes h(reviewId)*31 + h(baseResp); a reviewId of "ab" (String hash 3105) with a null
         * header gives 96255.
         */
        @Override
        public int hashCode() {
            int k;
            int j;
            if (this.reviewId != null) {
                j = this.reviewId.hashCode();
            } else {
                j = 0;
            }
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
     * Has the same fields, tags and aliases as SubmitUgcLessonEvalReviewRequest but is a separate
     * class, so an instance of one never equals an instance of the other even when every value
     * matches.
     */
    @RpcKeep
    public static final class SubmitUgcLessonTutorEvalReviewRequest implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        /**
         * Tag 1 names the generation task, as in the other review request.
         */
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

        /**
         * Double score with the same Double.compare and bit-hash handling as the other review
         * request.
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

        /**
         * Shallow copy with a shared header.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        /**
         * Follows the same comparison sequence as the other review request, field for field,
         * ending with the header.
         */
        @Override
        public boolean equals(Object paramObject) {
            if (paramObject == this) {
                return true;
            }
            // An instance of SubmitUgcLessonEvalReviewRequest lands here and is reported unequal,
            // because Object.equals only matches the same object.
            if (!(paramObject instanceof SubmitUgcLessonTutorEvalReviewRequest)) {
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

        /**
         * Same arithmetic as the other review request, so instances of the two classes with equal
         * values hash alike while staying unequal; that is allowed, since only equal objects must
         * share a hash.
         */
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
            // Bit-fold of the double score, identical to Double.hashCode.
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
            // The int status goes in just before the header hash.
            int i8 = (31 * (i7 + this.status));
            if (this.baseReq != null) {
                i = this.baseReq.hashCode();
            }
            int i9 = i8 + i;
            return i9;
        }
    }

    /**
     * Has the same shape as SubmitUgcLessonEvalReviewResponse but its own class identity, so the
     * two never compare equal.
     */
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

        /**
         * Compares reviewId and then the header, null-safe on both sides.
         */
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

        /**
         * Computes h(reviewId)*31 + h(baseResp); with both null the result is 0.
         */
        @Override
        public int hashCode() {
            int k;
            int j;
            if (this.reviewId != null) {
                j = this.reviewId.hashCode();
            } else {
                j = 0;
            }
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
     * A stored review record as listed in task details: the submission fields plus ids tying it to
     * a task, batch, lesson, version and attempt, and three long fields named as millisecond
     * timestamps.
     */
    @RpcKeep
    public static final class UgcLessonEvalReview implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        /**
         * Tag 1; here the annotations come before the alias, which changes nothing about meaning.
         */
        @RpcFieldTag(id = 1)
        @NameAlias("review_id")
        public String reviewId;
        @RpcFieldTag(id = 2)
        @NameAlias("lesson_gen_task_id")
        public String lessonGenTaskId;
        @RpcFieldTag(id = 3)
        @NameAlias("eval_batch_id")
        public String evalBatchId;
        @RpcFieldTag(id = 4)
        @NameAlias("lesson_id")
        public String lessonId;
        /**
         * A long, unlike the string ids around it; it is compared with != and hashed as the xor of
         * its two halves.
         */
        @RpcFieldTag(id = 5)
        @NameAlias("version_id")
        public long versionId;
        @RpcFieldTag(id = 6)
        @NameAlias("attempt_id")
        public String attemptId;
        @RpcFieldTag(id = 7)
        @NameAlias("reviewer_id")
        public String reviewerId;
        @RpcFieldTag(id = 8)
        @NameAlias("reviewer_name")
        public String reviewerName;
        /**
         * Int source compared directly, as in the submit requests.
         */
        @RpcFieldTag(id = 9)
        @NameAlias("review_source")
        public int reviewSource;
        @RpcFieldTag(id = 10)
        @NameAlias("rubric_key")
        public String rubricKey;
        /**
         * Double score with Double.compare semantics in equals and a bit-pattern hash.
         */
        @RpcFieldTag(id = 11)
        @NameAlias("overall_score")
        public double overallScore;
        @RpcFieldTag(id = 12)
        @NameAlias("overall_result")
        public String overallResult;
        @RpcFieldTag(id = 13)
        @NameAlias("dimension_scores_json")
        public String dimensionScoresJson;
        @RpcFieldTag(id = 14)
        @NameAlias("tags_json")
        public String tagsJson;
        @RpcFieldTag(id = 15)
        public String comment;
        @RpcFieldTag(id = 16)
        public int status;
        /**
         * The timestamps take part in equality, so two otherwise identical reviews saved at
         * different times are unequal.
         */
        @RpcFieldTag(id = 17)
        @NameAlias("created_at_ms")
        public long createdAtMs;
        @RpcFieldTag(id = 18)
        @NameAlias("updated_at_ms")
        public long updatedAtMs;
        /**
         * The last field by tag, and also the final test in equals.
         */
        @RpcFieldTag(id = 19)
        @NameAlias("submitted_at_ms")
        public long submittedAtMs;

        /**
         * Overrides Object.clone without the annotation; it is still a shallow field copy.
         */
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        /**
         * Chains else-if tests across all nineteen fields in tag order and returns at the first
         * difference; the last test, on submittedAtMs, gives the result directly.
         */
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (!(o instanceof UgcLessonEvalReview)) {
                return super.equals(o);
            } else {
                UgcLessonEvalReview review = (UgcLessonEvalReview) o;
                if (this.reviewId != null ? !this.reviewId.equals(review.reviewId) : review.reviewId != null) {
                    return false;
                } else if (this.lessonGenTaskId != null ? !this.lessonGenTaskId.equals(review.lessonGenTaskId) : review.lessonGenTaskId != null) {
                    return false;
                } else if (this.evalBatchId != null ? !this.evalBatchId.equals(review.evalBatchId) : review.evalBatchId != null) {
                    return false;
                } else if (this.lessonId != null ? !this.lessonId.equals(review.lessonId) : review.lessonId != null) {
                    return false;
                } else if (this.versionId != review.versionId) {
                    return false;
                } else if (this.attemptId != null ? !this.attemptId.equals(review.attemptId) : review.attemptId != null) {
                    return false;
                } else if (this.reviewerId != null ? !this.reviewerId.equals(review.reviewerId) : review.reviewerId != null) {
                    return false;
                } else if (this.reviewerName != null ? !this.reviewerName.equals(review.reviewerName) : review.reviewerName != null) {
                    return false;
                } else if (this.reviewSource != review.reviewSource) {
                    return false;
                } else if (this.rubricKey != null ? !this.rubricKey.equals(review.rubricKey) : review.rubricKey != null) {
                    // Double.compare keeps NaN equal to NaN and separates 0.0 from -0.0, matching
                    // the bit-based hash.
                    return false;
                } else if (Double.compare(this.overallScore, review.overallScore) != 0) {
                    return false;
                } else if (this.overallResult != null ? !this.overallResult.equals(review.overallResult) : review.overallResult != null) {
                    return false;
                } else if (this.dimensionScoresJson != null ? !this.dimensionScoresJson.equals(review.dimensionScoresJson) : review.dimensionScoresJson != null) {
                    return false;
                } else if (this.tagsJson != null ? !this.tagsJson.equals(review.tagsJson) : review.tagsJson != null) {
                    return false;
                } else if (this.comment != null ? !this.comment.equals(review.comment) : review.comment != null) {
                    return false;
                } else if (this.status != review.status) {
                    return false;
                } else if (this.createdAtMs != review.createdAtMs) {
                    return false;
                } else if (this.updatedAtMs != review.updatedAtMs) {
                    return false;
                } else {
                    return this.submittedAtMs == review.submittedAtMs;
                }
            }
        }

        /**
         * The same 31-fold written as grouped expressions: each parenthesised group multiplies by
         * 31 between fields, so the result equals a step-by-step fold over fields 1 to 19.
         */
        public int hashCode() {
            int result = ((this.reviewId != null ? this.reviewId.hashCode() : 0) * 31 + (this.lessonGenTaskId != null ? this.lessonGenTaskId.hashCode() : 0)) * 31 + (this.evalBatchId != null ? this.evalBatchId.hashCode() : 0);
            // versionId enters as (int)(v ^ v >>> 32): a versionId of 5 gives 5, and 1L << 32
            // gives 1, so high bits still affect the hash.
            result = (result * 31 + (this.lessonId != null ? this.lessonId.hashCode() : 0)) * 31 + (int) (this.versionId ^ this.versionId >>> 32);
            result = result * 31 + (this.attemptId != null ? this.attemptId.hashCode() : 0);
            result = (result * 31 + (this.reviewerId != null ? this.reviewerId.hashCode() : 0)) * 31 + (this.reviewerName != null ? this.reviewerName.hashCode() : 0);
            result = result * 31 + this.reviewSource;
            // The score's bits are folded like Double.hashCode; 1.0 contributes 1072693248.
            result = (result * 31 + (this.rubricKey != null ? this.rubricKey.hashCode() : 0)) * 31 + (int) (Double.doubleToLongBits(this.overallScore) ^ Double.doubleToLongBits(this.overallScore) >>> 32);
            result = (result * 31 + (this.overallResult != null ? this.overallResult.hashCode() : 0)) * 31 + (this.dimensionScoresJson != null ? this.dimensionScoresJson.hashCode() : 0);
            result = (result * 31 + (this.tagsJson != null ? this.tagsJson.hashCode() : 0)) * 31 + (this.comment != null ? this.comment.hashCode() : 0);
            result = result * 31 + this.status;
            // Both timestamps enter the same way as versionId; a value below 2^32 has no high
            // half, so it contributes itself cast to int.
            result = (result * 31 + (int) (this.createdAtMs ^ this.createdAtMs >>> 32)) * 31 + (int) (this.updatedAtMs ^ this.updatedAtMs >>> 32);
            return result * 31 + (int) (this.submittedAtMs ^ this.submittedAtMs >>> 32);
        }
    }

    /**
     * One attempt of a generation task: attempt id and number, a status string, where and why it
     * failed, the model calls made during it, and start and finish times.
     */
    @RpcKeep
    public static final class UgcLessonEvalAttempt implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        @NameAlias("attempt_id")
        public String attemptId;
        /**
         * Int counter compared and hashed as is.
         */
        @RpcFieldTag(id = 2)
        @NameAlias("attempt_no")
        public int attemptNo;
        /**
         * A string here, not an int code as in most other holders, so comparisons are by exact
         * text.
         */
        @RpcFieldTag(id = 3)
        public String status;
        @RpcFieldTag(id = 4)
        @NameAlias("failure_step_type")
        public String failureStepType;
        @RpcFieldTag(id = 5)
        @NameAlias("failure_call_id")
        public String failureCallId;
        @RpcFieldTag(id = 6)
        @NameAlias("failure_code")
        public String failureCode;
        @RpcFieldTag(id = 7)
        @NameAlias("failure_reason")
        public String failureReason;
        /**
         * Calls are compared in list order, and UgcLessonEvalAttemptCall equality covers every
         * call field including raw response JSON, so comparing attempts compares those strings in
         * full.
         */
        @RpcFieldTag(id = 8, tag = RpcFieldTag.Tag.REPEATED)
        public List<UgcLessonEvalAttemptCall> calls;
        @RpcFieldTag(id = 9)
        @NameAlias("started_at_ms")
        public long startedAtMs;
        @RpcFieldTag(id = 10)
        @NameAlias("finished_at_ms")
        public long finishedAtMs;

        /**
         * Shallow copy; the calls list is shared with the original.
         */
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        /**
         * Ten fields in tag order, using an else-if chain that returns at the first mismatch.
         */
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (!(o instanceof UgcLessonEvalAttempt)) {
                return super.equals(o);
            } else {
                UgcLessonEvalAttempt attempt = (UgcLessonEvalAttempt) o;
                if (this.attemptId != null ? !this.attemptId.equals(attempt.attemptId) : attempt.attemptId != null) {
                    return false;
                } else if (this.attemptNo != attempt.attemptNo) {
                    return false;
                } else if (this.status != null ? !this.status.equals(attempt.status) : attempt.status != null) {
                    return false;
                } else if (this.failureStepType != null ? !this.failureStepType.equals(attempt.failureStepType) : attempt.failureStepType != null) {
                    return false;
                } else if (this.failureCallId != null ? !this.failureCallId.equals(attempt.failureCallId) : attempt.failureCallId != null) {
                    return false;
                } else if (this.failureCode != null ? !this.failureCode.equals(attempt.failureCode) : attempt.failureCode != null) {
                    return false;
                } else if (this.failureReason != null ? !this.failureReason.equals(attempt.failureReason) : attempt.failureReason != null) {
                    return false;
                } else if (this.calls != null ? !this.calls.equals(attempt.calls) : attempt.calls != null) {
                    return false;
                } else if (this.startedAtMs != attempt.startedAtMs) {
                    return false;
                } else {
                    return this.finishedAtMs == attempt.finishedAtMs;
                }
            }
        }

        /**
         * Folds ten fields; attemptNo enters raw in second place, so an attempt numbered 1 with
         * every other field null or zero hashes to 31^8, wrapped to int.
         */
        public int hashCode() {
            int result = ((this.attemptId != null ? this.attemptId.hashCode() : 0) * 31 + this.attemptNo) * 31 + (this.status != null ? this.status.hashCode() : 0);
            result = (result * 31 + (this.failureStepType != null ? this.failureStepType.hashCode() : 0)) * 31 + (this.failureCallId != null ? this.failureCallId.hashCode() : 0);
            result = (result * 31 + (this.failureCode != null ? this.failureCode.hashCode() : 0)) * 31 + (this.failureReason != null ? this.failureReason.hashCode() : 0);
            // The calls list contributes List.hashCode, which mixes every element's hash in order,
            // or 0 when the list is null.
            result = result * 31 + (this.calls != null ? this.calls.hashCode() : 0);
            return (result * 31 + (int) (this.startedAtMs ^ this.startedAtMs >>> 32)) * 31 + (int) (this.finishedAtMs ^ this.finishedAtMs >>> 32);
        }
    }

    /**
     * One model call within an attempt: call id, step type and key, sequence and retry numbers,
     * status, input, parameters, output and raw response as JSON strings, error code and message,
     * and three timings.
     */
    @RpcKeep
    public static final class UgcLessonEvalAttemptCall implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        @NameAlias("call_id")
        public String callId;
        @RpcFieldTag(id = 2)
        @NameAlias("step_type")
        public String stepType;
        @RpcFieldTag(id = 3)
        @NameAlias("step_key")
        public String stepKey;
        /**
         * An int here, while UgcLessonEvalChatDetail.seqNo is a long; moving values between them
         * needs a cast.
         */
        @RpcFieldTag(id = 4)
        @NameAlias("seq_no")
        public int seqNo;
        /**
         * Int retry number, compared and hashed directly next to seqNo.
         */
        @RpcFieldTag(id = 5)
        @NameAlias("retry_no")
        public int retryNo;
        @RpcFieldTag(id = 6)
        public String status;
        /**
         * Opaque JSON text; equality is exact string comparison.
         */
        @RpcFieldTag(id = 7)
        @NameAlias("input_json")
        public String inputJson;
        @RpcFieldTag(id = 8)
        @NameAlias("model_params_json")
        public String modelParamsJson;
        @RpcFieldTag(id = 9)
        @NameAlias("output_json")
        public String outputJson;
        @RpcFieldTag(id = 10)
        @NameAlias("raw_response_json")
        public String rawResponseJson;
        @RpcFieldTag(id = 11)
        @NameAlias("error_code")
        public String errorCode;
        @RpcFieldTag(id = 12)
        @NameAlias("error_message")
        public String errorMessage;
        /**
         * Stored separately from the start and finish times and compared on its own, so nothing
         * here recomputes it from them.
         */
        @RpcFieldTag(id = 13)
        @NameAlias("latency_ms")
        public long latencyMs;
        @RpcFieldTag(id = 14)
        @NameAlias("started_at_ms")
        public long startedAtMs;
        @RpcFieldTag(id = 15)
        @NameAlias("finished_at_ms")
        public long finishedAtMs;

        /**
         * Shallow copy; every field is a string or primitive, so the copy shares only immutable
         * strings.
         */
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        /**
         * Fifteen fields compared in tag order, with the JSON strings compared as plain text.
         */
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (!(o instanceof UgcLessonEvalAttemptCall)) {
                return super.equals(o);
            } else {
                UgcLessonEvalAttemptCall call = (UgcLessonEvalAttemptCall) o;
                if (this.callId != null ? !this.callId.equals(call.callId) : call.callId != null) {
                    return false;
                } else if (this.stepType != null ? !this.stepType.equals(call.stepType) : call.stepType != null) {
                    return false;
                } else if (this.stepKey != null ? !this.stepKey.equals(call.stepKey) : call.stepKey != null) {
                    return false;
                } else if (this.seqNo != call.seqNo) {
                    return false;
                } else if (this.retryNo != call.retryNo) {
                    return false;
                } else if (this.status != null ? !this.status.equals(call.status) : call.status != null) {
                    return false;
                } else if (this.inputJson != null ? !this.inputJson.equals(call.inputJson) : call.inputJson != null) {
                    return false;
                } else if (this.modelParamsJson != null ? !this.modelParamsJson.equals(call.modelParamsJson) : call.modelParamsJson != null) {
                    return false;
                } else if (this.outputJson != null ? !this.outputJson.equals(call.outputJson) : call.outputJson != null) {
                    return false;
                } else if (this.rawResponseJson != null ? !this.rawResponseJson.equals(call.rawResponseJson) : call.rawResponseJson != null) {
                    return false;
                } else if (this.errorCode != null ? !this.errorCode.equals(call.errorCode) : call.errorCode != null) {
                    return false;
                } else if (this.errorMessage != null ? !this.errorMessage.equals(call.errorMessage) : call.errorMessage != null) {
                    return false;
                } else if (this.latencyMs != call.latencyMs) {
                    return false;
                } else if (this.startedAtMs != call.startedAtMs) {
                    return false;
                } else {
                    return this.finishedAtMs == call.finishedAtMs;
                }
            }
        }

        /**
         * Fifteen-field fold: strings enter as their hashes or 0, the two ints raw, and the three
         * longs as the xor of their halves.
         */
        public int hashCode() {
            int result = ((this.callId != null ? this.callId.hashCode() : 0) * 31 + (this.stepType != null ? this.stepType.hashCode() : 0)) * 31 + (this.stepKey != null ? this.stepKey.hashCode() : 0);
            // Two ints folded in one line: (r*31 + seqNo)*31 + retryNo.
            result = (result * 31 + this.seqNo) * 31 + this.retryNo;
            result = result * 31 + (this.status != null ? this.status.hashCode() : 0);
            result = (result * 31 + (this.inputJson != null ? this.inputJson.hashCode() : 0)) * 31 + (this.modelParamsJson != null ? this.modelParamsJson.hashCode() : 0);
            result = (result * 31 + (this.outputJson != null ? this.outputJson.hashCode() : 0)) * 31 + (this.rawResponseJson != null ? this.rawResponseJson.hashCode() : 0);
            result = (result * 31 + (this.errorCode != null ? this.errorCode.hashCode() : 0)) * 31 + (this.errorMessage != null ? this.errorMessage.hashCode() : 0);
            // latencyMs and startedAtMs go in together; a latency of 5 adds 5 before its multiply.
            result = (result * 31 + (int) (this.latencyMs ^ this.latencyMs >>> 32)) * 31 + (int) (this.startedAtMs ^ this.startedAtMs >>> 32);
            return result * 31 + (int) (this.finishedAtMs ^ this.finishedAtMs >>> 32);
        }
    }

    /**
     * One chat entry of an evaluation run: a long sequence number, role, int action, event and
     * data types, text, a structured payload JSON, the model config used, the rendered prompt, the
     * raw response, a client event id and a creation time.
     */
    @RpcKeep
    public static final class UgcLessonEvalChatDetail implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        /**
         * A long sequence number compared with != and hashed from both halves.
         */
        @RpcFieldTag(id = 1)
        @NameAlias("seq_no")
        public long seqNo;
        @RpcFieldTag(id = 2)
        public String role;
        @RpcFieldTag(id = 3)
        public int action;
        @RpcFieldTag(id = 4)
        @NameAlias("event_type")
        public int eventType;
        @RpcFieldTag(id = 5)
        @NameAlias("data_type")
        public int dataType;
        @RpcFieldTag(id = 6)
        @NameAlias("content_text")
        public String contentText;
        @RpcFieldTag(id = 7)
        @NameAlias("structured_payload_json")
        public String structuredPayloadJson;
        /**
         * A nested UgcLessonModelConfig, so equality and hashing here include its prompts, its
         * params map and its extra JSON.
         */
        @RpcFieldTag(id = 8)
        @NameAlias("model_config")
        public UgcLessonModelConfig modelConfig;
        @RpcFieldTag(id = 9)
        @NameAlias("rendered_prompt_json")
        public String renderedPromptJson;
        @RpcFieldTag(id = 10)
        @NameAlias("raw_response_json")
        public String rawResponseJson;
        @RpcFieldTag(id = 11)
        @NameAlias("client_event_id")
        public String clientEventId;
        @RpcFieldTag(id = 12)
        @NameAlias("created_at_ms")
        public long createdAtMs;

        /**
         * Shallow copy; the model config object is shared with the original.
         */
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        /**
         * Twelve fields compared in tag order, starting with the sequence number.
         */
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (!(o instanceof UgcLessonEvalChatDetail)) {
                return super.equals(o);
            } else {
                UgcLessonEvalChatDetail detail = (UgcLessonEvalChatDetail) o;
                if (this.seqNo != detail.seqNo) {
                    return false;
                } else if (this.role != null ? !this.role.equals(detail.role) : detail.role != null) {
                    return false;
                } else if (this.action != detail.action) {
                    return false;
                } else if (this.eventType != detail.eventType) {
                    return false;
                } else if (this.dataType != detail.dataType) {
                    return false;
                } else if (this.contentText != null ? !this.contentText.equals(detail.contentText) : detail.contentText != null) {
                    return false;
                } else if (this.structuredPayloadJson != null ? !this.structuredPayloadJson.equals(detail.structuredPayloadJson) : detail.structuredPayloadJson != null) {
                    return false;
                } else if (this.modelConfig != null ? !this.modelConfig.equals(detail.modelConfig) : detail.modelConfig != null) {
                    return false;
                } else if (this.renderedPromptJson != null ? !this.renderedPromptJson.equals(detail.renderedPromptJson) : detail.renderedPromptJson != null) {
                    return false;
                } else if (this.rawResponseJson != null ? !this.rawResponseJson.equals(detail.rawResponseJson) : detail.rawResponseJson != null) {
                    return false;
                } else if (this.clientEventId != null ? !this.clientEventId.equals(detail.clientEventId) : detail.clientEventId != null) {
                    return false;
                } else {
                    return this.createdAtMs == detail.createdAtMs;
                }
            }
        }

        /**
         * Twelve-field fold whose line breaks fall mid-chain: the trailing *31 on the content text
         * step is applied before structuredPayloadJson is added on the next line.
         */
        public int hashCode() {
            // seqNo enters first as (int)(seqNo ^ seqNo >>> 32); a seqNo of 3 gives 3, which then
            // goes through eleven more multiplies by 31.
            int result = ((int) (this.seqNo ^ this.seqNo >>> 32) * 31 + (this.role != null ? this.role.hashCode() : 0)) * 31 + this.action;
            result = (((result * 31 + this.eventType) * 31 + this.dataType) * 31 + (this.contentText != null ? this.contentText.hashCode() : 0)) * 31;
            result = result + (this.structuredPayloadJson != null ? this.structuredPayloadJson.hashCode() : 0);
            result = (result * 31 + (this.modelConfig != null ? this.modelConfig.hashCode() : 0)) * 31 + (this.renderedPromptJson != null ? this.renderedPromptJson.hashCode() : 0);
            result = (result * 31 + (this.rawResponseJson != null ? this.rawResponseJson.hashCode() : 0)) * 31 + (this.clientEventId != null ? this.clientEventId.hashCode() : 0);
            // createdAtMs is folded last, with no trailing multiply.
            return result * 31 + (int) (this.createdAtMs ^ this.createdAtMs >>> 32);
        }
    }



    /**
     * Names one generation task by its id, with the request header.
     */
    @RpcKeep
    public static final class GetUgcLessonEvalTaskDetailRequest implements Serializable, Cloneable {

        private static final long serialVersionUID = 0L;

        /**
         * Tag 1; in this class the tag annotation comes before the alias.
         */
        @RpcFieldTag(id = 1)
        @NameAlias("lesson_gen_task_id")
        public String lessonGenTaskId;

        @RpcFieldTag(id = 255)
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        /**
         * Compares the task id and then the header, each null-safe.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof GetUgcLessonEvalTaskDetailRequest)) {
                return super.equals(o);
            } else {
                GetUgcLessonEvalTaskDetailRequest other = (GetUgcLessonEvalTaskDetailRequest) o;
                // Compare java.lang.String
                String thisString = this.lessonGenTaskId;
                String otherString = other.lessonGenTaskId;
                if (thisString != null ? !thisString.equals(otherString) : otherString != null) {
                    return false;
                }
                // Compare com.welsato.h.comm_base.proto.PB_Base.BaseReq
                PB_Base.BaseReq thisBaseReq = this.baseReq;
                PB_Base.BaseReq otherBaseReq = other.baseReq;
                if (thisBaseReq != null ? !thisBaseReq.equals(otherBaseReq) : otherBaseReq != null) {
                    return false;
                }
                return true;
            }
        }

        /**
         * Computes h(lessonGenTaskId)*31 + h(baseReq); result starts at 0, so the first addition
         * needs no multiply.
         */
        @Override
        public int hashCode() {
            int result = 0;
            // Compute java.lang.String
            result = result + (this.lessonGenTaskId != null ? this.lessonGenTaskId.hashCode() : 0);
            // Compute com.welsato.h.comm_base.proto.PB_Base.BaseReq
            result = 31 * result + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return result;
        }
    }

    /**
     * One page of tasks with a has-more flag and a cursor string; the fields are declared out of
     * tag order but compared and hashed in tag order 1, 2, 3, then 255.
     */
    @RpcKeep
    public static final class ListUgcLessonEvalTasksResponse implements Serializable, Cloneable {

        private static final long serialVersionUID = 0L;

        /**
         * A boolean compared with != and hashed as 1 or 0, not with Boolean.hashCode, so true adds
         * 1.
         */
        @RpcFieldTag(id = 2)
        @NameAlias("has_more")
        public boolean hasMore;

        @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
        public List<UgcLessonEvalTask> tasks;

        /**
         * An opaque cursor string, compared and hashed as text.
         */
        @RpcFieldTag(id = 3)
        @NameAlias("next_cursor")
        public String nextCursor;

        @RpcFieldTag(id = 255)
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        /**
         * Compares tasks, hasMore, nextCursor and the header in that order, reusing typed locals
         * for each step.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof ListUgcLessonEvalTasksResponse)) {
                return super.equals(o);
            } else {
                ListUgcLessonEvalTasksResponse other = (ListUgcLessonEvalTasksResponse) o;
                // Compare java.util.List
                List<UgcLessonEvalTask> thisList = this.tasks;
                List<UgcLessonEvalTask> otherList = other.tasks;
                if (thisList != null ? !thisList.equals(otherList) : otherList != null) {
                    return false;
                }
                // Compare boolean
                boolean thisBoolean = this.hasMore;
                boolean otherBoolean = other.hasMore;
                if (thisBoolean != otherBoolean) {
                    return false;
                }
                // Compare java.lang.String
                String thisString = this.nextCursor;
                String otherString = other.nextCursor;
                if (thisString != null ? !thisString.equals(otherString) : otherString != null) {
                    return false;
                }
                // Compare com.welsato.h.comm_base.proto.PB_Base.BaseResp
                PB_Base.BaseResp thisBaseResp = this.baseResp;
                PB_Base.BaseResp otherBaseResp = other.baseResp;
                if (thisBaseResp != null ? !thisBaseResp.equals(otherBaseResp) : otherBaseResp != null) {
                    return false;
                }
                return true;
            }
        }

        /**
         * Example: tasks null, hasMore true, cursor and header null gives ((0*31+1)*31+0)*31+0 =
         * 961.
         */
        @Override
        public int hashCode() {
            int result = 0;
            // Compute java.util.List
            result = result + (this.tasks != null ? this.tasks.hashCode() : 0);
            // Compute boolean
            result = 31 * result + (this.hasMore ? 1 : 0);
            // Compute java.lang.String
            result = 31 * result + (this.nextCursor != null ? this.nextCursor.hashCode() : 0);
            // Compute com.welsato.h.comm_base.proto.PB_Base.BaseResp
            result = 31 * result + (this.baseResp != null ? this.baseResp.hashCode() : 0);
            return result;
        }
    }

    /**
     * Summary record of one generation task: ids, scene, status, topic, style, model context JSON,
     * the current attempt, failure reason, a review summary JSON, timestamps and a tutor
     * evaluation overview. Declaration order differs from the tags, and both equals and hashCode
     * follow tags 1 through 14.
     */
    @RpcKeep
    public static final class UgcLessonEvalTask implements Serializable, Cloneable {

        private static final long serialVersionUID = 0L;

        /**
         * Paired with currentAttemptId at tag 8; the two are stored separately and nothing here
         * checks that they agree.
         */
        @RpcFieldTag(id = 9)
        @NameAlias("current_attempt_no")
        public int currentAttemptNo;

        @RpcFieldTag(id = 11)
        @NameAlias("review_summary_json")
        public String reviewSummaryJson;

        @RpcFieldTag(id = 5)
        @NameAlias("topic_text")
        public String topicText;

        @RpcFieldTag(id = 1)
        @NameAlias("lesson_gen_task_id")
        public String lessonGenTaskId;

        @RpcFieldTag(id = 8)
        @NameAlias("current_attempt_id")
        public String currentAttemptId;

        /**
         * Int status code at tag 4, compared directly.
         */
        @RpcFieldTag(id = 4)
        @NameAlias("task_status")
        public int taskStatus;

        @RpcFieldTag(id = 7)
        @NameAlias("model_context_json")
        public String modelContextJson;

        @RpcFieldTag(id = 6)
        @NameAlias("lesson_style")
        public int lessonStyle;

        @RpcFieldTag(id = 2)
        @NameAlias("lesson_id")
        public String lessonId;

        /**
         * Tag 14 is the highest, so this is compared and hashed last even though it is declared in
         * the middle of the class.
         */
        @RpcFieldTag(id = 14)
        @NameAlias("tutor_eval_overview")
        public UgcLessonTutorEvalLessonTaskOverview tutorEvalOverview;

        @RpcFieldTag(id = 3)
        @NameAlias("lesson_gen_scene")
        public int lessonGenScene;

        @RpcFieldTag(id = 13)
        @NameAlias("updated_at_ms")
        public long updatedAtMs;

        @RpcFieldTag(id = 12)
        @NameAlias("created_at_ms")
        public long createdAtMs;

        @RpcFieldTag(id = 10)
        @NameAlias("failure_reason")
        public String failureReason;

        /**
         * Shallow copy; the overview object is shared with the original.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        /**
         * Reuses the thisString, thisInt and thisLong locals from field to field; each block
         * assigns both sides before comparing, so no value carries over between checks.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof UgcLessonEvalTask)) {
                return super.equals(o);
            } else {
                UgcLessonEvalTask other = (UgcLessonEvalTask) o;
                // Compare java.lang.String
                String thisString = this.lessonGenTaskId;
                String otherString = other.lessonGenTaskId;
                if (thisString != null ? !thisString.equals(otherString) : otherString != null) {
                    return false;
                }
                // Compare java.lang.String
                thisString = this.lessonId;
                otherString = other.lessonId;
                if (thisString != null ? !thisString.equals(otherString) : otherString != null) {
                    return false;
                }
                // Compare int
                int thisInt = this.lessonGenScene;
                int otherInt = other.lessonGenScene;
                if (thisInt != otherInt) {
                    return false;
                }
                // Compare int
                thisInt = this.taskStatus;
                otherInt = other.taskStatus;
                if (thisInt != otherInt) {
                    return false;
                }
                // Compare java.lang.String
                thisString = this.topicText;
                otherString = other.topicText;
                if (thisString != null ? !thisString.equals(otherString) : otherString != null) {
                    return false;
                }
                // Compare int
                thisInt = this.lessonStyle;
                otherInt = other.lessonStyle;
                if (thisInt != otherInt) {
                    return false;
                }
                // Compare java.lang.String
                thisString = this.modelContextJson;
                otherString = other.modelContextJson;
                if (thisString != null ? !thisString.equals(otherString) : otherString != null) {
                    return false;
                }
                // Compare java.lang.String
                thisString = this.currentAttemptId;
                otherString = other.currentAttemptId;
                if (thisString != null ? !thisString.equals(otherString) : otherString != null) {
                    return false;
                }
                // Compare int
                thisInt = this.currentAttemptNo;
                otherInt = other.currentAttemptNo;
                if (thisInt != otherInt) {
                    return false;
                }
                // Compare java.lang.String
                thisString = this.failureReason;
                otherString = other.failureReason;
                if (thisString != null ? !thisString.equals(otherString) : otherString != null) {
                    return false;
                }
                // Compare java.lang.String
                thisString = this.reviewSummaryJson;
                otherString = other.reviewSummaryJson;
                if (thisString != null ? !thisString.equals(otherString) : otherString != null) {
                    return false;
                }
                // Compare long
                long thisLong = this.createdAtMs;
                long otherLong = other.createdAtMs;
                if (thisLong != otherLong) {
                    return false;
                }
                // Compare long
                thisLong = this.updatedAtMs;
                otherLong = other.updatedAtMs;
                if (thisLong != otherLong) {
                    return false;
                }
                // Compare com.melsatro.ailesson.api.v1.AiLessonUgc.UgcLessonTutorEvalLessonTaskOverview
                UgcLessonTutorEvalLessonTaskOverview thisOverview = this.tutorEvalOverview;
                UgcLessonTutorEvalLessonTaskOverview otherOverview = other.tutorEvalOverview;
                if (thisOverview != null ? !thisOverview.equals(otherOverview) : otherOverview != null) {
                    return false;
                }
                return true;
            }
        }

        /**
         * Fourteen-field fold in tag order; a task whose only non-default field is a taskStatus of
         * 4 hashes to 4 * 31^10, wrapped to int.
         */
        @Override
        public int hashCode() {
            int result = 0;
            // Compute java.lang.String
            result = result + (this.lessonGenTaskId != null ? this.lessonGenTaskId.hashCode() : 0);
            // Compute java.lang.String
            result = 31 * result + (this.lessonId != null ? this.lessonId.hashCode() : 0);
            // Compute int
            result = 31 * result + this.lessonGenScene;
            // Compute int
            result = 31 * result + this.taskStatus;
            // Compute java.lang.String
            result = 31 * result + (this.topicText != null ? this.topicText.hashCode() : 0);
            // Compute int
            result = 31 * result + this.lessonStyle;
            // Compute java.lang.String
            result = 31 * result + (this.modelContextJson != null ? this.modelContextJson.hashCode() : 0);
            // Compute java.lang.String
            result = 31 * result + (this.currentAttemptId != null ? this.currentAttemptId.hashCode() : 0);
            // Compute int
            result = 31 * result + this.currentAttemptNo;
            // Compute java.lang.String
            result = 31 * result + (this.failureReason != null ? this.failureReason.hashCode() : 0);
            // Compute java.lang.String
            result = 31 * result + (this.reviewSummaryJson != null ? this.reviewSummaryJson.hashCode() : 0);
            // Compute long
            result = 31 * result + (int) (this.createdAtMs ^ this.createdAtMs >>> 32);
            // Compute long
            result = 31 * result + (int) (this.updatedAtMs ^ this.updatedAtMs >>> 32);
            // Compute com.melsatro.ailesson.api.v1.AiLessonUgc.UgcLessonTutorEvalLessonTaskOverview
            result = 31 * result + (this.tutorEvalOverview != null ? this.tutorEvalOverview.hashCode() : 0);
            return result;
        }
    }

    /**
     * Pages through the tasks of one batch with a cursor string and an int limit; limit is
     * declared last but has tag 3, ahead of the header.
     */
    @RpcKeep
    public static final class ListUgcLessonEvalTasksRequest implements Serializable, Cloneable {

        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        @NameAlias("eval_batch_id")
        public String evalBatchId;

        /**
         * Opaque cursor text, compared exactly.
         */
        @RpcFieldTag(id = 2)
        public String cursor;

        @RpcFieldTag(id = 255)
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        /**
         * A plain int with no bounds enforced here, so zero and negative values pass through
         * unchanged.
         */
        @RpcFieldTag(id = 3)
        public int limit;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        /**
         * Compares batch id, cursor, limit and header in tag order.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof ListUgcLessonEvalTasksRequest)) {
                return super.equals(o);
            } else {
                ListUgcLessonEvalTasksRequest other = (ListUgcLessonEvalTasksRequest) o;
                // Compare java.lang.String
                String thisString = this.evalBatchId;
                String otherString = other.evalBatchId;
                if (thisString != null ? !thisString.equals(otherString) : otherString != null) {
                    return false;
                }
                // Compare java.lang.String
                thisString = this.cursor;
                otherString = other.cursor;
                if (thisString != null ? !thisString.equals(otherString) : otherString != null) {
                    return false;
                }
                // Compare int
                int thisInt = this.limit;
                int otherInt = other.limit;
                if (thisInt != otherInt) {
                    return false;
                }
                // Compare com.welsato.h.comm_base.proto.PB_Base.BaseReq
                PB_Base.BaseReq thisBaseReq = this.baseReq;
                PB_Base.BaseReq otherBaseReq = other.baseReq;
                if (thisBaseReq != null ? !thisBaseReq.equals(otherBaseReq) : otherBaseReq != null) {
                    return false;
                }
                return true;
            }
        }

        /**
         * Example: evalBatchId, cursor and header null with limit 20 gives (0*31 + 0)*31 + 20 =
         * 20, then 20*31 + 0 = 620.
         */
        @Override
        public int hashCode() {
            int result = 0;
            // Compute java.lang.String
            result = result + (this.evalBatchId != null ? this.evalBatchId.hashCode() : 0);
            // Compute java.lang.String
            result = 31 * result + (this.cursor != null ? this.cursor.hashCode() : 0);
            // Compute int
            result = 31 * result + this.limit;
            // Compute com.welsato.h.comm_base.proto.PB_Base.BaseReq
            result = 31 * result + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return result;
        }
    }

    /**
     * One page of batches with a has-more flag and a cursor; same layout and hashing as the task
     * list response, but with UgcLessonEvalBatch elements.
     */
    @RpcKeep
    public static final class ListUgcLessonEvalBatchesResponse implements Serializable, Cloneable {

        private static final long serialVersionUID = 0L;

        /**
         * Order-sensitive repeated list; reordered batches make two responses unequal.
         */
        @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
        public List<UgcLessonEvalBatch> batches;

        @RpcFieldTag(id = 2)
        @NameAlias("has_more")
        public boolean hasMore;

        @RpcFieldTag(id = 3)
        @NameAlias("next_cursor")
        public String nextCursor;

        @RpcFieldTag(id = 255)
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        /**
         * Compares batches, hasMore, cursor and header in tag order.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof ListUgcLessonEvalBatchesResponse)) {
                return super.equals(o);
            } else {
                ListUgcLessonEvalBatchesResponse other = (ListUgcLessonEvalBatchesResponse) o;
                // Compare java.util.List
                List<UgcLessonEvalBatch> thisList = this.batches;
                List<UgcLessonEvalBatch> otherList = other.batches;
                if (thisList != null ? !thisList.equals(otherList) : otherList != null) {
                    return false;
                }
                // Compare boolean
                boolean thisBoolean = this.hasMore;
                boolean otherBoolean = other.hasMore;
                if (thisBoolean != otherBoolean) {
                    return false;
                }
                // Compare java.lang.String
                String thisString = this.nextCursor;
                String otherString = other.nextCursor;
                if (thisString != null ? !thisString.equals(otherString) : otherString != null) {
                    return false;
                }
                // Compare com.welsato.h.comm_base.proto.PB_Base.BaseResp
                PB_Base.BaseResp thisBaseResp = this.baseResp;
                PB_Base.BaseResp otherBaseResp = other.baseResp;
                if (thisBaseResp != null ? !thisBaseResp.equals(otherBaseResp) : otherBaseResp != null) {
                    return false;
                }
                return true;
            }
        }

        /**
         * Same four-step fold as the task list response: a null list with hasMore false and null
         * cursor and header gives 0.
         */
        @Override
        public int hashCode() {
            int result = 0;
            // Compute java.util.List
            result = result + (this.batches != null ? this.batches.hashCode() : 0);
            // Compute boolean
            result = 31 * result + (this.hasMore ? 1 : 0);
            // Compute java.lang.String
            result = 31 * result + (this.nextCursor != null ? this.nextCursor.hashCode() : 0);
            // Compute com.welsato.h.comm_base.proto.PB_Base.BaseResp
            result = 31 * result + (this.baseResp != null ? this.baseResp.hashCode() : 0);
            return result;
        }
    }

    /**
     * Summary of one evaluation batch: id, name, scenario, operator, an int status, four counters,
     * timestamps and a tutor evaluation status, declared out of tag order but compared in tag
     * order 1 to 13.
     */
    @RpcKeep
    public static final class UgcLessonEvalBatch implements Serializable, Cloneable {

        private static final long serialVersionUID = 0L;

        /**
         * The counters are separate ints; nothing here keeps succeeded plus failed within
         * totalCount.
         */
        @RpcFieldTag(id = 9)
        @NameAlias("failed_count")
        public int failedCount;

        @RpcFieldTag(id = 11)
        @NameAlias("created_at_ms")
        public long createdAtMs;

        @RpcFieldTag(id = 3)
        public String scenario;

        @RpcFieldTag(id = 2)
        @NameAlias("batch_name")
        public String batchName;

        @RpcFieldTag(id = 5)
        @NameAlias("operator_name")
        public String operatorName;

        @RpcFieldTag(id = 1)
        @NameAlias("eval_batch_id")
        public String evalBatchId;

        /**
         * Tag 13, so it is compared and hashed after the timestamps.
         */
        @RpcFieldTag(id = 13)
        @NameAlias("tutor_eval_status")
        public int tutorEvalStatus;

        @RpcFieldTag(id = 8)
        @NameAlias("succeeded_count")
        public int succeededCount;

        @RpcFieldTag(id = 10)
        @NameAlias("reviewed_count")
        public int reviewedCount;

        @RpcFieldTag(id = 7)
        @NameAlias("total_count")
        public int totalCount;

        @RpcFieldTag(id = 4)
        @NameAlias("operator_id")
        public String operatorId;

        @RpcFieldTag(id = 12)
        @NameAlias("updated_at_ms")
        public long updatedAtMs;

        /**
         * Int status at tag 6, compared before the counters.
         */
        @RpcFieldTag(id = 6)
        public int status;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        /**
         * Thirteen comparisons in tag order with reused typed locals.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof UgcLessonEvalBatch)) {
                return super.equals(o);
            } else {
                UgcLessonEvalBatch other = (UgcLessonEvalBatch) o;
                // Compare java.lang.String
                String thisString = this.evalBatchId;
                String otherString = other.evalBatchId;
                if (thisString != null ? !thisString.equals(otherString) : otherString != null) {
                    return false;
                }
                // Compare java.lang.String
                thisString = this.batchName;
                otherString = other.batchName;
                if (thisString != null ? !thisString.equals(otherString) : otherString != null) {
                    return false;
                }
                // Compare java.lang.String
                thisString = this.scenario;
                otherString = other.scenario;
                if (thisString != null ? !thisString.equals(otherString) : otherString != null) {
                    return false;
                }
                // Compare java.lang.String
                thisString = this.operatorId;
                otherString = other.operatorId;
                if (thisString != null ? !thisString.equals(otherString) : otherString != null) {
                    return false;
                }
                // Compare java.lang.String
                thisString = this.operatorName;
                otherString = other.operatorName;
                if (thisString != null ? !thisString.equals(otherString) : otherString != null) {
                    return false;
                }
                // Compare int
                int thisInt = this.status;
                int otherInt = other.status;
                if (thisInt != otherInt) {
                    return false;
                }
                // Compare int
                thisInt = this.totalCount;
                otherInt = other.totalCount;
                if (thisInt != otherInt) {
                    return false;
                }
                // Compare int
                thisInt = this.succeededCount;
                otherInt = other.succeededCount;
                if (thisInt != otherInt) {
                    return false;
                }
                // Compare int
                thisInt = this.failedCount;
                otherInt = other.failedCount;
                if (thisInt != otherInt) {
                    return false;
                }
                // Compare int
                thisInt = this.reviewedCount;
                otherInt = other.reviewedCount;
                if (thisInt != otherInt) {
                    return false;
                }
                // Compare long
                long thisLong = this.createdAtMs;
                long otherLong = other.createdAtMs;
                if (thisLong != otherLong) {
                    return false;
                }
                // Compare long
                thisLong = this.updatedAtMs;
                otherLong = other.updatedAtMs;
                if (thisLong != otherLong) {
                    return false;
                }
                // Compare int
                thisInt = this.tutorEvalStatus;
                otherInt = other.tutorEvalStatus;
                if (thisInt != otherInt) {
                    return false;
                }
                return true;
            }
        }

        /**
         * Example: totalCount 10 with every other field at its default is folded at step 7 of 13
         * and multiplied by 31 six more times, so 10 * 31^6 = 8875036810 wraps in int arithmetic
         * to 285102218.
         */
        @Override
        public int hashCode() {
            int result = 0;
            // Compute java.lang.String
            result = result + (this.evalBatchId != null ? this.evalBatchId.hashCode() : 0);
            // Compute java.lang.String
            result = 31 * result + (this.batchName != null ? this.batchName.hashCode() : 0);
            // Compute java.lang.String
            result = 31 * result + (this.scenario != null ? this.scenario.hashCode() : 0);
            // Compute java.lang.String
            result = 31 * result + (this.operatorId != null ? this.operatorId.hashCode() : 0);
            // Compute java.lang.String
            result = 31 * result + (this.operatorName != null ? this.operatorName.hashCode() : 0);
            // Compute int
            result = 31 * result + this.status;
            // Compute int
            result = 31 * result + this.totalCount;
            // Compute int
            result = 31 * result + this.succeededCount;
            // Compute int
            result = 31 * result + this.failedCount;
            // Compute int
            result = 31 * result + this.reviewedCount;
            // Compute long
            result = 31 * result + (int) (this.createdAtMs ^ this.createdAtMs >>> 32);
            // Compute long
            result = 31 * result + (int) (this.updatedAtMs ^ this.updatedAtMs >>> 32);
            // Compute int
            result = 31 * result + this.tutorEvalStatus;
            return result;
        }
    }

    /**
     * Tutor evaluation state of one task: an int status and a list of page strings; status is
     * declared second but compared and hashed first, by tag.
     */
    @RpcKeep
    public static final class UgcLessonTutorEvalLessonTaskOverview implements Serializable, Cloneable {

        private static final long serialVersionUID = 0L;

        /**
         * Order-sensitive list of strings; an empty list and null are not equal.
         */
        @RpcFieldTag(id = 2, tag = RpcFieldTag.Tag.REPEATED)
        @NameAlias("page_list")
        public List<String> pageList;

        @RpcFieldTag(id = 1)
        public int status;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        /**
         * Compares status first, then the page list.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof UgcLessonTutorEvalLessonTaskOverview)) {
                return super.equals(o);
            } else {
                UgcLessonTutorEvalLessonTaskOverview other = (UgcLessonTutorEvalLessonTaskOverview) o;
                // Compare int
                int thisInt = this.status;
                int otherInt = other.status;
                if (thisInt != otherInt) {
                    return false;
                }
                // Compare java.util.List
                List<String> thisList = this.pageList;
                List<String> otherList = other.pageList;
                if (thisList != null ? !thisList.equals(otherList) : otherList != null) {
                    return false;
                }
                return true;
            }
        }

        /**
         * Computes status*31 + h(pageList): status 2 with a null list gives 62, and with an empty
         * list 63, since an empty list hashes to 1.
         */
        @Override
        public int hashCode() {
            int result = 0;
            // Compute int
            result = result + this.status;
            // Compute java.util.List
            result = 31 * result + (this.pageList != null ? this.pageList.hashCode() : 0);
            return result;
        }
    }

    /**
     * Pages through batches with a cursor and a limit; unlike the task list request it has no
     * batch id, and limit moves to tag 2.
     */
    @RpcKeep
    public static final class ListUgcLessonEvalBatchesRequest implements Serializable, Cloneable {

        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        public String cursor;

        @RpcFieldTag(id = 255)
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        /**
         * An int with no bounds enforced here.
         */
        @RpcFieldTag(id = 2)
        public int limit;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        /**
         * Compares cursor, limit and header in tag order.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof ListUgcLessonEvalBatchesRequest)) {
                return super.equals(o);
            } else {
                ListUgcLessonEvalBatchesRequest other = (ListUgcLessonEvalBatchesRequest) o;
                // Compare java.lang.String
                String thisString = this.cursor;
                String otherString = other.cursor;
                if (thisString != null ? !thisString.equals(otherString) : otherString != null) {
                    return false;
                }
                // Compare int
                int thisInt = this.limit;
                int otherInt = other.limit;
                if (thisInt != otherInt) {
                    return false;
                }
                // Compare com.welsato.h.comm_base.proto.PB_Base.BaseReq
                PB_Base.BaseReq thisBaseReq = this.baseReq;
                PB_Base.BaseReq otherBaseReq = other.baseReq;
                if (thisBaseReq != null ? !thisBaseReq.equals(otherBaseReq) : otherBaseReq != null) {
                    return false;
                }
                return true;
            }
        }

        /**
         * Computes (h(cursor)*31 + limit)*31 + h(baseReq); a limit of 10 alone gives 310.
         */
        @Override
        public int hashCode() {
            int result = 0;
            // Compute java.lang.String
            result = result + (this.cursor != null ? this.cursor.hashCode() : 0);
            // Compute int
            result = 31 * result + this.limit;
            // Compute com.welsato.h.comm_base.proto.PB_Base.BaseReq
            result = 31 * result + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return result;
        }
    }



    /**
     * Reports the new batch id, an int accepted count and a list of task id strings, with the
     * response header.
     */
    @RpcKeep
    public static final class CreateUgcLessonEvalBatchResponse implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;
        /**
         * An independent int; nothing here ties it to the size of lessonGenTaskIds.
         */
        @RpcFieldTag(id = 2)
        @NameAlias("accepted_count")
        public int acceptedCount;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(id = 1)
        @NameAlias("eval_batch_id")
        public String evalBatchId;
        /**
         * Order-sensitive list of id strings, compared element by element.
         */
        @RpcFieldTag(id = 3, tag = RpcFieldTag.Tag.REPEATED)
        @NameAlias("lesson_gen_task_ids")
        public List<String> lessonGenTaskIds;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        /**
         * Joins all four field tests with ||, so the first mismatch skips the rest; each ternary
         * checks for null first, so equals is never called on a null field.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof CreateUgcLessonEvalBatchResponse)) {
                return super.equals(obj);
            }

            CreateUgcLessonEvalBatchResponse rhs = (CreateUgcLessonEvalBatchResponse) obj;
            if (((this.evalBatchId == null) ? rhs.evalBatchId != null : !this.evalBatchId.equals(rhs.evalBatchId))
                    || this.acceptedCount != rhs.acceptedCount
                    || ((this.lessonGenTaskIds == null) ? rhs.lessonGenTaskIds != null : !this.lessonGenTaskIds.equals(rhs.lessonGenTaskIds))
                    || ((this.baseResp == null) ? rhs.baseResp != null : !this.baseResp.equals(rhs.baseResp))) {
                return false;
            }

            return true;
        }

        /**
         * Starts from 0 and applies 31*temp + field four times in tag order 1, 2, 3, 255; the
         * first step yields just the batch id hash.
         */
        @Override
        public int hashCode() {
            int temp = 0;
            temp = 31 * temp + ((this.evalBatchId != null) ? evalBatchId.hashCode() : 0);
            temp = 31 * temp + this.acceptedCount;
            temp = 31 * temp + ((this.lessonGenTaskIds != null) ? lessonGenTaskIds.hashCode() : 0);
            temp = 31 * temp + ((this.baseResp != null) ? baseResp.hashCode() : 0);

            return temp;
        }
    }

    /**
     * Creates a batch from a name, a scenario, operator id and name, a generation config and a
     * list of task inputs, each input carrying one model context JSON.
     */
    @RpcKeep
    public static final class CreateUgcLessonEvalBatchRequest implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(id = 1)
        @NameAlias("batch_name")
        public String batchName;
        /**
         * Nested config compared through its own equals, which covers every step config and both
         * maps.
         */
        @RpcFieldTag(id = 5)
        @NameAlias("generation_config")
        public UgcLessonEvalGenerationConfig generationConfig;
        @RpcFieldTag(id = 3)
        @NameAlias("operator_id")
        public String operatorId;
        @RpcFieldTag(id = 4)
        @NameAlias("operator_name")
        public String operatorName;
        @RpcFieldTag(id = 2)
        public String scenario;
        /**
         * The order of inputs matters to equality; the same inputs reordered give an unequal
         * request.
         */
        @RpcFieldTag(id = 6, tag = RpcFieldTag.Tag.REPEATED)
        public List<UgcLessonEvalGenerationTaskInput> tasks;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        /**
         * Chains seven null-safe tests in tag order with ||.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof CreateUgcLessonEvalBatchRequest)) {
                return super.equals(obj);
            }

            CreateUgcLessonEvalBatchRequest rhs = (CreateUgcLessonEvalBatchRequest) obj;
            if (((this.batchName == null) ? rhs.batchName != null : !this.batchName.equals(rhs.batchName))
                    || ((this.scenario == null) ? rhs.scenario != null : !this.scenario.equals(rhs.scenario))
                    || ((this.operatorId == null) ? rhs.operatorId != null : !this.operatorId.equals(rhs.operatorId))
                    || ((this.operatorName == null) ? rhs.operatorName != null : !this.operatorName.equals(rhs.operatorName))
                    || ((this.generationConfig == null) ? rhs.generationConfig != null : !this.generationConfig.equals(rhs.generationConfig))
                    || ((this.tasks == null) ? rhs.tasks != null : !this.tasks.equals(rhs.tasks))
                    || ((this.baseReq == null) ? rhs.baseReq != null : !this.baseReq.equals(rhs.baseReq))) {
                return false;
            }

            return true;
        }

        /**
         * Seven-step fold in tag order; each reference field adds its hash or 0.
         */
        @Override
        public int hashCode() {
            int temp = 0;
            temp = 31 * temp + ((this.batchName != null) ? batchName.hashCode() : 0);
            temp = 31 * temp + ((this.scenario != null) ? scenario.hashCode() : 0);
            temp = 31 * temp + ((this.operatorId != null) ? operatorId.hashCode() : 0);
            temp = 31 * temp + ((this.operatorName != null) ? operatorName.hashCode() : 0);
            temp = 31 * temp + ((this.generationConfig != null) ? generationConfig.hashCode() : 0);
            temp = 31 * temp + ((this.tasks != null) ? tasks.hashCode() : 0);
            temp = 31 * temp + ((this.baseReq != null) ? baseReq.hashCode() : 0);

            return temp;
        }
    }

    /**
     * Wraps a single model context JSON string; equality is exact text comparison.
     */
    @RpcKeep
    public static final class UgcLessonEvalGenerationTaskInput implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(id = 1)
        @NameAlias("model_context_json")
        public String modelContextJson;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        /**
         * With one field, equality reduces to a null-safe string comparison.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof UgcLessonEvalGenerationTaskInput)) {
                return super.equals(obj);
            }

            UgcLessonEvalGenerationTaskInput rhs = (UgcLessonEvalGenerationTaskInput) obj;
            if ((this.modelContextJson == null) ? rhs.modelContextJson != null : !this.modelContextJson.equals(rhs.modelContextJson)) {
                return false;
            }

            return true;
        }

        /**
         * Computes 31*0 + h(modelContextJson), so the result is the string's own hash, or 0 when
         * null.
         */
        @Override
        public int hashCode() {
            int temp = 0;
            temp = 31 * temp + ((this.modelContextJson != null) ? modelContextJson.hashCode() : 0);

            return temp;
        }
    }

    /**
     * Per-step model settings for lesson generation: one UgcLessonModelConfig for each of several
     * named steps, an int flow mode, a map of blueprint configs keyed by string, a map of page
     * template prompts and a TTS flag.
     */
    @RpcKeep
    public static final class UgcLessonEvalGenerationConfig implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(id = 2)
        @NameAlias("cover_image_generate")
        public UgcLessonModelConfig coverImageGenerate;
        @RpcFieldTag(id = 10)
        @NameAlias("enable_tts")
        public boolean enableTts;
        /**
         * An int compared directly; nothing here checks it against UgcLessonGenerationFlowMode.
         */
        @RpcFieldTag(id = 6)
        @NameAlias("generation_flow_mode")
        public int generationFlowMode;
        @RpcFieldTag(id = 4)
        @NameAlias("image_generate")
        public UgcLessonModelConfig imageGenerate;
        /**
         * Compared with Map.equals, which ignores entry order and matches keys and values; each
         * value is compared with UgcLessonModelConfig.equals.
         */
        @RpcFieldTag(id = 7)
        @NameAlias("lesson_blueprint_generate")
        public Map<String, UgcLessonModelConfig> lessonBlueprintGenerate;
        @RpcFieldTag(id = 3)
        @NameAlias("lesson_json_generate")
        public UgcLessonModelConfig lessonJsonGenerate;
        @RpcFieldTag(id = 8)
        @NameAlias("lesson_page_generate")
        public UgcLessonModelConfig lessonPageGenerate;
        /**
         * A string-to-string map; Map.hashCode sums entry hashes, so insertion order never affects
         * the hash.
         */
        @RpcFieldTag(id = 9)
        @NameAlias("lesson_page_template_prompts")
        public Map<String, String> lessonPageTemplatePrompts;
        @RpcFieldTag(id = 5)
        @NameAlias("practice_generate")
        public UgcLessonModelConfig practiceGenerate;
        @RpcFieldTag(id = 1)
        @NameAlias("title_subtitle_generate")
        public UgcLessonModelConfig titleSubtitleGenerate;

        /**
         * Shallow copy; both maps and every nested config are shared with the original.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        /**
         * Chains ten tests in tag order with ||; the flow mode and the TTS flag are compared
         * directly as primitives.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof UgcLessonEvalGenerationConfig)) {
                return super.equals(obj);
            }

            UgcLessonEvalGenerationConfig rhs = (UgcLessonEvalGenerationConfig) obj;
            if (((this.titleSubtitleGenerate == null) ? rhs.titleSubtitleGenerate != null : !this.titleSubtitleGenerate.equals(rhs.titleSubtitleGenerate))
                    || ((this.coverImageGenerate == null) ? rhs.coverImageGenerate != null : !this.coverImageGenerate.equals(rhs.coverImageGenerate))
                    || ((this.lessonJsonGenerate == null) ? rhs.lessonJsonGenerate != null : !this.lessonJsonGenerate.equals(rhs.lessonJsonGenerate))
                    || ((this.imageGenerate == null) ? rhs.imageGenerate != null : !this.imageGenerate.equals(rhs.imageGenerate))
                    || ((this.practiceGenerate == null) ? rhs.practiceGenerate != null : !this.practiceGenerate.equals(rhs.practiceGenerate))
                    || this.generationFlowMode != rhs.generationFlowMode
                    || ((this.lessonBlueprintGenerate == null) ? rhs.lessonBlueprintGenerate != null : !this.lessonBlueprintGenerate.equals(rhs.lessonBlueprintGenerate))
                    || ((this.lessonPageGenerate == null) ? rhs.lessonPageGenerate != null : !this.lessonPageGenerate.equals(rhs.lessonPageGenerate))
                    || ((this.lessonPageTemplatePrompts == null) ? rhs.lessonPageTemplatePrompts != null : !this.lessonPageTemplatePrompts.equals(rhs.lessonPageTemplatePrompts))
                    || this.enableTts != rhs.enableTts) {
                return false;
            }

            return true;
        }

        /**
         * enableTts is folded last as 1 or 0; with all other fields at their defaults and
         * enableTts true the result is 1.
         */
        @Override
        public int hashCode() {
            int temp = 0;
            temp = 31 * temp + ((this.titleSubtitleGenerate != null) ? titleSubtitleGenerate.hashCode() : 0);
            temp = 31 * temp + ((this.coverImageGenerate != null) ? coverImageGenerate.hashCode() : 0);
            temp = 31 * temp + ((this.lessonJsonGenerate != null) ? lessonJsonGenerate.hashCode() : 0);
            temp = 31 * temp + ((this.imageGenerate != null) ? imageGenerate.hashCode() : 0);
            temp = 31 * temp + ((this.practiceGenerate != null) ? practiceGenerate.hashCode() : 0);
            temp = 31 * temp + generationFlowMode;
            temp = 31 * temp + ((this.lessonBlueprintGenerate != null) ? lessonBlueprintGenerate.hashCode() : 0);
            temp = 31 * temp + ((this.lessonPageGenerate != null) ? lessonPageGenerate.hashCode() : 0);
            temp = 31 * temp + ((this.lessonPageTemplatePrompts != null) ? lessonPageTemplatePrompts.hashCode() : 0);
            temp = 31 * temp + (enableTts ? 1 : 0);

            return temp;
        }
    }

    /**
     * Groups lessons into generating, succeeded-but-unlearned and failed lists, each with its own
     * int count; in tag order the counts come before the lists.
     */
    @RpcKeep
    public static final class UgcLessonNotificationPollResponse implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;
        /**
         * Stored separately from failedLessons; equality compares both, so a count that differs
         * from the list size must still match exactly.
         */
        @RpcFieldTag(id = 3)
        @NameAlias("failed_count")
        public int failedCount;
        @RpcFieldTag(id = 6, tag = RpcFieldTag.Tag.REPEATED)
        @NameAlias("failed_lessons")
        public List<UgcLessonFailedNotification> failedLessons;
        @RpcFieldTag(id = 1)
        @NameAlias("generating_count")
        public int generatingCount;
        @RpcFieldTag(id = 4, tag = RpcFieldTag.Tag.REPEATED)
        @NameAlias("generating_lessons")
        public List<UgcLessonGeneratingNotification> generatingLessons;
        @RpcFieldTag(id = 2)
        @NameAlias("succeeded_unlearned_count")
        public int succeededUnlearnedCount;
        @RpcFieldTag(id = 5, tag = RpcFieldTag.Tag.REPEATED)
        @NameAlias("succeeded_unlearned_lessons")
        public List<UgcLessonSucceededUnlearnedNotification> succeededUnlearnedLessons;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        /**
         * Compares the three counts first, then the three lists, then the header, joined with ||.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof UgcLessonNotificationPollResponse)) {
                return super.equals(obj);
            }

            UgcLessonNotificationPollResponse rhs = (UgcLessonNotificationPollResponse) obj;
            if (this.generatingCount != rhs.generatingCount
                    || this.succeededUnlearnedCount != rhs.succeededUnlearnedCount
                    || this.failedCount != rhs.failedCount
                    || ((this.generatingLessons == null) ? rhs.generatingLessons != null : !this.generatingLessons.equals(rhs.generatingLessons))
                    || ((this.succeededUnlearnedLessons == null) ? rhs.succeededUnlearnedLessons != null : !this.succeededUnlearnedLessons.equals(rhs.succeededUnlearnedLessons))
                    || ((this.failedLessons == null) ? rhs.failedLessons != null : !this.failedLessons.equals(rhs.failedLessons))
                    || ((this.baseResp == null) ? rhs.baseResp != null : !this.baseResp.equals(rhs.baseResp))) {
                return false;
            }

            return true;
        }

        /**
         * Example: counts 1, 0 and 0 with all lists and the header null give 1*31^6 = 887503681.
         */
        @Override
        public int hashCode() {
            int temp = 0;
            temp = 31 * temp + this.generatingCount;
            temp = 31 * temp + this.succeededUnlearnedCount;
            temp = 31 * temp + this.failedCount;
            temp = 31 * temp + ((this.generatingLessons != null) ? generatingLessons.hashCode() : 0);
            temp = 31 * temp + ((this.succeededUnlearnedLessons != null) ? succeededUnlearnedLessons.hashCode() : 0);
            temp = 31 * temp + ((this.failedLessons != null) ? failedLessons.hashCode() : 0);
            temp = 31 * temp + ((this.baseResp != null) ? baseResp.hashCode() : 0);

            return temp;
        }
    }

    /**
     * Names a failed lesson and whether it can be regenerated; lessonId is declared second but
     * compared first, by tag.
     */
    @RpcKeep
    public static final class UgcLessonFailedNotification implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(id = 2)
        @NameAlias("can_regenerate")
        public boolean canRegenerate;
        @RpcFieldTag(id = 1)
        @NameAlias("lesson_id")
        public String lessonId;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        /**
         * Compares lessonId and then the boolean flag.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof UgcLessonFailedNotification)) {
                return super.equals(obj);
            }

            UgcLessonFailedNotification rhs = (UgcLessonFailedNotification) obj;
            if (((this.lessonId == null) ? rhs.lessonId != null : !this.lessonId.equals(rhs.lessonId))
                    || this.canRegenerate != rhs.canRegenerate) {
                return false;
            }

            return true;
        }

        /**
         * Computes h(lessonId)*31 + (canRegenerate ? 1 : 0); lessonId "a" with canRegenerate true
         * gives 97*31 + 1 = 3008.
         */
        @Override
        public int hashCode() {
            int temp = 0;
            temp = 31 * temp + ((this.lessonId != null) ? lessonId.hashCode() : 0);
            temp = 31 * temp + (canRegenerate ? 1 : 0);

            return temp;
        }
    }

    /**
     * Display data for one lesson: id, title, subtitle and cover URL, compared and hashed in tag
     * order even though declared in another order.
     */
    @RpcKeep
    public static final class UgcLessonSucceededUnlearnedNotification implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(id = 4)
        @NameAlias("cover_url")
        public String coverUrl;
        @RpcFieldTag(id = 1)
        @NameAlias("lesson_id")
        public String lessonId;
        @RpcFieldTag(id = 3)
        @NameAlias("sub_title")
        public String subTitle;
        @RpcFieldTag(id = 2)
        public String title;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        /**
         * Four null-safe string tests joined with ||.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof UgcLessonSucceededUnlearnedNotification)) {
                return super.equals(obj);
            }

            UgcLessonSucceededUnlearnedNotification rhs = (UgcLessonSucceededUnlearnedNotification) obj;
            if (((this.lessonId == null) ? rhs.lessonId != null : !this.lessonId.equals(rhs.lessonId))
                    || ((this.title == null) ? rhs.title != null : !this.title.equals(rhs.title))
                    || ((this.subTitle == null) ? rhs.subTitle != null : !this.subTitle.equals(rhs.subTitle))
                    || ((this.coverUrl == null) ? rhs.coverUrl != null : !this.coverUrl.equals(rhs.coverUrl))) {
                return false;
            }

            return true;
        }

        /**
         * Four-step string fold; only lessonId "a" gives 97*31^3 = 2889727.
         */
        @Override
        public int hashCode() {
            int temp = 0;
            temp = 31 * temp + ((this.lessonId != null) ? lessonId.hashCode() : 0);
            temp = 31 * temp + ((this.title != null) ? title.hashCode() : 0);
            temp = 31 * temp + ((this.subTitle != null) ? subTitle.hashCode() : 0);
            temp = 31 * temp + ((this.coverUrl != null) ? coverUrl.hashCode() : 0);

            return temp;
        }
    }



    /**
     * A selectable style: an int lessonStyle with a title and a description, as listed in
     * UgcLessonGenSseData.lessonStyles.
     */
    @RpcKeep
    public static final class UgcLessonStyleOption implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(id = 1)
        @NameAlias("lesson_style")
        public int lessonStyle;
        @RpcFieldTag(id = 2)
        public String title;
        @RpcFieldTag(id = 3)
        public String desc;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        /**
         * Returns the desc comparison directly as its last step instead of a separate if.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof UgcLessonStyleOption)) {
                return super.equals(o);
            }
            UgcLessonStyleOption other = (UgcLessonStyleOption) o;
            if (this.lessonStyle != other.lessonStyle) {
                return false;
            }
            if (this.title != null ? !this.title.equals(other.title) : other.title != null) {
                return false;
            }
            return this.desc != null ? this.desc.equals(other.desc) : other.desc == null;
        }

        /**
         * Example: lessonStyle 2 with title and desc null gives ((0*31+2)*31+0)*31+0 = 1922.
         */
        @Override
        public int hashCode() {
            int hash = 0;
            hash = hash * 31 + this.lessonStyle;
            hash = hash * 31 + (this.title != null ? this.title.hashCode() : 0);
            return hash * 31 + (this.desc != null ? this.desc.hashCode() : 0);
        }
    }

    /**
     * Reports accepted generation: task and lesson ids, attempt number, whether quota was
     * consumed, remaining uses today and a regeneration flag; it appears in the stream data record
     * and in the regenerate response.
     */
    @RpcKeep
    public static final class UgcLessonGenerationAccepted implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(id = 1)
        @NameAlias("lesson_gen_task_id")
        public String lessonGenTaskId;
        @RpcFieldTag(id = 2)
        @NameAlias("lesson_id")
        public String lessonId;
        @RpcFieldTag(id = 3)
        @NameAlias("attempt_no")
        public int attemptNo;
        /**
         * A boolean that nothing here ties to remainingUsesToday; the two are set and compared
         * separately.
         */
        @RpcFieldTag(id = 4)
        @NameAlias("quota_consumed")
        public boolean quotaConsumed;
        @RpcFieldTag(id = 5)
        @NameAlias("remaining_uses_today")
        public int remainingUsesToday;
        @RpcFieldTag(id = 6)
        public boolean regeneration;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        /**
         * Compares two ids, the attempt number, both flags and the remaining count in tag order.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof UgcLessonGenerationAccepted)) {
                return super.equals(o);
            }
            UgcLessonGenerationAccepted other = (UgcLessonGenerationAccepted) o;
            if (this.lessonGenTaskId != null
                    ? !this.lessonGenTaskId.equals(other.lessonGenTaskId)
                    : other.lessonGenTaskId != null) {
                return false;
            }
            if (this.lessonId != null ? !this.lessonId.equals(other.lessonId) : other.lessonId != null) {
                return false;
            }
            if (this.attemptNo != other.attemptNo) {
                return false;
            }
            if (this.quotaConsumed != other.quotaConsumed) {
                return false;
            }
            if (this.remainingUsesToday != other.remainingUsesToday) {
                return false;
            }
            return this.regeneration == other.regeneration;
        }

        /**
         * The two booleans enter as 1 or 0; an attemptNo of 1 with every other field at its
         * default gives 31^3 = 29791.
         */
        @Override
        public int hashCode() {
            int hash = 0;
            hash = hash * 31 + (this.lessonGenTaskId != null ? this.lessonGenTaskId.hashCode() : 0);
            hash = hash * 31 + (this.lessonId != null ? this.lessonId.hashCode() : 0);
            hash = hash * 31 + this.attemptNo;
            hash = hash * 31 + (this.quotaConsumed ? 1 : 0);
            hash = hash * 31 + this.remainingUsesToday;
            return hash * 31 + (this.regeneration ? 1 : 0);
        }
    }

    /**
     * Explains a block: an int code plus a title and a message.
     */
    @RpcKeep
    public static final class UgcLessonBlocked implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(id = 1)
        @NameAlias("blocker_code")
        public int blockerCode;
        @RpcFieldTag(id = 2)
        public String title;
        @RpcFieldTag(id = 3)
        public String message;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        /**
         * Compares the code first, then returns the message comparison after the title check.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof UgcLessonBlocked)) {
                return super.equals(o);
            }
            UgcLessonBlocked other = (UgcLessonBlocked) o;
            if (this.blockerCode != other.blockerCode) {
                return false;
            }
            if (this.title != null ? !this.title.equals(other.title) : other.title != null) {
                return false;
            }
            return this.message != null ? this.message.equals(other.message) : other.message == null;
        }

        /**
         * Computes ((blockerCode)*31 + h(title))*31 + h(message); code 1 alone gives 961.
         */
        @Override
        public int hashCode() {
            int hash = 0;
            hash = hash * 31 + this.blockerCode;
            hash = hash * 31 + (this.title != null ? this.title.hashCode() : 0);
            return hash * 31 + (this.message != null ? this.message.hashCode() : 0);
        }
    }

    /**
     * An error code string and a message, both compared as exact text.
     */
    @RpcKeep
    public static final class UgcLessonValidationError implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(id = 1)
        public String code;
        @RpcFieldTag(id = 2)
        public String message;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof UgcLessonValidationError)) {
                return super.equals(o);
            }
            UgcLessonValidationError other = (UgcLessonValidationError) o;
            if (this.code != null ? !this.code.equals(other.code) : other.code != null) {
                return false;
            }
            return this.message != null ? this.message.equals(other.message) : other.message == null;
        }

        /**
         * Computes h(code)*31 + h(message); both null give 0.
         */
        @Override
        public int hashCode() {
            int hash = 0;
            hash = hash * 31 + (this.code != null ? this.code.hashCode() : 0);
            return hash * 31 + (this.message != null ? this.message.hashCode() : 0);
        }
    }

    /**
     * Payload of one stream message: the task id, question list, style options, separate slots for
     * accepted, blocked and validation-error records, and a model context JSON; nothing here
     * enforces which slots are filled together.
     */
    @RpcKeep
    public static final class UgcLessonGenSseData implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(id = 1)
        @NameAlias("lesson_gen_task_id")
        public String lessonGenTaskId;
        /**
         * Order-sensitive list of UgcLessonQuestion, each holding its own option list, so equality
         * recurses into the options.
         */
        @RpcFieldTag(
                id = 2,
                tag = RpcFieldTag.Tag.REPEATED
        )
        public List<AiLessonUgc.UgcLessonQuestion> questions;
        @RpcFieldTag(
                id = 3,
                tag = RpcFieldTag.Tag.REPEATED
        )
        @NameAlias("lesson_styles")
        public List<AiLessonUgc.UgcLessonStyleOption> lessonStyles;
        /**
         * Null when absent; equality treats two missing records as equal.
         */
        @RpcFieldTag(id = 4)
        @NameAlias("generation_accepted")
        public AiLessonUgc.UgcLessonGenerationAccepted generationAccepted;
        @RpcFieldTag(id = 5)
        public AiLessonUgc.UgcLessonBlocked blocked;
        // 对应 code/message 这批校验失败字段。
        @RpcFieldTag(id = 6)
        @NameAlias("validation_error")
        public AiLessonUgc.UgcLessonValidationError validationError;
        @RpcFieldTag(id = 7)
        @NameAlias("model_context_json")
        public String modelContextJson;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        /**
         * Seven null-safe comparisons in tag order, with the last one returned directly.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof UgcLessonGenSseData)) {
                return super.equals(o);
            }
            UgcLessonGenSseData other = (UgcLessonGenSseData) o;
            if (this.lessonGenTaskId != null ? !this.lessonGenTaskId.equals(other.lessonGenTaskId) : other.lessonGenTaskId != null) {
                return false;
            }
            if (this.questions != null ? !this.questions.equals(other.questions) : other.questions != null) {
                return false;
            }
            if (this.lessonStyles != null ? !this.lessonStyles.equals(other.lessonStyles) : other.lessonStyles != null) {
                return false;
            }
            if (this.generationAccepted != null ? !this.generationAccepted.equals(other.generationAccepted) : other.generationAccepted != null) {
                return false;
            }
            if (this.blocked != null ? !this.blocked.equals(other.blocked) : other.blocked != null) {
                return false;
            }
            if (this.validationError != null ? !this.validationError.equals(other.validationError) : other.validationError != null) {
                return false;
            }
            return this.modelContextJson != null ? this.modelContextJson.equals(other.modelContextJson) : other.modelContextJson == null;
        }

        /**
         * Seven-field fold in tag order; nested records contribute their own hashes, or 0 when
         * absent.
         */
        @Override
        public int hashCode() {
            int hash = 0;
            hash = hash * 31 + (this.lessonGenTaskId != null ? this.lessonGenTaskId.hashCode() : 0);
            hash = hash * 31 + (this.questions != null ? this.questions.hashCode() : 0);
            hash = hash * 31 + (this.lessonStyles != null ? this.lessonStyles.hashCode() : 0);
            hash = hash * 31 + (this.generationAccepted != null ? this.generationAccepted.hashCode() : 0);
            hash = hash * 31 + (this.blocked != null ? this.blocked.hashCode() : 0);
            hash = hash * 31 + (this.validationError != null ? this.validationError.hashCode() : 0);
            return hash * 31 + (this.modelContextJson != null ? this.modelContextJson.hashCode() : 0);
        }
    }

    /**
     * One stream event: int event type, a text delta, int data type and task status, a data record
     * that may be null, and int reason and next-phase codes.
     */
    @RpcKeep
    public static final class UgcLessonGenSseMessage implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(id = 1)
        @NameAlias("event_type")
        public int eventType;
        /**
         * A text fragment compared exactly; two events with the same delta but different codes are
         * still unequal.
         */
        @RpcFieldTag(id = 2)
        public String delta;
        @RpcFieldTag(id = 3)
        @NameAlias("data_type")
        public int dataType;
        @RpcFieldTag(id = 4)
        @NameAlias("task_status")
        public int taskStatus;
        /**
         * The nested data record, compared and hashed through UgcLessonGenSseData.
         */
        @RpcFieldTag(id = 5)
        public AiLessonUgc.UgcLessonGenSseData data;
        @RpcFieldTag(id = 6)
        public int reason;
        @RpcFieldTag(id = 7)
        @NameAlias("next_phase")
        public int nextPhase;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        /**
         * Compares the event type first and the next-phase code last.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof UgcLessonGenSseMessage)) {
                return super.equals(o);
            }
            UgcLessonGenSseMessage other = (UgcLessonGenSseMessage) o;
            if (this.eventType != other.eventType) {
                return false;
            }
            if (this.delta != null ? !this.delta.equals(other.delta) : other.delta != null) {
                return false;
            }
            if (this.dataType != other.dataType) {
                return false;
            }
            if (this.taskStatus != other.taskStatus) {
                return false;
            }
            if (this.data != null ? !this.data.equals(other.data) : other.data != null) {
                return false;
            }
            if (this.reason != other.reason) {
                return false;
            }
            return this.nextPhase == other.nextPhase;
        }

        /**
         * Example: eventType 1 with everything else at its default gives 1*31^6 = 887503681.
         */
        @Override
        public int hashCode() {
            int hash = 0;
            hash = hash * 31 + this.eventType;
            hash = hash * 31 + (this.delta != null ? this.delta.hashCode() : 0);
            hash = hash * 31 + this.dataType;
            hash = hash * 31 + this.taskStatus;
            hash = hash * 31 + (this.data != null ? this.data.hashCode() : 0);
            hash = hash * 31 + this.reason;
            return hash * 31 + this.nextPhase;
        }
    }

    /**
     * Carries a lesson id and the request header; equality returns the header comparison directly
     * as its last step.
     */
    @RpcKeep
    public static final class UgcLessonNotificationPollRequest implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(id = 1)
        @NameAlias("lesson_id")
        public String lessonId;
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
            if (!(o instanceof UgcLessonNotificationPollRequest)) {
                return super.equals(o);
            }
            UgcLessonNotificationPollRequest other = (UgcLessonNotificationPollRequest) o;
            if (this.lessonId != null ? !this.lessonId.equals(other.lessonId) : other.lessonId != null) {
                return false;
            }
            return this.baseReq != null ? this.baseReq.equals(other.baseReq) : other.baseReq == null;
        }

        /**
         * Computes h(lessonId)*31 + h(baseReq).
         */
        @Override
        public int hashCode() {
            int hash = 0;
            hash = hash * 31 + (this.lessonId != null ? this.lessonId.hashCode() : 0);
            return hash * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
        }
    }

    /**
     * A lesson in progress with an int percentage, title, subtitle, cover URL and a text string;
     * progressPercent is not range-checked here.
     */
    @RpcKeep
    public static final class UgcLessonGeneratingNotification implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(id = 1)
        @NameAlias("lesson_id")
        public String lessonId;
        @RpcFieldTag(id = 2)
        @NameAlias("progress_percent")
        public int progressPercent;
        @RpcFieldTag(id = 3)
        public String title;
        @RpcFieldTag(id = 4)
        @NameAlias("sub_title")
        public String subTitle;
        @RpcFieldTag(id = 5)
        @NameAlias("cover_url")
        public String coverUrl;
        @RpcFieldTag(id = 6)
        @NameAlias("generating_words")
        public String generatingWords;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        /**
         * Six comparisons in tag order, ending with the text string.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof UgcLessonGeneratingNotification)) {
                return super.equals(o);
            }
            UgcLessonGeneratingNotification other = (UgcLessonGeneratingNotification) o;
            if (this.lessonId != null ? !this.lessonId.equals(other.lessonId) : other.lessonId != null) {
                return false;
            }
            if (this.progressPercent != other.progressPercent) {
                return false;
            }
            if (this.title != null ? !this.title.equals(other.title) : other.title != null) {
                return false;
            }
            if (this.subTitle != null ? !this.subTitle.equals(other.subTitle) : other.subTitle != null) {
                return false;
            }
            if (this.coverUrl != null ? !this.coverUrl.equals(other.coverUrl) : other.coverUrl != null) {
                return false;
            }
            return this.generatingWords != null ? this.generatingWords.equals(other.generatingWords) : other.generatingWords == null;
        }

        /**
         * Example: progressPercent 50 alone sits second of six fields, so it gives 50*31^4 =
         * 46176050.
         */
        @Override
        public int hashCode() {
            int hash = 0;
            hash = hash * 31 + (this.lessonId != null ? this.lessonId.hashCode() : 0);
            hash = hash * 31 + this.progressPercent;
            hash = hash * 31 + (this.title != null ? this.title.hashCode() : 0);
            hash = hash * 31 + (this.subTitle != null ? this.subTitle.hashCode() : 0);
            hash = hash * 31 + (this.coverUrl != null ? this.coverUrl.hashCode() : 0);
            return hash * 31 + (this.generatingWords != null ? this.generatingWords.hashCode() : 0);
        }
    }

    /**
     * One question: answer key, int type, title, option list, a required flag and minimum and
     * maximum selection counts; the two counts are not checked against each other or against the
     * options size here.
     */
    @RpcKeep
    public static final class UgcLessonQuestion implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(id = 1)
        @NameAlias("answer_key")
        public String answerKey;
        @RpcFieldTag(id = 2)
        @NameAlias("question_type")
        public int questionType;
        @RpcFieldTag(id = 3)
        public String title;
        /**
         * Order-sensitive list of UgcLessonOption; reordering options makes two questions unequal.
         */
        @RpcFieldTag(
                id = 4,
                tag = RpcFieldTag.Tag.REPEATED
        )
        public List<AiLessonUgc.UgcLessonOption> options;
        @RpcFieldTag(id = 5)
        public boolean required;
        @RpcFieldTag(id = 6)
        @NameAlias("min_select")
        public int minSelect;
        @RpcFieldTag(id = 7)
        @NameAlias("max_select")
        public int maxSelect;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        /**
         * Seven comparisons in tag order; the maxSelect check is returned directly.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof UgcLessonQuestion)) {
                return super.equals(o);
            }
            UgcLessonQuestion other = (UgcLessonQuestion) o;
            if (this.answerKey != null ? !this.answerKey.equals(other.answerKey) : other.answerKey != null) {
                return false;
            }
            if (this.questionType != other.questionType) {
                return false;
            }
            if (this.title != null ? !this.title.equals(other.title) : other.title != null) {
                return false;
            }
            if (this.options != null ? !this.options.equals(other.options) : other.options != null) {
                return false;
            }
            if (this.required != other.required) {
                return false;
            }
            if (this.minSelect != other.minSelect) {
                return false;
            }
            return this.maxSelect == other.maxSelect;
        }

        /**
         * The required flag enters as 1 or 0; minSelect 1 and maxSelect 1 alone give 1*31 + 1 =
         * 32.
         */
        @Override
        public int hashCode() {
            int hash = 0;
            hash = hash * 31 + (this.answerKey != null ? this.answerKey.hashCode() : 0);
            hash = hash * 31 + this.questionType;
            hash = hash * 31 + (this.title != null ? this.title.hashCode() : 0);
            hash = hash * 31 + (this.options != null ? this.options.hashCode() : 0);
            hash = hash * 31 + (this.required ? 1 : 0);
            hash = hash * 31 + this.minSelect;
            return hash * 31 + this.maxSelect;
        }
    }

    /**
     * One choice of a question: an option key and display text.
     */
    @RpcKeep
    public static final class UgcLessonOption implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(id = 1)
        @NameAlias("option_key")
        public String optionKey;
        @RpcFieldTag(id = 2)
        public String text;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof UgcLessonOption)) {
                return super.equals(o);
            }
            UgcLessonOption other = (UgcLessonOption) o;
            if (this.optionKey != null ? !this.optionKey.equals(other.optionKey) : other.optionKey != null) {
                return false;
            }
            return this.text != null ? this.text.equals(other.text) : other.text == null;
        }

        /**
         * Computes h(optionKey)*31 + h(text); optionKey "a" with null text gives 97*31 = 3007.
         */
        @Override
        public int hashCode() {
            int hash = 0;
            hash = hash * 31 + (this.optionKey != null ? this.optionKey.hashCode() : 0);
            return hash * 31 + (this.text != null ? this.text.hashCode() : 0);
        }
    }

    /**
     * Raw stream envelope with event, id and data strings plus the response header; data is kept
     * as a string here, not as a UgcLessonGenSseMessage.
     */
    @RpcKeep
    public static final class UgcLessonGenStreamResponse implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(id = 1)
        public String event;
        @RpcFieldTag(id = 2)
        public String id;
        @RpcFieldTag(id = 3)
        public String data;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        /**
         * Compares event, id, data and header in tag order.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof UgcLessonGenStreamResponse)) {
                return super.equals(o);
            }
            UgcLessonGenStreamResponse other = (UgcLessonGenStreamResponse) o;
            if (this.event != null ? !this.event.equals(other.event) : other.event != null) {
                return false;
            }
            if (this.id != null ? !this.id.equals(other.id) : other.id != null) {
                return false;
            }
            if (this.data != null ? !this.data.equals(other.data) : other.data != null) {
                return false;
            }
            return this.baseResp != null ? this.baseResp.equals(other.baseResp) : other.baseResp == null;
        }

        /**
         * Four-step fold; only id "a" gives 97*31*31 = 93217.
         */
        @Override
        public int hashCode() {
            int hash = 0;
            hash = hash * 31 + (this.event != null ? this.event.hashCode() : 0);
            hash = hash * 31 + (this.id != null ? this.id.hashCode() : 0);
            hash = hash * 31 + (this.data != null ? this.data.hashCode() : 0);
            return hash * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
        }
    }


    /**
     * Evaluation-side stream request: task id, int action, client event id, a model config, a
     * generation payload and operator id and name, with the header.
     */
    @RpcKeep
    public static final class EvalUgcLessonChatStreamRequest implements Serializable, Cloneable {

        private static final long serialVersionUID = 0L;
        @NameAlias("lesson_gen_task_id")
        @RpcFieldTag(id = 1)
        public String lessonGenTaskId;
        @RpcFieldTag(id = 2)
        public int action;
        @NameAlias("client_event_id")
        @RpcFieldTag(id = 3)
        public String clientEventId;
        @NameAlias("model_config")
        @RpcFieldTag(id = 4)
        public UgcLessonModelConfig modelConfig;
        @RpcFieldTag(id = 5)
        public UgcLessonGenPayload payload;
        @NameAlias("operator_id")
        @RpcFieldTag(id = 6)
        public String operatorId;
        @NameAlias("operator_name")
        @RpcFieldTag(id = 7)
        public String operatorName;
        @NameAlias("BaseReq")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseReq baseReq;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        /**
         * Copies each field into a local before testing, so each field is read once; the final
         * header comparison is returned directly.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof EvalUgcLessonChatStreamRequest)) {
                return super.equals(obj);
            }
            EvalUgcLessonChatStreamRequest other = (EvalUgcLessonChatStreamRequest) obj;
            String lessonGenTaskId = this.lessonGenTaskId;
            if (lessonGenTaskId == null ? other.lessonGenTaskId != null : !lessonGenTaskId.equals(other.lessonGenTaskId)) {
                return false;
            }
            if (this.action != other.action) {
                return false;
            }
            String clientEventId = this.clientEventId;
            if (clientEventId == null ? other.clientEventId != null : !clientEventId.equals(other.clientEventId)) {
                return false;
            }
            UgcLessonModelConfig modelConfig = this.modelConfig;
            if (modelConfig == null ? other.modelConfig != null : !modelConfig.equals(other.modelConfig)) {
                return false;
            }
            UgcLessonGenPayload payload = this.payload;
            if (payload == null ? other.payload != null : !payload.equals(other.payload)) {
                return false;
            }
            String operatorId = this.operatorId;
            if (operatorId == null ? other.operatorId != null : !operatorId.equals(other.operatorId)) {
                return false;
            }
            String operatorName = this.operatorName;
            if (operatorName == null ? other.operatorName != null : !operatorName.equals(other.operatorName)) {
                return false;
            }
            PB_Base.BaseReq baseReq = this.baseReq;
            PB_Base.BaseReq otherBaseReq = other.baseReq;
            return baseReq == null ? otherBaseReq == null : baseReq.equals(otherBaseReq);
        }

        /**
         * Builds the fold in named stages; each through-value is already multiplied by 31 and
         * ready for the next field, and the header hash is added last without a multiply.
         */
        @Override
        public int hashCode() {
            // The 0 * 31 seed is 0, so throughAction = (h(lessonGenTaskId)*31 + action)*31; a null
            // task id with action 3 gives 93.
            int throughAction = ((((0 * 31) + ((this.lessonGenTaskId != null) ? this.lessonGenTaskId.hashCode() : 0)) * 31) + this.action) * 31;
            String clientEventId = this.clientEventId;
            int throughClientEventId = (throughAction + ((clientEventId != null) ? clientEventId.hashCode() : 0)) * 31;
            UgcLessonModelConfig modelConfig = this.modelConfig;
            int throughModelConfig = (throughClientEventId + ((modelConfig != null) ? modelConfig.hashCode() : 0)) * 31;
            UgcLessonGenPayload payload = this.payload;
            int throughPayload = (throughModelConfig + ((payload != null) ? payload.hashCode() : 0)) * 31;
            String operatorId = this.operatorId;
            int throughOperatorId = (throughPayload + ((operatorId != null) ? operatorId.hashCode() : 0)) * 31;
            String operatorName = this.operatorName;
            int throughOperatorName = (throughOperatorId + ((operatorName != null) ? operatorName.hashCode() : 0)) * 31;
            PB_Base.BaseReq baseReq = this.baseReq;
            return throughOperatorName + ((baseReq != null) ? baseReq.hashCode() : 0);
        }
    }
    /**
     * Wraps a UgcLessonGenerationAccepted and the response header.
     */
    @RpcKeep
    public static final class RegenerateUgcLessonResponse implements Serializable, Cloneable {

        private static final long serialVersionUID = 0L;
        @NameAlias("generation_accepted")
        @RpcFieldTag(id = 1)
        public UgcLessonGenerationAccepted generationAccepted;
        @NameAlias("BaseResp")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseResp baseResp;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        /**
         * Compares the accepted record and then the header, null-safe.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof RegenerateUgcLessonResponse)) {
                return super.equals(obj);
            }
            RegenerateUgcLessonResponse other = (RegenerateUgcLessonResponse) obj;
            UgcLessonGenerationAccepted generationAccepted = this.generationAccepted;
            if (generationAccepted == null ? other.generationAccepted != null : !generationAccepted.equals(other.generationAccepted)) {
                return false;
            }
            PB_Base.BaseResp baseResp = this.baseResp;
            PB_Base.BaseResp otherBaseResp = other.baseResp;
            return baseResp == null ? otherBaseResp == null : baseResp.equals(otherBaseResp);
        }

        @Override
        public int hashCode() {
            // Despite its name this local is an int: the accepted record's hash times 31, or 0
            // when absent; it shadows the field inside this method.
            int generationAccepted = (((0 * 31) + ((this.generationAccepted != null) ? this.generationAccepted.hashCode() : 0)) * 31);
            PB_Base.BaseResp baseResp = this.baseResp;
            return generationAccepted + ((baseResp != null) ? baseResp.hashCode() : 0);
        }
    }

    /**
     * Names a lesson and a client event id, with the request header.
     */
    @RpcKeep
    public static final class RegenerateUgcLessonRequest implements Serializable, Cloneable {

        private static final long serialVersionUID = 0L;
        @NameAlias("lesson_id")
        @RpcFieldTag(id = 1)
        public String lessonId;
        @NameAlias("client_event_id")
        @RpcFieldTag(id = 2)
        public String clientEventId;
        @NameAlias("BaseReq")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseReq baseReq;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        /**
         * Compares lessonId, clientEventId and header in tag order.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof RegenerateUgcLessonRequest)) {
                return super.equals(obj);
            }
            RegenerateUgcLessonRequest other = (RegenerateUgcLessonRequest) obj;
            String lessonId = this.lessonId;
            if (lessonId == null ? other.lessonId != null : !lessonId.equals(other.lessonId)) {
                return false;
            }
            String clientEventId = this.clientEventId;
            if (clientEventId == null ? other.clientEventId != null : !clientEventId.equals(other.clientEventId)) {
                return false;
            }
            PB_Base.BaseReq baseReq = this.baseReq;
            PB_Base.BaseReq otherBaseReq = other.baseReq;
            return baseReq == null ? otherBaseReq == null : baseReq.equals(otherBaseReq);
        }

        @Override
        public int hashCode() {
            // The local lessonId is an int stage value, h(lessonId)*31, shadowing the String field
            // within this method.
            int lessonId = (((0 * 31) + ((this.lessonId != null) ? this.lessonId.hashCode() : 0)) * 31);
            String clientEventId = this.clientEventId;
            int throughClientEventId = (lessonId + ((clientEventId != null) ? clientEventId.hashCode() : 0)) * 31;
            PB_Base.BaseReq baseReq = this.baseReq;
            return throughClientEventId + ((baseReq != null) ? baseReq.hashCode() : 0);
        }
    }
    /**
     * User-side stream request: task id, int action, client event id and payload, with the header.
     * It lacks the model config and operator fields of EvalUgcLessonChatStreamRequest, and the two
     * classes never compare equal.
     */
    @RpcKeep
    public static final class UgcLessonGenStreamRequest implements Serializable, Cloneable {

        private static final long serialVersionUID = 0L;
        @NameAlias("lesson_gen_task_id")
        @RpcFieldTag(id = 1)
        public String lessonGenTaskId;
        @RpcFieldTag(id = 2)
        public int action;
        @NameAlias("client_event_id")
        @RpcFieldTag(id = 3)
        public String clientEventId;
        @RpcFieldTag(id = 4)
        public UgcLessonGenPayload payload;
        @NameAlias("BaseReq")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseReq baseReq;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        /**
         * Five comparisons in tag order; the header result is returned directly.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof UgcLessonGenStreamRequest)) {
                return super.equals(obj);
            }
            UgcLessonGenStreamRequest other = (UgcLessonGenStreamRequest) obj;
            String lessonGenTaskId = this.lessonGenTaskId;
            if (lessonGenTaskId == null ? other.lessonGenTaskId != null : !lessonGenTaskId.equals(other.lessonGenTaskId)) {
                return false;
            }
            if (this.action != other.action) {
                return false;
            }
            String clientEventId = this.clientEventId;
            if (clientEventId == null ? other.clientEventId != null : !clientEventId.equals(other.clientEventId)) {
                return false;
            }
            UgcLessonGenPayload payload = this.payload;
            if (payload == null ? other.payload != null : !payload.equals(other.payload)) {
                return false;
            }
            PB_Base.BaseReq baseReq = this.baseReq;
            PB_Base.BaseReq otherBaseReq = other.baseReq;
            return baseReq == null ? otherBaseReq == null : baseReq.equals(otherBaseReq);
        }

        /**
         * Four named stages; a null task id with action 1 and everything else null gives 1*31^4 =
         * 923521.
         */
        @Override
        public int hashCode() {
            int throughAction = ((((0 * 31) + ((this.lessonGenTaskId != null) ? this.lessonGenTaskId.hashCode() : 0)) * 31) + this.action) * 31;
            String clientEventId = this.clientEventId;
            int throughClientEventId = (throughAction + ((clientEventId != null) ? clientEventId.hashCode() : 0)) * 31;
            UgcLessonGenPayload payload = this.payload;
            int throughPayload = (throughClientEventId + ((payload != null) ? payload.hashCode() : 0)) * 31;
            PB_Base.BaseReq baseReq = this.baseReq;
            return throughPayload + ((baseReq != null) ? baseReq.hashCode() : 0);
        }
    }

    /**
     * Input to generation: topic text and an int source, a list of answers, an int style, a lesson
     * id, a chat source of a type from PB_EI_CHAT, and a model context JSON.
     */
    @RpcKeep
    public static final class UgcLessonGenPayload implements Serializable, Cloneable {

        private static final long serialVersionUID = 0L;
        @NameAlias("topic_text")
        @RpcFieldTag(id = 1)
        public String topicText;
        @NameAlias("topic_source")
        @RpcFieldTag(id = 2)
        public int topicSource;
        /**
         * Order-sensitive list; the same answers in another order make two payloads unequal.
         */
        @RpcFieldTag(id = 3, tag = RpcFieldTag.Tag.REPEATED)
        public List<UgcLessonGenAnswer> answers;
        @NameAlias("lesson_style")
        @RpcFieldTag(id = 4)
        public int lessonStyle;
        @NameAlias("lesson_id")
        @RpcFieldTag(id = 5)
        public String lessonId;
        /**
         * Its equality and hash are whatever PB_EI_CHAT.AITutorFromChatSource defines.
         */
        @NameAlias("chat_source")
        @RpcFieldTag(id = 6)
        public PB_EI_CHAT.AITutorFromChatSource chatSource;
        @NameAlias("model_context_json")
        @RpcFieldTag(id = 7)
        public String modelContextJson;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        /**
         * Seven comparisons in tag order, with ints compared directly and references null-safe.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof UgcLessonGenPayload)) {
                return super.equals(obj);
            }
            UgcLessonGenPayload other = (UgcLessonGenPayload) obj;
            String topicText = this.topicText;
            if (topicText == null ? other.topicText != null : !topicText.equals(other.topicText)) {
                return false;
            }
            if (this.topicSource != other.topicSource) {
                return false;
            }
            List<UgcLessonGenAnswer> answers = this.answers;
            if (answers == null ? other.answers != null : !answers.equals(other.answers)) {
                return false;
            }
            if (this.lessonStyle != other.lessonStyle) {
                return false;
            }
            String lessonId = this.lessonId;
            if (lessonId == null ? other.lessonId != null : !lessonId.equals(other.lessonId)) {
                return false;
            }
            PB_EI_CHAT.AITutorFromChatSource chatSource = this.chatSource;
            if (chatSource == null ? other.chatSource != null : !chatSource.equals(other.chatSource)) {
                return false;
            }
            String modelContextJson = this.modelContextJson;
            String otherModelContextJson = other.modelContextJson;
            return modelContextJson == null ? otherModelContextJson == null : modelContextJson.equals(otherModelContextJson);
        }

        /**
         * throughAnswers folds topicText, topicSource and answers and ends multiplied by 31, ready
         * for lessonStyle; topicSource 3 alone ends as 3*31^5 = 85887453.
         */
        @Override
        public int hashCode() {
            int throughAnswers = ((((((0 * 31) + ((this.topicText != null) ? this.topicText.hashCode() : 0)) * 31) + this.topicSource) * 31) + ((this.answers != null) ? this.answers.hashCode() : 0)) * 31;
            int lessonStyle = this.lessonStyle;
            String lessonId = this.lessonId;
            // lessonStyle and lessonId are folded together here, and the result is again
            // multiplied by 31 before the chat source is added.
            int throughLessonId = (((throughAnswers + lessonStyle) * 31) + ((lessonId != null) ? lessonId.hashCode() : 0)) * 31;
            PB_EI_CHAT.AITutorFromChatSource chatSource = this.chatSource;
            int throughChatSource = (throughLessonId + ((chatSource != null) ? chatSource.hashCode() : 0)) * 31;
            String modelContextJson = this.modelContextJson;
            return throughChatSource + ((modelContextJson != null) ? modelContextJson.hashCode() : 0);
        }
    }

    /**
     * One answer keyed by answerKey, typed by an int, with free text, a list of chosen option keys
     * and a list of answer keys it replies to; both lists are order-sensitive in equality.
     */
    @RpcKeep
    public static final class UgcLessonGenAnswer implements Serializable, Cloneable {

        private static final long serialVersionUID = 0L;
        @NameAlias("answer_key")
        @RpcFieldTag(id = 1)
        public String answerKey;
        @NameAlias("question_type")
        @RpcFieldTag(id = 2)
        public int questionType;
        @RpcFieldTag(id = 3)
        public String text;
        @NameAlias("option_keys")
        @RpcFieldTag(id = 4, tag = RpcFieldTag.Tag.REPEATED)
        public List<String> optionKeys;
        @NameAlias("reply_to_answer_keys")
        @RpcFieldTag(id = 5, tag = RpcFieldTag.Tag.REPEATED)
        public List<String> replyToAnswerKeys;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        /**
         * Five comparisons in tag order, with the reply-to list result returned directly.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof UgcLessonGenAnswer)) {
                return super.equals(obj);
            }
            UgcLessonGenAnswer other = (UgcLessonGenAnswer) obj;
            String answerKey = this.answerKey;
            if (answerKey == null ? other.answerKey != null : !answerKey.equals(other.answerKey)) {
                return false;
            }
            if (this.questionType != other.questionType) {
                return false;
            }
            String text = this.text;
            if (text == null ? other.text != null : !text.equals(other.text)) {
                return false;
            }
            List<String> optionKeys = this.optionKeys;
            if (optionKeys == null ? other.optionKeys != null : !optionKeys.equals(other.optionKeys)) {
                return false;
            }
            List<String> replyToAnswerKeys = this.replyToAnswerKeys;
            List<String> otherReplyToAnswerKeys = other.replyToAnswerKeys;
            return replyToAnswerKeys == null ? otherReplyToAnswerKeys == null : replyToAnswerKeys.equals(otherReplyToAnswerKeys);
        }

        /**
         * Staged fold; an answer with only questionType 2 gives 2*31^3 = 59582.
         */
        @Override
        public int hashCode() {
            int throughQuestionType = ((((0 * 31) + ((this.answerKey != null) ? this.answerKey.hashCode() : 0)) * 31) + this.questionType) * 31;
            String text = this.text;
            int throughText = (throughQuestionType + ((text != null) ? text.hashCode() : 0)) * 31;
            List<String> optionKeys = this.optionKeys;
            int throughOptionKeys = (throughText + ((optionKeys != null) ? optionKeys.hashCode() : 0)) * 31;
            List<String> replyToAnswerKeys = this.replyToAnswerKeys;
            return throughOptionKeys + ((replyToAnswerKeys != null) ? replyToAnswerKeys.hashCode() : 0);
        }
    }

    /**
     * Model call settings: model name, prompt and user prompt, temperature and top-p as doubles, a
     * thinking level string, a string params map, an image size and extra JSON at tag 20.
     */
    @RpcKeep
    public static final class UgcLessonModelConfig implements Serializable, Cloneable {

        private static final long serialVersionUID = 0L;
        @RpcFieldTag(id = 1)
        public String model;
        @RpcFieldTag(id = 2)
        public String prompt;
        @NameAlias("user_prompt")
        @RpcFieldTag(id = 3)
        public String userPrompt;
        /**
         * Compared with Double.compare, so NaN equals NaN and 0.0 differs from -0.0; values that
         * differ in the last bit are unequal.
         */
        @RpcFieldTag(id = 4)
        public double temperature;
        @NameAlias("top_p")
        @RpcFieldTag(id = 5)
        public double topP;
        @NameAlias("thinking_level")
        @RpcFieldTag(id = 6)
        public String thinkingLevel;
        /**
         * A string map compared with Map.equals, so entry order does not matter.
         */
        @RpcFieldTag(id = 7)
        public Map<String, String> params;
        @NameAlias("image_size")
        @RpcFieldTag(id = 8)
        public String imageSize;
        /**
         * The tag jumps from 8 to 20; hashing and equality still take this field last.
         */
        @NameAlias("extra_json")
        @RpcFieldTag(id = 20)
        public String extraJson;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        /**
         * Nine comparisons in tag order; both doubles use Double.compare to stay consistent with
         * the bit-based hash.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof UgcLessonModelConfig)) {
                return super.equals(obj);
            }
            UgcLessonModelConfig other = (UgcLessonModelConfig) obj;
            String model = this.model;
            if (model == null ? other.model != null : !model.equals(other.model)) {
                return false;
            }
            String prompt = this.prompt;
            if (prompt == null ? other.prompt != null : !prompt.equals(other.prompt)) {
                return false;
            }
            String userPrompt = this.userPrompt;
            if (userPrompt == null ? other.userPrompt != null : !userPrompt.equals(other.userPrompt)) {
                return false;
            }
            if (Double.compare(this.temperature, other.temperature) != 0) {
                return false;
            }
            if (Double.compare(this.topP, other.topP) != 0) {
                return false;
            }
            String thinkingLevel = this.thinkingLevel;
            if (thinkingLevel == null ? other.thinkingLevel != null : !thinkingLevel.equals(other.thinkingLevel)) {
                return false;
            }
            Map<String, String> params = this.params;
            if (params == null ? other.params != null : !params.equals(other.params)) {
                return false;
            }
            String imageSize = this.imageSize;
            if (imageSize == null ? other.imageSize != null : !imageSize.equals(other.imageSize)) {
                return false;
            }
            String extraJson = this.extraJson;
            String otherExtraJson = other.extraJson;
            return extraJson == null ? otherExtraJson == null : extraJson.equals(otherExtraJson);
        }

        /**
         * Staged fold over nine fields; each double enters through its bit pattern, as
         * Double.hashCode does.
         */
        @Override
        public int hashCode() {
            int throughPrompt = ((((0 * 31) + ((this.model != null) ? this.model.hashCode() : 0)) * 31) + ((this.prompt != null) ? this.prompt.hashCode() : 0)) * 31;
            String userPrompt = this.userPrompt;
            int throughUserPrompt = (throughPrompt + ((userPrompt != null) ? userPrompt.hashCode() : 0)) * 31;
            // A temperature of 1.0 contributes 1072693248 before the multiply by 31; 0.0
            // contributes 0.
            long temperatureBits = Double.doubleToLongBits(this.temperature);
            int throughTemperature = (throughUserPrompt + ((int) (temperatureBits ^ (temperatureBits >>> 32)))) * 31;
            long topPBits = Double.doubleToLongBits(this.topP);
            int throughTopP = (throughTemperature + ((int) (topPBits ^ (topPBits >>> 32)))) * 31;
            String thinkingLevel = this.thinkingLevel;
            int throughThinkingLevel = (throughTopP + ((thinkingLevel != null) ? thinkingLevel.hashCode() : 0)) * 31;
            Map<String, String> params = this.params;
            int throughParams = (throughThinkingLevel + ((params != null) ? params.hashCode() : 0)) * 31;
            String imageSize = this.imageSize;
            int throughImageSize = (throughParams + ((imageSize != null) ? imageSize.hashCode() : 0)) * 31;
            String extraJson = this.extraJson;
            return throughImageSize + ((extraJson != null) ? extraJson.hashCode() : 0);
        }
    }

    /**
     * Daily limit, used and remaining counts with the header; the three ints are separate, and
     * nothing here checks that used plus remaining equals the limit.
     */
    @RpcKeep
    public static final class GetUgcLessonQuotaResponse implements Serializable, Cloneable {

        private static final long serialVersionUID = 0L;
        @NameAlias("daily_limit")
        @RpcFieldTag(id = 1)
        public int dailyLimit;
        @NameAlias("used_today")
        @RpcFieldTag(id = 2)
        public int usedToday;
        @NameAlias("remaining_uses_today")
        @RpcFieldTag(id = 3)
        public int remainingUsesToday;
        @NameAlias("BaseResp")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseResp baseResp;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        /**
         * Compares the three counts directly and then the header.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof GetUgcLessonQuotaResponse)) {
                return super.equals(obj);
            }
            GetUgcLessonQuotaResponse other = (GetUgcLessonQuotaResponse) obj;
            if (this.dailyLimit != other.dailyLimit) {
                return false;
            }
            if (this.usedToday != other.usedToday) {
                return false;
            }
            if (this.remainingUsesToday != other.remainingUsesToday) {
                return false;
            }
            PB_Base.BaseResp baseResp = this.baseResp;
            PB_Base.BaseResp otherBaseResp = other.baseResp;
            return baseResp == null ? otherBaseResp == null : baseResp.equals(otherBaseResp);
        }

        /**
         * Example: limit 5, used 2 and remaining 3 with a null header give (((5*31)+2)*31+3)*31 =
         * 150970.
         */
        @Override
        public int hashCode() {
            int seed = (0 * 31);
            int dailyLimit = this.dailyLimit;
            int usedToday = this.usedToday;
            int remainingUsesToday = this.remainingUsesToday;
            PB_Base.BaseResp baseResp = this.baseResp;
            int hashCode = (((((((seed + dailyLimit) * 31) + usedToday) * 31) + remainingUsesToday) * 31) + ((baseResp != null) ? baseResp.hashCode() : 0));
            return hashCode;
        }
    }
    /**
     * Holds only the request header; equality and hash reduce to BaseReq's own, with 0 for null.
     */
    @RpcKeep
    public static final class GetUgcLessonQuotaRequest implements Serializable, Cloneable {

        private static final long serialVersionUID = 0L;
        @NameAlias("BaseReq")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseReq baseReq;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof GetUgcLessonQuotaRequest)) {
                return super.equals(obj);
            }
            GetUgcLessonQuotaRequest other = (GetUgcLessonQuotaRequest) obj;
            PB_Base.BaseReq baseReq = this.baseReq;
            PB_Base.BaseReq otherBaseReq = other.baseReq;
            return baseReq == null ? otherBaseReq == null : baseReq.equals(otherBaseReq);
        }

        /**
         * seed is always 0, so the result is just the header hash or 0.
         */
        @Override
        public int hashCode() {
            int seed = (0 * 31);
            PB_Base.BaseReq baseReq = this.baseReq;
            return seed + ((baseReq != null) ? baseReq.hashCode() : 0);
        }
    }

    /**
     * Nested RPC request and response holders, data carriers for UGC lesson topics,
     * tutor and tab settings, and several status enums with their lookup helpers.
     */


  @RpcKeep
  public enum UgcLessonTutorEvalProgressStatus {
    /**
     * Tutor evaluation progress codes 0 to 5 plus UNRECOGNIZED at -1; each alias string repeats
     * its constant's number, and UNRECOGNIZED has no alias.
     */
    @NameAlias("0") UGC_LESSON_TUTOR_EVAL_PROGRESS_STATUS_UNSPECIFIED(0),
    @NameAlias("1") UGC_LESSON_TUTOR_EVAL_PROGRESS_STATUS_NOT_STARTED(1),
    @NameAlias("2") UGC_LESSON_TUTOR_EVAL_PROGRESS_STATUS_RUNNING(2),
    @NameAlias("3") UGC_LESSON_TUTOR_EVAL_PROGRESS_STATUS_COMPLETED(3),
    @NameAlias("4") UGC_LESSON_TUTOR_EVAL_PROGRESS_STATUS_PARTIAL_FAILED(4),
    @NameAlias("5") UGC_LESSON_TUTOR_EVAL_PROGRESS_STATUS_FAILED(5),
    UNRECOGNIZED(-1),
    ;

    /**
     * The number passed to the constructor, read back only through getValue.
     */
    private final int value;

    UgcLessonTutorEvalProgressStatus(int value) {
      this.value = value;
    }

    /**
     * @param value The original pb value of the enumeration item.
     * @return A {@link UgcLessonTutorEvalProgressStatus} enum.
     */
    public static UgcLessonTutorEvalProgressStatus findByValue(int value) {
      // Switches over the known numbers; any other number, including -1, returns null rather than
      // UNRECOGNIZED, so findByValue(6) and findByValue(-1) both give null.
      switch (value) {
        case 0: return UGC_LESSON_TUTOR_EVAL_PROGRESS_STATUS_UNSPECIFIED;
        case 1: return UGC_LESSON_TUTOR_EVAL_PROGRESS_STATUS_NOT_STARTED;
        case 2: return UGC_LESSON_TUTOR_EVAL_PROGRESS_STATUS_RUNNING;
        case 3: return UGC_LESSON_TUTOR_EVAL_PROGRESS_STATUS_COMPLETED;
        case 4: return UGC_LESSON_TUTOR_EVAL_PROGRESS_STATUS_PARTIAL_FAILED;
        case 5: return UGC_LESSON_TUTOR_EVAL_PROGRESS_STATUS_FAILED;
        default: return null;
      }
    }

    /**
     * @return original pb value
     */
    public final int getValue() {
      // UNRECOGNIZED stores -1 but refuses to report it, so converting that constant back to a
      // number throws IllegalArgumentException.
      if (this == UNRECOGNIZED) {
        throw new java.lang.IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return value;
    }
  }

  /**
   * Batch-level tutor evaluation codes 0 to 2 plus UNRECOGNIZED; findByValue(c.getValue()) returns
   * c for every constant except UNRECOGNIZED, which throws.
   */
  @RpcKeep
  public enum UgcLessonTutorEvalBatchStatus {
    @NameAlias("0") UGC_LESSON_TUTOR_EVAL_BATCH_STATUS_UNSPECIFIED(0),
    @NameAlias("1") UGC_LESSON_TUTOR_EVAL_BATCH_STATUS_NOT_STARTED(1),
    @NameAlias("2") UGC_LESSON_TUTOR_EVAL_BATCH_STATUS_STARTED(2),
    UNRECOGNIZED(-1),
    ;

    private final int value;

    UgcLessonTutorEvalBatchStatus(int value) {
      this.value = value;
    }

    /**
     * @param value The original pb value of the enumeration item.
     * @return A {@link UgcLessonTutorEvalBatchStatus} enum.
     */
    public static UgcLessonTutorEvalBatchStatus findByValue(int value) {
      // Numbers 0, 1 and 2 map to constants; anything else, such as 3, returns null.
      switch (value) {
        case 0: return UGC_LESSON_TUTOR_EVAL_BATCH_STATUS_UNSPECIFIED;
        case 1: return UGC_LESSON_TUTOR_EVAL_BATCH_STATUS_NOT_STARTED;
        case 2: return UGC_LESSON_TUTOR_EVAL_BATCH_STATUS_STARTED;
        default: return null;
      }
    }

    /**
     * @return original pb value
     */
    public final int getValue() {
      // The same guard as the other enums: only UNRECOGNIZED throws.
      if (this == UNRECOGNIZED) {
        throw new java.lang.IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return value;
    }
  }

  /**
   * Review status codes 0 to 3 plus UNRECOGNIZED; the status ints in the review holders are stored
   * without passing through this enum.
   */
  @RpcKeep
  public enum UgcLessonEvalReviewStatus {
    @NameAlias("0") UGC_LESSON_EVAL_REVIEW_STATUS_UNSPECIFIED(0),
    @NameAlias("1") UGC_LESSON_EVAL_REVIEW_STATUS_DRAFT(1),
    @NameAlias("2") UGC_LESSON_EVAL_REVIEW_STATUS_SUBMITTED(2),
    @NameAlias("3") UGC_LESSON_EVAL_REVIEW_STATUS_VOIDED(3),
    UNRECOGNIZED(-1),
    ;

    private final int value;

    UgcLessonEvalReviewStatus(int value) {
      this.value = value;
    }

    /**
     * @param value The original pb value of the enumeration item.
     * @return A {@link UgcLessonEvalReviewStatus} enum.
     */
    public static UgcLessonEvalReviewStatus findByValue(int value) {
      // Returns null for numbers outside 0 to 3.
      switch (value) {
        case 0: return UGC_LESSON_EVAL_REVIEW_STATUS_UNSPECIFIED;
        case 1: return UGC_LESSON_EVAL_REVIEW_STATUS_DRAFT;
        case 2: return UGC_LESSON_EVAL_REVIEW_STATUS_SUBMITTED;
        case 3: return UGC_LESSON_EVAL_REVIEW_STATUS_VOIDED;
        default: return null;
      }
    }

    /**
     * @return original pb value
     */
    public final int getValue() {
      // Throws only for UNRECOGNIZED; every listed constant returns its constructor number.
      if (this == UNRECOGNIZED) {
        throw new java.lang.IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return value;
    }
  }

  /**
   * Review source codes 0 to 3 plus UNRECOGNIZED, matching the int reviewSource fields only by
   * convention, since those fields accept any int.
   */
  @RpcKeep
  public enum UgcLessonEvalReviewSource {
    @NameAlias("0") UGC_LESSON_EVAL_REVIEW_SOURCE_UNSPECIFIED(0),
    @NameAlias("1") UGC_LESSON_EVAL_REVIEW_SOURCE_HUMAN(1),
    @NameAlias("2") UGC_LESSON_EVAL_REVIEW_SOURCE_AUTO(2),
    @NameAlias("3") UGC_LESSON_EVAL_REVIEW_SOURCE_MIXED(3),
    UNRECOGNIZED(-1),
    ;

    private final int value;

    UgcLessonEvalReviewSource(int value) {
      this.value = value;
    }

    /**
     * @param value The original pb value of the enumeration item.
     * @return A {@link UgcLessonEvalReviewSource} enum.
     */
    public static UgcLessonEvalReviewSource findByValue(int value) {
      // Unknown numbers yield null, never UNRECOGNIZED.
      switch (value) {
        case 0: return UGC_LESSON_EVAL_REVIEW_SOURCE_UNSPECIFIED;
        case 1: return UGC_LESSON_EVAL_REVIEW_SOURCE_HUMAN;
        case 2: return UGC_LESSON_EVAL_REVIEW_SOURCE_AUTO;
        case 3: return UGC_LESSON_EVAL_REVIEW_SOURCE_MIXED;
        default: return null;
      }
    }

    /**
     * @return original pb value
     */
    public final int getValue() {
      // A caller holding UNRECOGNIZED must avoid getValue, because it throws.
      if (this == UNRECOGNIZED) {
        throw new java.lang.IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return value;
    }
  }

  /**
   * Batch status codes 0 to 5 plus UNRECOGNIZED, with the same numbering pattern as the tutor
   * progress enum but a separate type.
   */
  @RpcKeep
  public enum UgcLessonEvalBatchStatus {
    @NameAlias("0") UGC_LESSON_EVAL_BATCH_STATUS_UNSPECIFIED(0),
    @NameAlias("1") UGC_LESSON_EVAL_BATCH_STATUS_CREATED(1),
    @NameAlias("2") UGC_LESSON_EVAL_BATCH_STATUS_GENERATING(2),
    @NameAlias("3") UGC_LESSON_EVAL_BATCH_STATUS_COMPLETED(3),
    @NameAlias("4") UGC_LESSON_EVAL_BATCH_STATUS_PARTIAL_FAILED(4),
    @NameAlias("5") UGC_LESSON_EVAL_BATCH_STATUS_FAILED(5),
    UNRECOGNIZED(-1),
    ;

    private final int value;

    UgcLessonEvalBatchStatus(int value) {
      this.value = value;
    }

    /**
     * @param value The original pb value of the enumeration item.
     * @return A {@link UgcLessonEvalBatchStatus} enum.
     */
    public static UgcLessonEvalBatchStatus findByValue(int value) {
      // Values 0 to 5 map back; any other int gives null.
      switch (value) {
        case 0: return UGC_LESSON_EVAL_BATCH_STATUS_UNSPECIFIED;
        case 1: return UGC_LESSON_EVAL_BATCH_STATUS_CREATED;
        case 2: return UGC_LESSON_EVAL_BATCH_STATUS_GENERATING;
        case 3: return UGC_LESSON_EVAL_BATCH_STATUS_COMPLETED;
        case 4: return UGC_LESSON_EVAL_BATCH_STATUS_PARTIAL_FAILED;
        case 5: return UGC_LESSON_EVAL_BATCH_STATUS_FAILED;
        default: return null;
      }
    }

    /**
     * @return original pb value
     */
    public final int getValue() {
      // Throws IllegalArgumentException only for UNRECOGNIZED.
      if (this == UNRECOGNIZED) {
        throw new java.lang.IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return value;
    }
  }

  /**
   * A recommended topic: topic text and an int source code.
   */
  @RpcKeep
  public static final class UgcLessonRecommendTopic implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    /** 推荐话题文本。 */
    @RpcFieldTag(id = 1)
    @NameAlias("topic_text")
    public String topicText;

    /** 推荐话题来源。 */
    @RpcFieldTag(id = 2)
    @NameAlias("topic_source")
    public int topicSource;

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }

    /**
     * Compares text first, then the int source.
     */
    @Override
    public boolean equals(Object obj) {
      if (obj == this) {
        return true;
      }
      if (!(obj instanceof UgcLessonRecommendTopic)) {
        return super.equals(obj);
      }
      UgcLessonRecommendTopic other = (UgcLessonRecommendTopic) obj;
      if (topicText != null ? !topicText.equals(other.topicText) : other.topicText != null) {
        return false;
      }
      if (topicSource != other.topicSource) {
        return false;
      }
      return true;
    }

    /**
     * Computes h(topicText)*31 + topicSource; text "a" with source 1 gives 97*31 + 1 = 3008.
     */
    @Override
    public int hashCode() {
      int hashCode = 0;
      hashCode = hashCode * 31 + (topicText != null ? topicText.hashCode() : 0);
      hashCode = hashCode * 31 + topicSource;
      return hashCode;
    }
  }

  /**
   * A preset question with an int id, an int number and the question text.
   */
  @RpcKeep
  public static final class TutorInteractionPresetQuestion implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    /** 问题 ID。 */
    @RpcFieldTag(id = 1)
    public int id;

    /** 配置序号。 */
    @RpcFieldTag(id = 2)
    public int number;

    /** 配置问题内容。 */
    @RpcFieldTag(id = 3)
    public String question;

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }

    /**
     * Compares id, number and text in that order.
     */
    @Override
    public boolean equals(Object obj) {
      if (obj == this) {
        return true;
      }
      if (!(obj instanceof TutorInteractionPresetQuestion)) {
        return super.equals(obj);
      }
      TutorInteractionPresetQuestion other = (TutorInteractionPresetQuestion) obj;
      if (id != other.id) {
        return false;
      }
      if (number != other.number) {
        return false;
      }
      if (question != null ? !question.equals(other.question) : other.question != null) {
        return false;
      }
      return true;
    }

    /**
     * Example: id 1, number 2 and null question give ((1)*31 + 2)*31 + 0 = 1023.
     */
    @Override
    public int hashCode() {
      int hashCode = 0;
      hashCode = hashCode * 31 + id;
      hashCode = hashCode * 31 + number;
      hashCode = hashCode * 31 + (question != null ? question.hashCode() : 0);
      return hashCode;
    }
  }

  /**
   * Wraps the preset question list; its alias is capitalised as TutorInteractionPresetQuestions,
   * unlike the snake_case aliases elsewhere.
   */
  @RpcKeep
  public static final class TutorInteractionPresetQuestionConfig implements Serializable,
      Cloneable {
    private static final long serialVersionUID = 0L;

    /** 配置问题列表。 @see TutorInteractionPresetQuestion */
    @NameAlias("TutorInteractionPresetQuestions")
    @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
    public List<TutorInteractionPresetQuestion> tutorInteractionPresetQuestions;

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }

    /**
     * Equality is the null-safe, order-sensitive comparison of the single list.
     */
    @Override
    public boolean equals(Object obj) {
      if (obj == this) {
        return true;
      }
      if (!(obj instanceof TutorInteractionPresetQuestionConfig)) {
        return super.equals(obj);
      }
      TutorInteractionPresetQuestionConfig other = (TutorInteractionPresetQuestionConfig) obj;
      if (tutorInteractionPresetQuestions != null ? !tutorInteractionPresetQuestions.equals(other.tutorInteractionPresetQuestions) : other.tutorInteractionPresetQuestions != null) {
        return false;
      }
      return true;
    }

    /**
     * Result is 0 for a null list, 1 for an empty one, otherwise List.hashCode.
     */
    @Override
    public int hashCode() {
      int hashCode = 0;
      hashCode = hashCode * 31 + (tutorInteractionPresetQuestions != null ? tutorInteractionPresetQuestions.hashCode() : 0);
      return hashCode;
    }
  }

  /**
   * Tab configuration: an enable flag, an int group, a quota config, a preset question config and
   * a list of subject tabs.
   */
  @RpcKeep
  public static final class AILessonTabConfig implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    /** 是否启用。 */
    @RpcFieldTag(id = 1)
    public boolean enable;

    /** 配置分组。 */
    @RpcFieldTag(id = 2)
    @NameAlias("group_name")
    public int groupName;

    /** UGC 课生成配额。 */
    @RpcFieldTag(id = 3)
    @NameAlias("ugc_lesson_gen_quota")
    public AILessonUgcQuotaConfig ugcLessonGenQuota;

    /** 配置问题。 @see TutorInteractionPresetQuestionConfig */
    @RpcFieldTag(id = 4)
    public TutorInteractionPresetQuestionConfig tutorInteractionPresetQuestionConfig;

    /** 配置列表。 @see AILessonSubjectTab */
    @RpcFieldTag(id = 5, tag = RpcFieldTag.Tag.REPEATED)
    @NameAlias("subject_tabs")
    public List<AILessonSubjectTab> subjectTabs;

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }

    /**
     * Compares the two primitives first, then the three nested references.
     */
    @Override
    public boolean equals(Object obj) {
      if (obj == this) {
        return true;
      }
      if (!(obj instanceof AILessonTabConfig)) {
        return super.equals(obj);
      }
      AILessonTabConfig other = (AILessonTabConfig) obj;
      if (enable != other.enable) {
        return false;
      }
      if (groupName != other.groupName) {
        return false;
      }
      if (ugcLessonGenQuota != null ? !ugcLessonGenQuota.equals(other.ugcLessonGenQuota) : other.ugcLessonGenQuota != null) {
        return false;
      }
      if (tutorInteractionPresetQuestionConfig != null ? !tutorInteractionPresetQuestionConfig.equals(other.tutorInteractionPresetQuestionConfig) : other.tutorInteractionPresetQuestionConfig != null) {
        return false;
      }
      if (subjectTabs != null ? !subjectTabs.equals(other.subjectTabs) : other.subjectTabs != null) {
        return false;
      }
      return true;
    }

    /**
     * Example: enable true with every other field at its default gives 1*31^4 = 923521.
     */
    @Override
    public int hashCode() {
      int hashCode = 0;
      hashCode = hashCode * 31 + (enable ? 1 : 0);
      hashCode = hashCode * 31 + groupName;
      hashCode = hashCode * 31 + (ugcLessonGenQuota != null ? ugcLessonGenQuota.hashCode() : 0);
      hashCode = hashCode * 31 + (tutorInteractionPresetQuestionConfig != null ? tutorInteractionPresetQuestionConfig.hashCode() : 0);
      hashCode = hashCode * 31 + (subjectTabs != null ? subjectTabs.hashCode() : 0);
      return hashCode;
    }
  }

  /**
   * Three quota ints with the same meanings as in GetUgcLessonQuotaResponse but no header, and
   * nothing here keeps them consistent.
   */
  @RpcKeep
  public static final class AILessonUgcQuotaConfig implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    /** 每日生成上限。 */
    @RpcFieldTag(id = 1)
    @NameAlias("daily_limit")
    public int dailyLimit;

    /** 今日已使用次数。 */
    @RpcFieldTag(id = 2)
    @NameAlias("used_today")
    public int usedToday;

    /** 今日剩余可用次数。 */
    @RpcFieldTag(id = 3)
    @NameAlias("remaining_uses_today")
    public int remainingUsesToday;

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }

    @Override
    public boolean equals(Object obj) {
      if (obj == this) {
        return true;
      }
      if (!(obj instanceof AILessonUgcQuotaConfig)) {
        return super.equals(obj);
      }
      AILessonUgcQuotaConfig other = (AILessonUgcQuotaConfig) obj;
      if (dailyLimit != other.dailyLimit) {
        return false;
      }
      if (usedToday != other.usedToday) {
        return false;
      }
      if (remainingUsesToday != other.remainingUsesToday) {
        return false;
      }
      return true;
    }

    /**
     * Example: limit 5, used 2 and remaining 3 give (5*31 + 2)*31 + 3 = 4870.
     */
    @Override
    public int hashCode() {
      int hashCode = 0;
      hashCode = hashCode * 31 + dailyLimit;
      hashCode = hashCode * 31 + usedToday;
      hashCode = hashCode * 31 + remainingUsesToday;
      return hashCode;
    }
  }

  /**
   * A subject tab: name, a long subject id, an int style, a long scene id and a scene key string.
   */
  @RpcKeep
  public static final class AILessonSubjectTab implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    /** 学科名称。 */
    @RpcFieldTag(id = 1)
    @NameAlias("subject_name")
    public String subjectName;

    /** 学科标识。 */
    @RpcFieldTag(id = 2)
    public long subject;

    /** 学科风格。 @see AILessonSubjectTabStyle */
    @RpcFieldTag(id = 3)
    public int style;

    /** 场景标识。 */
    @RpcFieldTag(id = 4)
    public long scene;

    /** 场景键。 */
    @RpcFieldTag(id = 5)
    @NameAlias("scene_key")
    public String sceneKey;

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }

    /**
     * Compares name, subject, style, scene and key in tag order.
     */
    @Override
    public boolean equals(Object obj) {
      if (obj == this) {
        return true;
      }
      if (!(obj instanceof AILessonSubjectTab)) {
        return super.equals(obj);
      }
      AILessonSubjectTab other = (AILessonSubjectTab) obj;
      if (subjectName != null ? !subjectName.equals(other.subjectName) : other.subjectName != null) {
        return false;
      }
      if (subject != other.subject) {
        return false;
      }
      if (style != other.style) {
        return false;
      }
      if (scene != other.scene) {
        return false;
      }
      if (sceneKey != null ? !sceneKey.equals(other.sceneKey) : other.sceneKey != null) {
        return false;
      }
      return true;
    }

    /**
     * Each long enters as (int)(v ^ v >>> 32); a subject of 1L << 32 contributes 1, and a scene of
     * 7 contributes 7.
     */
    @Override
    public int hashCode() {
      int hashCode = 0;
      hashCode = hashCode * 31 + (subjectName != null ? subjectName.hashCode() : 0);
      hashCode = hashCode * 31 + (int) (subject ^ (subject >>> 32));
      hashCode = hashCode * 31 + style;
      hashCode = hashCode * 31 + (int) (scene ^ (scene >>> 32));
      hashCode = hashCode * 31 + (sceneKey != null ? sceneKey.hashCode() : 0);
      return hashCode;
    }
  }

  /**
   * Tab style codes 0 to 2 plus UNRECOGNIZED; the int style field of AILessonSubjectTab holds such
   * numbers without checking them.
   */
  @RpcKeep
  public enum AILessonSubjectTabStyle {
    /** 未知 */
    @NameAlias("0") ALTS_Unknown(0),
    /** 历史风格 */
    @NameAlias("1") ALTS_HistoryStyle(1),
    /** 数学风格 */
    @NameAlias("2") ALTS_MathStyle(2),
    UNRECOGNIZED(-1),
    ;

    private final int value;

    AILessonSubjectTabStyle(int value) {
      this.value = value;
    }

    /**
     * @param value The original pb value of the enumeration item.
     * @return A {@link AILessonSubjectTabStyle} enum.
     */
    public static AILessonSubjectTabStyle findByValue(int value) {
      // Returns null for any number other than 0, 1 or 2.
      switch (value) {
        case 0: return ALTS_Unknown;
        case 1: return ALTS_HistoryStyle;
        case 2: return ALTS_MathStyle;
        default: return null;
      }
    }

    /**
     * @return original pb value
     */
    public final int getValue() {
      // Only UNRECOGNIZED throws here.
      if (this == UNRECOGNIZED) {
        throw new java.lang.IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return value;
    }
  }

  /**
   * Carries a list of recommended topics and the response header.
   */
  @RpcKeep
  public static final class GetUgcLessonRecommendTopicsResponse implements Serializable,
      Cloneable {
    private static final long serialVersionUID = 0L;

    /**
     * Base 响应字段。
     */
    @NameAlias("BaseResp")
    @RpcFieldTag(id = 255)
    public PB_Base.BaseResp baseResp;

    /**
     * 推荐话题列表。
     */
    @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
    public List<UgcLessonRecommendTopic> topics;

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }

    /**
     * Compares topics first, then the header.
     */
    @Override
    public boolean equals(Object obj) {
      if (obj == this) {
        return true;
      }
      if (!(obj instanceof GetUgcLessonRecommendTopicsResponse)) {
        return super.equals(obj);
      }
      GetUgcLessonRecommendTopicsResponse other = (GetUgcLessonRecommendTopicsResponse) obj;
      if (topics != null ? !topics.equals(other.topics) : other.topics != null) {
        return false;
      }
      if (baseResp != null ? !baseResp.equals(other.baseResp) : other.baseResp != null) {
        return false;
      }
      return true;
    }

    /**
     * Computes h(topics)*31 + h(baseResp); an empty list with a null header gives 31.
     */
    @Override
    public int hashCode() {
      int hashCode = 0;
      hashCode = hashCode * 31 + (topics != null ? topics.hashCode() : 0);
      hashCode = hashCode * 31 + (baseResp != null ? baseResp.hashCode() : 0);
      return hashCode;
    }
  }

  /**
   * Holds only the request header.
   */
  @RpcKeep
  public static final class GetUgcLessonRecommendTopicsRequest implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    /**
     * 通用请求字段。
     */
    @NameAlias("BaseReq")
    @RpcFieldTag(id = 255)
    public PB_Base.BaseReq baseReq;

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }

    @Override
    public boolean equals(Object obj) {
      if (obj == this) {
        return true;
      }
      if (!(obj instanceof GetUgcLessonRecommendTopicsRequest)) {
        return super.equals(obj);
      }
      GetUgcLessonRecommendTopicsRequest other = (GetUgcLessonRecommendTopicsRequest) obj;
      if (baseReq != null ? !baseReq.equals(other.baseReq) : other.baseReq != null) {
        return false;
      }
      return true;
    }

    /**
     * The result is the header hash, since 0*31 adds nothing.
     */
    @Override
    public int hashCode() {
      int hashCode = 0;
      hashCode = hashCode * 31 + (baseReq != null ? baseReq.hashCode() : 0);
      return hashCode;
    }
  }


  /**
   * Topic source codes 0 to 4 plus UNRECOGNIZED; the constructor is declared private, which enums
   * already imply.
   */
  @RpcKeep
  public enum UgcLessonTopicSource {
    @NameAlias(value = "0")
    UGC_LESSON_TOPIC_SOURCE_UNSPECIFIED(0),
    @NameAlias(value = "1")
    UGC_LESSON_TOPIC_SOURCE_PRESET_RECOMMENDATION(1),
    @NameAlias(value = "2")
    UGC_LESSON_TOPIC_SOURCE_MODEL_RECOMMENDATION(2),
    @NameAlias(value = "3")
    UGC_LESSON_TOPIC_SOURCE_USER_INPUT(3),
    @NameAlias(value = "4")
    UGC_LESSON_TOPIC_SOURCE_AI_TUTOR(4),
    UNRECOGNIZED(-1),
    ;

    private final int value;

    private UgcLessonTopicSource(int value) {
      this.value = value;
    }

    public static UgcLessonTopicSource findByValue(int value) {
      // Falls out of the switch for unknown numbers and returns null below, which behaves the same
      // as a default branch.
      switch (value) {
        case 0: return UGC_LESSON_TOPIC_SOURCE_UNSPECIFIED;
        case 1: return UGC_LESSON_TOPIC_SOURCE_PRESET_RECOMMENDATION;
        case 2: return UGC_LESSON_TOPIC_SOURCE_MODEL_RECOMMENDATION;
        case 3: return UGC_LESSON_TOPIC_SOURCE_USER_INPUT;
        case 4: return UGC_LESSON_TOPIC_SOURCE_AI_TUTOR;
      }
      return null;
    }

    public final int getValue() {
      // Throws for UNRECOGNIZED; known constants return 0 to 4.
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return value;
    }
  }

  /**
   * Question type codes 0 to 3 plus UNRECOGNIZED.
   */
  @RpcKeep
  public enum UgcLessonQuestionType {
    @NameAlias(value = "0")
    UGC_LESSON_QUESTION_TYPE_UNSPECIFIED(0),
    @NameAlias(value = "1")
    UGC_LESSON_QUESTION_TYPE_TEXT(1),
    @NameAlias(value = "2")
    UGC_LESSON_QUESTION_TYPE_SINGLE_CHOICE(2),
    @NameAlias(value = "3")
    UGC_LESSON_QUESTION_TYPE_MULTIPLE_CHOICE(3),
    UNRECOGNIZED(-1),
    ;

    private final int value;

    private UgcLessonQuestionType(int value) {
      this.value = value;
    }

    public static UgcLessonQuestionType findByValue(int value) {
      // Numbers 0 to 3 map to constants; others return null after the switch.
      switch (value) {
        case 0: return UGC_LESSON_QUESTION_TYPE_UNSPECIFIED;
        case 1: return UGC_LESSON_QUESTION_TYPE_TEXT;
        case 2: return UGC_LESSON_QUESTION_TYPE_SINGLE_CHOICE;
        case 3: return UGC_LESSON_QUESTION_TYPE_MULTIPLE_CHOICE;
      }
      return null;
    }

    public final int getValue() {
      // Only UNRECOGNIZED throws.
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return value;
    }
  }

  /**
   * Generation action codes 0 to 5 plus UNRECOGNIZED; the int action fields in the stream requests
   * carry such numbers unchecked.
   */
  @RpcKeep
  public enum UgcLessonGenAction {
    @NameAlias(value = "0")
    UGC_LESSON_GEN_ACTION_UNSPECIFIED(0),
    @NameAlias(value = "1")
    UGC_LESSON_GEN_ACTION_INIT(1),
    @NameAlias(value = "2")
    UGC_LESSON_GEN_ACTION_SUBMIT_ANSWERS(2),
    @NameAlias(value = "3")
    UGC_LESSON_GEN_ACTION_START_GENERATION(3),
    @NameAlias(value = "4")
    UGC_LESSON_GEN_ACTION_REGENERATE(4),
    @NameAlias(value = "5")
    UGC_LESSON_GEN_ACTION_INIT_FROM_MODEL_CONTEXT(5),
    UNRECOGNIZED(-1),
    ;

    private final int value;

    private UgcLessonGenAction(int value) {
      this.value = value;
    }

    public static UgcLessonGenAction findByValue(int value) {
      // Six known numbers map to constants; any other falls through to null.
      switch (value) {
        case 0: return UGC_LESSON_GEN_ACTION_UNSPECIFIED;
        case 1: return UGC_LESSON_GEN_ACTION_INIT;
        case 2: return UGC_LESSON_GEN_ACTION_SUBMIT_ANSWERS;
        case 3: return UGC_LESSON_GEN_ACTION_START_GENERATION;
        case 4: return UGC_LESSON_GEN_ACTION_REGENERATE;
        case 5: return UGC_LESSON_GEN_ACTION_INIT_FROM_MODEL_CONTEXT;
      }
      return null;
    }

    public final int getValue() {
      // UNRECOGNIZED throws; the rest return their numbers.
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return value;
    }
  }

  /**
   * Generation scene codes 0 to 3 plus UNRECOGNIZED; UgcLessonEvalTask.lessonGenScene stores such
   * numbers as a plain int.
   */
  @RpcKeep
  public enum UgcLessonGenScene {
    @NameAlias(value = "0")
    UGC_LESSON_GEN_SCENE_UNSPECIFIED(0),
    @NameAlias(value = "1")
    UGC_LESSON_GEN_SCENE_LEARNING(1),
    @NameAlias(value = "2")
    UGC_LESSON_GEN_SCENE_EVAL_UGC_CHAT(2),
    @NameAlias(value = "3")
    UGC_LESSON_GEN_SCENE_EVAL_LESSON_GENERATION(3),
    UNRECOGNIZED(-1),
    ;

    private final int value;

    private UgcLessonGenScene(int value) {
      this.value = value;
    }

    public static UgcLessonGenScene findByValue(int value) {
      // Returns null for numbers outside 0 to 3.
      switch (value) {
        case 0: return UGC_LESSON_GEN_SCENE_UNSPECIFIED;
        case 1: return UGC_LESSON_GEN_SCENE_LEARNING;
        case 2: return UGC_LESSON_GEN_SCENE_EVAL_UGC_CHAT;
        case 3: return UGC_LESSON_GEN_SCENE_EVAL_LESSON_GENERATION;
      }
      return null;
    }

    public final int getValue() {
      // Throws only for UNRECOGNIZED.
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return value;
    }
  }

  /**
   * Flow mode codes 0 to 3 plus UNRECOGNIZED, matching the int generationFlowMode field only by
   * convention.
   */
  @RpcKeep
  public enum UgcLessonGenerationFlowMode {
    @NameAlias(value = "0")
    UGC_LESSON_GENERATION_FLOW_MODE_UNSPECIFIED(0),
    @NameAlias(value = "1")
    UGC_LESSON_GENERATION_FLOW_MODE_SINGLE_STEP_LESSON_JSON(1),
    @NameAlias(value = "2")
    UGC_LESSON_GENERATION_FLOW_MODE_SPLIT_BLUEPRINT_AND_PAGE(2),
    @NameAlias(value = "3")
    UGC_LESSON_GENERATION_FLOW_MODE_SPLIT_BLUEPRINT_AND_PAGE_INLINE_VISUAL(3),
    UNRECOGNIZED(-1),
    ;

    private final int value;

    private UgcLessonGenerationFlowMode(int value) {
      this.value = value;
    }

    public static UgcLessonGenerationFlowMode findByValue(int value) {
      // Unknown numbers return null after the switch.
      switch (value) {
        case 0: return UGC_LESSON_GENERATION_FLOW_MODE_UNSPECIFIED;
        case 1: return UGC_LESSON_GENERATION_FLOW_MODE_SINGLE_STEP_LESSON_JSON;
        case 2: return UGC_LESSON_GENERATION_FLOW_MODE_SPLIT_BLUEPRINT_AND_PAGE;
        case 3: return UGC_LESSON_GENERATION_FLOW_MODE_SPLIT_BLUEPRINT_AND_PAGE_INLINE_VISUAL;
      }
      return null;
    }

    public final int getValue() {
      // Only UNRECOGNIZED throws.
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return value;
    }
  }

  /**
   * Task status codes 0 to 6 plus UNRECOGNIZED.
   */
  @RpcKeep
  public enum UgcLessonGenTaskStatus {
    @NameAlias(value = "0")
    UGC_LESSON_GEN_TASK_STATUS_UNSPECIFIED(0),
    @NameAlias(value = "1")
    UGC_LESSON_GEN_TASK_STATUS_COLLECTING_REQUIREMENT(1),
    @NameAlias(value = "2")
    UGC_LESSON_GEN_TASK_STATUS_READY_TO_GENERATE(2),
    @NameAlias(value = "3")
    UGC_LESSON_GEN_TASK_STATUS_GENERATING(3),
    @NameAlias(value = "4")
    UGC_LESSON_GEN_TASK_STATUS_SUCCEEDED(4),
    @NameAlias(value = "5")
    UGC_LESSON_GEN_TASK_STATUS_FAILED(5),
    @NameAlias(value = "6")
    UGC_LESSON_GEN_TASK_STATUS_EXPIRED(6),
    UNRECOGNIZED(-1),
    ;

    private final int value;

    private UgcLessonGenTaskStatus(int value) {
      this.value = value;
    }

    public static UgcLessonGenTaskStatus findByValue(int value) {
      // Seven known numbers map to constants; 7 or -1 return null.
      switch (value) {
        case 0: return UGC_LESSON_GEN_TASK_STATUS_UNSPECIFIED;
        case 1: return UGC_LESSON_GEN_TASK_STATUS_COLLECTING_REQUIREMENT;
        case 2: return UGC_LESSON_GEN_TASK_STATUS_READY_TO_GENERATE;
        case 3: return UGC_LESSON_GEN_TASK_STATUS_GENERATING;
        case 4: return UGC_LESSON_GEN_TASK_STATUS_SUCCEEDED;
        case 5: return UGC_LESSON_GEN_TASK_STATUS_FAILED;
        case 6: return UGC_LESSON_GEN_TASK_STATUS_EXPIRED;
      }
      return null;
    }

    public final int getValue() {
      // getValue on UNRECOGNIZED throws, so round trips work only for the seven listed statuses.
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return value;
    }
  }

  /**
   * Data type codes 0 to 7 plus UNRECOGNIZED.
   */
  @RpcKeep
  public enum UgcLessonGenDataType {
    @NameAlias(value = "0")
    UGC_LESSON_GEN_DATA_TYPE_UNSPECIFIED(0),
    @NameAlias(value = "1")
    UGC_LESSON_GEN_DATA_TYPE_TASK_CREATED(1),
    @NameAlias(value = "2")
    UGC_LESSON_GEN_DATA_TYPE_QUESTION_SET(2),
    @NameAlias(value = "3")
    UGC_LESSON_GEN_DATA_TYPE_LESSON_STYLE_REQUIRED(3),
    @NameAlias(value = "4")
    UGC_LESSON_GEN_DATA_TYPE_GENERATION_ACCEPTED(4),
    @NameAlias(value = "5")
    UGC_LESSON_GEN_DATA_TYPE_BLOCKED(5),
    @NameAlias(value = "6")
    UGC_LESSON_GEN_DATA_TYPE_VALIDATION_ERROR(6),
    @NameAlias(value = "7")
    UGC_LESSON_GEN_DATA_TYPE_MODEL_CONTEXT_READY(7),
    UNRECOGNIZED(-1),
    ;

    private final int value;

    private UgcLessonGenDataType(int value) {
      this.value = value;
    }

    public static UgcLessonGenDataType findByValue(int value) {
      // Eight known numbers map to constants; others fall through to null.
      switch (value) {
        case 0: return UGC_LESSON_GEN_DATA_TYPE_UNSPECIFIED;
        case 1: return UGC_LESSON_GEN_DATA_TYPE_TASK_CREATED;
        case 2: return UGC_LESSON_GEN_DATA_TYPE_QUESTION_SET;
        case 3: return UGC_LESSON_GEN_DATA_TYPE_LESSON_STYLE_REQUIRED;
        case 4: return UGC_LESSON_GEN_DATA_TYPE_GENERATION_ACCEPTED;
        case 5: return UGC_LESSON_GEN_DATA_TYPE_BLOCKED;
        case 6: return UGC_LESSON_GEN_DATA_TYPE_VALIDATION_ERROR;
        case 7: return UGC_LESSON_GEN_DATA_TYPE_MODEL_CONTEXT_READY;
      }
      return null;
    }

    public final int getValue() {
      // Only UNRECOGNIZED throws.
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return value;
    }
  }

  /**
   * Next-phase codes 0 to 5 plus UNRECOGNIZED; UgcLessonGenSseMessage.nextPhase stores such
   * numbers as an unchecked int.
   */
  @RpcKeep
  public enum UgcLessonGenNextPhase {
    @NameAlias(value = "0")
    UGC_LESSON_GEN_NEXT_PHASE_UNSPECIFIED(0),
    @NameAlias(value = "1")
    UGC_LESSON_GEN_NEXT_PHASE_WAITING_USER_ANSWER(1),
    @NameAlias(value = "2")
    UGC_LESSON_GEN_NEXT_PHASE_WAITING_LESSON_STYLE(2),
    @NameAlias(value = "3")
    UGC_LESSON_GEN_NEXT_PHASE_GENERATION_ACCEPTED(3),
    @NameAlias(value = "4")
    UGC_LESSON_GEN_NEXT_PHASE_BLOCKED(4),
    @NameAlias(value = "5")
    UGC_LESSON_GEN_NEXT_PHASE_FINISH(5),
    UNRECOGNIZED(-1),
    ;

    private final int value;

    private UgcLessonGenNextPhase(int value) {
      this.value = value;
    }

    public static UgcLessonGenNextPhase findByValue(int value) {
      // Returns null for numbers outside 0 to 5.
      switch (value) {
        case 0: return UGC_LESSON_GEN_NEXT_PHASE_UNSPECIFIED;
        case 1: return UGC_LESSON_GEN_NEXT_PHASE_WAITING_USER_ANSWER;
        case 2: return UGC_LESSON_GEN_NEXT_PHASE_WAITING_LESSON_STYLE;
        case 3: return UGC_LESSON_GEN_NEXT_PHASE_GENERATION_ACCEPTED;
        case 4: return UGC_LESSON_GEN_NEXT_PHASE_BLOCKED;
        case 5: return UGC_LESSON_GEN_NEXT_PHASE_FINISH;
      }
      return null;
    }

    public final int getValue() {
      // Throws only for UNRECOGNIZED.
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return value;
    }
  }

  /**
   * Event type codes 0 to 3 plus UNRECOGNIZED.
   */
  @RpcKeep
  public enum UgcLessonGenEventType {
    @NameAlias(value = "0")
    UGC_LESSON_GEN_EVENT_TYPE_UNSPECIFIED(0),
    @NameAlias(value = "1")
    UGC_LESSON_GEN_EVENT_TYPE_DELTA(1),
    @NameAlias(value = "2")
    UGC_LESSON_GEN_EVENT_TYPE_DATA(2),
    @NameAlias(value = "3")
    UGC_LESSON_GEN_EVENT_TYPE_FINISH(3),
    UNRECOGNIZED(-1),
    ;

    private final int value;

    private UgcLessonGenEventType(int value) {
      this.value = value;
    }

    public static UgcLessonGenEventType findByValue(int value) {
      // Four known numbers map to constants; others return null.
      switch (value) {
        case 0: return UGC_LESSON_GEN_EVENT_TYPE_UNSPECIFIED;
        case 1: return UGC_LESSON_GEN_EVENT_TYPE_DELTA;
        case 2: return UGC_LESSON_GEN_EVENT_TYPE_DATA;
        case 3: return UGC_LESSON_GEN_EVENT_TYPE_FINISH;
      }
      return null;
    }

    public final int getValue() {
      // Only UNRECOGNIZED throws.
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return value;
    }
  }

  /**
   * Finish reason codes 0 to 3 plus UNRECOGNIZED; the int reason field of the stream message holds
   * such numbers unchecked.
   */
  @RpcKeep
  public enum UgcLessonGenFinishReason {
    @NameAlias(value = "0")
    UGC_LESSON_GEN_FINISH_REASON_UNSPECIFIED(0),
    @NameAlias(value = "1")
    UGC_LESSON_GEN_FINISH_REASON_COMPLETED(1),
    @NameAlias(value = "2")
    UGC_LESSON_GEN_FINISH_REASON_BLOCKED(2),
    @NameAlias(value = "3")
    UGC_LESSON_GEN_FINISH_REASON_ERROR(3),
    UNRECOGNIZED(-1),
    ;

    private final int value;

    private UgcLessonGenFinishReason(int value) {
      this.value = value;
    }

    public static UgcLessonGenFinishReason findByValue(int value) {
      // Returns null for numbers outside 0 to 3.
      switch (value) {
        case 0: return UGC_LESSON_GEN_FINISH_REASON_UNSPECIFIED;
        case 1: return UGC_LESSON_GEN_FINISH_REASON_COMPLETED;
        case 2: return UGC_LESSON_GEN_FINISH_REASON_BLOCKED;
        case 3: return UGC_LESSON_GEN_FINISH_REASON_ERROR;
      }
      return null;
    }

    public final int getValue() {
      // Throws only for UNRECOGNIZED.
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return value;
    }
  }

  /**
   * Blocker codes 0 to 6 plus UNRECOGNIZED; UgcLessonBlocked.blockerCode stores such numbers as a
   * plain int.
   */
  @RpcKeep
  public enum UgcLessonGenBlockerCode {
    @NameAlias(value = "0")
    UGC_LESSON_GEN_BLOCKER_CODE_UNSPECIFIED(0),
    @NameAlias(value = "1")
    UGC_LESSON_GEN_BLOCKER_CODE_DAILY_LIMIT_EXCEEDED(1),
    @NameAlias(value = "2")
    UGC_LESSON_GEN_BLOCKER_CODE_INVALID_STATE(2),
    @NameAlias(value = "3")
    UGC_LESSON_GEN_BLOCKER_CODE_INVALID_ANSWER(3),
    @NameAlias(value = "4")
    UGC_LESSON_GEN_BLOCKER_CODE_TASK_NOT_FOUND(4),
    @NameAlias(value = "5")
    UGC_LESSON_GEN_BLOCKER_CODE_GENERATION_NOT_RETRYABLE(5),
    @NameAlias(value = "6")
    UGC_LESSON_GEN_BLOCKER_CODE_INTERNAL_ERROR(6),
    UNRECOGNIZED(-1),
    ;

    private final int value;

    private UgcLessonGenBlockerCode(int value) {
      this.value = value;
    }

    public static UgcLessonGenBlockerCode findByValue(int value) {
      // Seven known numbers map to constants; any other number returns null after the switch.
      switch (value) {
        case 0: return UGC_LESSON_GEN_BLOCKER_CODE_UNSPECIFIED;
        case 1: return UGC_LESSON_GEN_BLOCKER_CODE_DAILY_LIMIT_EXCEEDED;
        case 2: return UGC_LESSON_GEN_BLOCKER_CODE_INVALID_STATE;
        case 3: return UGC_LESSON_GEN_BLOCKER_CODE_INVALID_ANSWER;
        case 4: return UGC_LESSON_GEN_BLOCKER_CODE_TASK_NOT_FOUND;
        case 5: return UGC_LESSON_GEN_BLOCKER_CODE_GENERATION_NOT_RETRYABLE;
        case 6: return UGC_LESSON_GEN_BLOCKER_CODE_INTERNAL_ERROR;
      }
      return null;
    }

    public final int getValue() {
      // As in every enum here, only UNRECOGNIZED throws, so findByValue(c.getValue()) returns c
      // for each listed code.
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return value;
    }
  }
}
