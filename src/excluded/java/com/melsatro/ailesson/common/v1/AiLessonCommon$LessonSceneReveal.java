package com.melsatro.ailesson.common.v1;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

import app.binding3.NameAlias;

@RpcKeep
public final class AiLessonCommon$LessonSceneReveal implements Serializable, Cloneable {
    private static final long serialVersionUID = 0;

    /**
     * order takes part in equals and hashCode, but nothing here sorts reveals by it.
     */
    @RpcFieldTag(id = 1)
    public int order;

    @RpcFieldTag(id = 2)
    public String action;

    @RpcFieldTag(id = 3)
    @NameAlias(value = "at_sec")
    public double atSec;

    @RpcFieldTag(id = 4)
    public String method;

    @RpcFieldTag(id = 5)
    public String motion;

    @RpcFieldTag(id = 6)
    public String phrase;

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
        if (!(that instanceof AiLessonCommon$LessonSceneReveal)) return super.equals(that);
        AiLessonCommon$LessonSceneReveal other = (AiLessonCommon$LessonSceneReveal) that;
        return (this.order == other.order) && (this.action == null ? other.action == null : this.action.equals(other.action)) && (Double.compare(this.atSec, other.atSec) == 0) && (this.method == null ? other.method == null : this.method.equals(other.method)) && (this.motion == null ? other.motion == null : this.motion.equals(other.motion)) && (this.phrase == null ? other.phrase == null : this.phrase.equals(other.phrase));
    }

    @Override
    public int hashCode() {
        int result = 0;
        // order enters first and is multiplied by 31 five more times. order 1 with every other
        // field empty gives 31^5 = 28629151.
        result = result * 31 + this.order;
        result = result * 31 + ((this.action != null) ? this.action.hashCode() : 0);
        result = result * 31 + (int) (Double.doubleToLongBits(this.atSec)^(Double.doubleToLongBits(this.atSec)>>>32));
        result = result * 31 + ((this.method != null) ? this.method.hashCode() : 0);
        result = result * 31 + ((this.motion != null) ? this.motion.hashCode() : 0);
        result = result * 31 + ((this.phrase != null) ? this.phrase.hashCode() : 0);
        return result;
    }
}
