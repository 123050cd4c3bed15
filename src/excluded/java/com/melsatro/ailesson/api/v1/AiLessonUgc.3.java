package com.melsatro.ailesson.api.v1;

import app.binding3.NameAlias;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;
import java.util.List;

/**
 * Holds the messages for listing eval batches and their tasks, and the request for one task's
 * detail. Each nested class is a plain data holder with public mutable fields, a shallow clone,
 * and equals and hashCode over every field.
 */
public final class AiLessonUgc {

    /**
     * Final, so the instanceof check in equals cannot admit a subclass, and equality stays
     * symmetric. The hash is built from mutable public fields, so an instance must not change
     * while it is a key in a hash-based map or set.
     */
    @RpcKeep
    public static final class GetUgcLessonEvalTaskDetailRequest implements Serializable, Cloneable {

        /**
         * Fixed at 0. Changing it makes instances serialized before the change fail to deserialize
         * with InvalidClassException.
         */
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        @NameAlias("lesson_gen_task_id")
        public String lessonGenTaskId;

        /**
         * Every request in this file carries BaseReq under id 255, and every response carries
         * BaseResp under 255, apart from the business fields numbered from 1.
         */
        @RpcFieldTag(id = 255)
        @NameAlias("BaseReq")
        public PB_Base$BaseReq baseReq;

        /**
         * Object.clone copies fields shallowly, so the String and the BaseReq are shared with the
         * copy, not duplicated. The class implements Cloneable, so super.clone does not throw the
         * declared exception.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            // A null or differently typed argument falls to Object.equals, which is identity. The
            // same-reference case has already returned, so this branch always yields false.
            if (!(o instanceof GetUgcLessonEvalTaskDetailRequest)) {
                return super.equals(o);
            } else {
                GetUgcLessonEvalTaskDetailRequest other = (GetUgcLessonEvalTaskDetailRequest) o;
                // Compare java.lang.String
                String thisString = this.lessonGenTaskId;
                String otherString = other.lessonGenTaskId;
                // Null-safe comparison: two null ids are equal, but a null and a non-null id are
                // not.
                if (thisString != null ? !thisString.equals(otherString) : otherString != null) {
                    return false;
                }
                // Compare com.welsato.h.comm_base.proto.PB_Base$BaseReq
                PB_Base$BaseReq thisBaseReq = this.baseReq;
                PB_Base$BaseReq otherBaseReq = other.baseReq;
                if (thisBaseReq != null ? !thisBaseReq.equals(otherBaseReq) : otherBaseReq != null) {
                    return false;
                }
                return true;
            }
        }

        @Override
        public int hashCode() {
            // The first field is added to 0 without multiplying, and each later field multiplies
            // the running value by 31. With lessonGenTaskId and baseReq both null the result is 0.
            // Only fields compared in equals may feed this hash; a field that is hashed but not
            // compared would give equal objects different hashes.
            int result = 0;
            // Compute java.lang.String
            result = result + (this.lessonGenTaskId != null ? this.lessonGenTaskId.hashCode() : 0);
            // Compute com.welsato.h.comm_base.proto.PB_Base$BaseReq
            result = 31 * result + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return result;
        }
    }

    /**
     * One page of eval tasks, together with hasMore, nextCursor and BaseResp.
     */
    @RpcKeep
    public static final class ListUgcLessonEvalTasksResponse implements Serializable, Cloneable {

        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 2)
        @NameAlias("has_more")
        public boolean hasMore;

        /**
         * A null list and an empty list are unequal in equals, and they hash differently: null
         * contributes 0 and an empty list contributes 1. List equality depends on order, so the
         * same tasks in another order make two responses unequal.
         */
        @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
        public List<UgcLessonEvalTask> tasks;

        @RpcFieldTag(id = 3)
        @NameAlias("next_cursor")
        public String nextCursor;

        @RpcFieldTag(id = 255)
        @NameAlias("BaseResp")
        public PB_Base$BaseResp baseResp;

