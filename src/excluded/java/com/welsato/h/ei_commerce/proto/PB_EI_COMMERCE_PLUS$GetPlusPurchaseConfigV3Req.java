package com.welsato.h.ei_commerce.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;
import java.util.List;

import app.binding3.NameAlias;

@RpcKeep
public final class PB_EI_COMMERCE_PLUS$GetPlusPurchaseConfigV3Req implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(id = 1)
    public int plusPurchaseChannel;
    // 请求的活动码列表
    @RpcFieldTag(id = 2, tag = RpcFieldTag.Tag.REPEATED)
    public List<String> requestActivityCodes;
    // 触发活动码
    @RpcFieldTag(id = 3)
    public String triggerActivityCode;
    // 来源页
    @RpcFieldTag(id = 4)
    public String page;
    @NameAlias("BaseReq")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseReq baseReq;

    /**
     * The clone shares requestActivityCodes with the original, so adding a code through one list
     * shows up in both.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof PB_EI_COMMERCE_PLUS$GetPlusPurchaseConfigV3Req)) {
            return super.equals(obj);
        } else {
            PB_EI_COMMERCE_PLUS$GetPlusPurchaseConfigV3Req that = (PB_EI_COMMERCE_PLUS$GetPlusPurchaseConfigV3Req)obj;
            if (this.plusPurchaseChannel != that.plusPurchaseChannel) {
                return false;
            }
            // List.equals is order-sensitive: codes ["a","b"] and ["b","a"] make the requests
            // unequal. A null list never equals an empty one.
            if (this.requestActivityCodes == null ? that.requestActivityCodes != null
                    : !this.requestActivityCodes.equals(that.requestActivityCodes)) {
                return false;
            }
            if (this.triggerActivityCode == null ? that.triggerActivityCode != null
                    : !this.triggerActivityCode.equals(that.triggerActivityCode)) {
                return false;
            }
            if (this.page == null ? that.page != null : !this.page.equals(that.page)) {
                return false;
            }
            if (this.baseReq == null ? that.baseReq != null : !this.baseReq.equals(that.baseReq)) {
                return false;
            }
            return true;
        }
    }

    /**
     * Every field that equals compares is hashed here, so equal requests always hash alike. Keep
     * the two methods in step when adding a field.
     */
    @Override
    public int hashCode() {
        int result = 0;
        result = result * 31 + this.plusPurchaseChannel;
        // A null list adds 0, but an empty list adds 1, the List hash of no elements.
        result = result * 31 + (this.requestActivityCodes != null ? this.requestActivityCodes.hashCode() : 0);
        result = result * 31 + (this.triggerActivityCode != null ? this.triggerActivityCode.hashCode() : 0);
        result = result * 31 + (this.page != null ? this.page.hashCode() : 0);
        result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
        return result;
    }
}
