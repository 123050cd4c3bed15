package com.welsato.h.team.tickets.needless.proto;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base;
import java.io.Serializable;
import java.util.List;

public final class PB_TEAM_TICKETS_NEEDLESS {
    private PB_TEAM_TICKETS_NEEDLESS() {}

    // free_ticket 用户点击去助力
    @RpcKeep
    public static final class UserJoinTeamToHelpReq implements Serializable, Cloneable {
        /**
         * Changing this value makes previously serialized instances fail to deserialize.
         */
        private static final long serialVersionUID = 0L;
        // 用户需要助力的团队的ID
        @RpcFieldTag(
                id = 1
        )
        public long teamID;
        // 加入团队设备ID
        @RpcFieldTag(
                id = 2
        )
        public long shareDeviceID;
        // 区
        @RpcFieldTag(
                id = 3
        )
        public String region;
        // 省
        @RpcFieldTag(
                id = 4
        )
        public String province;
        // 城市
        @RpcFieldTag(
                id = 5
        )
        public String city;
        @RpcFieldTag(
                id = 255
        )
        // 请求通用信息
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        /**
         * This is a shallow copy from Object.clone, so the copy shares the same baseReq and String
         * references.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (!(o instanceof PB_TEAM_TICKETS_NEEDLESS.UserJoinTeamToHelpReq)) {
                // Other types fall to Object.equals, which compares identity; since o is not this, the
                // result is false.
                return super.equals(o);
            } else {
                PB_TEAM_TICKETS_NEEDLESS.UserJoinTeamToHelpReq other = (PB_TEAM_TICKETS_NEEDLESS.UserJoinTeamToHelpReq)o;
                if (this.teamID != other.teamID) {
                    return false;
                } else if (this.shareDeviceID != other.shareDeviceID) {
                    return false;
                } else {
                    // Two null values count as equal here, so a null field must hash to 0 as below.
                    if (this.region != null) {
                        if (!this.region.equals(other.region)) {
                            return false;
                        }
                    } else if (other.region != null) {
                        return false;
                    }

                    if (this.province != null) {
                        if (!this.province.equals(other.province)) {
                            return false;
                        }
                    } else if (other.province != null) {
                        return false;
                    }

                    if (this.city != null) {
                        if (!this.city.equals(other.city)) {
                            return false;
                        }
                    } else if (other.city != null) {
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
        }

        @Override
        public int hashCode() {
            // This must combine the same fields that equals compares, or equal requests could hash
            // differently.
            int result = 0;
            // This folds the long's high and low 32 bits, as Long.hashCode does; e.g. teamID
            // 0x1_00000005 gives 1 ^ 5 = 4.
            result = result * 31 + (int)(this.teamID >>> 32 ^ this.teamID);
            result = result * 31 + (int)(this.shareDeviceID >>> 32 ^ this.shareDeviceID);
            result = result * 31 + (this.region != null ? this.region.hashCode() : 0);
            result = result * 31 + (this.province != null ? this.province.hashCode() : 0);
            result = result * 31 + (this.city != null ? this.city.hashCode() : 0);
            result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return result;
        }
    }

    // 用户点击去助力响应
    @RpcKeep
    public static final class UserJoinTeamToHelpResp implements Serializable, Cloneable {
        /**
         * Changing this value makes previously serialized responses fail to deserialize.
         */
        private static final long serialVersionUID = 0L;
        // 团队信息
        @RpcFieldTag(
                id = 1
        )
        public PB_TEAM_TICKETS_NEEDLESS.FreeTicketTeamInfo teamInfo;
        // 返回状态信息
        @NameAlias("Status")
        @RpcFieldTag(
                id = 2
        )
        public int status;
        // 系统当前时间戳
        @NameAlias("NowTime")
        @RpcFieldTag(
                id = 3
        )
        public long nowTime;
        @NameAlias("BaseResp")
        @RpcFieldTag(
                id = 255
        )
        public PB_Base.BaseResp baseResp;

