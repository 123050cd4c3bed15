package com.welsato.h.team.tickets.needless.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

// free_ticket 用户点击去助力
@RpcKeep
public final class PB_TEAM_TICKETS_NEEDLESS$UserJoinTeamToHelpReq implements Serializable, Cloneable {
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
    public PB_Base$BaseReq baseReq;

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
        } else if (!(o instanceof PB_TEAM_TICKETS_NEEDLESS$UserJoinTeamToHelpReq)) {
            // Other types fall to Object.equals, which compares identity; since o is not this, the
            // result is false.
            return super.equals(o);
        } else {
            PB_TEAM_TICKETS_NEEDLESS$UserJoinTeamToHelpReq other = (PB_TEAM_TICKETS_NEEDLESS$UserJoinTeamToHelpReq)o;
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
