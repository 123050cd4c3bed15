package com.welsato.h.ei.notice.proto;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base;
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

public final class PB_H_EI_NOTICE {
    private PB_H_EI_NOTICE() {}

    /**
     * Value object for one aggregation entry. equals and hashCode both cover aggID, aggTime and extra,
     * so a new field must be added to both.
     */
    @RpcKeep
    public static final class AddAggregationQuery implements Serializable, Cloneable {
        /**
         * Java serialization checks this value, so changing it stops instances serialized under the
         * old value from reading back.
         */
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(

                id = 1
        )
        @NameAlias("AggID")
        public long aggID;

        @RpcFieldTag(

                id = 2
        )
        @NameAlias("AggTime")
        public long aggTime;

        @RpcFieldTag(

                id = 3
        )
        @NameAlias("Extra")
        public String extra;

        @Override
        public Object clone() throws CloneNotSupportedException {
            // Shallow copy via Object.clone. It cannot throw here because the class implements
            // Cloneable.
            return super.clone();
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) {
                return true;
            } else if (!(other instanceof PB_H_EI_NOTICE.AddAggregationQuery)) {
                return super.equals(other);
            } else {
                PB_H_EI_NOTICE.AddAggregationQuery otherInstance = (PB_H_EI_NOTICE.AddAggregationQuery)other;
                if (this.aggID != otherInstance.aggID) {
                    return false;
                } else if (this.aggTime != otherInstance.aggTime) {
                    return false;
                } else {
                    String thisExtra = this.extra;
                    String otherExtra = otherInstance.extra;
                    if (thisExtra == null) {
                        if (otherExtra != null) {
                            return false;
                        }
                    } else if (!thisExtra.equals(otherExtra)) {
                        return false;
                    }
                    return true;
                }
            }
        }

