package com.melsatro.study.plan.api.v1;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base;
import java.io.Serializable;
import java.util.List;

public final class StudyPlanApi {
    private StudyPlanApi() {}

    /**
     * 生成任务内容。
     */
    @RpcKeep
    public static final class GenerateTaskContentRequest implements Serializable, Cloneable {
        /**
         * Fixed at 0, so Java serialization never rejects a stream over a computed UID mismatch after
         * fields change.
         */
        private static final long serialVersionUID = 0L;

        /**
         * Field ids are the wire identity; renumbering breaks peers that still use the old id.
         */
        @RpcFieldTag(id = 1)
        public String taskId;

        @NameAlias("BaseReq")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseReq baseReq;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) return true;
            // Class is final and extends Object, so this fallback is identity and, after the check
            // above, always false.
            if (!(obj instanceof StudyPlanApi.GenerateTaskContentRequest)) return super.equals(obj);
            StudyPlanApi.GenerateTaskContentRequest other = (StudyPlanApi.GenerateTaskContentRequest) obj;
            if (this.taskId != null ? !this.taskId.equals(other.taskId) : other.taskId != null)
                return false;
            if (this.baseReq != null ? !this.baseReq.equals(other.baseReq) : other.baseReq != null)
                return false;
            return true;
        }

        @Override
        public int hashCode() {
            int hashCode = 0;
            hashCode = hashCode * 31 + (this.taskId != null ? this.taskId.hashCode() : 0);
            hashCode = hashCode * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return hashCode;
        }
    }

    @RpcKeep
    public static final class GenerateTaskContentResponse implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        /**
         * Id 2 carries the task; id 1 is not used by this message.
         */
        @RpcFieldTag(id = 2)
        public StudyPlanCommon.TaskCard task;

        @NameAlias("BaseResp")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseResp baseResp;

        /**
         * Shallow copy: the clone shares the same task and baseResp objects.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) return true;
            if (!(obj instanceof StudyPlanApi.GenerateTaskContentResponse)) return super.equals(obj);
            StudyPlanApi.GenerateTaskContentResponse other = (StudyPlanApi.GenerateTaskContentResponse) obj;
            if (this.baseResp != null ? !this.baseResp.equals(other.baseResp) : other.baseResp != null)
                return false;
            if (this.task != null ? !this.task.equals(other.task) : other.task != null)
                return false;
            return true;
        }

        @Override
        public int hashCode() {
            int hashCode = 0;
            // Null fields add 0; the order differs from equals, which is harmless since the same
            // fields are covered.
            hashCode = hashCode * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
            hashCode = hashCode * 31 + (this.task != null ? this.task.hashCode() : 0);
            return hashCode;
        }
    }

    @RpcKeep
    public static final class GetHomeActivityRequest implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        /**
         * A primitive int, so an unset mode reads as 0 and cannot be told apart from an explicit 0.
         */
        @RpcFieldTag(id = 2)
        public int mode;

        @NameAlias("BaseReq")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseReq baseReq;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) return true;
            if (!(obj instanceof StudyPlanApi.GetHomeActivityRequest)) return super.equals(obj);
            StudyPlanApi.GetHomeActivityRequest other = (StudyPlanApi.GetHomeActivityRequest) obj;
            if (this.mode != other.mode) return false;
            if (this.baseReq != null ? !this.baseReq.equals(other.baseReq) : other.baseReq != null)
                return false;
            return true;
        }

        @Override
        public int hashCode() {
            int hashCode = 0;
            // Ints feed in directly; e.g. mode 2 with a null baseReq gives (0*31+2)*31+0 = 62.
            hashCode = hashCode * 31 + this.mode;
            hashCode = hashCode * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return hashCode;
        }
    }

    @RpcKeep
    public static final class GetHomeActivityResponse implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 2)
        public int mode;

        /**
         * Millisecond bounds held as longs; equals compares them exactly, with no tolerance.
         */
        @RpcFieldTag(id = 4)
        public long windowStartMs;

        @RpcFieldTag(id = 5)
        public long windowEndMs;

        /**
         * REPEATED maps to a List; a null list and an empty list are unequal in equals below.
         */
        @RpcFieldTag(id = 7, tag = RpcFieldTag.Tag.REPEATED)
        public List<StudyPlanCommon.ActivityBucket> buckets;

        @RpcFieldTag(id = 8, tag = RpcFieldTag.Tag.REPEATED)
        public List<StudyPlanCommon.ActivityRecord> records;

        @RpcFieldTag(id = 9)
        public StudyPlanCommon.ActivitySummary summary;

        @NameAlias("BaseResp")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseResp baseResp;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) return true;
            if (!(obj instanceof StudyPlanApi.GetHomeActivityResponse)) return super.equals(obj);
            StudyPlanApi.GetHomeActivityResponse other = (StudyPlanApi.GetHomeActivityResponse) obj;
            if (this.baseResp != null ? !this.baseResp.equals(other.baseResp) : other.baseResp != null)
                return false;
            if (this.mode != other.mode) return false;
            if (this.windowStartMs != other.windowStartMs) return false;
            if (this.windowEndMs != other.windowEndMs) return false;
            // List.equals is order-sensitive, so the same buckets in another order make two responses
            // unequal.
            if (this.buckets != null ? !this.buckets.equals(other.buckets) : other.buckets != null)
                return false;
            if (this.records != null ? !this.records.equals(other.records) : other.records != null)
                return false;
            if (this.summary != null ? !this.summary.equals(other.summary) : other.summary != null)
                return false;
            return true;
        }

        @Override
        public int hashCode() {
            int hashCode = 0;
            hashCode = hashCode * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
            hashCode = hashCode * 31 + this.mode;
            // Folds the long into an int like Long.hashCode: 0x0000000100000002L gives 1 ^ 2 = 3.
            hashCode = hashCode * 31 + (int) (this.windowStartMs ^ (this.windowStartMs >>> 32));
            hashCode = hashCode * 31 + (int) (this.windowEndMs ^ (this.windowEndMs >>> 32));
            hashCode = hashCode * 31 + (this.buckets != null ? this.buckets.hashCode() : 0);
            hashCode = hashCode * 31 + (this.records != null ? this.records.hashCode() : 0);
            hashCode = hashCode * 31 + (this.summary != null ? this.summary.hashCode() : 0);
            return hashCode;
        }
    }

    /**
     * ──────────────────────────────────────────────
     * GetHomeOverview —— 首页聚合
     * ──────────────────────────────────────────────
     */
    @RpcKeep
    public static final class GetHomeOverviewRequest implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        /**
         * Only the common header is sent, under id 255 like every request in this set.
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
            if (obj == this) return true;
            // Final class with Object as parent, so a non-matching type always yields false here.
            if (!(obj instanceof StudyPlanApi.GetHomeOverviewRequest)) return super.equals(obj);
            StudyPlanApi.GetHomeOverviewRequest other = (StudyPlanApi.GetHomeOverviewRequest) obj;
            if (this.baseReq != null ? !this.baseReq.equals(other.baseReq) : other.baseReq != null)
                return false;
            return true;
        }

        @Override
        public int hashCode() {
            int hashCode = 0;
            // With a null baseReq the hash is 0.
            hashCode = hashCode * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return hashCode;
        }
    }

    @RpcKeep
    public static final class GetHomeOverviewResponse implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        /**
         * homeState is a plain int; unset reads as 0, same as an explicit 0.
         */
        @RpcFieldTag(id = 6)
        public int homeState;

        @RpcFieldTag(id = 7)
        public StudyPlanCommon.DailyInsight dailyInsight;

        /**
         * tasks is compared and hashed as a whole List, so element order counts.
         */
        @RpcFieldTag(id = 8, tag = RpcFieldTag.Tag.REPEATED)
        public List<StudyPlanCommon.TaskCard> tasks;

        @NameAlias("BaseResp")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseResp baseResp;

        /**
         * Shallow: the clone shares dailyInsight, tasks and baseResp; editing the list through one
         * affects both.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) return true;
            if (!(obj instanceof StudyPlanApi.GetHomeOverviewResponse)) return super.equals(obj);
            StudyPlanApi.GetHomeOverviewResponse other = (StudyPlanApi.GetHomeOverviewResponse) obj;
            if (this.baseResp != null ? !this.baseResp.equals(other.baseResp) : other.baseResp != null)
                return false;
            if (this.homeState != other.homeState) return false;
            if (this.dailyInsight != null ? !this.dailyInsight.equals(other.dailyInsight) : other.dailyInsight != null)
                return false;
            if (this.tasks != null ? !this.tasks.equals(other.tasks) : other.tasks != null)
                return false;
            return true;
        }

        @Override
        public int hashCode() {
            int hashCode = 0;
            // Covers exactly the four fields equals checks, so equal objects get equal hashes.
            hashCode = hashCode * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
            hashCode = hashCode * 31 + this.homeState;
            hashCode = hashCode * 31 + (this.dailyInsight != null ? this.dailyInsight.hashCode() : 0);
            hashCode = hashCode * 31 + (this.tasks != null ? this.tasks.hashCode() : 0);
            return hashCode;
        }
    }

    /**
     * ──────────────────────────────────────────────
     * GetInsightOverview —— 当日学习情况
     * ──────────────────────────────────────────────
     */
    @RpcKeep
    public static final class GetInsightOverviewRequest implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        /**
         * The only field; two requests are equal exactly when their baseReq objects are equal or both
         * null.
         */
        @NameAlias("BaseReq")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseReq baseReq;

        /**
         * Succeeds because the class implements Cloneable and is final; the declared exception is
         * never thrown here.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) return true;
            if (!(obj instanceof StudyPlanApi.GetInsightOverviewRequest)) return super.equals(obj);
            StudyPlanApi.GetInsightOverviewRequest other = (StudyPlanApi.GetInsightOverviewRequest) obj;
            if (this.baseReq != null ? !this.baseReq.equals(other.baseReq) : other.baseReq != null)
                return false;
            return true;
        }

        @Override
        public int hashCode() {
            int hashCode = 0;
            hashCode = hashCode * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return hashCode;
        }
    }

    @RpcKeep
    public static final class GetInsightOverviewResponse implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        /**
         * Same type as the dailyInsight in the home overview and schedule range responses.
         */
        @RpcFieldTag(id = 2)
        public StudyPlanCommon.DailyInsight dailyInsight;

        /**
         * subjects is order-sensitive in equals; a null list and an empty list compare unequal.
         */
        @RpcFieldTag(id = 3, tag = RpcFieldTag.Tag.REPEATED)
        public List<StudyPlanCommon.SubjectMasterySummary> subjects;

        @NameAlias("BaseResp")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseResp baseResp;

        /**
         * The clone shares the subjects list and its elements with the original.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) return true;
            if (!(obj instanceof StudyPlanApi.GetInsightOverviewResponse)) return super.equals(obj);
            StudyPlanApi.GetInsightOverviewResponse other = (StudyPlanApi.GetInsightOverviewResponse) obj;
            if (this.baseResp != null ? !this.baseResp.equals(other.baseResp) : other.baseResp != null)
                return false;
            if (this.dailyInsight != null ? !this.dailyInsight.equals(other.dailyInsight) : other.dailyInsight != null)
                return false;
            if (this.subjects != null ? !this.subjects.equals(other.subjects) : other.subjects != null)
                return false;
            return true;
        }

        @Override
        public int hashCode() {
            int hashCode = 0;
            // Null members add 0, so a response with every field null hashes to 0.
            hashCode = hashCode * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
            hashCode = hashCode * 31 + (this.dailyInsight != null ? this.dailyInsight.hashCode() : 0);
            hashCode = hashCode * 31 + (this.subjects != null ? this.subjects.hashCode() : 0);
            return hashCode;
        }
    }

    /**
     * ──────────────────────────────────────────────
     * GetMemory —— 学习记忆
     * ──────────────────────────────────────────────
     */
    @RpcKeep
    public static final class GetMemoryRequest implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        /**
         * Carries only the shared header under id 255; a new parameter needs a new, unused id.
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
            if (obj == this) return true;
            // A non-matching type falls through to Object.equals, which returns false since identity
            // was already checked.
            if (!(obj instanceof StudyPlanApi.GetMemoryRequest)) return super.equals(obj);
            StudyPlanApi.GetMemoryRequest other = (StudyPlanApi.GetMemoryRequest) obj;
            if (this.baseReq != null ? !this.baseReq.equals(other.baseReq) : other.baseReq != null)
                return false;
            return true;
        }

        @Override
        public int hashCode() {
            int hashCode = 0;
            hashCode = hashCode * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return hashCode;
        }
    }

    @RpcKeep
    public static final class GetMemoryResponse implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        /**
         * Compared with String.equals, so any difference in case or whitespace makes responses
         * unequal.
         */
        @RpcFieldTag(id = 1)
        public String memory;

        @NameAlias("BaseResp")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseResp baseResp;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) return true;
            if (!(obj instanceof StudyPlanApi.GetMemoryResponse)) return super.equals(obj);
            StudyPlanApi.GetMemoryResponse other = (StudyPlanApi.GetMemoryResponse) obj;
            if (this.baseResp != null ? !this.baseResp.equals(other.baseResp) : other.baseResp != null)
                return false;
            if (this.memory != null ? !this.memory.equals(other.memory) : other.memory != null)
                return false;
            return true;
        }

        @Override
        public int hashCode() {
            int hashCode = 0;
            hashCode = hashCode * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
            // Example: null baseResp and memory "a" give (0*31+0)*31+97 = 97.
            hashCode = hashCode * 31 + (this.memory != null ? this.memory.hashCode() : 0);
            return hashCode;
        }
    }

    /**
     * ──────────────────────────────────────────────
     * GetPlanDetail —— 计划详情
     * ──────────────────────────────────────────────
     */
    @RpcKeep
    public static final class GetPlanDetailRequest implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        public String planId;

        /**
         * Dates are opaque strings here; equals matches them character for character, with no parsing
         * or range check.
         */
        @RpcFieldTag(id = 2)
        public String startDate;

        /**
         * No ordering between startDate and endDate is enforced in this class.
         */
        @RpcFieldTag(id = 3)
        public String endDate;

        @NameAlias("BaseReq")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseReq baseReq;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) return true;
            // Non-matching types always compare false; the class is final with Object as parent.
            if (!(obj instanceof StudyPlanApi.GetPlanDetailRequest)) return super.equals(obj);
            StudyPlanApi.GetPlanDetailRequest other = (StudyPlanApi.GetPlanDetailRequest) obj;
            if (this.planId != null ? !this.planId.equals(other.planId) : other.planId != null)
                return false;
            if (this.startDate != null ? !this.startDate.equals(other.startDate) : other.startDate != null)
                return false;
            if (this.endDate != null ? !this.endDate.equals(other.endDate) : other.endDate != null)
                return false;
            if (this.baseReq != null ? !this.baseReq.equals(other.baseReq) : other.baseReq != null)
                return false;
            return true;
        }

        @Override
        public int hashCode() {
            int hashCode = 0;
            // Each null contributes 0, so a request with all four fields null hashes to 0.
            hashCode = hashCode * 31 + (this.planId != null ? this.planId.hashCode() : 0);
            hashCode = hashCode * 31 + (this.startDate != null ? this.startDate.hashCode() : 0);
            hashCode = hashCode * 31 + (this.endDate != null ? this.endDate.hashCode() : 0);
            hashCode = hashCode * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return hashCode;
        }
    }

    @RpcKeep
    public static final class GetPlanDetailResponse implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        /**
         * Ids start at 2; id 1 is unused, and new fields must not take an id already in use.
         */
        @RpcFieldTag(id = 2)
        public StudyPlanCommon.PlanBrief plan;

        @RpcFieldTag(id = 3, tag = RpcFieldTag.Tag.REPEATED)
        public List<StudyPlanCommon.KnowledgePoint> knowledgePoints;

        /**
         * days is compared element by element, in order.
         */
        @RpcFieldTag(id = 4, tag = RpcFieldTag.Tag.REPEATED)
        public List<StudyPlanCommon.ScheduleDay> days;

        /**
         * firstTaskDate and lastTaskDate are plain strings; nothing here checks that first precedes
         * last.
         */
        @RpcFieldTag(id = 5)
        public String firstTaskDate;

        @RpcFieldTag(id = 6)
        public String lastTaskDate;

        @NameAlias("BaseResp")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseResp baseResp;

        /**
         * Shallow clone: plan, both lists and baseResp are shared, not copied.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) return true;
            if (!(obj instanceof StudyPlanApi.GetPlanDetailResponse)) return super.equals(obj);
            StudyPlanApi.GetPlanDetailResponse other = (StudyPlanApi.GetPlanDetailResponse) obj;
            if (this.baseResp != null ? !this.baseResp.equals(other.baseResp) : other.baseResp != null)
                return false;
            if (this.plan != null ? !this.plan.equals(other.plan) : other.plan != null)
                return false;
            if (this.knowledgePoints != null ? !this.knowledgePoints.equals(other.knowledgePoints) : other.knowledgePoints != null)
                return false;
            if (this.days != null ? !this.days.equals(other.days) : other.days != null)
                return false;
            if (this.firstTaskDate != null ? !this.firstTaskDate.equals(other.firstTaskDate) : other.firstTaskDate != null)
                return false;
            if (this.lastTaskDate != null ? !this.lastTaskDate.equals(other.lastTaskDate) : other.lastTaskDate != null)
                return false;
            return true;
        }

        @Override
        public int hashCode() {
            int hashCode = 0;
            // Six fields chained with 31; int overflow wraps silently, which is fine for a hash.
            hashCode = hashCode * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
            hashCode = hashCode * 31 + (this.plan != null ? this.plan.hashCode() : 0);
            hashCode = hashCode * 31 + (this.knowledgePoints != null ? this.knowledgePoints.hashCode() : 0);
            hashCode = hashCode * 31 + (this.days != null ? this.days.hashCode() : 0);
            hashCode = hashCode * 31 + (this.firstTaskDate != null ? this.firstTaskDate.hashCode() : 0);
            hashCode = hashCode * 31 + (this.lastTaskDate != null ? this.lastTaskDate.hashCode() : 0);
            return hashCode;
        }
    }

    @RpcKeep
    public static final class GetScheduleRangeRequest implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        /**
         * Same date pair as GetPlanDetailRequest but without planId; the strings are kept exactly as
         * given.
         */
        @RpcFieldTag(id = 1)
        public String startDate;

        @RpcFieldTag(id = 2)
        public String endDate;

        @NameAlias("BaseReq")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseReq baseReq;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) return true;
            // A non-matching type always yields false, since identity was already checked.
            if (!(obj instanceof StudyPlanApi.GetScheduleRangeRequest)) return super.equals(obj);
            StudyPlanApi.GetScheduleRangeRequest other = (StudyPlanApi.GetScheduleRangeRequest) obj;
            if (this.startDate != null ? !this.startDate.equals(other.startDate) : other.startDate != null)
                return false;
            if (this.endDate != null ? !this.endDate.equals(other.endDate) : other.endDate != null)
                return false;
            if (this.baseReq != null ? !this.baseReq.equals(other.baseReq) : other.baseReq != null)
                return false;
            return true;
        }

        @Override
        public int hashCode() {
            int hashCode = 0;
            // Swapping the two dates changes the hash, because the earlier field is weighted by an
            // extra factor of 31.
            hashCode = hashCode * 31 + (this.startDate != null ? this.startDate.hashCode() : 0);
            hashCode = hashCode * 31 + (this.endDate != null ? this.endDate.hashCode() : 0);
            hashCode = hashCode * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return hashCode;
        }
    }

    @RpcKeep
    public static final class GetScheduleRangeResponse implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        /**
         * days is id 2 here but id 4 in GetPlanDetailResponse; ids are per message and must not be
         * assumed to line up.
         */
        @RpcFieldTag(id = 2, tag = RpcFieldTag.Tag.REPEATED)
        public List<StudyPlanCommon.ScheduleDay> days;

        @RpcFieldTag(id = 3)
        public StudyPlanCommon.DailyInsight dailyInsight;

        /**
         * Plain int; unset reads as 0.
         */
        @RpcFieldTag(id = 4)
        public int homeState;

        @RpcFieldTag(id = 5)
        public String firstTaskDate;

        @RpcFieldTag(id = 6)
        public String lastTaskDate;

        @NameAlias("BaseResp")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseResp baseResp;

        /**
         * Shallow clone: the days list and dailyInsight are shared with the original.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) return true;
            if (!(obj instanceof StudyPlanApi.GetScheduleRangeResponse)) return super.equals(obj);
            StudyPlanApi.GetScheduleRangeResponse other = (StudyPlanApi.GetScheduleRangeResponse) obj;
            if (this.baseResp != null ? !this.baseResp.equals(other.baseResp) : other.baseResp != null)
                return false;
            if (this.days != null ? !this.days.equals(other.days) : other.days != null)
                return false;
            if (this.dailyInsight != null ? !this.dailyInsight.equals(other.dailyInsight) : other.dailyInsight != null)
                return false;
            if (this.homeState != other.homeState) return false;
            if (this.firstTaskDate != null ? !this.firstTaskDate.equals(other.firstTaskDate) : other.firstTaskDate != null)
                return false;
            if (this.lastTaskDate != null ? !this.lastTaskDate.equals(other.lastTaskDate) : other.lastTaskDate != null)
                return false;
            return true;
        }

        @Override
        public int hashCode() {
            int hashCode = 0;
            hashCode = hashCode * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
            hashCode = hashCode * 31 + (this.days != null ? this.days.hashCode() : 0);
            hashCode = hashCode * 31 + (this.dailyInsight != null ? this.dailyInsight.hashCode() : 0);
            // Added raw, so homeState 1 versus 2 shifts the final hash by 31*31 = 961, as two fields
            // follow it.
            hashCode = hashCode * 31 + this.homeState;
            hashCode = hashCode * 31 + (this.firstTaskDate != null ? this.firstTaskDate.hashCode() : 0);
            hashCode = hashCode * 31 + (this.lastTaskDate != null ? this.lastTaskDate.hashCode() : 0);
            return hashCode;
        }
    }

    /**
     * ──────────────────────────────────────────────
     * GetSubjectInsight —— 学科详情
     * ──────────────────────────────────────────────
     */
    @RpcKeep
    public static final class GetSubjectInsightRequest implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        /**
         * Compared as an exact string; null and "" are different values.
         */
        @RpcFieldTag(id = 1)
        public String subjectId;

        @NameAlias("BaseReq")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseReq baseReq;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) return true;
            // A non-matching type always yields false here.
            if (!(obj instanceof StudyPlanApi.GetSubjectInsightRequest)) return super.equals(obj);
            StudyPlanApi.GetSubjectInsightRequest other = (StudyPlanApi.GetSubjectInsightRequest) obj;
            if (this.subjectId != null ? !this.subjectId.equals(other.subjectId) : other.subjectId != null)
                return false;
            if (this.baseReq != null ? !this.baseReq.equals(other.baseReq) : other.baseReq != null)
                return false;
            return true;
        }

        @Override
        public int hashCode() {
            int hashCode = 0;
            // Example: subjectId "a" with a null baseReq hashes to 97*31 = 3007.
            hashCode = hashCode * 31 + (this.subjectId != null ? this.subjectId.hashCode() : 0);
            hashCode = hashCode * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return hashCode;
        }
    }

    @RpcKeep
    public static final class GetSubjectInsightResponse implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        /**
         * One subject summary, the same type listed in GetInsightOverviewResponse.subjects.
         */
        @RpcFieldTag(id = 2)
        public StudyPlanCommon.SubjectMasterySummary subject;

        /**
         * Order-sensitive in equals, and shared rather than copied by clone.
         */
        @RpcFieldTag(id = 3, tag = RpcFieldTag.Tag.REPEATED)
        public List<StudyPlanCommon.KnowledgePoint> knowledgePoints;

        @NameAlias("BaseResp")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseResp baseResp;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) return true;
            if (!(obj instanceof StudyPlanApi.GetSubjectInsightResponse)) return super.equals(obj);
            StudyPlanApi.GetSubjectInsightResponse other = (StudyPlanApi.GetSubjectInsightResponse) obj;
            if (this.baseResp != null ? !this.baseResp.equals(other.baseResp) : other.baseResp != null)
                return false;
            if (this.subject != null ? !this.subject.equals(other.subject) : other.subject != null)
                return false;
            if (this.knowledgePoints != null ? !this.knowledgePoints.equals(other.knowledgePoints) : other.knowledgePoints != null)
                return false;
            return true;
        }

        @Override
        public int hashCode() {
            int hashCode = 0;
            // Null fields add 0; equal responses hash equal because the same three fields feed both
            // methods.
            hashCode = hashCode * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
            hashCode = hashCode * 31 + (this.subject != null ? this.subject.hashCode() : 0);
            hashCode = hashCode * 31 + (this.knowledgePoints != null ? this.knowledgePoints.hashCode() : 0);
            return hashCode;
        }
    }

    /**
     * ══════════════════════════════════════════════════════════════
     * 任务详情
     * ══════════════════════════════════════════════════════════════
     */
    @RpcKeep
    public static final class GetTaskDetailRequest implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        /**
         * The only lookup key; a null taskId compares equal only to another null.
         */
        @RpcFieldTag(id = 1)
        public String taskId;

        @NameAlias("BaseReq")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseReq baseReq;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) return true;
            // A non-matching type always yields false, since identity was already checked.
            if (!(obj instanceof StudyPlanApi.GetTaskDetailRequest)) return super.equals(obj);
            StudyPlanApi.GetTaskDetailRequest other = (StudyPlanApi.GetTaskDetailRequest) obj;
            if (this.taskId != null ? !this.taskId.equals(other.taskId) : other.taskId != null)
                return false;
            if (this.baseReq != null ? !this.baseReq.equals(other.baseReq) : other.baseReq != null)
                return false;
            return true;
        }

        @Override
        public int hashCode() {
            int hashCode = 0;
            // Example: taskId "a" with a null baseReq hashes to 97*31 = 3007.
            hashCode = hashCode * 31 + (this.taskId != null ? this.taskId.hashCode() : 0);
            hashCode = hashCode * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return hashCode;
        }
    }

    @RpcKeep
    public static final class GetTaskDetailResponse implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 2)
        public StudyPlanCommon.TaskCard task;

        /**
         * Plain boolean; unset reads as false.
         */
        @RpcFieldTag(id = 3)
        public boolean readOnly;

        /**
         * components order matters in equals, and clone shares the list.
         */
        @RpcFieldTag(id = 4, tag = RpcFieldTag.Tag.REPEATED)
        public List<StudyPlanCommon.TaskComponentData> components;

        @NameAlias("BaseResp")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseResp baseResp;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) return true;
            if (!(obj instanceof StudyPlanApi.GetTaskDetailResponse)) return super.equals(obj);
            StudyPlanApi.GetTaskDetailResponse other = (StudyPlanApi.GetTaskDetailResponse) obj;
            if (this.baseResp != null ? !this.baseResp.equals(other.baseResp) : other.baseResp != null)
                return false;
            if (this.task != null ? !this.task.equals(other.task) : other.task != null)
                return false;
            if (this.readOnly != other.readOnly) return false;
            if (this.components != null ? !this.components.equals(other.components) : other.components != null)
                return false;
            return true;
        }

        @Override
        public int hashCode() {
            int hashCode = 0;
            hashCode = hashCode * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
            hashCode = hashCode * 31 + (this.task != null ? this.task.hashCode() : 0);
            // Adds 1 or 0 instead of Boolean.hashCode's 1231/1237; only consistency with equals
            // matters.
            hashCode = hashCode * 31 + (this.readOnly ? 1 : 0);
            hashCode = hashCode * 31 + (this.components != null ? this.components.hashCode() : 0);
            return hashCode;
        }
    }

    /**
     * ──────────────────────────────────────────────
     * GetTaskResult —— 任务结算
     * ──────────────────────────────────────────────
     */
    @RpcKeep
    public static final class GetTaskResultRequest implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        /**
         * Identifies the task; compared as an exact string, so null and "" differ.
         */
        @RpcFieldTag(id = 1)
        public String taskId;

        @NameAlias("BaseReq")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseReq baseReq;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) return true;
            // A non-matching type always yields false here.
            if (!(obj instanceof StudyPlanApi.GetTaskResultRequest)) return super.equals(obj);
            StudyPlanApi.GetTaskResultRequest other = (StudyPlanApi.GetTaskResultRequest) obj;
            if (this.taskId != null ? !this.taskId.equals(other.taskId) : other.taskId != null)
                return false;
            if (this.baseReq != null ? !this.baseReq.equals(other.baseReq) : other.baseReq != null)
                return false;
            return true;
        }

        @Override
        public int hashCode() {
            int hashCode = 0;
            // Example: taskId "a" with a null baseReq hashes to 97*31 = 3007.
            hashCode = hashCode * 31 + (this.taskId != null ? this.taskId.hashCode() : 0);
            hashCode = hashCode * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return hashCode;
        }
    }

    @RpcKeep
    public static final class GetTaskResultResponse implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        /**
         * Plain int with no named values in this class; unset reads as 0.
         */
        @RpcFieldTag(id = 1)
        public int status;

        @RpcFieldTag(id = 2)
        public StudyPlanCommon.TaskResult result;

        @RpcFieldTag(id = 3)
        public StudyPlanCommon.CheckinData checkin;

        /**
         * Ids 5 to 254 are unused here; existing ids must keep their numbers.
         */
        @RpcFieldTag(id = 4)
        public String planId;

        @NameAlias("BaseResp")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseResp baseResp;

        /**
         * Shallow clone: result, checkin and baseResp are shared.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) return true;
            if (!(obj instanceof StudyPlanApi.GetTaskResultResponse)) return super.equals(obj);
            StudyPlanApi.GetTaskResultResponse other = (StudyPlanApi.GetTaskResultResponse) obj;
            if (this.baseResp != null ? !this.baseResp.equals(other.baseResp) : other.baseResp != null)
                return false;
            if (this.status != other.status) return false;
            if (this.result != null ? !this.result.equals(other.result) : other.result != null)
                return false;
            if (this.checkin != null ? !this.checkin.equals(other.checkin) : other.checkin != null)
                return false;
            if (this.planId != null ? !this.planId.equals(other.planId) : other.planId != null)
                return false;
            return true;
        }

        @Override
        public int hashCode() {
            int hashCode = 0;
            hashCode = hashCode * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
            // status feeds in directly; all other fields null and status 1 gives 1*31*31*31 = 29791.
            hashCode = hashCode * 31 + this.status;
            hashCode = hashCode * 31 + (this.result != null ? this.result.hashCode() : 0);
            hashCode = hashCode * 31 + (this.checkin != null ? this.checkin.hashCode() : 0);
            hashCode = hashCode * 31 + (this.planId != null ? this.planId.hashCode() : 0);
            return hashCode;
        }
    }

    /**
     * ══════════════════════════════════════════════════════════════
     * 计划列表
     * ══════════════════════════════════════════════════════════════
     */
    @RpcKeep
    public static final class ListPlansRequest implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        /**
         * null and "" are distinct values in equals.
         */
        @RpcFieldTag(id = 1)
        public String cursor;

        /**
         * Plain int; unset reads as 0, and no range is checked here.
         */
        @RpcFieldTag(id = 2)
        public int pageSize;

        @NameAlias("BaseReq")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseReq baseReq;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) return true;
            if (!(obj instanceof StudyPlanApi.ListPlansRequest)) return super.equals(obj);
            StudyPlanApi.ListPlansRequest other = (StudyPlanApi.ListPlansRequest) obj;
            if (this.cursor != null ? !this.cursor.equals(other.cursor) : other.cursor != null)
                return false;
            if (this.pageSize != other.pageSize) return false;
            if (this.baseReq != null ? !this.baseReq.equals(other.baseReq) : other.baseReq != null)
                return false;
            return true;
        }

        @Override
        public int hashCode() {
            int hashCode = 0;
            hashCode = hashCode * 31 + (this.cursor != null ? this.cursor.hashCode() : 0);
            // Example: cursor null, pageSize 20, baseReq null gives (0*31+20)*31+0 = 620.
            hashCode = hashCode * 31 + this.pageSize;
            hashCode = hashCode * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return hashCode;
        }
    }

    @RpcKeep
    public static final class ListPlansResponse implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        /**
         * Order matters in equals; a null list and an empty list are unequal.
         */
        @RpcFieldTag(id = 2, tag = RpcFieldTag.Tag.REPEATED)
        public List<StudyPlanCommon.PlanBrief> plans;

        /**
         * Compared as an exact string; null and "" differ.
         */
        @RpcFieldTag(id = 3)
        public String nextCursor;

        @NameAlias("BaseResp")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseResp baseResp;

        /**
         * Shallow clone: the plans list and its elements are shared.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) return true;
            if (!(obj instanceof StudyPlanApi.ListPlansResponse)) return super.equals(obj);
            StudyPlanApi.ListPlansResponse other = (StudyPlanApi.ListPlansResponse) obj;
            if (this.baseResp != null ? !this.baseResp.equals(other.baseResp) : other.baseResp != null)
                return false;
            if (this.plans != null ? !this.plans.equals(other.plans) : other.plans != null)
                return false;
            if (this.nextCursor != null ? !this.nextCursor.equals(other.nextCursor) : other.nextCursor != null)
                return false;
            return true;
        }

        @Override
        public int hashCode() {
            int hashCode = 0;
            hashCode = hashCode * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
            // Covers the same three fields as equals, so equal responses hash equal.
            hashCode = hashCode * 31 + (this.plans != null ? this.plans.hashCode() : 0);
            hashCode = hashCode * 31 + (this.nextCursor != null ? this.nextCursor.hashCode() : 0);
            return hashCode;
        }
    }

    @RpcKeep
    public static final class ReportTaskActionRequest implements Serializable, Cloneable {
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
        public StudyPlanCommon.FlashcardStudyAction flashcardStudy;

        @RpcFieldTag(id = 4)
        public StudyPlanCommon.QuizAnswerAction quizAnswer;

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

        @NameAlias("BaseReq")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseReq baseReq;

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
            if (!(obj instanceof StudyPlanApi.ReportTaskActionRequest)) return super.equals(obj);
            StudyPlanApi.ReportTaskActionRequest other = (StudyPlanApi.ReportTaskActionRequest) obj;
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

    @RpcKeep
    public static final class ReportTaskActionResponse implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 2)
        public int status;

        @RpcFieldTag(id = 3)
        public float progress;

        @NameAlias("BaseResp")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseResp baseResp;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) return true;
            if (!(obj instanceof StudyPlanApi.ReportTaskActionResponse)) return super.equals(obj);
            StudyPlanApi.ReportTaskActionResponse other = (StudyPlanApi.ReportTaskActionResponse) obj;
            if (this.baseResp != null ? !this.baseResp.equals(other.baseResp) : other.baseResp != null)
                return false;
            if (this.status != other.status) return false;
            // Float.compare treats NaN as equal to NaN and 0.0f as unequal to -0.0f, unlike ==.
            if (Float.compare(this.progress, other.progress) != 0) return false;
            return true;
        }

        @Override
        public int hashCode() {
            int hashCode = 0;
            hashCode = hashCode * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
            hashCode = hashCode * 31 + this.status;
            // -0.0f == 0.0f, so both hash 0 though equals tells them apart, which is allowed; every
            // NaN maps to one bit pattern, matching equals.
            hashCode = hashCode * 31 + (this.progress != 0.0f ? Float.floatToIntBits(this.progress) : 0);
            return hashCode;
        }
    }
}