        /**
         * The copy shares the tasks list, so adding to or removing from one list changes the
         * other.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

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
                // Compare com.welsato.h.comm_base.proto.PB_Base$BaseResp
                PB_Base$BaseResp thisBaseResp = this.baseResp;
                PB_Base$BaseResp otherBaseResp = other.baseResp;
                if (thisBaseResp != null ? !thisBaseResp.equals(otherBaseResp) : otherBaseResp != null) {
                    return false;
                }
                return true;
            }
        }

        @Override
        public int hashCode() {
            // hasMore hashes as 1 or 0, not as Boolean.hashCode's 1231 or 1237. Either works as
            // long as equals compares the same flag. With only hasMore true and the rest null: 0,
            // then 1, then 31, then 961.
            int result = 0;
            // Compute java.util.List
            result = result + (this.tasks != null ? this.tasks.hashCode() : 0);
            // Compute boolean
            result = 31 * result + (this.hasMore ? 1 : 0);
            // Compute java.lang.String
            result = 31 * result + (this.nextCursor != null ? this.nextCursor.hashCode() : 0);
            // Compute com.welsato.h.comm_base.proto.PB_Base$BaseResp
            result = 31 * result + (this.baseResp != null ? this.baseResp.hashCode() : 0);
            return result;
        }
    }

    /**
     * One lesson-generation eval task. equals and hashCode walk the fields in field-id order 1
     * through 14, not in declaration order. The ids in this class are all distinct.
     */
    @RpcKeep
    public static final class UgcLessonEvalTask implements Serializable, Cloneable {

        private static final long serialVersionUID = 0L;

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

        @RpcFieldTag(id = 4)
        @NameAlias("task_status")
        public int taskStatus;