        /**
         * This is a shallow copy, so teamInfo and baseResp are shared with the original, not
         * duplicated.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (!(o instanceof PB_TEAM_TICKETS_NEEDLESS.UserJoinTeamToHelpResp)) {
                // Other types defer to Object identity, which is false once o is not this.
                return super.equals(o);
            } else {
                PB_TEAM_TICKETS_NEEDLESS.UserJoinTeamToHelpResp other = (PB_TEAM_TICKETS_NEEDLESS.UserJoinTeamToHelpResp)o;
                if (this.teamInfo != null) {
                    if (!this.teamInfo.equals(other.teamInfo)) {
                        return false;
                    }
                } else if (other.teamInfo != null) {
                    return false;
                }

                if (this.status != other.status) {
                    return false;
                } else if (this.nowTime != other.nowTime) {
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

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.teamInfo != null ? this.teamInfo.hashCode() : 0);
            // The int status adds in directly; e.g. status 2 adds 2 after the prior result is
            // multiplied by 31.
            result = result * 31 + this.status;
            // The high and low halves of nowTime are XORed so both affect the hash, as in
            // Long.hashCode.
            result = result * 31 + (int)(this.nowTime >>> 32 ^ this.nowTime);
            result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
            return result;
        }
    }

    // Written from the callers' use: the first commit held no file for these.
    @RpcKeep
    public static final class DelTeamInfoByQuestionIDReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public String region;
        @RpcFieldTag(id = 2)
        public long questionID;
        @RpcFieldTag(id = 3)
        public long teamID;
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
            if (!(o instanceof PB_TEAM_TICKETS_NEEDLESS.DelTeamInfoByQuestionIDReq)) {
                return false;
            }
            PB_TEAM_TICKETS_NEEDLESS.DelTeamInfoByQuestionIDReq other = (PB_TEAM_TICKETS_NEEDLESS.DelTeamInfoByQuestionIDReq) o;
            if (this.region == null ? other.region != null : !this.region.equals(other.region)) {
                return false;
            }
            if (this.questionID != other.questionID) {
                return false;
            }
            if (this.teamID != other.teamID) {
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
            result = result * 31 + (this.region != null ? this.region.hashCode() : 0);
            result = result * 31 + (int) (this.questionID ^ (this.questionID >>> 32));
            result = result * 31 + (int) (this.teamID ^ (this.teamID >>> 32));
            result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class DelTeamInfoByQuestionIDResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public int participateTotal;
        @RpcFieldTag(id = 2)
        public int regionTotal;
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
            if (!(o instanceof PB_TEAM_TICKETS_NEEDLESS.DelTeamInfoByQuestionIDResp)) {
                return false;
            }
            PB_TEAM_TICKETS_NEEDLESS.DelTeamInfoByQuestionIDResp other = (PB_TEAM_TICKETS_NEEDLESS.DelTeamInfoByQuestionIDResp) o;
            if (this.participateTotal != other.participateTotal) {
                return false;
            }
            if (this.regionTotal != other.regionTotal) {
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
            result = result * 31 + this.participateTotal;
            result = result * 31 + this.regionTotal;
            result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class FreeTicketTeamInfo implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public long teamId;
        @RpcFieldTag(id = 2)
        public long teamID;
        @RpcFieldTag(id = 3, tag = RpcFieldTag.Tag.REPEATED)
        public List<String> users;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_TEAM_TICKETS_NEEDLESS.FreeTicketTeamInfo)) {
                return false;
            }
            PB_TEAM_TICKETS_NEEDLESS.FreeTicketTeamInfo other = (PB_TEAM_TICKETS_NEEDLESS.FreeTicketTeamInfo) o;
            if (this.teamId != other.teamId) {
                return false;
            }
            if (this.teamID != other.teamID) {
                return false;
            }
            if (this.users == null ? other.users != null : !this.users.equals(other.users)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (int) (this.teamId ^ (this.teamId >>> 32));
            result = result * 31 + (int) (this.teamID ^ (this.teamID >>> 32));
            result = result * 31 + (this.users != null ? this.users.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class GetHelpTeamInfoByTeamIDReq implements Serializable, Cloneable {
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
            if (!(o instanceof PB_TEAM_TICKETS_NEEDLESS.GetHelpTeamInfoByTeamIDReq)) {
                return false;
            }
            PB_TEAM_TICKETS_NEEDLESS.GetHelpTeamInfoByTeamIDReq other = (PB_TEAM_TICKETS_NEEDLESS.GetHelpTeamInfoByTeamIDReq) o;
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
    public static final class GetHelpTeamInfoByTeamIDResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public long helpedCount;
        @RpcFieldTag(id = 2)
        public long canHelpCount;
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
            if (!(o instanceof PB_TEAM_TICKETS_NEEDLESS.GetHelpTeamInfoByTeamIDResp)) {
                return false;
            }
            PB_TEAM_TICKETS_NEEDLESS.GetHelpTeamInfoByTeamIDResp other = (PB_TEAM_TICKETS_NEEDLESS.GetHelpTeamInfoByTeamIDResp) o;
            if (this.helpedCount != other.helpedCount) {
                return false;
            }
            if (this.canHelpCount != other.canHelpCount) {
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
            result = result * 31 + (int) (this.helpedCount ^ (this.helpedCount >>> 32));
            result = result * 31 + (int) (this.canHelpCount ^ (this.canHelpCount >>> 32));
            result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class GetJoinableTeamListByQuestionIDReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public long questionID;
        @RpcFieldTag(id = 2)
        public String region;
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
            if (!(o instanceof PB_TEAM_TICKETS_NEEDLESS.GetJoinableTeamListByQuestionIDReq)) {
                return false;
            }
            PB_TEAM_TICKETS_NEEDLESS.GetJoinableTeamListByQuestionIDReq other = (PB_TEAM_TICKETS_NEEDLESS.GetJoinableTeamListByQuestionIDReq) o;
            if (this.questionID != other.questionID) {
                return false;
            }
            if (this.region == null ? other.region != null : !this.region.equals(other.region)) {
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
            result = result * 31 + (this.region != null ? this.region.hashCode() : 0);
            result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class GetJoinableTeamListByQuestionIDResp implements Serializable, Cloneable {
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
            if (!(o instanceof PB_TEAM_TICKETS_NEEDLESS.GetJoinableTeamListByQuestionIDResp)) {
                return false;
            }
            PB_TEAM_TICKETS_NEEDLESS.GetJoinableTeamListByQuestionIDResp other = (PB_TEAM_TICKETS_NEEDLESS.GetJoinableTeamListByQuestionIDResp) o;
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
    public static final class GetTeamInfoByQuestionIDReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public long questionID;
        @RpcFieldTag(id = 2)
        public String region;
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
            if (!(o instanceof PB_TEAM_TICKETS_NEEDLESS.GetTeamInfoByQuestionIDReq)) {
                return false;
            }
            PB_TEAM_TICKETS_NEEDLESS.GetTeamInfoByQuestionIDReq other = (PB_TEAM_TICKETS_NEEDLESS.GetTeamInfoByQuestionIDReq) o;
            if (this.questionID != other.questionID) {
                return false;
            }
            if (this.region == null ? other.region != null : !this.region.equals(other.region)) {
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
            result = result * 31 + (this.region != null ? this.region.hashCode() : 0);
            result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class GetTeamInfoByQuestionIDResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public String teamInfo;
        @RpcFieldTag(id = 2)
        public long nowTime;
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
            if (!(o instanceof PB_TEAM_TICKETS_NEEDLESS.GetTeamInfoByQuestionIDResp)) {
                return false;
            }
            PB_TEAM_TICKETS_NEEDLESS.GetTeamInfoByQuestionIDResp other = (PB_TEAM_TICKETS_NEEDLESS.GetTeamInfoByQuestionIDResp) o;
            if (this.teamInfo == null ? other.teamInfo != null : !this.teamInfo.equals(other.teamInfo)) {
                return false;
            }
            if (this.nowTime != other.nowTime) {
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
            result = result * 31 + (this.teamInfo != null ? this.teamInfo.hashCode() : 0);
            result = result * 31 + (int) (this.nowTime ^ (this.nowTime >>> 32));
            result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class ParticipateTeamReq implements Serializable, Cloneable {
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
            if (!(o instanceof PB_TEAM_TICKETS_NEEDLESS.ParticipateTeamReq)) {
                return false;
            }
            PB_TEAM_TICKETS_NEEDLESS.ParticipateTeamReq other = (PB_TEAM_TICKETS_NEEDLESS.ParticipateTeamReq) o;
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
    public static final class ParticipateTeamResp implements Serializable, Cloneable {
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
            if (!(o instanceof PB_TEAM_TICKETS_NEEDLESS.ParticipateTeamResp)) {
                return false;
            }
            PB_TEAM_TICKETS_NEEDLESS.ParticipateTeamResp other = (PB_TEAM_TICKETS_NEEDLESS.ParticipateTeamResp) o;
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
    public static final class UserCreateTeamReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public long questionID;
        @RpcFieldTag(id = 2)
        public String region;
        @RpcFieldTag(id = 3)
        public long teamID;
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
            if (!(o instanceof PB_TEAM_TICKETS_NEEDLESS.UserCreateTeamReq)) {
                return false;
            }
            PB_TEAM_TICKETS_NEEDLESS.UserCreateTeamReq other = (PB_TEAM_TICKETS_NEEDLESS.UserCreateTeamReq) o;
            if (this.questionID != other.questionID) {
                return false;
            }
            if (this.region == null ? other.region != null : !this.region.equals(other.region)) {
                return false;
            }
            if (this.teamID != other.teamID) {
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
            result = result * 31 + (this.region != null ? this.region.hashCode() : 0);
            result = result * 31 + (int) (this.teamID ^ (this.teamID >>> 32));
            result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class UserCreateTeamResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public String teamInfo;
        @RpcFieldTag(id = 2)
        public long nowTime;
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
            if (!(o instanceof PB_TEAM_TICKETS_NEEDLESS.UserCreateTeamResp)) {
                return false;
            }
            PB_TEAM_TICKETS_NEEDLESS.UserCreateTeamResp other = (PB_TEAM_TICKETS_NEEDLESS.UserCreateTeamResp) o;
            if (this.teamInfo == null ? other.teamInfo != null : !this.teamInfo.equals(other.teamInfo)) {
                return false;
            }
            if (this.nowTime != other.nowTime) {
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
            result = result * 31 + (this.teamInfo != null ? this.teamInfo.hashCode() : 0);
            result = result * 31 + (int) (this.nowTime ^ (this.nowTime >>> 32));
            result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class UserJoinTeamReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public String region;
        @RpcFieldTag(id = 2)
        public long teamID;
        @RpcFieldTag(id = 3)
        public long questionID;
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
            if (!(o instanceof PB_TEAM_TICKETS_NEEDLESS.UserJoinTeamReq)) {
                return false;
            }
            PB_TEAM_TICKETS_NEEDLESS.UserJoinTeamReq other = (PB_TEAM_TICKETS_NEEDLESS.UserJoinTeamReq) o;
            if (this.region == null ? other.region != null : !this.region.equals(other.region)) {
                return false;
            }
            if (this.teamID != other.teamID) {
                return false;
            }
            if (this.questionID != other.questionID) {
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
            result = result * 31 + (this.region != null ? this.region.hashCode() : 0);
            result = result * 31 + (int) (this.teamID ^ (this.teamID >>> 32));
            result = result * 31 + (int) (this.questionID ^ (this.questionID >>> 32));
            result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class UserJoinTeamResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public int status;
        @RpcFieldTag(id = 2)
        public String teamInfo;
        @RpcFieldTag(id = 3)
        public long nowTime;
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
            if (!(o instanceof PB_TEAM_TICKETS_NEEDLESS.UserJoinTeamResp)) {
                return false;
            }
            PB_TEAM_TICKETS_NEEDLESS.UserJoinTeamResp other = (PB_TEAM_TICKETS_NEEDLESS.UserJoinTeamResp) o;
            if (this.status != other.status) {
                return false;
            }
            if (this.teamInfo == null ? other.teamInfo != null : !this.teamInfo.equals(other.teamInfo)) {
                return false;
            }
            if (this.nowTime != other.nowTime) {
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
            result = result * 31 + this.status;
            result = result * 31 + (this.teamInfo != null ? this.teamInfo.hashCode() : 0);
            result = result * 31 + (int) (this.nowTime ^ (this.nowTime >>> 32));
            result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
            return result;
        }
    }
}
