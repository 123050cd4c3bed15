package com.welsato.h.bmw.proto;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;
import java.util.List;

/**
 * Response listing activity reward records with paging info. It has the same layout as the
 * activity list response: the list has id 1, search info id 2 and the base response id 255.
 */
@RpcKeep
public final class PB_Bmw$ListActivityRewardRecordResp implements Serializable, Cloneable {
    /**
     * Held at zero so Java serialization does not tie stored instances to the current field set.
     */
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(id = 255)
    @NameAlias("BaseResp")
    public PB_Base$BaseResp baseResp;
    @RpcFieldTag(id = 2)
    public Model_Bmw$SearchInfo searchInfo;
    /**
     * Declared without an initializer, so this is null until it is set.
     */
    @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
    public List<Model_Bmw$ActivityRewardRecord> rewardRecordList;

    /**
     * A shallow copy: the record list itself is shared, so adding to the clone's list also changes
     * the original's.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * The checks run in order: record list, then search info, then base response. The first
     * mismatch returns false. Null equals only null, so an empty list differs from an absent one.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else {
            boolean result;
            if (o instanceof PB_Bmw$ListActivityRewardRecordResp) {
                PB_Bmw$ListActivityRewardRecordResp resp = (PB_Bmw$ListActivityRewardRecordResp)o;
                Object left;
                Object right;
                rewardRecordListMatches: {
                    if (this.rewardRecordList != null) {
                        left = this.rewardRecordList;
                        right = resp.rewardRecordList;
                        if (left.equals(right)) {
                            break rewardRecordListMatches;
                        }
                    } else if (resp.rewardRecordList == null) {
                        break rewardRecordListMatches;
                    }

                    result = false;
                    return result;
                }

                searchInfoMatches: {
                    if (this.searchInfo != null) {
                        left = this.searchInfo;
                        right = resp.searchInfo;
                        if (left.equals(right)) {
                            break searchInfoMatches;
                        }
                    } else if (resp.searchInfo == null) {
                        break searchInfoMatches;
                    }

                    result = false;
                    return result;
                }

                if (this.baseResp != null) {
                    if (this.baseResp.equals(resp.baseResp)) {
                        return true;
                    }
                } else if (resp.baseResp == null) {
                    return true;
                }

                result = false;
                return result;
            } else {
                result = super.equals(o);
                return result;
            }
        }
    }

    /**
     * Each step multiplies by 31 before adding the next field, so the same values in different
     * fields hash differently. List hashes depend on element order, matching List.equals.
     */
    @Override
    public int hashCode() {
        byte seed = 0;
        int hash = seed + (this.rewardRecordList != null ? this.rewardRecordList.hashCode() : 0);
        hash *= 31;
        hash += this.searchInfo != null ? this.searchInfo.hashCode() : 0;
        hash *= 31;
        hash += this.baseResp != null ? this.baseResp.hashCode() : 0;
        return hash;
    }
}
