package com.melsatro.ailesson.common.v1;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import app.binding3.NameAlias;

@RpcKeep
public final class AiLessonCommon$LessonSceneActionParamsSchema implements Serializable, Cloneable {
    private static final long serialVersionUID = 0;

    @RpcFieldTag(id = 1)
    public String type;

    /**
     * Tag 2 belongs to additionalProperties below. Ids, not declaration order, identify the
     * fields, so reordering the fields changes nothing and renumbering them does.
     */
    @RpcFieldTag(id = 3)
    public Map<String, AiLessonCommon$LessonSceneActionParam> properties;

    @RpcFieldTag(id = 4, tag = RpcFieldTag.Tag.REPEATED)
    public List<String> required;

    @RpcFieldTag(id = 2)
    @NameAlias(value = "additional_properties")
    public boolean additionalProperties;

    /**
     * This is a shallow copy: the properties map and the required list are shared with the
     * original.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object that) {
        if (that == this) return true;
        if (!(that instanceof AiLessonCommon$LessonSceneActionParamsSchema))
            return super.equals(that);
        AiLessonCommon$LessonSceneActionParamsSchema other = (AiLessonCommon$LessonSceneActionParamsSchema) that;
        // List equality depends on order, so required ["a", "b"] is not equal to ["b", "a"]. The
        // properties map compares its entries by key.
        return (this.type == null ? other.type == null : this.type.equals(other.type)) && (this.properties == null ? other.properties == null : this.properties.equals(other.properties)) && (this.required == null ? other.required == null : this.required.equals(other.required)) && (this.additionalProperties == other.additionalProperties);
    }

    @Override
    public int hashCode() {
        int result = 0;
        result = result * 31 + ((this.type != null) ? this.type.hashCode() : 0);
        result = result * 31 + ((this.properties != null) ? this.properties.hashCode() : 0);
        result = result * 31 + ((this.required != null) ? this.required.hashCode() : 0);
        result = result * 31 + (this.additionalProperties ? 1 : 0);
        return result;
    }
}
