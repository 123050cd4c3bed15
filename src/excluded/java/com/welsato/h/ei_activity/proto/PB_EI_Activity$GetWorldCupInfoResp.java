package com.welsato.h.ei_activity.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;
import java.util.List;

import app.binding3.NameAlias;

@RpcKeep
public final class PB_EI_Activity$GetWorldCupInfoResp implements Serializable, Cloneable {

    private static final long serialVersionUID = 0L;
    @RpcFieldTag(id = 255)
    @NameAlias("BaseResp")
    public PB_Base$BaseResp baseResp;
    @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
    public List<String> teamNameList;
    @RpcFieldTag(id = 2)
    public long guessCount;
    @RpcFieldTag(id = 3)
    public long beginTimeSec;
    @RpcFieldTag(id = 4)
    public long guessEndTimeSec;
    @RpcFieldTag(id = 5)
    public long endTimeSec;
    @RpcFieldTag(id = 6)
    public String championTeam;
    @RpcFieldTag(id = 7)
    public boolean purchasedPlus;
    /**
     * Declaration order does not follow the tag ids here (7, 10, 8, 9); equals and hashCode walk
     * the fields in declaration order, with baseResp last.
     */
    @RpcFieldTag(id = 10)
    public boolean isPlus;
    @RpcFieldTag(id = 8)
    public PB_EI_Activity$WorldCupAwardInfo worldCupAwardInfo;
    @RpcFieldTag(id = 9)
    public int stage;


    /**
     * Shallow: teamNameList and worldCupAwardInfo are shared with the clone.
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
        if (!(obj instanceof PB_EI_Activity$GetWorldCupInfoResp)) {
            return super.equals(obj);
        }
        PB_EI_Activity$GetWorldCupInfoResp that = (PB_EI_Activity$GetWorldCupInfoResp) obj;

        // A null teamNameList never equals an empty list, and lists compare element by element in
        // order.
        if (this.teamNameList == null ? that.teamNameList != null : !this.teamNameList.equals(that.teamNameList)) {
            return false;
        }

        if (this.guessCount != that.guessCount) {
            return false;
        }

        if (this.beginTimeSec != that.beginTimeSec) {
            return false;
        }

        if (this.guessEndTimeSec != that.guessEndTimeSec) {
            return false;
        }

        if (this.endTimeSec != that.endTimeSec) {
            return false;
        }

        if (this.championTeam == null ? that.championTeam != null : !this.championTeam.equals(that.championTeam)) {
            return false;
        }

        if (this.purchasedPlus != that.purchasedPlus) {
            return false;
        }

        if (this.isPlus != that.isPlus) {
            return false;
        }

        if (this.worldCupAwardInfo == null ? that.worldCupAwardInfo != null : !this.worldCupAwardInfo.equals(that.worldCupAwardInfo)) {
            return false;
        }

        if (this.stage != that.stage) {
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
        result = 31 * result + (teamNameList != null ? teamNameList.hashCode() : 0);
        // Each long is folded as (int) (v ^ (v >>> 32)): guessCount = 3 gives 3 ^ 0 = 3, and 2^32
        // gives high word 1 XOR low word 0 = 1.
        result = 31 * result + (int) (guessCount ^ (guessCount >>> 32));
        result = 31 * result + (int) (beginTimeSec ^ (beginTimeSec >>> 32));
        result = 31 * result + (int) (guessEndTimeSec ^ (guessEndTimeSec >>> 32));
        result = 31 * result + (int) (endTimeSec ^ (endTimeSec >>> 32));
        result = 31 * result + (championTeam != null ? championTeam.hashCode() : 0);
        // purchasedPlus and isPlus each add 1 or 0, at different positions in the chain, so the
        // two flags affect the hash separately.
        result = 31 * result + (purchasedPlus ? 1 : 0);
        result = 31 * result + (isPlus ? 1 : 0);
        result = 31 * result + (worldCupAwardInfo != null ? worldCupAwardInfo.hashCode() : 0);
        result = 31 * result + (int) stage;
        result = 31 * result + (baseResp != null ? baseResp.hashCode() : 0);
        return result;
    }
}
