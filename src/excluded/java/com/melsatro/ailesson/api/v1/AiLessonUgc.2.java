package com.melsatro.ailesson.api.v1;

import app.binding3.NameAlias;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

/**
 * This class only holds the nested record types. Each record has public mutable fields with
 * field-by-field equals and hashCode, so a record should not be changed while it sits in a HashSet
 * or is a HashMap key.
 */
public final class AiLessonUgc {
    @RpcKeep
    public static final class UgcLessonEvalReview implements Serializable, Cloneable {
        /**
         * Every nested class fixes its serialVersionUID at 0. Java serialization then finds no
         * version mismatch after fields are added or removed, and simply skips or defaults them.
         */
        private static final long serialVersionUID = 0L;

        /**
         * The tag ids run from 1 to 19 in declaration order, and each appears once in this class.
         * The alias gives the snake_case name of each multi-word field.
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
        @RpcFieldTag(id = 9)
        @NameAlias("review_source")
        public int reviewSource;
        @RpcFieldTag(id = 10)
        @NameAlias("rubric_key")
        public String rubricKey;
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
        /**
         * Single-word fields such as comment and status carry no NameAlias, because their name
         * already matches.
         */
        @RpcFieldTag(id = 15)
        public String comment;
        /**
         * Here status is an int, while UgcLessonEvalAttempt and UgcLessonEvalAttemptCall keep
         * status as a String. Values cannot pass between them without conversion.
         */
        @RpcFieldTag(id = 16)
        public int status;
        @RpcFieldTag(id = 17)
        @NameAlias("created_at_ms")
        public long createdAtMs;
        @RpcFieldTag(id = 18)
        @NameAlias("updated_at_ms")
        public long updatedAtMs;
        @RpcFieldTag(id = 19)
        @NameAlias("submitted_at_ms")
        public long submittedAtMs;

        /**
         * Object.clone copies each field by value. The fields here are primitives or Strings, so
         * the copy shares nothing mutable. Because the class implements Cloneable,
         * CloneNotSupportedException is not thrown here.
         */
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (!(o instanceof UgcLessonEvalReview)) {
                // Any argument that is not a UgcLessonEvalReview, null included, goes to
                // Object.equals, which compares identity. Since o == this was already ruled out
                // above, this always returns false.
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
         * This must cover the same fields as equals. A field added to one method but not the other
         * breaks HashMap and HashSet lookups. Each step is result * 31 + field hash, and int
         * overflow simply wraps.
         */
        public int hashCode() {
            int result = ((this.reviewId != null ? this.reviewId.hashCode() : 0) * 31 + (this.lessonGenTaskId != null ? this.lessonGenTaskId.hashCode() : 0)) * 31 + (this.evalBatchId != null ? this.evalBatchId.hashCode() : 0);
            // Each long field is folded to an int by XOR-ing its high half with its low half, as
            // Long.hashCode does. For example, a versionId of 0x1_00000005 gives 1 ^ 5 = 4.
            result = (result * 31 + (this.lessonId != null ? this.lessonId.hashCode() : 0)) * 31 + (int) (this.versionId ^ this.versionId >>> 32);
            result = result * 31 + (this.attemptId != null ? this.attemptId.hashCode() : 0);
            result = (result * 31 + (this.reviewerId != null ? this.reviewerId.hashCode() : 0)) * 31 + (this.reviewerName != null ? this.reviewerName.hashCode() : 0);
            result = result * 31 + this.reviewSource;
            // The score is hashed from its bit pattern, so 0.0 and -0.0 hash apart and every NaN
            // hashes alike. This matches Double.compare in equals.
            result = (result * 31 + (this.rubricKey != null ? this.rubricKey.hashCode() : 0)) * 31 + (int) (Double.doubleToLongBits(this.overallScore) ^ Double.doubleToLongBits(this.overallScore) >>> 32);
            result = (result * 31 + (this.overallResult != null ? this.overallResult.hashCode() : 0)) * 31 + (this.dimensionScoresJson != null ? this.dimensionScoresJson.hashCode() : 0);
            result = (result * 31 + (this.tagsJson != null ? this.tagsJson.hashCode() : 0)) * 31 + (this.comment != null ? this.comment.hashCode() : 0);
            result = result * 31 + this.status;
            result = (result * 31 + (int) (this.createdAtMs ^ this.createdAtMs >>> 32)) * 31 + (int) (this.updatedAtMs ^ this.updatedAtMs >>> 32);
            return result * 31 + (int) (this.submittedAtMs ^ this.submittedAtMs >>> 32);
        }
    }

