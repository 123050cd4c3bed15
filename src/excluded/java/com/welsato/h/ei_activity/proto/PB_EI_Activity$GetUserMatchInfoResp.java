package com.welsato.h.ei_activity.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;
import java.util.List;

import app.binding3.NameAlias;

@RpcKeep
public final class PB_EI_Activity$GetUserMatchInfoResp implements Serializable, Cloneable {

    private static final long serialVersionUID = 0L;
    @RpcFieldTag(id = 255)
    @NameAlias("BaseResp")
    public PB_Base$BaseResp baseResp;
    @RpcFieldTag(id = 1)
    public PB_EI_Activity$GrowthMatchInfo matchInfo;
    @RpcFieldTag(id = 2, tag = RpcFieldTag.Tag.REPEATED)
    public List<PB_EI_Activity$GrowthGameWeekInfo> gameWeekList;
    @RpcFieldTag(id = 3)
    public int guessRightCnt;
    @RpcFieldTag(id = 4, tag = RpcFieldTag.Tag.REPEATED)
    public List<PB_EI_Activity$GrowthRewardInfo> totalRewardInfo;


    /**
     * Shallow: the clone shares matchInfo and both lists with the original, so a change to a list
     * through one is seen by the other.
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
        if (!(obj instanceof PB_EI_Activity$GetUserMatchInfoResp)) {
            return super.equals(obj);
        }
        PB_EI_Activity$GetUserMatchInfoResp that = (PB_EI_Activity$GetUserMatchInfoResp) obj;

        if (this.matchInfo == null ? that.matchInfo != null : !this.matchInfo.equals(that.matchInfo)) {
            return false;
        }

        // List.equals compares element by element in order, so the same entries reordered make the
        // messages unequal; a null list never equals an empty one.
        if (this.gameWeekList == null ? that.gameWeekList != null : !this.gameWeekList.equals(that.gameWeekList)) {
            return false;
        }

        if (this.guessRightCnt != that.guessRightCnt) {
            return false;
        }

        if (this.totalRewardInfo == null ? that.totalRewardInfo != null : !this.totalRewardInfo.equals(that.totalRewardInfo)) {
            return false;
        }

        if (this.baseResp == null ? that.baseResp != null : !this.baseResp.equals(that.baseResp)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        int result = 0;
        result = 31 * result + (matchInfo != null ? matchInfo.hashCode() : 0);
        // A null list adds 0, while an empty list adds its hashCode of 1, matching the null/empty
        // split in equals.
        result = 31 * result + (gameWeekList != null ? gameWeekList.hashCode() : 0);
        result = 31 * result + (int) guessRightCnt;
        result = 31 * result + (totalRewardInfo != null ? totalRewardInfo.hashCode() : 0);
        result = 31 * result + (baseResp != null ? baseResp.hashCode() : 0);
        return result;
    }

}
