package com.welsato.h.bmw.proto;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;
import java.util.List;

/**
 * Response listing crowd packs with paging info. It has the same shape as the other list
 * responses: the list has id 1, search info id 2 and the base response id 255.
 */
@RpcKeep
public final class PB_Bmw$ListCrowdPackResp implements Serializable, Cloneable {
    /**
     * Kept at zero so Java serialization does not follow field changes in this class.
     */
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(id = 255)
    @NameAlias("BaseResp")
    public PB_Base$BaseResp baseResp;
    @RpcFieldTag(id = 2)
    public Model_Bmw$SearchInfo searchInfo;
    /**
     * This has no initializer, so it is null rather than empty when absent.
     */
    @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
    public List<Model_Bmw$CrowdPack> crowdPackList;

    /**
     * A shallow copy: the crowd pack list and search info are shared, not duplicated.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * The checks run in order: crowd pack list, search info, base response. The first mismatch
     * returns false. Null equals only null, so an absent list differs from an empty one.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else {
            boolean result;
            if (o instanceof PB_Bmw$ListCrowdPackResp) {
                PB_Bmw$ListCrowdPackResp resp = (PB_Bmw$ListCrowdPackResp)o;
                Object left;
                Object right;
                crowdPackListMatches: {
                    if (this.crowdPackList != null) {
                        left = this.crowdPackList;
                        right = resp.crowdPackList;
                        if (left.equals(right)) {
                            break crowdPackListMatches;
                        }
                    } else if (resp.crowdPackList == null) {
                        break crowdPackListMatches;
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
     * Each field is weighted by a further power of 31. Example: list hash 1, search info 1 and
     * base 1 give (1 × 31 + 1) × 31 + 1 = 993.
     */
    @Override
    public int hashCode() {
        byte seed = 0;
        int hash = seed + (this.crowdPackList != null ? this.crowdPackList.hashCode() : 0);
        hash *= 31;
        hash += this.searchInfo != null ? this.searchInfo.hashCode() : 0;
        hash *= 31;
        hash += this.baseResp != null ? this.baseResp.hashCode() : 0;
        return hash;
    }
}
