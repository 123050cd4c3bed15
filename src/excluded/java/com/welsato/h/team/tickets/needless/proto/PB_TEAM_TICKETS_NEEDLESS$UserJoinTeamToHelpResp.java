package com.welsato.h.team.tickets.needless.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

import app.binding3.NameAlias;

// 用户点击去助力响应
@RpcKeep
public final class PB_TEAM_TICKETS_NEEDLESS$UserJoinTeamToHelpResp implements Serializable, Cloneable {
    /**
     * Changing this value makes previously serialized responses fail to deserialize.
     */
    private static final long serialVersionUID = 0L;
    // 团队信息
    @RpcFieldTag(
            id = 1
    )
    public PB_TEAM_TICKETS_NEEDLESS$FreeTicketTeamInfo teamInfo;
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
    public PB_Base$BaseResp baseResp;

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
        } else if (!(o instanceof PB_TEAM_TICKETS_NEEDLESS$UserJoinTeamToHelpResp)) {
            // Other types defer to Object identity, which is false once o is not this.
            return super.equals(o);
        } else {
            PB_TEAM_TICKETS_NEEDLESS$UserJoinTeamToHelpResp other = (PB_TEAM_TICKETS_NEEDLESS$UserJoinTeamToHelpResp)o;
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