        @Override
        public int hashCode() {
            long aggIdValue = this.aggID;
            // Folds the long into an int the way Long.hashCode does. For aggID = 0x1_0000_0005, the
            // high half 1 XOR the low half 5 gives 4.
            int result = 0 * 31 + (int)(aggIdValue ^ aggIdValue >>> 32);
            long aggTimeValue = this.aggTime;
            result = result * 31 + (int)(aggTimeValue ^ aggTimeValue >>> 32);
            String extraValue = this.extra;
            result = result * 31 + (extraValue == null ? 0 : extraValue.hashCode());
            return result;
        }
    }

    /**
     * Page of aggregations: an id, aggregation ids, a time range, a total, a more-flag and the
     * entries. equals and hashCode cover all seven fields.
     */
    @RpcKeep
    public static final class AggregationList implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(

                id = 1
        )
        @NameAlias("ID")
        public long iD;

        @RpcFieldTag(

                id = 2,
                tag = RpcFieldTag.Tag.REPEATED
        )
        @NameAlias("AggIDs")
        public List<Long> aggIDs;

        @RpcFieldTag(

                id = 3
        )
        @NameAlias("MinTime")
        public long minTime;

        @RpcFieldTag(

                id = 4
        )
        @NameAlias("MaxTime")
        public long maxTime;

        @RpcFieldTag(

                id = 5
        )
        @NameAlias("Total")
        public int total;

        @RpcFieldTag(

                id = 6
        )
        @NameAlias("HasMore")
        public boolean hasMore;

        @RpcFieldTag(

                id = 7,
                tag = RpcFieldTag.Tag.REPEATED
        )
        @NameAlias("Aggregations")
        public List<PB_H_EI_NOTICE.AddAggregationQuery> aggregations;

        @Override
        public Object clone() throws CloneNotSupportedException {
            // Shallow copy: the clone shares the aggIDs and aggregations lists with this instance.
            return super.clone();
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) {
                return true;
            } else if (!(other instanceof PB_H_EI_NOTICE.AggregationList)) {
                return super.equals(other);
            } else {
                PB_H_EI_NOTICE.AggregationList otherInstance = (PB_H_EI_NOTICE.AggregationList)other;
                if (this.iD != otherInstance.iD) {
                    return false;
                } else {
                    List<Long> thisAggIDs = this.aggIDs;
                    List<Long> otherAggIDs = otherInstance.aggIDs;
                    if (thisAggIDs == null) {
                        if (otherAggIDs != null) {
                            return false;
                        }
                    } else if (!thisAggIDs.equals(otherAggIDs)) {
                        return false;
                    }

                    if (this.minTime != otherInstance.minTime) {
                        return false;
                    } else if (this.maxTime != otherInstance.maxTime) {
                        return false;
                    } else if (this.total != otherInstance.total) {
                        return false;
                    } else if (this.hasMore != otherInstance.hasMore) {
                        return false;
                    } else {
                        List<PB_H_EI_NOTICE.AddAggregationQuery> thisAggregations = this.aggregations;
                        List<PB_H_EI_NOTICE.AddAggregationQuery> otherAggregations = otherInstance.aggregations;
                        if (thisAggregations == null) {
                            if (otherAggregations != null) {
                                return false;
                            }
                        } else if (!thisAggregations.equals(otherAggregations)) {
                            return false;
                        }

                        return true;
                    }
                }
            }
        }

        @Override
        public int hashCode() {
            long idValue = this.iD;
            int result = 0 * 31 + (int)(idValue ^ idValue >>> 32);
            List<Long> aggIDsValue = this.aggIDs;
            result = result * 31 + (aggIDsValue == null ? 0 : aggIDsValue.hashCode());
            long minTimeValue = this.minTime;
            result = result * 31 + (int)(minTimeValue ^ minTimeValue >>> 32);
            long maxTimeValue = this.maxTime;
            result = result * 31 + (int)(maxTimeValue ^ maxTimeValue >>> 32);
            result = result * 31 + this.total;
            // A boolean adds 1 or 0 here, not the 1231/1237 of Boolean.hashCode. Equal objects still
            // hash alike.
            result = result * 31 + (this.hasMore ? 1 : 0);
            List<PB_H_EI_NOTICE.AddAggregationQuery> aggregationsValue = this.aggregations;
            result = result * 31 + (aggregationsValue == null ? 0 : aggregationsValue.hashCode());
            return result;
        }
    }

    /**
     * Request with the notice ids to delete, an unread flag and the common request header.
     */
    @RpcKeep
    public static final class DeleteNoticesRequest implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(

                id = 1,
                tag = RpcFieldTag.Tag.REPEATED
        )
        @NameAlias("NoticeIDs")
        public List<Long> noticeIDs;

        @RpcFieldTag(

                id = 2
        )
        @NameAlias("IsUnread")
        public boolean isUnread;

        @RpcFieldTag(

                id = 255
        )
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        @Override
        public Object clone() throws CloneNotSupportedException {
            // Shallow copy: noticeIDs and baseReq are shared, so changing the list through either
            // instance changes both.
            return super.clone();
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) {
                return true;
            } else if (!(other instanceof PB_H_EI_NOTICE.DeleteNoticesRequest)) {
                // Object.equals compares identity, which the first check already ruled out, so any
                // other type yields false.
                return super.equals(other);
            } else {
                PB_H_EI_NOTICE.DeleteNoticesRequest otherInstance = (PB_H_EI_NOTICE.DeleteNoticesRequest)other;
                List<Long> thisNoticeIDs = this.noticeIDs;
                List<Long> otherNoticeIDs = otherInstance.noticeIDs;
                if (thisNoticeIDs == null) {
                    if (otherNoticeIDs != null) {
                        return false;
                    }
                } else if (!thisNoticeIDs.equals(otherNoticeIDs)) {
                    return false;
                }

                if (this.isUnread != otherInstance.isUnread) {
                    return false;
                } else {
                    PB_Base.BaseReq thisBaseReq = this.baseReq;
                    PB_Base.BaseReq otherBaseReq = otherInstance.baseReq;
                    if (thisBaseReq == null) {
                        if (otherBaseReq != null) {
                            return false;
                        }
                    } else if (!thisBaseReq.equals(otherBaseReq)) {
                        return false;
                    }

                    return true;
                }
            }
        }

        @Override
        public int hashCode() {
            List<Long> noticeIDsValue = this.noticeIDs;
            int result = 0 * 31 + (noticeIDsValue == null ? 0 : noticeIDsValue.hashCode());
            result = result * 31 + (this.isUnread ? 1 : 0);
            PB_Base.BaseReq baseReqValue = this.baseReq;
            result = result * 31 + (baseReqValue == null ? 0 : baseReqValue.hashCode());
            return result;
        }
    }

    /**
     * Response holding only the common response header at id 255. equals and hashCode reduce to that
     * one field.
     */
    @RpcKeep
    public static final class DeleteNoticesResponse implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(

                id = 255
        )
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) {
                return true;
            } else if (!(other instanceof PB_H_EI_NOTICE.DeleteNoticesResponse)) {
                return super.equals(other);
            } else {
                PB_H_EI_NOTICE.DeleteNoticesResponse otherInstance = (PB_H_EI_NOTICE.DeleteNoticesResponse)other;
                PB_Base.BaseResp thisBaseResp = this.baseResp;
                PB_Base.BaseResp otherBaseResp = otherInstance.baseResp;
                if (thisBaseResp == null) {
                    if (otherBaseResp != null) {
                        return false;
                    }
                } else if (!thisBaseResp.equals(otherBaseResp)) {
                    return false;
                }
                return true;
            }
        }

        @Override
        public int hashCode() {
            PB_Base.BaseResp baseRespValue = this.baseResp;
            // With a null baseResp the result is 0.
            int result = 0 * 31 + (baseRespValue == null ? 0 : baseRespValue.hashCode());
            return result;
        }
    }

    /**
     * Message with group, type and an info string. Two messages are equal only when all three match,
     * and a null info equals only a null info.
     */
    @RpcKeep
    public static final class EI_Notice_Frontier_Message implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(

                id = 1
        )
        @NameAlias("Group")
        public int group;

        @RpcFieldTag(

                id = 2
        )
        @NameAlias("Type")
        public int type;

        @RpcFieldTag(

                id = 3
        )
        @NameAlias("Info")
        public String info;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) {
                return true;
            } else if (!(other instanceof PB_H_EI_NOTICE.EI_Notice_Frontier_Message)) {
                return super.equals(other);
            } else {
                PB_H_EI_NOTICE.EI_Notice_Frontier_Message otherInstance = (PB_H_EI_NOTICE.EI_Notice_Frontier_Message)other;
                if (this.group != otherInstance.group) {
                    return false;
                } else if (this.type != otherInstance.type) {
                    return false;
                } else {
                    String thisInfo = this.info;
                    String otherInfo = otherInstance.info;
                    if (thisInfo == null) {
                        if (otherInfo != null) {
                            return false;
                        }
                    } else if (!thisInfo.equals(otherInfo)) {
                        return false;
                    }
                    return true;
                }
            }
        }

        @Override
        public int hashCode() {
            // Int fields enter the hash unchanged. For group 2, type 3 and null info: (2 * 31 + 3) *
            // 31 + 0 = 2015.
            int result = 0 * 31 + this.group;
            result = result * 31 + this.type;
            String infoValue = this.info;
            result = result * 31 + (infoValue == null ? 0 : infoValue.hashCode());
            return result;
        }
    }

    /**
     * Member entry with id, form and score. All three are primitives, so equals needs no null checks.
     */
    @RpcKeep
    public static final class Ei_Member implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(

                id = 1
        )
        @NameAlias("ID")
        public long iD;

        @RpcFieldTag(

                id = 2
        )
        @NameAlias("Form")
        public int form;

        @RpcFieldTag(

                id = 3
        )
        @NameAlias("Score")
        public long score;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) {
                return true;
            } else if (!(other instanceof PB_H_EI_NOTICE.Ei_Member)) {
                return super.equals(other);
            } else {
                PB_H_EI_NOTICE.Ei_Member otherInstance = (PB_H_EI_NOTICE.Ei_Member)other;
                if (this.iD != otherInstance.iD) {
                    return false;
                } else if (this.form != otherInstance.form) {
                    return false;
                } else if (this.score != otherInstance.score) {
                    return false;
                } else {
                    return true;
                }
            }
        }

        @Override
        public int hashCode() {
            long idValue = this.iD;
            int result = 0 * 31 + (int)(idValue ^ idValue >>> 32);
            result = result * 31 + this.form;
            long scoreValue = this.score;
            // Score is folded like the id. A score of -1 has all 64 bits set, and XORing its halves
            // gives 0.
            result = result * 31 + (int)(scoreValue ^ scoreValue >>> 32);
            return result;
        }
    }

    /**
     * Notice with twelve fields, including a nested MiniAggregationList. equals checks them in
     * declaration order and stops at the first difference. hashCode combines the same twelve, and both
     * must change together when a field is added.
     */
    @RpcKeep
    public static final class Ei_Notice implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(

                id = 1
        )
        @NameAlias("ID")
        public long iD;

        @RpcFieldTag(

                id = 2
        )
        @NameAlias("Type")
        public int type;

        @RpcFieldTag(

                id = 3
        )
        @NameAlias("Extra")
        public String extra;

        @RpcFieldTag(

                id = 4
        )
        @NameAlias("CreateTime")
        public long createTime;

        @RpcFieldTag(

                id = 5
        )
        @NameAlias("Score")
        public long score;

        @RpcFieldTag(

                id = 6
        )
        @NameAlias("SubType")
        public int subType;

        @RpcFieldTag(

                id = 7
        )
        @NameAlias("RefID")
        public long refID;

        @RpcFieldTag(

                id = 8
        )
        @NameAlias("MergeCount")
        public long mergeCount;

        @RpcFieldTag(

                id = 9
        )
        @NameAlias("Region")
        public String region;

        @RpcFieldTag(

                id = 10
        )
        @NameAlias("Pending")
        public boolean pending;

        @RpcFieldTag(

                id = 11
        )
        @NameAlias("HasRead")
        public boolean hasRead;

        @RpcFieldTag(

                id = 12
        )
        @NameAlias("AggList")
        public PB_H_EI_NOTICE.MiniAggregationList aggList;

        @Override
        public Object clone() throws CloneNotSupportedException {
            // Shallow copy: aggList is shared, so mutating it through the clone also changes the
            // original.
            return super.clone();
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) {
                return true;
            } else if (!(other instanceof PB_H_EI_NOTICE.Ei_Notice)) {
                return super.equals(other);
            } else {
                PB_H_EI_NOTICE.Ei_Notice otherInstance = (PB_H_EI_NOTICE.Ei_Notice)other;
                if (this.iD != otherInstance.iD) {
                    return false;
                } else if (this.type != otherInstance.type) {
                    return false;
                } else {
                    String thisExtra = this.extra;
                    String otherExtra = otherInstance.extra;
                    // A null extra equals only a null extra. An empty string is a value and differs
                    // from null.
                    if (thisExtra == null) {
                        if (otherExtra != null) {
                            return false;
                        }
                    } else if (!thisExtra.equals(otherExtra)) {
                        return false;
                    }

                    if (this.createTime != otherInstance.createTime) {
                        return false;
                    } else if (this.score != otherInstance.score) {
                        return false;
                    } else if (this.subType != otherInstance.subType) {
                        return false;
                    } else if (this.refID != otherInstance.refID) {
                        return false;
                    } else if (this.mergeCount != otherInstance.mergeCount) {
                        return false;
                    } else {
                        String thisRegion = this.region;
                        String otherRegion = otherInstance.region;
                        if (thisRegion == null) {
                            if (otherRegion != null) {
                                return false;
                            }
                        } else if (!thisRegion.equals(otherRegion)) {
                            return false;
                        }

                        if (this.pending != otherInstance.pending) {
                            return false;
                        } else if (this.hasRead != otherInstance.hasRead) {
                            return false;
                        } else {
                            PB_H_EI_NOTICE.MiniAggregationList thisAggList = this.aggList;
                            PB_H_EI_NOTICE.MiniAggregationList otherAggList = otherInstance.aggList;
                            if (thisAggList == null) {
                                if (otherAggList != null) {
                                    return false;
                                }
                            } else if (!thisAggList.equals(otherAggList)) {
                                return false;
                            }

                            return true;
                        }
                    }
                }
            }
        }

        @Override
        public int hashCode() {
            long idValue = this.iD;
            // The chain starts from 0. Each later field multiplies the running result by 31 before
            // adding its own hash, and overflow wraps as int arithmetic.
            int result = 0 * 31 + (int)(idValue ^ idValue >>> 32);
            result = result * 31 + this.type;
            String extraValue = this.extra;
            result = result * 31 + (extraValue == null ? 0 : extraValue.hashCode());
            long createTimeValue = this.createTime;
            result = result * 31 + (int)(createTimeValue ^ createTimeValue >>> 32);
            long scoreValue = this.score;
            result = result * 31 + (int)(scoreValue ^ scoreValue >>> 32);
            result = result * 31 + this.subType;
            long refIdValue = this.refID;
            result = result * 31 + (int)(refIdValue ^ refIdValue >>> 32);
            long mergeCountValue = this.mergeCount;
            result = result * 31 + (int)(mergeCountValue ^ mergeCountValue >>> 32);
            String regionValue = this.region;
            result = result * 31 + (regionValue == null ? 0 : regionValue.hashCode());
            // The multiply-by-31 chain makes the hash depend on field position. Swapping the values of
            // type and subType usually changes the result.
            result = result * 31 + (this.pending ? 1 : 0);
            result = result * 31 + (this.hasRead ? 1 : 0);
            PB_H_EI_NOTICE.MiniAggregationList aggListValue = this.aggList;
            result = result * 31 + (aggListValue == null ? 0 : aggListValue.hashCode());
            return result;
        }
    }

    /**
     * Request for a page of ids between two cursors, with a count, a group and the common request
     * header.
     */
    @RpcKeep
    public static final class GetIDsRequest implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(

                id = 1
        )
        @NameAlias("MinCursor")
        public long minCursor;

        @RpcFieldTag(

                id = 2
        )
        @NameAlias("MaxCursor")
        public long maxCursor;

        @RpcFieldTag(

                id = 3
        )
        @NameAlias("Count")
        public int count;

        @RpcFieldTag(

                id = 4
        )
        @NameAlias("Group")
        public int group;

        @RpcFieldTag(

                id = 255
        )
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        @Override
        public Object clone() throws CloneNotSupportedException {
            // Shallow copy: baseReq is shared with the original.
            return super.clone();
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) {
                return true;
            } else if (!(other instanceof PB_H_EI_NOTICE.GetIDsRequest)) {
                return super.equals(other);
            } else {
                PB_H_EI_NOTICE.GetIDsRequest otherInstance = (PB_H_EI_NOTICE.GetIDsRequest)other;
                // Cursors, count and group are compared first, so a primitive mismatch returns before
                // any call into PB_Base.BaseReq.equals.
                if (this.minCursor != otherInstance.minCursor) {
                    return false;
                } else if (this.maxCursor != otherInstance.maxCursor) {
                    return false;
                } else if (this.count != otherInstance.count) {
                    return false;
                } else if (this.group != otherInstance.group) {
                    return false;
                } else {
                    PB_Base.BaseReq thisBaseReq = this.baseReq;
                    PB_Base.BaseReq otherBaseReq = otherInstance.baseReq;
                    if (thisBaseReq == null) {
                        if (otherBaseReq != null) {
                            return false;
                        }
                    } else if (!thisBaseReq.equals(otherBaseReq)) {
                        return false;
                    }

                    return true;
                }
            }
        }

        @Override
        public int hashCode() {
            long minCursorValue = this.minCursor;
            // The long cursors are folded into ints. maxCursor = 0xFFFFFFFF has a high half of 0, so
            // it folds to 0xFFFFFFFF, which is -1 as an int.
            int result = 0 * 31 + (int)(minCursorValue ^ minCursorValue >>> 32);
            long maxCursorValue = this.maxCursor;
            result = result * 31 + (int)(maxCursorValue ^ maxCursorValue >>> 32);
            result = result * 31 + this.count;
            result = result * 31 + this.group;
            PB_Base.BaseReq baseReqValue = this.baseReq;
            result = result * 31 + (baseReqValue == null ? 0 : baseReqValue.hashCode());
            return result;
        }
    }

    /**
     * Response with a page of ids, a more-flag, member entries and the common response header.
     */
    @RpcKeep
    public static final class GetIDsResponse implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(

                id = 1,
                tag = RpcFieldTag.Tag.REPEATED
        )
        @NameAlias("IDs")
        public List<Long> iDs;

        @RpcFieldTag(

                id = 2
        )
        @NameAlias("HasMore")
        public boolean hasMore;

        /**
         * Member entries, compared element by element with Ei_Member.equals in list order.
         */
        @RpcFieldTag(

                id = 3,
                tag = RpcFieldTag.Tag.REPEATED
        )
        public List<PB_H_EI_NOTICE.Ei_Member> members;

        @RpcFieldTag(

                id = 255
        )
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        @Override
        public Object clone() throws CloneNotSupportedException {
            // Shallow copy: iDs, members and baseResp are shared with the original.
            return super.clone();
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) {
                return true;
            } else if (!(other instanceof PB_H_EI_NOTICE.GetIDsResponse)) {
                return super.equals(other);
            } else {
                PB_H_EI_NOTICE.GetIDsResponse otherInstance = (PB_H_EI_NOTICE.GetIDsResponse)other;
                List<Long> thisIDs = this.iDs;
                List<Long> otherIDs = otherInstance.iDs;
                if (thisIDs == null) {
                    if (otherIDs != null) {
                        return false;
                    }
                } else if (!thisIDs.equals(otherIDs)) {
                    return false;
                }

                if (this.hasMore != otherInstance.hasMore) {
                    return false;
                } else {
                    List<PB_H_EI_NOTICE.Ei_Member> thisMembers = this.members;
                    List<PB_H_EI_NOTICE.Ei_Member> otherMembers = otherInstance.members;
                    if (thisMembers == null) {
                        if (otherMembers != null) {
                            return false;
                        }
                    } else if (!thisMembers.equals(otherMembers)) {
                        return false;
                    }

                    PB_Base.BaseResp thisBaseResp = this.baseResp;
                    PB_Base.BaseResp otherBaseResp = otherInstance.baseResp;
                    if (thisBaseResp == null) {
                        if (otherBaseResp != null) {
                            return false;
                        }
                    } else if (!thisBaseResp.equals(otherBaseResp)) {
                        return false;
                    }

                    return true;
                }
            }
        }

        @Override
        public int hashCode() {
            List<Long> idsValue = this.iDs;
            // A null list adds 0, while an empty list adds 1 under the List.hashCode contract. This
            // matches equals treating the two as different.
            int result = 0 * 31 + (idsValue == null ? 0 : idsValue.hashCode());
            result = result * 31 + (this.hasMore ? 1 : 0);
            List<PB_H_EI_NOTICE.Ei_Member> membersValue = this.members;
            result = result * 31 + (membersValue == null ? 0 : membersValue.hashCode());
            PB_Base.BaseResp baseRespValue = this.baseResp;
            result = result * 31 + (baseRespValue == null ? 0 : baseRespValue.hashCode());
            return result;
        }
    }

    /**
     * Plain message with public mutable fields. Equals and hashCode cover every field, so a field
     * added here must be added to both, or equal objects may hash differently.
     */
    @RpcKeep
    public static final class NoticeV2Info implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        @NameAlias("ID")
        public long iD;
        @RpcFieldTag(id = 2)
        @NameAlias("Type")
        public int type;
        @RpcFieldTag(id = 3)
        @NameAlias("Extra")
        public String extra;
        @RpcFieldTag(id = 4)
        @NameAlias("CreateTime")
        public long createTime;
        @RpcFieldTag(id = 5)
        @NameAlias("Score")
        public long score;
        @RpcFieldTag(id = 6)
        @NameAlias("SubType")
        public int subType;
        @RpcFieldTag(id = 7)
        @NameAlias("RefID")
        public long refID;
        @RpcFieldTag(id = 8)
        @NameAlias("MergeCount")
        public long mergeCount;
        @RpcFieldTag(id = 9)
        @NameAlias("Region")
        public String region;
        @RpcFieldTag(id = 10)
        @NameAlias("Pending")
        public boolean pending;
        @RpcFieldTag(id = 11)
        @NameAlias("HasRead")
        public boolean hasRead;
        @RpcFieldTag(id = 12)
        @NameAlias("Content")
        public String content;
        @RpcFieldTag(id = 13)
        @NameAlias("SkipUrl")
        public String skipUrl;
        @RpcFieldTag(id = 14, tag = RpcFieldTag.Tag.REPEATED)
        @NameAlias("ShowUserInfos")
        public List<PB_H_EI_COMMUNITY.CommunityUserInfo> showUserInfos;
        @RpcFieldTag(id = 16)
        @NameAlias("ShowIcon")
        public String showIcon;
        @RpcFieldTag(id = 17)
        @NameAlias("LabelUrl")
        public String labelUrl;

        /**
         * Shallow copy: the clone shares the showUserInfos list and its elements with the original, so
         * a change through either list shows in both.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            // The class is final and extends Object, so this is an identity check. Since the same
            // reference already returned true above, it yields false here.
            if (!(obj instanceof PB_H_EI_NOTICE.NoticeV2Info)) {
                return super.equals(obj);
            }
            PB_H_EI_NOTICE.NoticeV2Info other = (PB_H_EI_NOTICE.NoticeV2Info) obj;
            if (this.iD != other.iD || this.type != other.type) {
                return false;
            }
            String extra = this.extra;
            if (extra == null ? other.extra != null : !extra.equals(other.extra)) {
                return false;
            }
            // Primitive fields are compared before the remaining strings and list, and any mismatch
            // falls through to false.
            if (this.createTime == other.createTime && this.score == other.score && this.subType == other.subType && this.refID == other.refID && this.mergeCount == other.mergeCount) {
                String region = this.region;
                if (region == null ? other.region == null : region.equals(other.region)) {
                    if (this.pending == other.pending && this.hasRead == other.hasRead) {
                        String content = this.content;
                        if (content == null ? other.content != null : !content.equals(other.content)) {
                            return false;
                        }
                        String skipUrl = this.skipUrl;
                        if (skipUrl == null ? other.skipUrl != null : !skipUrl.equals(other.skipUrl)) {
                            return false;
                        }
                        List<PB_H_EI_COMMUNITY.CommunityUserInfo> showUserInfos = this.showUserInfos;
                        // List equality compares elements in order, so the same users in a different
                        // order make the objects unequal.
                        if (showUserInfos == null ? other.showUserInfos != null : !showUserInfos.equals(other.showUserInfos)) {
                            return false;
                        }
                        String showIcon = this.showIcon;
                        if (showIcon == null ? other.showIcon != null : !showIcon.equals(other.showIcon)) {
                            return false;
                        }
                        String labelUrl = this.labelUrl;
                        String otherLabelUrl = other.labelUrl;
                        return labelUrl == null ? otherLabelUrl == null : labelUrl.equals(otherLabelUrl);
                    }
                    return false;
                }
                return false;
            }
            return false;
        }

        @Override
        public int hashCode() {
            long id = this.iD;
            // Each long is folded to an int by XORing its high and low halves; for example,
            // 0x100000001 folds to 0. Overflow in the multiply-by-31 chain wraps, which is harmless
            // for a hash.
            int result = (((0 + ((int) (id ^ (id >>> 32)))) * 31) + this.type) * 31;
            String extra = this.extra;
            int extraHash = extra != null ? extra.hashCode() : 0;
            long createTime = this.createTime;
            long score = this.score;
            result = (((((((result + extraHash) * 31) + ((int) (createTime ^ (createTime >>> 32)))) * 31) + ((int) (score ^ (score >>> 32)))) * 31) + this.subType) * 31;
            long refID = this.refID;
            long mergeCount = this.mergeCount;
            result = (((result + ((int) (refID ^ (refID >>> 32)))) * 31) + ((int) (mergeCount ^ (mergeCount >>> 32)))) * 31;
            String region = this.region;
            // Booleans contribute 1 or 0, and every null reference contributes 0, matching equals,
            // where two nulls are equal.
            result = (((((result + (region != null ? region.hashCode() : 0)) * 31) + (this.pending ? 1 : 0)) * 31) + (this.hasRead ? 1 : 0)) * 31;
            String content = this.content;
            result = (result + (content != null ? content.hashCode() : 0)) * 31;
            String skipUrl = this.skipUrl;
            result = (result + (skipUrl != null ? skipUrl.hashCode() : 0)) * 31;
            List<PB_H_EI_COMMUNITY.CommunityUserInfo> showUserInfos = this.showUserInfos;
            result = (result + (showUserInfos != null ? showUserInfos.hashCode() : 0)) * 31;
            String showIcon = this.showIcon;
            result = (result + (showIcon != null ? showIcon.hashCode() : 0)) * 31;
            String labelUrl = this.labelUrl;
            return result + (labelUrl != null ? labelUrl.hashCode() : 0);
        }
    }

    @RpcKeep
    public enum NoticeV2Info_Type {
        @NameAlias("0")
        Unknown(0),
        @NameAlias("201")
        FeedbackReply(201),
        UNRECOGNIZED(-1);

        private final int value;

        NoticeV2Info_Type(int value) {
            this.value = value;
        }

        /**
         * Yields null, never UNRECOGNIZED, for any number other than 0 and 201, including -1.
         */
        public static PB_H_EI_NOTICE.NoticeV2Info_Type findByValue(int i) {
            if (i == 0) {
                return Unknown;
            }
            if (i != 201) {
                return null;
            }
            return FeedbackReply;
        }

        /**
         * Throws for UNRECOGNIZED instead of returning its -1.
         */
        public final int getValue() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
    }

    @RpcKeep
    public static final class SetReadRefIDByNoticeReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        /**
         * baseReq may be null. Two requests with null baseReq and equal ids are equal and hash the
         * same.
         */
        @RpcFieldTag(id = 255)
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(id = 1)
        @NameAlias("RefID")
        public long refID;
        @RpcFieldTag(id = 2)
        @NameAlias("TypeID")
        public long typeID;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            // The class is final, so super.equals is an identity check and yields false here.
            if (!(obj instanceof PB_H_EI_NOTICE.SetReadRefIDByNoticeReq)) {
                return super.equals(obj);
            }
            PB_H_EI_NOTICE.SetReadRefIDByNoticeReq other = (PB_H_EI_NOTICE.SetReadRefIDByNoticeReq) obj;
            // The two longs are compared before the nested baseReq's equals is called.
            if (this.refID != other.refID || this.typeID != other.typeID) {
                return false;
            }
            PB_Base.BaseReq baseReq = this.baseReq;
            PB_Base.BaseReq otherBaseReq = other.baseReq;
            return baseReq == null ? otherBaseReq == null : baseReq.equals(otherBaseReq);
        }

        @Override
        public int hashCode() {
            long refID = this.refID;
            long typeID = this.typeID;
            // For example, refID 1, typeID 2 and a null baseReq give (1*31 + 2)*31 = 1023.
            int result = (((0 + ((int) (refID ^ (refID >>> 32)))) * 31) + ((int) (typeID ^ (typeID >>> 32)))) * 31;
            PB_Base.BaseReq baseReq = this.baseReq;
            return result + (baseReq != null ? baseReq.hashCode() : 0);
        }
    }

    /**
     * Equality and hash rest only on baseResp, so two responses with null baseResp are equal and both
     * hash to 0.
     */
    @RpcKeep
    public static final class SetReadRefIDByNoticeResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        /**
         * Shallow copy: the clone shares the same baseResp object.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            // The class is final, so super.equals is an identity check and yields false here.
            if (!(obj instanceof PB_H_EI_NOTICE.SetReadRefIDByNoticeResp)) {
                return super.equals(obj);
            }
            PB_H_EI_NOTICE.SetReadRefIDByNoticeResp other = (PB_H_EI_NOTICE.SetReadRefIDByNoticeResp) obj;
            PB_Base.BaseResp baseResp = this.baseResp;
            PB_Base.BaseResp otherBaseResp = other.baseResp;
            return baseResp == null ? otherBaseResp == null : baseResp.equals(otherBaseResp);
        }

        @Override
        public int hashCode() {
            PB_Base.BaseResp baseResp = this.baseResp;
            return 0 + (baseResp != null ? baseResp.hashCode() : 0);
        }
    }

    // Written from the callers' use: the first commit held no file for these.
    @RpcKeep
    public static final class GetNoticeListRequest implements Serializable, Cloneable {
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
            if (!(o instanceof PB_H_EI_NOTICE.GetNoticeListRequest)) {
                return false;
            }
            PB_H_EI_NOTICE.GetNoticeListRequest other = (PB_H_EI_NOTICE.GetNoticeListRequest) o;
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
    public static final class GetNoticeListResponse implements Serializable, Cloneable {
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
            if (!(o instanceof PB_H_EI_NOTICE.GetNoticeListResponse)) {
                return false;
            }
            PB_H_EI_NOTICE.GetNoticeListResponse other = (PB_H_EI_NOTICE.GetNoticeListResponse) o;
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
    public static final class GetNoticeListV2Request implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public int group;
        @RpcFieldTag(id = 2)
        public int count;
        @RpcFieldTag(id = 3)
        public long maxCursor;
        @RpcFieldTag(id = 4)
        public boolean needTotal;
        @RpcFieldTag(id = 5)
        public boolean needHasRead;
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
            if (!(o instanceof PB_H_EI_NOTICE.GetNoticeListV2Request)) {
                return false;
            }
            PB_H_EI_NOTICE.GetNoticeListV2Request other = (PB_H_EI_NOTICE.GetNoticeListV2Request) o;
            if (this.group != other.group) {
                return false;
            }
            if (this.count != other.count) {
                return false;
            }
            if (this.maxCursor != other.maxCursor) {
                return false;
            }
            if (this.needTotal != other.needTotal) {
                return false;
            }
            if (this.needHasRead != other.needHasRead) {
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
            result = result * 31 + this.group;
            result = result * 31 + this.count;
            result = result * 31 + Long.hashCode(this.maxCursor);
            result = result * 31 + (this.needTotal ? 1 : 0);
            result = result * 31 + (this.needHasRead ? 1 : 0);
            result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class GetNoticeListV2Response implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
        public List<PB_H_EI_NOTICE.NoticeV2Info> notices;
        @RpcFieldTag(id = 2)
        public boolean hasMore;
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
            if (!(o instanceof PB_H_EI_NOTICE.GetNoticeListV2Response)) {
                return false;
            }
            PB_H_EI_NOTICE.GetNoticeListV2Response other = (PB_H_EI_NOTICE.GetNoticeListV2Response) o;
            if (this.notices == null ? other.notices != null : !this.notices.equals(other.notices)) {
                return false;
            }
            if (this.hasMore != other.hasMore) {
                return false;
            }
            if (this.baseResp == null ? other.baseResp != null : !this.baseResp.equals(other.baseResp)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.notices != null ? this.notices.hashCode() : 0);
            result = result * 31 + (this.hasMore ? 1 : 0);
            result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class GetUnreadCountsRequest implements Serializable, Cloneable {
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
            if (!(o instanceof PB_H_EI_NOTICE.GetUnreadCountsRequest)) {
                return false;
            }
            PB_H_EI_NOTICE.GetUnreadCountsRequest other = (PB_H_EI_NOTICE.GetUnreadCountsRequest) o;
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
    public static final class GetUnreadCountsResponse implements Serializable, Cloneable {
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
            if (!(o instanceof PB_H_EI_NOTICE.GetUnreadCountsResponse)) {
                return false;
            }
            PB_H_EI_NOTICE.GetUnreadCountsResponse other = (PB_H_EI_NOTICE.GetUnreadCountsResponse) o;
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
    public static final class GetUnreadCountsV2Request implements Serializable, Cloneable {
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
            if (!(o instanceof PB_H_EI_NOTICE.GetUnreadCountsV2Request)) {
                return false;
            }
            PB_H_EI_NOTICE.GetUnreadCountsV2Request other = (PB_H_EI_NOTICE.GetUnreadCountsV2Request) o;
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
    public static final class GetUnreadCountsV2Response implements Serializable, Cloneable {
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
            if (!(o instanceof PB_H_EI_NOTICE.GetUnreadCountsV2Response)) {
                return false;
            }
            PB_H_EI_NOTICE.GetUnreadCountsV2Response other = (PB_H_EI_NOTICE.GetUnreadCountsV2Response) o;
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
    public static final class MGetAggregationListsRequest implements Serializable, Cloneable {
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
            if (!(o instanceof PB_H_EI_NOTICE.MGetAggregationListsRequest)) {
                return false;
            }
            PB_H_EI_NOTICE.MGetAggregationListsRequest other = (PB_H_EI_NOTICE.MGetAggregationListsRequest) o;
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
    public static final class MGetAggregationListsResponse implements Serializable, Cloneable {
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
            if (!(o instanceof PB_H_EI_NOTICE.MGetAggregationListsResponse)) {
                return false;
            }
            PB_H_EI_NOTICE.MGetAggregationListsResponse other = (PB_H_EI_NOTICE.MGetAggregationListsResponse) o;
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
    public static final class MarkReadRequest implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
        public List<Integer> groups;
        @RpcFieldTag(id = 2, tag = RpcFieldTag.Tag.REPEATED)
        public List<Integer> unReadCountGroups;
        @RpcFieldTag(id = 3)
        public long noticeID;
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
            if (!(o instanceof PB_H_EI_NOTICE.MarkReadRequest)) {
                return false;
            }
            PB_H_EI_NOTICE.MarkReadRequest other = (PB_H_EI_NOTICE.MarkReadRequest) o;
            if (this.groups == null ? other.groups != null : !this.groups.equals(other.groups)) {
                return false;
            }
            if (this.unReadCountGroups == null ? other.unReadCountGroups != null : !this.unReadCountGroups.equals(other.unReadCountGroups)) {
                return false;
            }
            if (this.noticeID != other.noticeID) {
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
            result = result * 31 + (this.groups != null ? this.groups.hashCode() : 0);
            result = result * 31 + (this.unReadCountGroups != null ? this.unReadCountGroups.hashCode() : 0);
            result = result * 31 + (int) (this.noticeID ^ (this.noticeID >>> 32));
            result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class MarkReadResponse implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public Map<Integer, Integer> unReadCountMap;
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
            if (!(o instanceof PB_H_EI_NOTICE.MarkReadResponse)) {
                return false;
            }
            PB_H_EI_NOTICE.MarkReadResponse other = (PB_H_EI_NOTICE.MarkReadResponse) o;
            if (this.unReadCountMap == null ? other.unReadCountMap != null : !this.unReadCountMap.equals(other.unReadCountMap)) {
                return false;
            }
            if (this.baseResp == null ? other.baseResp != null : !this.baseResp.equals(other.baseResp)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.unReadCountMap != null ? this.unReadCountMap.hashCode() : 0);
            result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class MiniAggregationList implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_H_EI_NOTICE.MiniAggregationList)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            return result;
        }
    }

    @RpcKeep
    public static final class MultiGetNotificationRequest implements Serializable, Cloneable {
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
            if (!(o instanceof PB_H_EI_NOTICE.MultiGetNotificationRequest)) {
                return false;
            }
            PB_H_EI_NOTICE.MultiGetNotificationRequest other = (PB_H_EI_NOTICE.MultiGetNotificationRequest) o;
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
    public static final class MultiGetNotificationResponse implements Serializable, Cloneable {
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
            if (!(o instanceof PB_H_EI_NOTICE.MultiGetNotificationResponse)) {
                return false;
            }
            PB_H_EI_NOTICE.MultiGetNotificationResponse other = (PB_H_EI_NOTICE.MultiGetNotificationResponse) o;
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