        /**
         * Held as a String and compared by exact text. Two JSON texts that differ only in
         * whitespace or key order are unequal, and the same applies to reviewSummaryJson.
         */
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
         * A nested message. equals delegates to its equals, and clone shares it by reference, so
         * changing the overview through a clone also changes the original's overview.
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

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof UgcLessonEvalTask)) {
                return super.equals(o);
            } else {
                // Cheap int and long checks are not moved ahead of the strings. The order follows
                // the field ids, and hashCode uses the same order.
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
                // Compare com.melsatro.ailesson.api.v1.AiLessonUgc$UgcLessonTutorEvalLessonTaskOverview
                UgcLessonTutorEvalLessonTaskOverview thisOverview = this.tutorEvalOverview;
                UgcLessonTutorEvalLessonTaskOverview otherOverview = other.tutorEvalOverview;
                if (thisOverview != null ? !thisOverview.equals(otherOverview) : otherOverview != null) {
                    return false;
                }
                return true;
            }
        }

        @Override
        public int hashCode() {
            // Each long folds as (int)(v ^ v >>> 32), which matches Long.hashCode. The shift binds
            // tighter than ^, so no parentheses are needed. For v = 0x1_0000_0001 the halves
            // cancel: v ^ 0x1 = 0x1_0000_0000, which casts to 0. The running sum wraps on int
            // overflow, which is expected for a hash.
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
            // Compute com.melsatro.ailesson.api.v1.AiLessonUgc$UgcLessonTutorEvalLessonTaskOverview
            result = 31 * result + (this.tutorEvalOverview != null ? this.tutorEvalOverview.hashCode() : 0);
            return result;
        }
    }

    /**
     * Asks for one page of tasks for evalBatchId, starting at cursor, with at most limit entries.
     */
    @RpcKeep
    public static final class ListUgcLessonEvalTasksRequest implements Serializable, Cloneable {

        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        @NameAlias("eval_batch_id")
        public String evalBatchId;

        /**
         * No NameAlias here, and none on limit, because these names read the same in snake case.
         */
        @RpcFieldTag(id = 2)
        public String cursor;

        @RpcFieldTag(id = 255)
        @NameAlias("BaseReq")
        public PB_Base$BaseReq baseReq;

        /**
         * An int primitive: an unset limit reads 0, so equals cannot tell it apart from an
         * explicit limit of 0.
         */
        @RpcFieldTag(id = 3)
        public int limit;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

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
                // Compare com.welsato.h.comm_base.proto.PB_Base$BaseReq
                PB_Base$BaseReq thisBaseReq = this.baseReq;
                PB_Base$BaseReq otherBaseReq = other.baseReq;
                if (thisBaseReq != null ? !thisBaseReq.equals(otherBaseReq) : otherBaseReq != null) {
                    return false;
                }
                return true;
            }
        }

        @Override
        public int hashCode() {
            int result = 0;
            // Compute java.lang.String
            result = result + (this.evalBatchId != null ? this.evalBatchId.hashCode() : 0);
            // Compute java.lang.String
            result = 31 * result + (this.cursor != null ? this.cursor.hashCode() : 0);
            // Compute int
            result = 31 * result + this.limit;
            // Compute com.welsato.h.comm_base.proto.PB_Base$BaseReq
            result = 31 * result + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return result;
        }
    }

    /**
     * One page of eval batches. It has the same shape as the tasks response, and the same
     * null-versus-empty rule applies to batches.
     */
    @RpcKeep
    public static final class ListUgcLessonEvalBatchesResponse implements Serializable, Cloneable {

        private static final long serialVersionUID = 0L;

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
        public PB_Base$BaseResp baseResp;

        /**
         * The copy shares the batches list, and the elements inside it are not cloned either.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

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
                // Compare com.welsato.h.comm_base.proto.PB_Base$BaseResp
                PB_Base$BaseResp thisBaseResp = this.baseResp;
                PB_Base$BaseResp otherBaseResp = other.baseResp;
                if (thisBaseResp != null ? !thisBaseResp.equals(otherBaseResp) : otherBaseResp != null) {
                    return false;
                }
                return true;
            }
        }

        @Override
        public int hashCode() {
            int result = 0;
            // Compute java.util.List
            result = result + (this.batches != null ? this.batches.hashCode() : 0);
            // Compute boolean
            result = 31 * result + (this.hasMore ? 1 : 0);
            // Compute java.lang.String
            result = 31 * result + (this.nextCursor != null ? this.nextCursor.hashCode() : 0);
            // Compute com.welsato.h.comm_base.proto.PB_Base$BaseResp
            result = 31 * result + (this.baseResp != null ? this.baseResp.hashCode() : 0);
            return result;
        }
    }

    /**
     * One eval batch. equals and hashCode walk the fields in id order 1 through 13.
     */
    @RpcKeep
    public static final class UgcLessonEvalBatch implements Serializable, Cloneable {

        private static final long serialVersionUID = 0L;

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

        @RpcFieldTag(id = 13)
        @NameAlias("tutor_eval_status")
        public int tutorEvalStatus;

        @RpcFieldTag(id = 8)
        @NameAlias("succeeded_count")
        public int succeededCount;

        @RpcFieldTag(id = 10)
        @NameAlias("reviewed_count")
        public int reviewedCount;

        /**
         * The counts are independent ints. Nothing in this class ties totalCount to the succeeded,
         * failed or reviewed counts, and nothing rejects negative values.
         */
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
         * status and tutorEvalStatus are separate raw ints. Both take part in equals, and unset
         * values read as 0.
         */
        @RpcFieldTag(id = 6)
        public int status;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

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

        @Override
        public int hashCode() {
            // With every field null or zero the hash is 0, the same as for a freshly constructed
            // batch.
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
     * Status of a task's tutor eval, plus a list of page strings whose order counts in equals.
     */
    @RpcKeep
    public static final class UgcLessonTutorEvalLessonTaskOverview implements Serializable, Cloneable {

        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 2, tag = RpcFieldTag.Tag.REPEATED)
        @NameAlias("page_list")
        public List<String> pageList;

        @RpcFieldTag(id = 1)
        public int status;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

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

        @Override
        public int hashCode() {
            // Example: with status 2 and pageList null the result is 2, then 31 * 2 + 0 = 62. With
            // an empty pageList instead it is 63.
            int result = 0;
            // Compute int
            result = result + this.status;
            // Compute java.util.List
            result = 31 * result + (this.pageList != null ? this.pageList.hashCode() : 0);
            return result;
        }
    }

    /**
     * Asks for one page of batches. Besides cursor and limit it has no filter field.
     */
    @RpcKeep
    public static final class ListUgcLessonEvalBatchesRequest implements Serializable, Cloneable {

        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        public String cursor;

        @RpcFieldTag(id = 255)
        @NameAlias("BaseReq")
        public PB_Base$BaseReq baseReq;

        /**
         * An int primitive, so an unset limit and an explicit 0 compare equal.
         */
        @RpcFieldTag(id = 2)
        public int limit;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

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
                // Compare com.welsato.h.comm_base.proto.PB_Base$BaseReq
                PB_Base$BaseReq thisBaseReq = this.baseReq;
                PB_Base$BaseReq otherBaseReq = other.baseReq;
                if (thisBaseReq != null ? !thisBaseReq.equals(otherBaseReq) : otherBaseReq != null) {
                    return false;
                }
                return true;
            }
        }

        @Override
        public int hashCode() {
            int result = 0;
            // Compute java.lang.String
            result = result + (this.cursor != null ? this.cursor.hashCode() : 0);
            // Compute int
            result = 31 * result + this.limit;
            // Compute com.welsato.h.comm_base.proto.PB_Base$BaseReq
            result = 31 * result + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return result;
        }
    }
}
