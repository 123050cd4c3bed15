package com.melsatro.ailesson.common.v1;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

import app.binding3.NameAlias;

@RpcKeep
public final class AiLessonCommon$LessonSceneCue implements Serializable, Cloneable {
    private static final long serialVersionUID = 0;

    @RpcFieldTag(id = 1)
    public String anchor;

    /**
     * These are two separate start times. Nothing here orders interactionStartSec relative to
     * visualStartSec.
     */
    @RpcFieldTag(id = 2)
    @NameAlias(value = "visual_start_sec")
    public double visualStartSec;

    @RpcFieldTag(id = 3)
    @NameAlias(value = "interaction_start_sec")
    public double interactionStartSec;

    @RpcFieldTag(id = 4)
    public String interaction;

    /**
     * The copy is shallow, but every field is a String or a primitive, so the clone shares nothing
     * mutable.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object that) {
        if (that == this) return true;
        if (!(that instanceof AiLessonCommon$LessonSceneCue)) return super.equals(that);
        AiLessonCommon$LessonSceneCue other = (AiLessonCommon$LessonSceneCue) that;
        // Double.compare makes NaN equal to NaN and 0.0 unequal to -0.0, matching hashCode below.
        return (this.anchor == null ? other.anchor == null : this.anchor.equals(other.anchor)) && (Double.compare(this.visualStartSec, other.visualStartSec) == 0) && (Double.compare(this.interactionStartSec, other.interactionStartSec) == 0) && (this.interaction == null ? other.interaction == null : this.interaction.equals(other.interaction));
    }

    @Override
    public int hashCode() {
        int result = 0;
        result = result * 31 + ((this.anchor != null) ? this.anchor.hashCode() : 0);
        result = result * 31 + (int) (Double.doubleToLongBits(this.visualStartSec)^(Double.doubleToLongBits(this.visualStartSec)>>>32));
        result = result * 31 + (int) (Double.doubleToLongBits(this.interactionStartSec)^(Double.doubleToLongBits(this.interactionStartSec)>>>32));
        result = result * 31 + ((this.interaction != null) ? this.interaction.hashCode() : 0);
        return result;
    }
}
