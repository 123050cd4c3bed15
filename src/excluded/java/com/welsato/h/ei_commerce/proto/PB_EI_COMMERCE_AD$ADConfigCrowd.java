package com.welsato.h.ei_commerce.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Crowd settings. The tag ids identify fields in serialized form, so keep each id tied to its
 * field when editing.
 */
@RpcKeep
public final class PB_EI_COMMERCE_AD$ADConfigCrowd implements Serializable, Cloneable {
    /**
     * Kept at 0. Java serialization rejects a stream whose stored UID differs, so changing this
     * breaks reading instances serialized earlier.
     */
    private static final long serialVersionUID = 0;
    @RpcFieldTag(
        id = 1
    )
    public long watchTimesPerCrowd;
    @RpcFieldTag(
        id = 2
    )
    public long accelerateStageNum;
    @RpcFieldTag(
        id = 3
    )
    @NameAlias("switch_unlock")
    public boolean switchUnlock;
    @RpcFieldTag(
        id = 4
    )
    @NameAlias("switch_accelerate")
    public boolean switchAccelerate;

    public PB_EI_COMMERCE_AD$ADConfigCrowd() {
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof PB_EI_COMMERCE_AD$ADConfigCrowd)) {
            return super.equals(obj);
        } else {
            PB_EI_COMMERCE_AD$ADConfigCrowd other = (PB_EI_COMMERCE_AD$ADConfigCrowd)obj;
            if (this.watchTimesPerCrowd != other.watchTimesPerCrowd) {
                return false;
            } else if (this.accelerateStageNum != other.accelerateStageNum) {
                return false;
            } else if (this.switchUnlock != other.switchUnlock) {
                return false;
            } else {
                return this.switchAccelerate == other.switchAccelerate;
            }
        }
    }

    @Override
    public int hashCode() {
        int result = 0;
        long $v = this.watchTimesPerCrowd;
        // Folds 64 bits into 32 by XORing the high and low halves, as Long.hashCode does. Both -1L
        // and 0L give 0.
        result = result * 31 + (int)($v ^ $v >>> 32);
        $v = this.accelerateStageNum;
        result = result * 31 + (int)($v ^ $v >>> 32);
        // Booleans add 1 or 0. Example: 1, 2, true, false hashes to ((1*31+2)*31+1)*31+0 = 31744.
        result = result * 31 + (this.switchUnlock ? 1 : 0);
        result = result * 31 + (this.switchAccelerate ? 1 : 0);
        return result;
    }
}
