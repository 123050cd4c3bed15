package com.welsato.h.ei_commerce.proto;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;
import java.util.List;

/**
 * The RpcFieldTag ids must stay fixed once in use, and equals and hashCode must cover the same
 * fields.
 */
@RpcKeep
public final class PB_EI_COMMERCE_PLUS$GetUserPlusLoadResp implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    @NameAlias("PlusStatus")
    public int plusStatus;

    @RpcFieldTag(id = 2)
    @NameAlias("SubsStatus")
    public int subsStatus;

    @RpcFieldTag(id = 3)
    @NameAlias("PlusInfo")
    public PB_EI_COMMERCE_PLUS$PlusInfo plusInfo;

    @RpcFieldTag(id = 4, tag = RpcFieldTag.Tag.REPEATED)
    @NameAlias("EquityList")
    public List<PB_EI_COMMERCE_PLUS$EquityInfo> equityList;

    @RpcFieldTag(id = 5)
    @NameAlias("SubsPlatform")
    public int subsPlatform;

    @RpcFieldTag(id = 6)
    @NameAlias("IsTrail")
    public boolean isTrail;

    /**
     * A null list and an empty list compare unequal and hash differently: null gives 0, while an
     * empty List hashes to 1.
     */
    @RpcFieldTag(id = 7, tag = RpcFieldTag.Tag.REPEATED)
    @NameAlias("EquityInfosAfterTrial")
    public List<PB_EI_COMMERCE_PLUS$EquityInfo> equityInfosAfterTrial;

    @RpcFieldTag(id = 8)
    @NameAlias("PostponeTicketActivityConfig")
    public PB_EI_COMMERCE_PLUS$PostponeTicketActivityConfig postponeTicketActivityConfig;

    @RpcFieldTag(id = 9)
    @NameAlias("TicketInfo")
    public PB_EI_COMMERCE_PLUS$TicketInfo ticketInfo;

    @RpcFieldTag(id = 255)
    @NameAlias("BaseResp")
    public PB_Base$BaseResp baseResp;

    /**
     * This is a shallow copy, so equityList, equityInfosAfterTrial and the nested messages are
     * shared. Editing a list through the clone also changes the original.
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
        if (!(o instanceof PB_EI_COMMERCE_PLUS$GetUserPlusLoadResp)) {
            return super.equals(o);
        }
        PB_EI_COMMERCE_PLUS$GetUserPlusLoadResp other = (PB_EI_COMMERCE_PLUS$GetUserPlusLoadResp) o;
        if (this.plusStatus != other.plusStatus) {
            return false;
        }
        if (this.subsStatus != other.subsStatus) {
            return false;
        }
        if (this.plusInfo != null ? !this.plusInfo.equals(other.plusInfo) : other.plusInfo != null) {
            return false;
        }
        // Order counts: the same EquityInfo entries in a different order make the responses
        // unequal.
        if (this.equityList != null ? !this.equityList.equals(other.equityList) : other.equityList != null) {
            return false;
        }
        if (this.subsPlatform != other.subsPlatform) {
            return false;
        }
        if (this.isTrail != other.isTrail) {
            return false;
        }
        if (this.equityInfosAfterTrial != null ? !this.equityInfosAfterTrial.equals(other.equityInfosAfterTrial) : other.equityInfosAfterTrial != null) {
            return false;
        }
        if (this.postponeTicketActivityConfig != null ? !this.postponeTicketActivityConfig.equals(other.postponeTicketActivityConfig) : other.postponeTicketActivityConfig != null) {
            return false;
        }
        if (this.ticketInfo != null ? !this.ticketInfo.equals(other.ticketInfo) : other.ticketInfo != null) {
            return false;
        }
        if (this.baseResp != null ? !this.baseResp.equals(other.baseResp) : other.baseResp != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 0;
        // Each step multiplies by 31 before adding, so field order matters. With plusStatus 1 and
        // subsStatus 2 the running value here is 31*1+2 = 33, while the swapped values give 31*2+1
        // = 63.
        result = 31 * result + this.plusStatus;
        result = 31 * result + this.subsStatus;
        result = 31 * result + (this.plusInfo != null ? this.plusInfo.hashCode() : 0);
        result = 31 * result + (this.equityList != null ? this.equityList.hashCode() : 0);
        result = 31 * result + this.subsPlatform;
        result = 31 * result + (this.isTrail ? 1 : 0);
        result = 31 * result + (this.equityInfosAfterTrial != null ? this.equityInfosAfterTrial.hashCode() : 0);
        result = 31 * result + (this.postponeTicketActivityConfig != null ? this.postponeTicketActivityConfig.hashCode() : 0);
        result = 31 * result + (this.ticketInfo != null ? this.ticketInfo.hashCode() : 0);
        result = 31 * result + (this.baseResp != null ? this.baseResp.hashCode() : 0);
        return result;
    }
}
