package com.melsatro.ailesson.common.v1;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

import app.binding3.NameAlias;

@RpcKeep
public final class AiLessonCommon$LessonSceneActionParamEnumValue implements Serializable, Cloneable {
    private static final long serialVersionUID = 0;

    /**
     * Only stringValue can be null. The other three slots default to 0.0, false and 0, so an
     * unused slot looks like a real zero.
     */
    @RpcFieldTag(id = 1)
    @NameAlias(value = "string_value")
    public String stringValue;

    @RpcFieldTag(id = 2)
    @NameAlias(value = "number_value")
    public double numberValue;

    @RpcFieldTag(id = 3)
    @NameAlias(value = "bool_value")
    public boolean boolValue;

    @RpcFieldTag(id = 4)
    @NameAlias(value = "integer_value")
    public long integerValue;

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object that) {
        if (that == this) return true;
        if (!(that instanceof AiLessonCommon$LessonSceneActionParamEnumValue))
            return super.equals(that);
        AiLessonCommon$LessonSceneActionParamEnumValue other = (AiLessonCommon$LessonSceneActionParamEnumValue) that;
        return (this.stringValue == null ? other.stringValue == null : this.stringValue.equals(other.stringValue)) && (Double.compare(this.numberValue, other.numberValue) == 0) && (this.boolValue == other.boolValue) && (this.integerValue == other.integerValue);
    }

    @Override
    public int hashCode() {
        int result = 0;
        result = result * 31 + ((this.stringValue != null) ? this.stringValue.hashCode() : 0);
        result = result * 31 + (int) (Double.doubleToLongBits(this.numberValue)^(Double.doubleToLongBits(this.numberValue)>>>32));
        // true adds 1 at this step and false adds 0.
        result = result * 31 + (this.boolValue ? 1 : 0);
        // This folds the long into an int. An integerValue of 1L << 32 hashes the same as 1.
        result = result * 31 + (int) (this.integerValue^(this.integerValue>>>32));
        return result;
    }
}
