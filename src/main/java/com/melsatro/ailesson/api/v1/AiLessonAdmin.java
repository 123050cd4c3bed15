/*
 * Holds the data types that a lesson administration API passes over RPC: aggregate and session
 * records, a session replay with paged events, and list, detail, upsert, preview, publish and
 * offline calls for Pgc lessons. Each nested class is only public fields plus value equality, a
 * matching hash and a shallow clone. No method reads another type's state or needs a call order.
 * The types compose rather than call each other: responses hold lists of item types, and the
 * replay response nests a session detail that nests a session summary, so equality and hashing
 * walk that nesting. Each of the eight request types ends with a BaseReq at tag 255, and each of
 * the eight responses ends with a BaseResp at tag 255.
 */
package com.melsatro.ailesson.api.v1;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.melsatro.ailesson.common.v1.AiLessonCommon;
import com.welsato.h.comm_base.proto.PB_Base;
import java.io.Serializable;
import java.util.List;

/**
 * Final outer class with no members of its own. It groups the twenty-two static nested types,
 * which is why each equals tests against, and casts to, the qualified name AiLessonAdmin.X.
 */
public final class AiLessonAdmin {

    /**
     *
     * 课程后台聚合项
     */
    @RpcKeep
    public static final class AdminLessonAggregateItem implements Serializable, Cloneable {

        /**
         *  课程 ID
         */
        @RpcFieldTag(
                id = 1
        )
        @NameAlias("lesson_id")
        public String lessonId;

        /**
         * 课程类型
         */
        @RpcFieldTag(
                id = 2
        )
        @NameAlias("lesson_type")
        public int lessonType;

        /**
         * 课程状态
         */
        @RpcFieldTag(
                id = 3
        )
        @NameAlias("lesson_state")
        public int lessonState;

        /**
         * 课程风格
         */
        @RpcFieldTag(
                id = 4
        )
        @NameAlias("lesson_style")
        public int lessonStyle;

        /**
         * 课程归属人的用户ID
         */
        @RpcFieldTag(
                id = 5
        )
        @NameAlias("owner_user_id")
        public String ownerUserId;

        /**
         * 课程标题
         */
        @RpcFieldTag(
                id = 6
        )
        public String title;

        /**
         * 课程子标题
         */
        @RpcFieldTag(
                id = 7
        )
        @NameAlias("sub_title")
        public String subTitle;

        /**
         * 课程封面 URL
         */
        @RpcFieldTag(
                id = 8
        )
        @NameAlias("cover_url")
        public String coverUrl;

        /**
         * Hashed by folding the long into an int as x ^ (x >>> 32), because the shift binds
         * tighter than the XOR. For 4294967297, whose high and low halves are both 1, the fold
         * gives 0, the same contribution as an unset value of 0.
         */
        @RpcFieldTag(
                id = 9
        )
        @NameAlias("active_version_id")
        public long activeVersionId;

        /**
         * 最新 versionId
         */
        @RpcFieldTag(
                id = 10
        )
        @NameAlias("latest_version_id")
        public long latestVersionId;

        /**
         * 最新 versionId 对应的 state
         */
        @RpcFieldTag(
                id = 11
        )
        @NameAlias("latest_version_state")
        public int latestVersionState;

        /**
         * 版本数量
         */
        @RpcFieldTag(
                id = 12
        )
        @NameAlias("version_count")
        public int versionCount;

        /**
         * Tag ids jump from 12 to 30 here, so the ids within a type need not be consecutive. This
         * field and updatedAtMs are the last two compared in equals and the last two hashed.
         */
        @RpcFieldTag(
                id = 30
        )
        @NameAlias("created_at_ms")
        public long createdAtMs;

        /**
         * equals returns the comparison of this field directly, as the final check once the other
         * thirteen fields have matched. Reordering the checks in equals would change only how
         * early a mismatch exits, not the result.
         */
        @RpcFieldTag(
                id = 31
        )
        @NameAlias("updated_at_ms")
        public long updatedAtMs;

        /**
         * Leaves every String null and every int and long at 0. An instance built this way equals
         * any other default instance and hashes to 0, because every term of hashCode is then 0.
         */
        public AdminLessonAggregateItem() {
        }