    @RpcKeep
    public static final class UgcLessonEvalAttempt implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        @NameAlias("attempt_id")
        public String attemptId;
        @RpcFieldTag(id = 2)
        @NameAlias("attempt_no")
        public int attemptNo;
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
         * REPEATED marks calls as a list-valued field. It may be null, which equals and hashCode
         * treat differently from an empty list.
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
         * This is a shallow copy. The clone shares the calls list with the original, so adding a
         * call to or removing one from either list shows up in both.
         */
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (!(o instanceof UgcLessonEvalAttempt)) {
                return super.equals(o);
            } else {
                // Fields are compared in declaration order, and the first mismatch returns false.
                // The last field decides the result when all the earlier ones match.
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

        public int hashCode() {
            int result = ((this.attemptId != null ? this.attemptId.hashCode() : 0) * 31 + this.attemptNo) * 31 + (this.status != null ? this.status.hashCode() : 0);
            result = (result * 31 + (this.failureStepType != null ? this.failureStepType.hashCode() : 0)) * 31 + (this.failureCallId != null ? this.failureCallId.hashCode() : 0);
            result = (result * 31 + (this.failureCode != null ? this.failureCode.hashCode() : 0)) * 31 + (this.failureReason != null ? this.failureReason.hashCode() : 0);
            // List.hashCode is built from each call's hashCode. A null list adds 0 and an empty
            // list adds 1, which keeps hashCode in line with equals.
            result = result * 31 + (this.calls != null ? this.calls.hashCode() : 0);
            return (result * 31 + (int) (this.startedAtMs ^ this.startedAtMs >>> 32)) * 31 + (int) (this.finishedAtMs ^ this.finishedAtMs >>> 32);
        }
    }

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
        @RpcFieldTag(id = 4)
        @NameAlias("seq_no")
        public int seqNo;
        @RpcFieldTag(id = 5)
        @NameAlias("retry_no")
        public int retryNo;
        @RpcFieldTag(id = 6)
        public String status;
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
        @RpcFieldTag(id = 13)
        @NameAlias("latency_ms")
        public long latencyMs;
        @RpcFieldTag(id = 14)
        @NameAlias("started_at_ms")
        public long startedAtMs;
        @RpcFieldTag(id = 15)
        @NameAlias("finished_at_ms")
        public long finishedAtMs;

        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (!(o instanceof UgcLessonEvalAttemptCall)) {
                return super.equals(o);
            } else {
                // A retried call differs from its first try by retryNo alone if the other fields
                // match, so the two are never equal.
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

        public int hashCode() {
            int result = ((this.callId != null ? this.callId.hashCode() : 0) * 31 + (this.stepType != null ? this.stepType.hashCode() : 0)) * 31 + (this.stepKey != null ? this.stepKey.hashCode() : 0);
            result = (result * 31 + this.seqNo) * 31 + this.retryNo;
            result = result * 31 + (this.status != null ? this.status.hashCode() : 0);
            result = (result * 31 + (this.inputJson != null ? this.inputJson.hashCode() : 0)) * 31 + (this.modelParamsJson != null ? this.modelParamsJson.hashCode() : 0);
            result = (result * 31 + (this.outputJson != null ? this.outputJson.hashCode() : 0)) * 31 + (this.rawResponseJson != null ? this.rawResponseJson.hashCode() : 0);
            result = (result * 31 + (this.errorCode != null ? this.errorCode.hashCode() : 0)) * 31 + (this.errorMessage != null ? this.errorMessage.hashCode() : 0);
            result = (result * 31 + (int) (this.latencyMs ^ this.latencyMs >>> 32)) * 31 + (int) (this.startedAtMs ^ this.startedAtMs >>> 32);
            return result * 31 + (int) (this.finishedAtMs ^ this.finishedAtMs >>> 32);
        }
    }

    @RpcKeep
    public static final class UgcLessonEvalChatDetail implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        /**
         * Here seqNo is a long, while UgcLessonEvalAttemptCall.seqNo is an int.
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
         * This is a shallow copy. The clone shares the same modelConfig object, so a change made
         * through either one is seen by both.
         */
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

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
                    // Two non-null configs are compared by UgcLessonModelConfig's own equals, so
                    // this result depends on that class. A null config equals only a null config.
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

        public int hashCode() {
            // seqNo is a long, so it is folded to an int first and becomes the seed of the hash.
            int result = ((int) (this.seqNo ^ this.seqNo >>> 32) * 31 + (this.role != null ? this.role.hashCode() : 0)) * 31 + this.action;
            // The trailing * 31 is the multiplier for structuredPayloadJson, which is added on the
            // next line. Together the two lines form the usual result * 31 + hash step.
            result = (((result * 31 + this.eventType) * 31 + this.dataType) * 31 + (this.contentText != null ? this.contentText.hashCode() : 0)) * 31;
            result = result + (this.structuredPayloadJson != null ? this.structuredPayloadJson.hashCode() : 0);
            // The modelConfig term relies on UgcLessonModelConfig.hashCode agreeing with its
            // equals.
            result = (result * 31 + (this.modelConfig != null ? this.modelConfig.hashCode() : 0)) * 31 + (this.renderedPromptJson != null ? this.renderedPromptJson.hashCode() : 0);
            result = (result * 31 + (this.rawResponseJson != null ? this.rawResponseJson.hashCode() : 0)) * 31 + (this.clientEventId != null ? this.clientEventId.hashCode() : 0);
            return result * 31 + (int) (this.createdAtMs ^ this.createdAtMs >>> 32);
        }
    }

}
