/*
 * b returns true when the member's element carries RpcFieldTypeAnnotation, or carries RpcTypeInfo
 * with a value other than FieldType.BODY. a does nothing.
 */
package app.serialize;

import annotations.RpcFieldTypeAnnotation;
import annotations.RpcTypeInfo;

import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.a_2;
import com.google.gson.b_2;

public final class SerializedFieldExclusion implements a_2{

    @Override
    public final boolean b(b_2 f) {
        if (f.a
                .getAnnotation(RpcFieldTypeAnnotation.class) != null) {
            return true;
        }
        // A member with no RpcTypeInfo, or with RpcTypeInfo set to BODY, gives false.
        return f.a
                .getAnnotation(RpcTypeInfo.class) != null && f.a
                .getAnnotation(RpcTypeInfo.class).value() != FieldType.BODY;
    }

    @Override
    public final void a() {

    }
}
