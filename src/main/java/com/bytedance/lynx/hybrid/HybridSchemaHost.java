package com.bytedance.lynx.hybrid;

import android.net.Uri;

import com.bytedance.lynx.hybrid.base.HybridKitType;
import com.bytedance.lynx.hybrid.param.HybridSchemaParam;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * The contract for an object that carries a schema Uri, kit type, extra data and schema params.
 * Getters and setters come in pairs, except for the type and the readiness check. setExtraData
 * takes Map<String, ?>, while the getter returns Map<String, Object>.
 */
public interface HybridSchemaHost {
    Uri getUri();

    @NotNull
    HybridKitType getType();

    void setUri(Uri uri);

    boolean isSchemaReady();

    Map<String, Object> getExtraData();

    void setExtraData(Map<String, ?> extraData);

    HybridSchemaParam getSchemaParam();

    void setSchemaParam(HybridSchemaParam schemaParam);
}
