package com.melsatro.ailesson.common.v1;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

import app.binding3.NameAlias;

/**
 * Fields are identified by their RpcFieldTag ids, not by declaration order. Each NameAlias holds
 * the snake_case name of a multi-word field.
 */
@RpcKeep
public final class AiLessonCommon$LessonSceneActionParam implements Serializable, Cloneable {
    private static final long serialVersionUID = 0;

    @RpcFieldTag(id = 1)
    public String type;

    @RpcFieldTag(id = 2, tag = RpcFieldTag.Tag.REPEATED)
    @NameAlias(value = "enum_values")
    public List<AiLessonCommon$LessonSceneActionParamEnumValue> enumValues;

    /**
     * The bounds are primitives, so an unset bound reads as 0.0 and cannot be told apart from an
     * explicit zero.
     */
    @RpcFieldTag(id = 3)
    public double minimum;

    @RpcFieldTag(id = 4)
    public double maximum;

    @RpcFieldTag(id = 5)
    @NameAlias(value = "min_length")
    public int minLength;

    @RpcFieldTag(id = 6)
    @NameAlias(value = "max_length")
    public int maxLength;

    @RpcFieldTag(id = 7)
    public String pattern;

    /**
     * This is a shallow copy: the clone shares the same enumValues list as this object.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object that) {
        if (that == this) return true;
        if (!(that instanceof AiLessonCommon$LessonSceneActionParam))
            return super.equals(that);
        AiLessonCommon$LessonSceneActionParam other = (AiLessonCommon$LessonSceneActionParam) that;
        // Double.compare treats NaN as equal to NaN and 0.0 as unequal to -0.0, which matches the
        // bit-based hash below. A field added here must also be added to hashCode.
        return (this.type == null ? other.type == null : this.type.equals(other.type)) && (this.enumValues == null ? other.enumValues == null : this.enumValues.equals(other.enumValues)) && (Double.compare(this.minimum, other.minimum) == 0) && (Double.compare(this.maximum, other.maximum) == 0) && (this.minLength == other.minLength) && (this.maxLength == other.maxLength) && (this.pattern == null ? other.pattern == null : this.pattern.equals(other.pattern));
    }

    @Override
    public int hashCode() {
        int result = 0;
        result = result * 31 + ((this.type != null) ? this.type.hashCode() : 0);
        result = result * 31 + ((this.enumValues != null) ? this.enumValues.hashCode() : 0);
        // This folds the 64 bits of the double into an int. 0.0 adds 0 here, but -0.0 does not.
        result = result * 31 + (int) (Double.doubleToLongBits(this.minimum)^(Double.doubleToLongBits(this.minimum)>>>32));
        result = result * 31 + (int) (Double.doubleToLongBits(this.maximum)^(Double.doubleToLongBits(this.maximum)>>>32));
        result = result * 31 + this.minLength;
        result = result * 31 + this.maxLength;
        result = result * 31 + ((this.pattern != null) ? this.pattern.hashCode() : 0);
        return result;
    }
}
