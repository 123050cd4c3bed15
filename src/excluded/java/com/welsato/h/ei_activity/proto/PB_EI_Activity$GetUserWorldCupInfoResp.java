package com.welsato.h.ei_activity.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;
import java.util.List;

import app.binding3.NameAlias;

@RpcKeep
public final class PB_EI_Activity$GetUserWorldCupInfoResp implements Serializable, Cloneable {

    private static final long serialVersionUID = 0L;
    @RpcFieldTag(id = 255)
    @NameAlias("BaseResp")
    public PB_Base$BaseResp baseResp;
    /**
     * Order matters: equals compares this list with List.equals, so the same names in another
     * order make two responses differ.
     */
    @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
    public List<String> guessTeamNameList;
    @RpcFieldTag(id = 2)
    public PB_EI_Activity$HitWorldCupAward guessAward;
    @RpcFieldTag(id = 3)
    public PB_EI_Activity$HitWorldCupAward finalAward;


    /**
     * Shallow copy; guessAward, finalAward and the name list stay shared with the original.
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
        if (!(obj instanceof PB_EI_Activity$GetUserWorldCupInfoResp)) {
            return super.equals(obj);
        }
        PB_EI_Activity$GetUserWorldCupInfoResp that = (PB_EI_Activity$GetUserWorldCupInfoResp) obj;

        if (this.guessTeamNameList == null ? that.guessTeamNameList != null : !this.guessTeamNameList.equals(that.guessTeamNameList)) {
            return false;
        }

        if (this.guessAward == null ? that.guessAward != null : !this.guessAward.equals(that.guessAward)) {
            return false;
        }

        if (this.finalAward == null ? that.finalAward != null : !this.finalAward.equals(that.finalAward)) {
            return false;
        }

        if (this.baseResp == null ? that.baseResp != null : !this.baseResp.equals(that.baseResp)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // guessAward and finalAward have the same type but sit at different positions in the
        // 31-multiplier chain, so swapping their values usually changes the hash.
        int result = 0;
        result = 31 * result + (guessTeamNameList != null ? guessTeamNameList.hashCode() : 0);
        result = 31 * result + (guessAward != null ? guessAward.hashCode() : 0);
        result = 31 * result + (finalAward != null ? finalAward.hashCode() : 0);
        result = 31 * result + (baseResp != null ? baseResp.hashCode() : 0);
        return result;
    }
}
