/*
 * Strategy interface that derives a name string from a SchemaBundle.
 */
package com.bytedance.hybrid.spark.schema;

import org.jetbrains.annotations.NotNull;

public interface SchemaNameResolver {
    String resolveName(@NotNull SchemaBundle bundle);
}
