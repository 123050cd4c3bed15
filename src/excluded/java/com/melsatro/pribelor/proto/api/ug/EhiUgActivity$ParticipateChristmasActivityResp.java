package com.melsatro.pribelor.proto.api.ug;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.melsatro.pribelor.proto.base.PB_Base$BaseResp;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Each field has both an RPC id and a JSON key, and BaseResp uses id 255.
 */
@RpcKeep
public final class EhiUgActivity$ParticipateChristmasActivityResp implements Serializable, Cloneable {
    public static final long serialVersionUID = 0L;
    @RpcFieldTag(
        id = 1
    )
    @SerializedName("HasParticipated")
    public boolean hasParticipated;
    @RpcFieldTag(
        id = 2
    )
    @SerializedName("TicketAmount")
    public long ticketAmount;
    @SerializedName("BaseResp")
    @RpcFieldTag(
        id = 255
    )
    public PB_Base$BaseResp baseResp;

    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof EhiUgActivity$ParticipateChristmasActivityResp)) {
            return super.equals(obj);
        } else {
            EhiUgActivity$ParticipateChristmasActivityResp other = (EhiUgActivity$ParticipateChristmasActivityResp)obj;
            // Primitive fields are compared first, and baseResp is compared only when both of them
            // match.
            if (this.hasParticipated != other.hasParticipated) {
                return false;
            } else if (this.ticketAmount != other.ticketAmount) {
                return false;
            } else {
                if (this.baseResp == null) {
                    if (other.baseResp != null) {
                        return false;
                    }
                } else if (!this.baseResp.equals(other.baseResp)) {
                    return false;
                }

                return true;
            }
        }
    }

    public int hashCode() {
        int i = 0 + (this.hasParticipated ? 1 : 0);
        i *= 31;
        int i2 = 0;
        // The high and low 32 bits are XORed, as Long.hashCode does. hasParticipated true,
        // ticketAmount 5 and baseResp null give (31 + 5) * 31 = 1116.
        int i3 = (i + (int)(this.ticketAmount ^ this.ticketAmount >>> 32)) * 31;
        if (this.baseResp != null) {
            i2 = this.baseResp.hashCode();
        }

        return i3 + i2;
    }
}
