package com.melsatro.ailesson.common.v1;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

import app.binding3.NameAlias;

/**
 * Action record. allowedWhen is a string list and paramsSchema a nested RPC object, and both are
 * compared with their own equals.
 */
@RpcKeep
public final class AiLessonCommon$LessonSceneAction implements Serializable, Cloneable {
    private static final long serialVersionUID = 0;

    @RpcFieldTag(id = 1)
    public String id;

    @RpcFieldTag(id = 2)
    public String kind;

    @RpcFieldTag(id = 3)
    public String description;

    @NameAlias("target_id")
    @RpcFieldTag(id = 4)
    public String targetId;

    @NameAlias("params_schema")
    @RpcFieldTag(id = 5)
    public AiLessonCommon$LessonSceneActionParamsSchema paramsSchema;

    /**
     * The order of entries matters for equals. A null list and an empty list are unequal.
     */
    @NameAlias("allowed_when")
    @RpcFieldTag(id = 6, tag = RpcFieldTag.Tag.REPEATED)
    public List<String> allowedWhen;

    /**
     * A freshly constructed instance holds false, the Java default for a boolean field.
     */
    @RpcFieldTag(id = 7)
    public boolean idempotent;

    @Override
    public Object clone() throws CloneNotSupportedException {
        // This is a shallow copy. paramsSchema and the allowedWhen list are shared with the
        // original.
        return super.clone();
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof AiLessonCommon$LessonSceneAction)) {
            return super.equals(object);
        }
        AiLessonCommon$LessonSceneAction another = (AiLessonCommon$LessonSceneAction) object;
        if (this.id == null ? another.id != null : !this.id.equals(another.id)) {
            return false;
        }
        if (this.kind == null ? another.kind != null : !this.kind.equals(another.kind)) {
            return false;
        }
        if (this.description == null ? another.description != null : !this.description.equals(another.description)) {
            return false;
        }
        if (this.targetId == null ? another.targetId != null : !this.targetId.equals(another.targetId)) {
            return false;
        }
        if (this.paramsSchema == null ? another.paramsSchema != null : !this.paramsSchema.equals(another.paramsSchema)) {
            return false;
        }
        if (this.allowedWhen == null ? another.allowedWhen != null : !this.allowedWhen.equals(another.allowedWhen)) {
            return false;
        }
        if (this.idempotent != another.idempotent) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 0;
        result = result * 31 + (id == null ? 0 : id.hashCode());
        result = result * 31 + (kind == null ? 0 : kind.hashCode());
        result = result * 31 + (description == null ? 0 : description.hashCode());
        result = result * 31 + (targetId == null ? 0 : targetId.hashCode());
        result = result * 31 + (paramsSchema == null ? 0 : paramsSchema.hashCode());
        result = result * 31 + (allowedWhen == null ? 0 : allowedWhen.hashCode());
        // true adds 1 and false adds 0. This differs from Boolean.hashCode's 1231 and 1237 but
        // still agrees with equals.
        result = result * 31 + (idempotent ? 1 : 0);
        return result;
    }
}
