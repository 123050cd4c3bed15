package com.welsato.h.ei_commerce.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;
import java.util.List;

import app.binding3.NameAlias;

@RpcKeep
public final class PB_EI_COMMERCE_PLUS$GetQuestionEntranceConfigResp implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(id = 255)
    @NameAlias("BaseResp")
    public PB_Base$BaseResp baseResp;
    /**
     * Repeated field held as a List. It may be null, and null is treated differently from an empty
     * list.
     */
    @RpcFieldTag(
            id = 1,
            tag = RpcFieldTag.Tag.REPEATED
    )
    @NameAlias("CardConfigList")
    public List<PB_EI_COMMERCE_PLUS$CardConfig> cardConfigList;

    public boolean equals(Object that) {
        if(that == this) {
            return true;
        } else if(!(that instanceof PB_EI_COMMERCE_PLUS$GetQuestionEntranceConfigResp)) {
            return super.equals(that);
        } else {
            PB_EI_COMMERCE_PLUS$GetQuestionEntranceConfigResp thatObj = (PB_EI_COMMERCE_PLUS$GetQuestionEntranceConfigResp)that;
            // List.equals is order-sensitive. A null list never equals an empty one, and the two
            // hash differently (0 versus 1), so equals and hashCode stay consistent.
            if(this.cardConfigList != null) {
                if(!this.cardConfigList.equals(thatObj.cardConfigList)) {
                    return false;
                }
            } else if(thatObj.cardConfigList != null) {
                return false;
            }

            // Null baseResp matches only another null.
            if(this.baseResp != null) {
                if(!this.baseResp.equals(thatObj.baseResp)) {
                    return false;
                }
            } else if(thatObj.baseResp != null) {
                return false;
            }

            return true;
        }
    }

    public int hashCode() {
        int result = 0;
        result = result * 31 + (this.cardConfigList != null?this.cardConfigList.hashCode():0);
        result = result * 31 + (this.baseResp != null?this.baseResp.hashCode():0);
        return result;
    }

    /**
     * Shallow copy: the clone shares cardConfigList, so adding to the list through either object
     * changes both.
     */
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