        /**
         * Relies on Object.clone, which succeeds only because the class implements Cloneable. The
         * copy is shallow, but every field here is a String or a primitive, so the clone and the
         * original share nothing that can be changed in place.
         */
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        /**
         * Compares all fourteen fields, Strings with a null-safe equals and primitives with !=,
         * and returns false at the first field that differs.
         */
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof AiLessonAdmin.AdminLessonAggregateItem)) {
                // Object.equals is an identity test, and the obj == this case has already
                // returned. So this branch yields false for any other type, and for null, which
                // fails instanceof.
                return super.equals(obj);
            } else {
                AiLessonAdmin.AdminLessonAggregateItem other = (AiLessonAdmin.AdminLessonAggregateItem)obj;
                // The same null-safe pattern is used for every reference field in the document. A
                // null lessonId matches only another null, and a non-null one is compared with
                // String.equals, so other.lessonId is never dereferenced when this side is null.
                if (this.lessonId != null) {
                    if (!this.lessonId.equals(other.lessonId)) {
                        return false;
                    }
                } else if (other.lessonId != null) {
                    return false;
                }

                // The primitive fields are chained with else-if, so the first mismatch returns.
                // The order decides only how soon a difference is found, never the result.
                if (this.lessonType != other.lessonType) {
                    return false;
                } else if (this.lessonState != other.lessonState) {
                    return false;
                } else if (this.lessonStyle != other.lessonStyle) {
                    return false;
                } else {
                    if (this.ownerUserId != null) {
                        if (!this.ownerUserId.equals(other.ownerUserId)) {
                            return false;
                        }
                    } else if (other.ownerUserId != null) {
                        return false;
                    }

                    if (this.title != null) {
                        if (!this.title.equals(other.title)) {
                            return false;
                        }
                    } else if (other.title != null) {
                        return false;
                    }

                    if (this.subTitle != null) {
                        if (!this.subTitle.equals(other.subTitle)) {
                            return false;
                        }
                    } else if (other.subTitle != null) {
                        return false;
                    }

                    if (this.coverUrl != null) {
                        if (!this.coverUrl.equals(other.coverUrl)) {
                            return false;
                        }
                    } else if (other.coverUrl != null) {
                        return false;
                    }

                    if (this.activeVersionId != other.activeVersionId) {
                        return false;
                    } else if (this.latestVersionId != other.latestVersionId) {
                        return false;
                    } else if (this.latestVersionState != other.latestVersionState) {
                        return false;
                    } else if (this.versionCount != other.versionCount) {
                        return false;
                    } else if (this.createdAtMs != other.createdAtMs) {
                        return false;
                    } else {
                        return this.updatedAtMs == other.updatedAtMs;
                    }
                }
            }
        }

        /**
         * Folds the same fourteen fields in the same order as equals, starting at 0 and computing
         * result * 31 + term at each step, so two equal items always hash alike. A field added to
         * equals must be added here too, or equal objects could hash differently. Null Strings
         * contribute 0.
         */
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.lessonId != null ? this.lessonId.hashCode() : 0);
            // Int fields are added as their raw value, and the multiply-and-add wraps on overflow
            // under Java int arithmetic. For example, lessonType 2 after a null lessonId gives 0 *
            // 31 + 2 = 2.
            result = result * 31 + this.lessonType;
            result = result * 31 + this.lessonState;
            result = result * 31 + this.lessonStyle;
            result = result * 31 + (this.ownerUserId != null ? this.ownerUserId.hashCode() : 0);
            result = result * 31 + (this.title != null ? this.title.hashCode() : 0);
            result = result * 31 + (this.subTitle != null ? this.subTitle.hashCode() : 0);
            result = result * 31 + (this.coverUrl != null ? this.coverUrl.hashCode() : 0);
            // A long of -1 also folds to 0. -1 >>> 32 keeps only the low 32 one-bits, the XOR
            // clears the low half, and the int cast keeps that zero low half. So -1 and 0 add the
            // same term here.
            result = result * 31 + (int)(this.activeVersionId ^ this.activeVersionId >>> 32);
            result = result * 31 + (int)(this.latestVersionId ^ this.latestVersionId >>> 32);
            result = result * 31 + this.latestVersionState;
            result = result * 31 + this.versionCount;
            result = result * 31 + (int)(this.createdAtMs ^ this.createdAtMs >>> 32);
            result = result * 31 + (int)(this.updatedAtMs ^ this.updatedAtMs >>> 32);
            return result;
        }

        /**
         * Fixed at 0 in every type in this document. Java serialization compares this value with
         * the one recorded in a stream, so changing it makes previously serialized instances fail
         * to read back with InvalidClassException.
         */
        private static final long serialVersionUID = 0L;
    }


    /**
     *
     * 课程会话后台聚合项
     */
    @RpcKeep
    public static final class AdminLessonSessionSummary implements Serializable, Cloneable {

        /**
         * 课程会话ID
         */
        @RpcFieldTag(
                id = 1
        )
        @NameAlias("session_id")
        public String sessionId;

        /**
         * 课程会话所属用户ID
         */
        @RpcFieldTag(
                id = 2
        )
        @NameAlias("user_id")
        public String userId;

        /**
         * 课程ID
         */
        @RpcFieldTag(
                id = 3
        )
        @NameAlias("lesson_id")
        public String lessonId;

        /**
         * 课程版本ID
         */
        @RpcFieldTag(
                id = 4
        )
        @NameAlias("version_id")
        public long versionId;

        /**
         * 课程会话状态
         */
        @RpcFieldTag(
                id = 5
        )
        public int status;

        /**
         * 活跃会话课程会话 isActive = true
         */
        @RpcFieldTag(
                id = 6
        )
        @NameAlias("is_active")
        public boolean isActive;

        /**
         * 课程会话进度
         */
        @RpcFieldTag(
                id = 7
        )
        public AiLessonCommon.Progress progress;

        /**
         * Tag ids 8 and 9 are the last of the low range. The timestamp fields that follow start at
         * 20, which leaves 10 to 19 unused in this type.
         */
        @RpcFieldTag(
                id = 8
        )
        @NameAlias("event_count")
        public int eventCount;

        /**
         * tutor消息数量
         */
        @RpcFieldTag(
                id = 9
        )
        @NameAlias("tutor_message_count")
        public int tutorMessageCount;

        /**
         * 课程会话的创建时间
         */
        @RpcFieldTag(
                id = 20
        )
        @NameAlias("created_at_sec")
        public long createdAtSec;

        /**
         * 课程会话的更新时间
         */
        @RpcFieldTag(
                id = 21
        )
        @NameAlias("updated_at_sec")
        public long updatedAtSec;

        /**
         * 课程会话的最后活跃时间
         */
        @RpcFieldTag(
                id = 22
        )
        @NameAlias("last_active_time_sec")
        public long lastActiveTimeSec;

        /**
         * 课程会话的完成时间
         */
        @RpcFieldTag(
                id = 23
        )
        @NameAlias("completed_at_sec")
        public long completedAtSec;

        /**
         * 课程会话的删除时间
         */
        @RpcFieldTag(
                id = 24
        )
        @NameAlias("deleted_at_sec")
        public long deletedAtSec;

        /**
         * A new summary has isActive false, progress null, and every counter and time at 0. Such
         * instances equal each other and hash to 0.
         */
        public AdminLessonSessionSummary() {
        }

        /**
         * Shallow copy: the progress reference is copied, not the object, so a change made through
         * clone.progress is also seen through the original. Every other field is a String or a
         * primitive.
         */
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        /**
         * Compares fourteen fields in declaration order: three String ids, versionId, status,
         * isActive, progress, the two counters and five times. It returns false at the first
         * difference.
         */
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof AiLessonAdmin.AdminLessonSessionSummary)) {
                return super.equals(obj);
            } else {
                AiLessonAdmin.AdminLessonSessionSummary other = (AiLessonAdmin.AdminLessonSessionSummary)obj;
                if (this.sessionId != null) {
                    if (!this.sessionId.equals(other.sessionId)) {
                        return false;
                    }
                } else if (other.sessionId != null) {
                    return false;
                }

                if (this.userId != null) {
                    if (!this.userId.equals(other.userId)) {
                        return false;
                    }
                } else if (other.userId != null) {
                    return false;
                }

                if (this.lessonId != null) {
                    if (!this.lessonId.equals(other.lessonId)) {
                        return false;
                    }
                } else if (other.lessonId != null) {
                    return false;
                }

                if (this.versionId != other.versionId) {
                    return false;
                } else if (this.status != other.status) {
                    return false;
                } else if (this.isActive != other.isActive) {
                    return false;
                } else {
                    // Delegates to AiLessonCommon.Progress.equals, so this branch holds only as
                    // far as that type's own equality does. Two distinct progress objects with
                    // equal values match only if Progress defines value equality.
                    if (this.progress != null) {
                        if (!this.progress.equals(other.progress)) {
                            return false;
                        }
                    } else if (other.progress != null) {
                        return false;
                    }

                    if (this.eventCount != other.eventCount) {
                        return false;
                    } else if (this.tutorMessageCount != other.tutorMessageCount) {
                        return false;
                    } else if (this.createdAtSec != other.createdAtSec) {
                        return false;
                    } else if (this.updatedAtSec != other.updatedAtSec) {
                        return false;
                    } else if (this.lastActiveTimeSec != other.lastActiveTimeSec) {
                        return false;
                    } else if (this.completedAtSec != other.completedAtSec) {
                        return false;
                    } else {
                        return this.deletedAtSec == other.deletedAtSec;
                    }
                }
            }
        }

        /**
         * Uses the same fields and order as equals. The one non-String reference term comes from
         * progress.hashCode, which must agree with Progress.equals for equal summaries to hash
         * alike.
         */
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.sessionId != null ? this.sessionId.hashCode() : 0);
            result = result * 31 + (this.userId != null ? this.userId.hashCode() : 0);
            result = result * 31 + (this.lessonId != null ? this.lessonId.hashCode() : 0);
            result = result * 31 + (int)(this.versionId ^ this.versionId >>> 32);
            result = result * 31 + this.status;
            // A boolean adds 1 when true and 0 when false. Two summaries that differ only in
            // isActive therefore differ by 31 raised to the eighth power, wrapped to an int,
            // because eight more steps follow.
            result = result * 31 + (this.isActive ? 1 : 0);
            result = result * 31 + (this.progress != null ? this.progress.hashCode() : 0);
            result = result * 31 + this.eventCount;
            result = result * 31 + this.tutorMessageCount;
            result = result * 31 + (int)(this.createdAtSec ^ this.createdAtSec >>> 32);
            result = result * 31 + (int)(this.updatedAtSec ^ this.updatedAtSec >>> 32);
            result = result * 31 + (int)(this.lastActiveTimeSec ^ this.lastActiveTimeSec >>> 32);
            result = result * 31 + (int)(this.completedAtSec ^ this.completedAtSec >>> 32);
            result = result * 31 + (int)(this.deletedAtSec ^ this.deletedAtSec >>> 32);
            return result;
        }

        private static final long serialVersionUID = 0L;
    }

    /**
     *
     * 课程会话详情
     */
    @RpcKeep
    public static final class AdminLessonSessionDetail implements Serializable, Cloneable {

        /**
         * Holds a whole AdminLessonSessionSummary. equals and hashCode here call that type's
         * methods, so a change in any of its fourteen fields changes this detail's equality and
         * hash.
         */
        @RpcFieldTag(
                id = 1
        )
        public AiLessonAdmin.AdminLessonSessionSummary summary;

        /**
         * 课程交互记录
         */
        @RpcFieldTag(
                id = 2
        )
        @NameAlias("interaction_record")
        public AiLessonCommon.InteractionRecord interactionRecord;

        /**
         * 课程练习记录
         */
        @RpcFieldTag(
                id = 3
        )
        @NameAlias("practice_record")
        public AiLessonCommon.PracticeRecord practiceRecord;

        /**
         * 课程指导记录
         */
        @RpcFieldTag(
                id = 4
        )
        @NameAlias("lesson_tutor_record")
        public AiLessonCommon.LessonTutorRecord lessonTutorRecord;

        /**
         * Kept as a raw String and compared with String.equals. Two JSON texts with the same
         * content but different spacing or key order are therefore unequal.
         */
        @RpcFieldTag(
                id = 5
        )
        @NameAlias("rate_record_json")
        public String rateRecordJson;

        /**
         * All five fields start null, so a default detail hashes to 0.
         */
        public AdminLessonSessionDetail() {
        }

        /**
         * Shallow copy: the summary and the three record objects are shared with the original.
         * Setting clone.summary.status also changes original.summary.status.
         */
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        /**
         * All five fields are references, so every check uses the null-safe pattern and no
         * primitive chain is needed. Reaching the final return means all five matched.
         */
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof AiLessonAdmin.AdminLessonSessionDetail)) {
                return super.equals(obj);
            } else {
                AiLessonAdmin.AdminLessonSessionDetail other = (AiLessonAdmin.AdminLessonSessionDetail)obj;
                if (this.summary != null) {
                    if (!this.summary.equals(other.summary)) {
                        return false;
                    }
                } else if (other.summary != null) {
                    return false;
                }

                // The three record fields rely on the equals of each AiLessonCommon record type.
                // Whether two records match depends on those types' own rules.
                if (this.interactionRecord != null) {
                    if (!this.interactionRecord.equals(other.interactionRecord)) {
                        return false;
                    }
                } else if (other.interactionRecord != null) {
                    return false;
                }

                if (this.practiceRecord != null) {
                    if (!this.practiceRecord.equals(other.practiceRecord)) {
                        return false;
                    }
                } else if (other.practiceRecord != null) {
                    return false;
                }

                if (this.lessonTutorRecord != null) {
                    if (!this.lessonTutorRecord.equals(other.lessonTutorRecord)) {
                        return false;
                    }
                } else if (other.lessonTutorRecord != null) {
                    return false;
                }

                if (this.rateRecordJson != null) {
                    if (!this.rateRecordJson.equals(other.rateRecordJson)) {
                        return false;
                    }
                } else if (other.rateRecordJson != null) {
                    return false;
                }

                return true;
            }
        }

        /**
         * Five terms in equals order. With only summary set, the result is summary.hashCode() *
         * 31^4, wrapped to an int, because the four null terms add 0.
         */
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.summary != null ? this.summary.hashCode() : 0);
            result = result * 31 + (this.interactionRecord != null ? this.interactionRecord.hashCode() : 0);
            result = result * 31 + (this.practiceRecord != null ? this.practiceRecord.hashCode() : 0);
            result = result * 31 + (this.lessonTutorRecord != null ? this.lessonTutorRecord.hashCode() : 0);
            result = result * 31 + (this.rateRecordJson != null ? this.rateRecordJson.hashCode() : 0);
            return result;
        }

        private static final long serialVersionUID = 0L;
    }

    /**
     *
     * 课程会话事件
     */
    @RpcKeep
    public static final class AdminLessonSessionEvent implements Serializable, Cloneable {

        /**
         * 课程事件ID
         */
        @RpcFieldTag(
                id = 1
        )
        @NameAlias("event_id")
        public String eventId;

        /**
         * 课程事件名称
         */
        @RpcFieldTag(
                id = 2
        )
        @NameAlias("event_name")
        public String eventName;

        /**
         * 课程事件关联的请求事件ID
         */
        @RpcFieldTag(
                id = 3
        )
        @NameAlias("request_event_id")
        public String requestEventId;

        /**
         * 课程事件负载
         */
        @RpcFieldTag(
                id = 4
        )
        @NameAlias("payload_json")
        public String payloadJson;

        /**
         * A String, not a number, so it is compared by its text. A null errorCode equals only
         * another null.
         */
        @RpcFieldTag(
                id = 5
        )
        @NameAlias("error_code")
        public String errorCode;

        @RpcFieldTag(
                id = 6
        )
        @NameAlias("client_send_time_sec")
        public long clientSendTimeSec;

        /**
         * No check ties this to clientSendTimeSec. A receive time earlier than the send time is
         * stored, compared and hashed as given.
         */
        @RpcFieldTag(
                id = 7
        )
        @NameAlias("server_receive_time_sec")
        public long serverReceiveTimeSec;

        /**
         * createdAtSec and updatedAtSec close the type at ids 8 and 9. Unlike
         * AdminLessonSessionSummary, whose times start at 20, this type's times follow the other
         * fields with no gap.
         */
        @RpcFieldTag(
                id = 8
        )
        @NameAlias("created_at_sec")
        public long createdAtSec;

        @RpcFieldTag(
                id = 9
        )
        @NameAlias("updated_at_sec")
        public long updatedAtSec;

        /**
         * The five Strings start null and the four longs start at 0.
         */
        public AdminLessonSessionEvent() {
        }

        /**
         * Every field is copied as is, so a fresh clone compares equal to its source and has the
         * same hash.
         */
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        /**
         * Checks the five Strings first, then the four longs, exiting at the first mismatch.
         */
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof AiLessonAdmin.AdminLessonSessionEvent)) {
                return super.equals(obj);
            } else {
                AiLessonAdmin.AdminLessonSessionEvent other = (AiLessonAdmin.AdminLessonSessionEvent)obj;
                if (this.eventId != null) {
                    if (!this.eventId.equals(other.eventId)) {
                        return false;
                    }
                } else if (other.eventId != null) {
                    return false;
                }

                if (this.eventName != null) {
                    if (!this.eventName.equals(other.eventName)) {
                        return false;
                    }
                } else if (other.eventName != null) {
                    return false;
                }

                if (this.requestEventId != null) {
                    if (!this.requestEventId.equals(other.requestEventId)) {
                        return false;
                    }
                } else if (other.requestEventId != null) {
                    return false;
                }

                // payloadJson is compared as exact text, so two events whose payloads differ only
                // in spacing are different events here.
                if (this.payloadJson != null) {
                    if (!this.payloadJson.equals(other.payloadJson)) {
                        return false;
                    }
                } else if (other.payloadJson != null) {
                    return false;
                }

                if (this.errorCode != null) {
                    if (!this.errorCode.equals(other.errorCode)) {
                        return false;
                    }
                } else if (other.errorCode != null) {
                    return false;
                }

                if (this.clientSendTimeSec != other.clientSendTimeSec) {
                    return false;
                } else if (this.serverReceiveTimeSec != other.serverReceiveTimeSec) {
                    return false;
                } else if (this.createdAtSec != other.createdAtSec) {
                    return false;
                } else {
                    return this.updatedAtSec == other.updatedAtSec;
                }
            }
        }

        /**
         * Nine terms: five Strings, then four folded longs. For example, with every String null
         * and only updatedAtSec set to 10, the result is 10, because all earlier terms are 0.
         */
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.eventId != null ? this.eventId.hashCode() : 0);
            result = result * 31 + (this.eventName != null ? this.eventName.hashCode() : 0);
            result = result * 31 + (this.requestEventId != null ? this.requestEventId.hashCode() : 0);
            result = result * 31 + (this.payloadJson != null ? this.payloadJson.hashCode() : 0);
            result = result * 31 + (this.errorCode != null ? this.errorCode.hashCode() : 0);
            result = result * 31 + (int)(this.clientSendTimeSec ^ this.clientSendTimeSec >>> 32);
            result = result * 31 + (int)(this.serverReceiveTimeSec ^ this.serverReceiveTimeSec >>> 32);
            result = result * 31 + (int)(this.createdAtSec ^ this.createdAtSec >>> 32);
            result = result * 31 + (int)(this.updatedAtSec ^ this.updatedAtSec >>> 32);
            return result;
        }

        private static final long serialVersionUID = 0L;
    }

    /**
     * Request holding a lessonId and eventName, an event page given by eventCursor and eventLimit,
     * and the shared BaseReq. The response type below carries the matching nextEventCursor.
     */
    @RpcKeep
    public static final class GetAdminLessonReplayRequest implements Serializable, Cloneable {

        @RpcFieldTag(
                id = 1
        )
        @NameAlias("lesson_id")
        public String lessonId;

        @RpcFieldTag(
                id = 2
        )
        @NameAlias("event_name")
        public String eventName;

        /**
         * Matches nextEventCursor in GetAdminLessonReplayResponse by name. This type treats it as
         * plain text and never parses it.
         */
        @RpcFieldTag(
                id = 3
        )
        @NameAlias("event_cursor")
        public String eventCursor;

        /**
         * An int that stays 0 when unset. Nothing here bounds it, so a limit of 0 or below is
         * stored and compared as given.
         */
        @RpcFieldTag(
                id = 4
        )
        @NameAlias("event_limit")
        public int eventLimit;

        /**
         * Tag 255 with the alias BaseReq, which breaks the snake_case style of the other aliases.
         * Each request type in the document puts its BaseReq at this same id.
         */
        @RpcFieldTag(
                id = 255
        )
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        public GetAdminLessonReplayRequest() {
        }

        /**
         * Shallow copy: baseReq is shared between the clone and the original, while the Strings
         * and the int are copied as values.
         */
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        /**
         * Compares the three Strings, then eventLimit, then baseReq through
         * PB_Base.BaseReq.equals. The baseReq check sits inside the else of the int test.
         */
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof AiLessonAdmin.GetAdminLessonReplayRequest)) {
                return super.equals(obj);
            } else {
                AiLessonAdmin.GetAdminLessonReplayRequest other = (AiLessonAdmin.GetAdminLessonReplayRequest)obj;
                if (this.lessonId != null) {
                    if (!this.lessonId.equals(other.lessonId)) {
                        return false;
                    }
                } else if (other.lessonId != null) {
                    return false;
                }

                if (this.eventName != null) {
                    if (!this.eventName.equals(other.eventName)) {
                        return false;
                    }
                } else if (other.eventName != null) {
                    return false;
                }

                if (this.eventCursor != null) {
                    if (!this.eventCursor.equals(other.eventCursor)) {
                        return false;
                    }
                } else if (other.eventCursor != null) {
                    return false;
                }

                if (this.eventLimit != other.eventLimit) {
                    return false;
                } else {
                    if (this.baseReq != null) {
                        if (!this.baseReq.equals(other.baseReq)) {
                            return false;
                        }
                    } else if (other.baseReq != null) {
                        return false;
                    }

                    return true;
                }
            }
        }

        /**
         * Worked example: with lessonId, eventName, eventCursor and baseReq null and eventLimit
         * 20, the first three steps leave 0, eventLimit gives 0 * 31 + 20 = 20, and baseReq gives
         * 20 * 31 + 0 = 620.
         */
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.lessonId != null ? this.lessonId.hashCode() : 0);
            result = result * 31 + (this.eventName != null ? this.eventName.hashCode() : 0);
            result = result * 31 + (this.eventCursor != null ? this.eventCursor.hashCode() : 0);
            result = result * 31 + this.eventLimit;
            result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return result;
        }

        private static final long serialVersionUID = 0L;
    }

    /**
     * Replay result holding the lesson, the session detail, one page of events with hasMoreEvents
     * and nextEventCursor, and the shared BaseResp.
     */
    @RpcKeep
    public static final class GetAdminLessonReplayResponse implements Serializable, Cloneable {

        @RpcFieldTag(
                id = 1
        )
        public AiLessonCommon.Lesson lesson;

        @RpcFieldTag(
                id = 2
        )
        public AiLessonAdmin.AdminLessonSessionDetail session;

        /**
         * Marked REPEATED and held as a List. equals compares it with List.equals, element by
         * element in order, so the same events in a different order make two responses unequal.
         */
        @RpcFieldTag(
                id = 3,
                tag = RpcFieldTag.Tag.REPEATED
        )
        public List<AiLessonAdmin.AdminLessonSessionEvent> events;

        /**
         * A plain flag carried as sent. Nothing here checks it against whether nextEventCursor is
         * null or events is empty.
         */
        @RpcFieldTag(
                id = 4
        )
        @NameAlias("has_more_events")
        public boolean hasMoreEvents;

        @RpcFieldTag(
                id = 5
        )
        @NameAlias("next_event_cursor")
        public String nextEventCursor;

        @RpcFieldTag(
                id = 255
        )
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        public GetAdminLessonReplayResponse() {
        }

        /**
         * Shallow copy: lesson, session and the events List are shared, so adding to clone.events
         * also changes the original's list.
         */
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof AiLessonAdmin.GetAdminLessonReplayResponse)) {
                return super.equals(obj);
            } else {
                AiLessonAdmin.GetAdminLessonReplayResponse other = (AiLessonAdmin.GetAdminLessonReplayResponse)obj;
                if (this.lesson != null) {
                    if (!this.lesson.equals(other.lesson)) {
                        return false;
                    }
                } else if (other.lesson != null) {
                    return false;
                }

                if (this.session != null) {
                    if (!this.session.equals(other.session)) {
                        return false;
                    }
                } else if (other.session != null) {
                    return false;
                }

                // A null events list and an empty list are not equal. The null side returns false
                // whenever the other side is non-null, even when that list has no elements.
                if (this.events != null) {
                    if (!this.events.equals(other.events)) {
                        return false;
                    }
                } else if (other.events != null) {
                    return false;
                }

                if (this.hasMoreEvents != other.hasMoreEvents) {
                    return false;
                } else {
                    if (this.nextEventCursor != null) {
                        if (!this.nextEventCursor.equals(other.nextEventCursor)) {
                            return false;
                        }
                    } else if (other.nextEventCursor != null) {
                        return false;
                    }

                    if (this.baseResp != null) {
                        if (!this.baseResp.equals(other.baseResp)) {
                            return false;
                        }
                    } else if (other.baseResp != null) {
                        return false;
                    }

                    return true;
                }
            }
        }

        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.lesson != null ? this.lesson.hashCode() : 0);
            result = result * 31 + (this.session != null ? this.session.hashCode() : 0);
            // Uses List.hashCode, which folds each AdminLessonSessionEvent.hashCode in order with
            // its own multiplier of 31. An empty list hashes to 1, while a null list contributes
            // 0.
            result = result * 31 + (this.events != null ? this.events.hashCode() : 0);
            // true adds 1 and false adds 0, unlike Boolean.hashCode, which gives 1231 and 1237.
            // This only has to agree with equals, which compares the flag directly.
            result = result * 31 + (this.hasMoreEvents ? 1 : 0);
            result = result * 31 + (this.nextEventCursor != null ? this.nextEventCursor.hashCode() : 0);
            result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
            return result;
        }

        private static final long serialVersionUID = 0L;
    }

    /**
     * Request carrying lessonId, userId, a creation-time range, lessonSource, and cursor and limit
     * at ids 20 and 21, plus BaseReq.
     */
    @RpcKeep
    public static final class ListAdminLessonsRequest implements Serializable, Cloneable {

        @RpcFieldTag(
                id = 1
        )
        @NameAlias("lesson_id")
        public String lessonId;

        @RpcFieldTag(
                id = 2
        )
        @NameAlias("user_id")
        public String userId;

        /**
         * No check orders this against createdEndTimeMs. A start after the end is kept and
         * compared as given, and both default to 0.
         */
        @RpcFieldTag(
                id = 3
        )
        @NameAlias("created_start_time_ms")
        public long createdStartTimeMs;

        @RpcFieldTag(
                id = 4
        )
        @NameAlias("created_end_time_ms")
        public long createdEndTimeMs;

        /**
         * An int with no values defined in this type. It is 0 when unset.
         */
        @RpcFieldTag(
                id = 5
        )
        @NameAlias("lesson_source")
        public int lessonSource;

        /**
         * Ids 6 to 19 are unused before the paging fields. Paging therefore sits at 20 and 21
         * here, but at 1 and 2 in ListPgcLessonsRequest.
         */
        @RpcFieldTag(
                id = 20
        )
        public String cursor;

        @RpcFieldTag(
                id = 21
        )
        public int limit;

        @RpcFieldTag(
                id = 255
        )
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        public ListAdminLessonsRequest() {
        }

        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        /**
         * Compares eight fields: two Strings, three numbers, cursor, limit and baseReq. Each later
         * group is nested in the else of the previous primitive check.
         */
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof AiLessonAdmin.ListAdminLessonsRequest)) {
                return super.equals(obj);
            } else {
                AiLessonAdmin.ListAdminLessonsRequest other = (AiLessonAdmin.ListAdminLessonsRequest)obj;
                if (this.lessonId != null) {
                    if (!this.lessonId.equals(other.lessonId)) {
                        return false;
                    }
                } else if (other.lessonId != null) {
                    return false;
                }

                if (this.userId != null) {
                    if (!this.userId.equals(other.userId)) {
                        return false;
                    }
                } else if (other.userId != null) {
                    return false;
                }

                if (this.createdStartTimeMs != other.createdStartTimeMs) {
                    return false;
                } else if (this.createdEndTimeMs != other.createdEndTimeMs) {
                    return false;
                } else if (this.lessonSource != other.lessonSource) {
                    return false;
                } else {
                    if (this.cursor != null) {
                        if (!this.cursor.equals(other.cursor)) {
                            return false;
                        }
                    } else if (other.cursor != null) {
                        return false;
                    }

                    if (this.limit != other.limit) {
                        return false;
                    } else {
                        if (this.baseReq != null) {
                            if (!this.baseReq.equals(other.baseReq)) {
                                return false;
                            }
                        } else if (other.baseReq != null) {
                            return false;
                        }

                        return true;
                    }
                }
            }
        }

        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.lessonId != null ? this.lessonId.hashCode() : 0);
            result = result * 31 + (this.userId != null ? this.userId.hashCode() : 0);
            // Each time bound folds its 64 bits into 32. A value of 1000 stays 1000, because its
            // high half is 0.
            result = result * 31 + (int)(this.createdStartTimeMs ^ this.createdStartTimeMs >>> 32);
            result = result * 31 + (int)(this.createdEndTimeMs ^ this.createdEndTimeMs >>> 32);
            result = result * 31 + this.lessonSource;
            result = result * 31 + (this.cursor != null ? this.cursor.hashCode() : 0);
            result = result * 31 + this.limit;
            result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return result;
        }

        private static final long serialVersionUID = 0L;
    }

    /**
     * One page of AdminLessonAggregateItem with hasMore and nextCursor. nextCursor matches the
     * cursor field of ListAdminLessonsRequest by name.
     */
    @RpcKeep
    public static final class ListAdminLessonsResponse implements Serializable, Cloneable {

        /**
         * Element equality and hashing come from AdminLessonAggregateItem. Two responses match
         * only if the items at each position match on all fourteen fields.
         */
        @RpcFieldTag(
                id = 1,
                tag = RpcFieldTag.Tag.REPEATED
        )
        public List<AiLessonAdmin.AdminLessonAggregateItem> lessons;

        @RpcFieldTag(
                id = 2
        )
        @NameAlias("has_more")
        public boolean hasMore;

        @RpcFieldTag(
                id = 3
        )
        @NameAlias("next_cursor")
        public String nextCursor;

        @RpcFieldTag(
                id = 255
        )
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        public ListAdminLessonsResponse() {
        }

        /**
         * Shallow copy: the lessons List and its items are shared, so removing an item from
         * clone.lessons also removes it from the original.
         */
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        /**
         * Compares lessons first, then hasMore, then nextCursor and baseResp. Because lessons
         * comes first, a long list is walked even when a later field would differ.
         */
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof AiLessonAdmin.ListAdminLessonsResponse)) {
                return super.equals(obj);
            } else {
                AiLessonAdmin.ListAdminLessonsResponse other = (AiLessonAdmin.ListAdminLessonsResponse)obj;
                if (this.lessons != null) {
                    if (!this.lessons.equals(other.lessons)) {
                        return false;
                    }
                } else if (other.lessons != null) {
                    return false;
                }

                if (this.hasMore != other.hasMore) {
                    return false;
                } else {
                    if (this.nextCursor != null) {
                        if (!this.nextCursor.equals(other.nextCursor)) {
                            return false;
                        }
                    } else if (other.nextCursor != null) {
                        return false;
                    }

                    if (this.baseResp != null) {
                        if (!this.baseResp.equals(other.baseResp)) {
                            return false;
                        }
                    } else if (other.baseResp != null) {
                        return false;
                    }

                    return true;
                }
            }
        }

        /**
         * Four terms. A response with only hasMore true gives 0 * 31 + 1 = 1, then 1 * 31 = 31,
         * then 31 * 31 = 961.
         */
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.lessons != null ? this.lessons.hashCode() : 0);
            result = result * 31 + (this.hasMore ? 1 : 0);
            result = result * 31 + (this.nextCursor != null ? this.nextCursor.hashCode() : 0);
            result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
            return result;
        }

        private static final long serialVersionUID = 0L;
    }

    /**
     * Record for one Pgc lesson at one version: lesson and version states, text, cover and preview
     * media fields, and creation and update times. It shares several field names with
     * AdminLessonAggregateItem but is a separate class, so an item of one class never equals an
     * item of the other.
     */
    @RpcKeep
    public static final class PgcLessonAdminItem implements Serializable, Cloneable {

        @RpcFieldTag(
                id = 1
        )
        @NameAlias("lesson_id")
        public String lessonId;

        /**
         * versionId and activeVersionId at id 12 are separate longs. Nothing here requires them to
         * match, and equals compares each on its own.
         */
        @RpcFieldTag(
                id = 2
        )
        @NameAlias("version_id")
        public long versionId;

        @RpcFieldTag(
                id = 3
        )
        @NameAlias("lesson_state")
        public int lessonState;

        @RpcFieldTag(
                id = 4
        )
        @NameAlias("lesson_style")
        public int lessonStyle;

        @RpcFieldTag(
                id = 5
        )
        public String title;

        @RpcFieldTag(
                id = 6
        )
        @NameAlias("sub_title")
        public String subTitle;

        @RpcFieldTag(
                id = 7
        )
        @NameAlias("cover_url")
        public String coverUrl;

        /**
         * coverUrl and coverUri, like previewVideoUrl and previewVideoVid, are independent
         * Strings. Setting one never fills in the other.
         */
        @RpcFieldTag(
                id = 8
        )
        @NameAlias("preview_video_url")
        public String previewVideoUrl;

        @RpcFieldTag(
                id = 9
        )
        @NameAlias("cover_uri")
        public String coverUri;

        @RpcFieldTag(
                id = 10
        )
        @NameAlias("preview_video_vid")
        public String previewVideoVid;

        /**
         * An int kept apart from lessonState at id 3. Both default to 0 and are compared
         * separately.
         */
        @RpcFieldTag(
                id = 11
        )
        @NameAlias("version_state")
        public int versionState;

        @RpcFieldTag(
                id = 12
        )
        @NameAlias("active_version_id")
        public long activeVersionId;

        @RpcFieldTag(
                id = 30
        )
        @NameAlias("created_at_ms")
        public long createdAtMs;

        @RpcFieldTag(
                id = 31
        )
        @NameAlias("updated_at_ms")
        public long updatedAtMs;

        public PgcLessonAdminItem() {
        }

        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        /**
         * Compares fourteen fields in declaration order, Strings with the null-safe pattern and
         * numbers with !=. The six Strings in the middle are checked one after another inside the
         * else of the lessonStyle test.
         */
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof AiLessonAdmin.PgcLessonAdminItem)) {
                return super.equals(obj);
            } else {
                AiLessonAdmin.PgcLessonAdminItem other = (AiLessonAdmin.PgcLessonAdminItem)obj;
                if (this.lessonId != null) {
                    if (!this.lessonId.equals(other.lessonId)) {
                        return false;
                    }
                } else if (other.lessonId != null) {
                    return false;
                }

                if (this.versionId != other.versionId) {
                    return false;
                } else if (this.lessonState != other.lessonState) {
                    return false;
                } else if (this.lessonStyle != other.lessonStyle) {
                    return false;
                } else {
                    if (this.title != null) {
                        if (!this.title.equals(other.title)) {
                            return false;
                        }
                    } else if (other.title != null) {
                        return false;
                    }

                    if (this.subTitle != null) {
                        if (!this.subTitle.equals(other.subTitle)) {
                            return false;
                        }
                    } else if (other.subTitle != null) {
                        return false;
                    }

                    if (this.coverUrl != null) {
                        if (!this.coverUrl.equals(other.coverUrl)) {
                            return false;
                        }
                    } else if (other.coverUrl != null) {
                        return false;
                    }

                    if (this.previewVideoUrl != null) {
                        if (!this.previewVideoUrl.equals(other.previewVideoUrl)) {
                            return false;
                        }
                    } else if (other.previewVideoUrl != null) {
                        return false;
                    }

                    if (this.coverUri != null) {
                        if (!this.coverUri.equals(other.coverUri)) {
                            return false;
                        }
                    } else if (other.coverUri != null) {
                        return false;
                    }

                    if (this.previewVideoVid != null) {
                        if (!this.previewVideoVid.equals(other.previewVideoVid)) {
                            return false;
                        }
                    } else if (other.previewVideoVid != null) {
                        return false;
                    }

                    if (this.versionState != other.versionState) {
                        return false;
                    } else if (this.activeVersionId != other.activeVersionId) {
                        return false;
                    } else if (this.createdAtMs != other.createdAtMs) {
                        return false;
                    } else {
                        return this.updatedAtMs == other.updatedAtMs;
                    }
                }
            }
        }

        /**
         * Mirrors equals term for term. With only versionId set to 7, the result is 7 * 31^12
         * wrapped to an int, because versionId is the second of fourteen terms.
         */
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.lessonId != null ? this.lessonId.hashCode() : 0);
            result = result * 31 + (int)(this.versionId ^ this.versionId >>> 32);
            result = result * 31 + this.lessonState;
            result = result * 31 + this.lessonStyle;
            result = result * 31 + (this.title != null ? this.title.hashCode() : 0);
            result = result * 31 + (this.subTitle != null ? this.subTitle.hashCode() : 0);
            result = result * 31 + (this.coverUrl != null ? this.coverUrl.hashCode() : 0);
            result = result * 31 + (this.previewVideoUrl != null ? this.previewVideoUrl.hashCode() : 0);
            result = result * 31 + (this.coverUri != null ? this.coverUri.hashCode() : 0);
            result = result * 31 + (this.previewVideoVid != null ? this.previewVideoVid.hashCode() : 0);
            result = result * 31 + this.versionState;
            result = result * 31 + (int)(this.activeVersionId ^ this.activeVersionId >>> 32);
            result = result * 31 + (int)(this.createdAtMs ^ this.createdAtMs >>> 32);
            result = result * 31 + (int)(this.updatedAtMs ^ this.updatedAtMs >>> 32);
            return result;
        }

        private static final long serialVersionUID = 0L;
    }

    /**
     * Paging-only request: cursor and limit at ids 1 and 2, plus BaseReq. This type has no filter
     * fields.
     */
    @RpcKeep
    public static final class ListPgcLessonsRequest implements Serializable, Cloneable {

        @RpcFieldTag(
                id = 1
        )
        public String cursor;

        @RpcFieldTag(
                id = 2
        )
        public int limit;

        @RpcFieldTag(
                id = 255
        )
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        public ListPgcLessonsRequest() {
        }

        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof AiLessonAdmin.ListPgcLessonsRequest)) {
                return super.equals(obj);
            } else {
                AiLessonAdmin.ListPgcLessonsRequest other = (AiLessonAdmin.ListPgcLessonsRequest)obj;
                if (this.cursor != null) {
                    if (!this.cursor.equals(other.cursor)) {
                        return false;
                    }
                } else if (other.cursor != null) {
                    return false;
                }

                // limit is compared after cursor. A default request, with a null cursor, a limit
                // of 0 and a null baseReq, equals any other default request.
                if (this.limit != other.limit) {
                    return false;
                } else {
                    if (this.baseReq != null) {
                        if (!this.baseReq.equals(other.baseReq)) {
                            return false;
                        }
                    } else if (other.baseReq != null) {
                        return false;
                    }

                    return true;
                }
            }
        }

        /**
         * Three terms: a null cursor, limit 50 and a null baseReq give 0 * 31 + 50 = 50, then 50 *
         * 31 + 0 = 1550.
         */
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.cursor != null ? this.cursor.hashCode() : 0);
            result = result * 31 + this.limit;
            result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return result;
        }

        private static final long serialVersionUID = 0L;
    }

    /**
     * Same layout as ListAdminLessonsResponse, but the list holds PgcLessonAdminItem. The two
     * response classes never compare equal, even with the same flags and cursor.
     */
    @RpcKeep
    public static final class ListPgcLessonsResponse implements Serializable, Cloneable {

        @RpcFieldTag(
                id = 1,
                tag = RpcFieldTag.Tag.REPEATED
        )
        public List<AiLessonAdmin.PgcLessonAdminItem> lessons;

        @RpcFieldTag(
                id = 2
        )
        @NameAlias("has_more")
        public boolean hasMore;

        @RpcFieldTag(
                id = 3
        )
        @NameAlias("next_cursor")
        public String nextCursor;

        @RpcFieldTag(
                id = 255
        )
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        public ListPgcLessonsResponse() {
        }

        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof AiLessonAdmin.ListPgcLessonsResponse)) {
                return super.equals(obj);
            } else {
                AiLessonAdmin.ListPgcLessonsResponse other = (AiLessonAdmin.ListPgcLessonsResponse)obj;
                // List.equals compares the PgcLessonAdminItem elements in order. It treats two
                // null elements as equal, so two lists that each hold one null are equal.
                if (this.lessons != null) {
                    if (!this.lessons.equals(other.lessons)) {
                        return false;
                    }
                } else if (other.lessons != null) {
                    return false;
                }

                if (this.hasMore != other.hasMore) {
                    return false;
                } else {
                    if (this.nextCursor != null) {
                        if (!this.nextCursor.equals(other.nextCursor)) {
                            return false;
                        }
                    } else if (other.nextCursor != null) {
                        return false;
                    }

                    if (this.baseResp != null) {
                        if (!this.baseResp.equals(other.baseResp)) {
                            return false;
                        }
                    } else if (other.baseResp != null) {
                        return false;
                    }

                    return true;
                }
            }
        }

        public int hashCode() {
            int result = 0;
            // A list holding only null elements still hashes: List.hashCode starts from 1 and uses
            // 0 for each null element. So a list holding one null gives 31, which becomes the
            // first term here.
            result = result * 31 + (this.lessons != null ? this.lessons.hashCode() : 0);
            result = result * 31 + (this.hasMore ? 1 : 0);
            result = result * 31 + (this.nextCursor != null ? this.nextCursor.hashCode() : 0);
            result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
            return result;
        }

        private static final long serialVersionUID = 0L;
    }

    /**
     * Asks for one Pgc lesson by lessonId and versionId. versionId is a long that stays 0 when
     * unset, and no check here treats 0 specially.
     */
    @RpcKeep
    public static final class GetPgcLessonDetailRequest implements Serializable, Cloneable {

        @RpcFieldTag(
                id = 1
        )
        @NameAlias("lesson_id")
        public String lessonId;

        @RpcFieldTag(
                id = 2
        )
        @NameAlias("version_id")
        public long versionId;

        @RpcFieldTag(
                id = 255
        )
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        public GetPgcLessonDetailRequest() {
        }

        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof AiLessonAdmin.GetPgcLessonDetailRequest)) {
                return super.equals(obj);
            } else {
                AiLessonAdmin.GetPgcLessonDetailRequest other = (AiLessonAdmin.GetPgcLessonDetailRequest)obj;
                if (this.lessonId != null) {
                    if (!this.lessonId.equals(other.lessonId)) {
                        return false;
                    }
                } else if (other.lessonId != null) {
                    return false;
                }

                if (this.versionId != other.versionId) {
                    return false;
                } else {
                    if (this.baseReq != null) {
                        if (!this.baseReq.equals(other.baseReq)) {
                            return false;
                        }
                    } else if (other.baseReq != null) {
                        return false;
                    }

                    return true;
                }
            }
        }

        /**
         * A null lessonId and versionId 3 give 0 * 31 + 3 = 3, then 3 * 31 + 0 = 93 for a null
         * baseReq.
         */
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.lessonId != null ? this.lessonId.hashCode() : 0);
            result = result * 31 + (int)(this.versionId ^ this.versionId >>> 32);
            result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return result;
        }

        private static final long serialVersionUID = 0L;
    }

    /**
     * Returns the lesson in two shapes: lesson as a PgcLessonAdminItem and lessonDetail as an
     * AiLessonCommon.Lesson. Nothing here checks that the two carry the same lessonId.
     */
    @RpcKeep
    public static final class GetPgcLessonDetailResponse implements Serializable, Cloneable {

        @RpcFieldTag(
                id = 1
        )
        public AiLessonAdmin.PgcLessonAdminItem lesson;

        @RpcFieldTag(
                id = 2
        )
        @NameAlias("lesson_detail")
        public AiLessonCommon.Lesson lessonDetail;

        @RpcFieldTag(
                id = 255
        )
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        public GetPgcLessonDetailResponse() {
        }

        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        /**
         * Three reference fields, each compared null-safely, with no primitive checks.
         */
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof AiLessonAdmin.GetPgcLessonDetailResponse)) {
                return super.equals(obj);
            } else {
                AiLessonAdmin.GetPgcLessonDetailResponse other = (AiLessonAdmin.GetPgcLessonDetailResponse)obj;
                if (this.lesson != null) {
                    if (!this.lesson.equals(other.lesson)) {
                        return false;
                    }
                } else if (other.lesson != null) {
                    return false;
                }

                if (this.lessonDetail != null) {
                    if (!this.lessonDetail.equals(other.lessonDetail)) {
                        return false;
                    }
                } else if (other.lessonDetail != null) {
                    return false;
                }

                if (this.baseResp != null) {
                    if (!this.baseResp.equals(other.baseResp)) {
                        return false;
                    }
                } else if (other.baseResp != null) {
                    return false;
                }

                return true;
            }
        }

        /**
         * With all three fields set, the result is (a * 31 + d) * 31 + b for the hashes a, d and b
         * of lesson, lessonDetail and baseResp, wrapped to an int.
         */
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.lesson != null ? this.lesson.hashCode() : 0);
            result = result * 31 + (this.lessonDetail != null ? this.lessonDetail.hashCode() : 0);
            result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
            return result;
        }

        private static final long serialVersionUID = 0L;
    }

    /**
     * Write request carrying a lessonId, the lesson as JSON text, an operator id and name, a
     * baseVersionId, and BaseReq.
     */
    @RpcKeep
    public static final class UpsertPgcLessonRequest implements Serializable, Cloneable {

        @RpcFieldTag(
                id = 1
        )
        @NameAlias("lesson_id")
        public String lessonId;

        /**
         * lessonJson is never parsed in this type. Its hash is String.hashCode over the whole
         * text.
         */
        @RpcFieldTag(
                id = 2
        )
        @NameAlias("lesson_json")
        public String lessonJson;

        @RpcFieldTag(
                id = 3
        )
        @NameAlias("operator_id")
        public String operatorId;

        @RpcFieldTag(
                id = 4
        )
        @NameAlias("operator_name")
        public String operatorName;

        /**
         * A long that stays 0 when unset. Nothing here tells 0 apart from a real version.
         */
        @RpcFieldTag(
                id = 5
        )
        @NameAlias("base_version_id")
        public long baseVersionId;

        @RpcFieldTag(
                id = 255
        )
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        public UpsertPgcLessonRequest() {
        }

        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        /**
         * Compares four Strings, then baseVersionId, then baseReq. operatorName is part of
         * equality, so two requests that differ only in operator name are unequal.
         */
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof AiLessonAdmin.UpsertPgcLessonRequest)) {
                return super.equals(obj);
            } else {
                AiLessonAdmin.UpsertPgcLessonRequest other = (AiLessonAdmin.UpsertPgcLessonRequest)obj;
                if (this.lessonId != null) {
                    if (!this.lessonId.equals(other.lessonId)) {
                        return false;
                    }
                } else if (other.lessonId != null) {
                    return false;
                }

                if (this.lessonJson != null) {
                    if (!this.lessonJson.equals(other.lessonJson)) {
                        return false;
                    }
                } else if (other.lessonJson != null) {
                    return false;
                }

                if (this.operatorId != null) {
                    if (!this.operatorId.equals(other.operatorId)) {
                        return false;
                    }
                } else if (other.operatorId != null) {
                    return false;
                }

                if (this.operatorName != null) {
                    if (!this.operatorName.equals(other.operatorName)) {
                        return false;
                    }
                } else if (other.operatorName != null) {
                    return false;
                }

                if (this.baseVersionId != other.baseVersionId) {
                    return false;
                } else {
                    if (this.baseReq != null) {
                        if (!this.baseReq.equals(other.baseReq)) {
                            return false;
                        }
                    } else if (other.baseReq != null) {
                        return false;
                    }

                    return true;
                }
            }
        }

        /**
         * Six terms in equals order. Only baseVersionId is folded from a long; the rest are String
         * or BaseReq hashes, or 0 when null.
         */
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.lessonId != null ? this.lessonId.hashCode() : 0);
            result = result * 31 + (this.lessonJson != null ? this.lessonJson.hashCode() : 0);
            result = result * 31 + (this.operatorId != null ? this.operatorId.hashCode() : 0);
            result = result * 31 + (this.operatorName != null ? this.operatorName.hashCode() : 0);
            result = result * 31 + (int)(this.baseVersionId ^ this.baseVersionId >>> 32);
            result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return result;
        }

        private static final long serialVersionUID = 0L;
    }

    /**
     * Result of an upsert: the stored PgcLessonAdminItem, a created flag, and BaseResp.
     */
    @RpcKeep
    public static final class UpsertPgcLessonResponse implements Serializable, Cloneable {

        @RpcFieldTag(
                id = 1
        )
        public AiLessonAdmin.PgcLessonAdminItem lesson;

        /**
         * Defaults to false. In hashCode it adds 1 when true and 0 when false.
         */
        @RpcFieldTag(
                id = 2
        )
        public boolean created;

        @RpcFieldTag(
                id = 255
        )
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        public UpsertPgcLessonResponse() {
        }

        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof AiLessonAdmin.UpsertPgcLessonResponse)) {
                return super.equals(obj);
            } else {
                AiLessonAdmin.UpsertPgcLessonResponse other = (AiLessonAdmin.UpsertPgcLessonResponse)obj;
                if (this.lesson != null) {
                    if (!this.lesson.equals(other.lesson)) {
                        return false;
                    }
                } else if (other.lesson != null) {
                    return false;
                }

                if (this.created != other.created) {
                    return false;
                } else {
                    if (this.baseResp != null) {
                        if (!this.baseResp.equals(other.baseResp)) {
                            return false;
                        }
                    } else if (other.baseResp != null) {
                        return false;
                    }

                    return true;
                }
            }
        }

        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.lesson != null ? this.lesson.hashCode() : 0);
            result = result * 31 + (this.created ? 1 : 0);
            result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
            return result;
        }

        private static final long serialVersionUID = 0L;
    }

    /**
     * Request holding four Strings (videoVid, ttsText, speakerId and provider) plus BaseReq. It
     * has no numeric fields.
     */
    @RpcKeep
    public static final class PreviewPgcLessonRequest implements Serializable, Cloneable {

        @RpcFieldTag(
                id = 1
        )
        @NameAlias("video_vid")
        public String videoVid;

        @RpcFieldTag(
                id = 2
        )
        @NameAlias("tts_text")
        public String ttsText;

        @RpcFieldTag(
                id = 3
        )
        @NameAlias("speaker_id")
        public String speakerId;

        @RpcFieldTag(
                id = 4
        )
        public String provider;

        @RpcFieldTag(
                id = 255
        )
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        public PreviewPgcLessonRequest() {
        }

        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        /**
         * All five checks are null-safe reference comparisons, with no != on a value. A request
         * with every field null equals any other such request.
         */
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof AiLessonAdmin.PreviewPgcLessonRequest)) {
                return super.equals(obj);
            } else {
                AiLessonAdmin.PreviewPgcLessonRequest other = (AiLessonAdmin.PreviewPgcLessonRequest)obj;
                if (this.videoVid != null) {
                    if (!this.videoVid.equals(other.videoVid)) {
                        return false;
                    }
                } else if (other.videoVid != null) {
                    return false;
                }

                if (this.ttsText != null) {
                    if (!this.ttsText.equals(other.ttsText)) {
                        return false;
                    }
                } else if (other.ttsText != null) {
                    return false;
                }

                if (this.speakerId != null) {
                    if (!this.speakerId.equals(other.speakerId)) {
                        return false;
                    }
                } else if (other.speakerId != null) {
                    return false;
                }

                if (this.provider != null) {
                    if (!this.provider.equals(other.provider)) {
                        return false;
                    }
                } else if (other.provider != null) {
                    return false;
                }

                if (this.baseReq != null) {
                    if (!this.baseReq.equals(other.baseReq)) {
                        return false;
                    }
                } else if (other.baseReq != null) {
                    return false;
                }

                return true;
            }
        }

        /**
         * Four String hashes, then baseReq. With only provider set to a String whose hash is h,
         * the result is h * 31, because provider is the fourth of five terms.
         */
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.videoVid != null ? this.videoVid.hashCode() : 0);
            result = result * 31 + (this.ttsText != null ? this.ttsText.hashCode() : 0);
            result = result * 31 + (this.speakerId != null ? this.speakerId.hashCode() : 0);
            result = result * 31 + (this.provider != null ? this.provider.hashCode() : 0);
            result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return result;
        }

        private static final long serialVersionUID = 0L;
    }

    /**
     * Preview result: a video URL, ttsUri and ttsUrl, an audioTrack list of TTSWordTimestamp, a
     * durationMs, and BaseResp.
     */
    @RpcKeep
    public static final class PreviewPgcLessonResponse implements Serializable, Cloneable {

        @RpcFieldTag(
                id = 1
        )
        @NameAlias("video_url")
        public String videoUrl;

        @RpcFieldTag(
                id = 2
        )
        @NameAlias("tts_uri")
        public String ttsUri;

        @RpcFieldTag(
                id = 3
        )
        @NameAlias("tts_url")
        public String ttsUrl;

        /**
         * Each element's equals and hashCode come from TTSWordTimestamp. Nothing here checks that
         * the last endTimeMs fits within durationMs.
         */
        @RpcFieldTag(
                id = 4,
                tag = RpcFieldTag.Tag.REPEATED
        )
        @NameAlias("audio_track")
        public List<AiLessonAdmin.TTSWordTimestamp> audioTrack;

        /**
         * A long carried beside the track. It is not computed from audioTrack here.
         */
        @RpcFieldTag(
                id = 5
        )
        @NameAlias("duration_ms")
        public long durationMs;

        @RpcFieldTag(
                id = 255
        )
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        public PreviewPgcLessonResponse() {
        }

        /**
         * Shallow copy: the audioTrack List and its TTSWordTimestamp elements are shared, so
         * changing an element's endTimeMs through the clone changes it in the original too.
         */
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof AiLessonAdmin.PreviewPgcLessonResponse)) {
                return super.equals(obj);
            } else {
                AiLessonAdmin.PreviewPgcLessonResponse other = (AiLessonAdmin.PreviewPgcLessonResponse)obj;
                if (this.videoUrl != null) {
                    if (!this.videoUrl.equals(other.videoUrl)) {
                        return false;
                    }
                } else if (other.videoUrl != null) {
                    return false;
                }

                if (this.ttsUri != null) {
                    if (!this.ttsUri.equals(other.ttsUri)) {
                        return false;
                    }
                } else if (other.ttsUri != null) {
                    return false;
                }

                if (this.ttsUrl != null) {
                    if (!this.ttsUrl.equals(other.ttsUrl)) {
                        return false;
                    }
                } else if (other.ttsUrl != null) {
                    return false;
                }

                if (this.audioTrack != null) {
                    if (!this.audioTrack.equals(other.audioTrack)) {
                        return false;
                    }
                } else if (other.audioTrack != null) {
                    return false;
                }

                if (this.durationMs != other.durationMs) {
                    return false;
                } else {
                    if (this.baseResp != null) {
                        if (!this.baseResp.equals(other.baseResp)) {
                            return false;
                        }
                    } else if (other.baseResp != null) {
                        return false;
                    }

                    return true;
                }
            }
        }

        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.videoUrl != null ? this.videoUrl.hashCode() : 0);
            result = result * 31 + (this.ttsUri != null ? this.ttsUri.hashCode() : 0);
            result = result * 31 + (this.ttsUrl != null ? this.ttsUrl.hashCode() : 0);
            result = result * 31 + (this.audioTrack != null ? this.audioTrack.hashCode() : 0);
            result = result * 31 + (int)(this.durationMs ^ this.durationMs >>> 32);
            result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
            return result;
        }

        private static final long serialVersionUID = 0L;
    }

    /**
     * One word with a start and an end time. No check requires startTimeMs to be at most
     * endTimeMs.
     */
    @RpcKeep
    public static final class TTSWordTimestamp implements Serializable, Cloneable {

        @RpcFieldTag(
                id = 1
        )
        public String word;

        @RpcFieldTag(
                id = 2
        )
        @NameAlias("start_time_ms")
        public long startTimeMs;

        @RpcFieldTag(
                id = 3
        )
        @NameAlias("end_time_ms")
        public long endTimeMs;

        public TTSWordTimestamp() {
        }

        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        /**
         * Compares word, then startTimeMs, and returns the endTimeMs comparison as the last step.
         */
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof AiLessonAdmin.TTSWordTimestamp)) {
                return super.equals(obj);
            } else {
                AiLessonAdmin.TTSWordTimestamp other = (AiLessonAdmin.TTSWordTimestamp)obj;
                if (this.word != null) {
                    if (!this.word.equals(other.word)) {
                        return false;
                    }
                } else if (other.word != null) {
                    return false;
                }

                if (this.startTimeMs != other.startTimeMs) {
                    return false;
                } else {
                    return this.endTimeMs == other.endTimeMs;
                }
            }
        }

        /**
         * Worked example: word null, startTimeMs 5 and endTimeMs 9 give 0, then 0 * 31 + 5 = 5,
         * then 5 * 31 + 9 = 164. Hashes can collide: start 1 with end 0 and start 0 with end 31
         * both give 31, and equals still tells the two apart.
         */
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.word != null ? this.word.hashCode() : 0);
            result = result * 31 + (int)(this.startTimeMs ^ this.startTimeMs >>> 32);
            result = result * 31 + (int)(this.endTimeMs ^ this.endTimeMs >>> 32);
            return result;
        }

        private static final long serialVersionUID = 0L;
    }

    /**
     * Carries lessonId, an operator id and name, a versionId, and BaseReq.
     */
    @RpcKeep
    public static final class PublishPgcLessonRequest implements Serializable, Cloneable {

        @RpcFieldTag(
                id = 1
        )
        @NameAlias("lesson_id")
        public String lessonId;

        @RpcFieldTag(
                id = 2
        )
        @NameAlias("operator_id")
        public String operatorId;

        @RpcFieldTag(
                id = 3
        )
        @NameAlias("operator_name")
        public String operatorName;

        /**
         * versionId comes after the operator fields at id 4. In GetPgcLessonDetailRequest the same
         * name sits at id 2, so tag ids belong to each type separately.
         */
        @RpcFieldTag(
                id = 4
        )
        @NameAlias("version_id")
        public long versionId;

        @RpcFieldTag(
                id = 255
        )
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        public PublishPgcLessonRequest() {
        }

        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        /**
         * Compares three Strings, then versionId, then baseReq, exiting at the first difference.
         */
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof AiLessonAdmin.PublishPgcLessonRequest)) {
                return super.equals(obj);
            } else {
                AiLessonAdmin.PublishPgcLessonRequest other = (AiLessonAdmin.PublishPgcLessonRequest)obj;
                if (this.lessonId != null) {
                    if (!this.lessonId.equals(other.lessonId)) {
                        return false;
                    }
                } else if (other.lessonId != null) {
                    return false;
                }

                if (this.operatorId != null) {
                    if (!this.operatorId.equals(other.operatorId)) {
                        return false;
                    }
                } else if (other.operatorId != null) {
                    return false;
                }

                if (this.operatorName != null) {
                    if (!this.operatorName.equals(other.operatorName)) {
                        return false;
                    }
                } else if (other.operatorName != null) {
                    return false;
                }

                if (this.versionId != other.versionId) {
                    return false;
                } else {
                    if (this.baseReq != null) {
                        if (!this.baseReq.equals(other.baseReq)) {
                            return false;
                        }
                    } else if (other.baseReq != null) {
                        return false;
                    }

                    return true;
                }
            }
        }

        /**
         * With every String null, versionId 2 and a null baseReq, the three String steps leave 0,
         * versionId gives 2, and baseReq gives 2 * 31 = 62.
         */
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.lessonId != null ? this.lessonId.hashCode() : 0);
            result = result * 31 + (this.operatorId != null ? this.operatorId.hashCode() : 0);
            result = result * 31 + (this.operatorName != null ? this.operatorName.hashCode() : 0);
            result = result * 31 + (int)(this.versionId ^ this.versionId >>> 32);
            result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return result;
        }

        private static final long serialVersionUID = 0L;
    }

    /**
     * Returns only a PgcLessonAdminItem and a BaseResp. Its equals and hashCode defer wholly to
     * those two types.
     */
    @RpcKeep
    public static final class PublishPgcLessonResponse implements Serializable, Cloneable {

        @RpcFieldTag(
                id = 1
        )
        public AiLessonAdmin.PgcLessonAdminItem lesson;

        @RpcFieldTag(
                id = 255
        )
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        public PublishPgcLessonResponse() {
        }

        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof AiLessonAdmin.PublishPgcLessonResponse)) {
                return super.equals(obj);
            } else {
                AiLessonAdmin.PublishPgcLessonResponse other = (AiLessonAdmin.PublishPgcLessonResponse)obj;
                if (this.lesson != null) {
                    if (!this.lesson.equals(other.lesson)) {
                        return false;
                    }
                } else if (other.lesson != null) {
                    return false;
                }

                if (this.baseResp != null) {
                    if (!this.baseResp.equals(other.baseResp)) {
                        return false;
                    }
                } else if (other.baseResp != null) {
                    return false;
                }

                return true;
            }
        }

        /**
         * With lesson null and a baseResp hash of b, the result is b. With a lesson hash of a and
         * baseResp null, it is a * 31.
         */
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.lesson != null ? this.lesson.hashCode() : 0);
            result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
            return result;
        }

        private static final long serialVersionUID = 0L;
    }

    /**
     * Holds lessonId, an operator id and name, and BaseReq. It has no version field, unlike
     * PublishPgcLessonRequest.
     */
    @RpcKeep
    public static final class OfflinePgcLessonRequest implements Serializable, Cloneable {

        @RpcFieldTag(
                id = 1
        )
        @NameAlias("lesson_id")
        public String lessonId;

        @RpcFieldTag(
                id = 2
        )
        @NameAlias("operator_id")
        public String operatorId;

        @RpcFieldTag(
                id = 3
        )
        @NameAlias("operator_name")
        public String operatorName;

        @RpcFieldTag(
                id = 255
        )
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        public OfflinePgcLessonRequest() {
        }

        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        /**
         * All four fields are references, so equality is four null-safe checks. A
         * PublishPgcLessonRequest with the same values is still unequal, because the instanceof
         * test fails.
         */
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof AiLessonAdmin.OfflinePgcLessonRequest)) {
                return super.equals(obj);
            } else {
                AiLessonAdmin.OfflinePgcLessonRequest other = (AiLessonAdmin.OfflinePgcLessonRequest)obj;
                if (this.lessonId != null) {
                    if (!this.lessonId.equals(other.lessonId)) {
                        return false;
                    }
                } else if (other.lessonId != null) {
                    return false;
                }

                if (this.operatorId != null) {
                    if (!this.operatorId.equals(other.operatorId)) {
                        return false;
                    }
                } else if (other.operatorId != null) {
                    return false;
                }

                if (this.operatorName != null) {
                    if (!this.operatorName.equals(other.operatorName)) {
                        return false;
                    }
                } else if (other.operatorName != null) {
                    return false;
                }

                if (this.baseReq != null) {
                    if (!this.baseReq.equals(other.baseReq)) {
                        return false;
                    }
                } else if (other.baseReq != null) {
                    return false;
                }

                return true;
            }
        }

        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.lessonId != null ? this.lessonId.hashCode() : 0);
            result = result * 31 + (this.operatorId != null ? this.operatorId.hashCode() : 0);
            result = result * 31 + (this.operatorName != null ? this.operatorName.hashCode() : 0);
            result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return result;
        }

        private static final long serialVersionUID = 0L;
    }

    /**
     * Same fields as PublishPgcLessonResponse, a PgcLessonAdminItem and a BaseResp, but a separate
     * class, so the two never compare equal.
     */
    @RpcKeep
    public static final class OfflinePgcLessonResponse implements Serializable, Cloneable {

        @RpcFieldTag(
                id = 1
        )
        public AiLessonAdmin.PgcLessonAdminItem lesson;

        @RpcFieldTag(
                id = 255
        )
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        public OfflinePgcLessonResponse() {
        }

        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof AiLessonAdmin.OfflinePgcLessonResponse)) {
                return super.equals(obj);
            } else {
                AiLessonAdmin.OfflinePgcLessonResponse other = (AiLessonAdmin.OfflinePgcLessonResponse)obj;
                if (this.lesson != null) {
                    if (!this.lesson.equals(other.lesson)) {
                        return false;
                    }
                } else if (other.lesson != null) {
                    return false;
                }

                if (this.baseResp != null) {
                    if (!this.baseResp.equals(other.baseResp)) {
                        return false;
                    }
                } else if (other.baseResp != null) {
                    return false;
                }

                return true;
            }
        }

        /**
         * Two-term hash: the lesson term times 31, plus the baseResp term. A default response
         * hashes to 0.
         */
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.lesson != null ? this.lesson.hashCode() : 0);
            result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
            return result;
        }

        /**
         * Fixed at 0L like every other type here. Changing it affects only Java serialization, not
         * the tag ids on the fields.
         */
        private static final long serialVersionUID = 0L;
    }

}
