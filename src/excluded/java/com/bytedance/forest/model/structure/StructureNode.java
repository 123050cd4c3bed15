/*
 * A tree node over a content type. It exposes its content and children, and maps another node to a
 * tree key.
 */
package com.bytedance.forest.model.structure;

import com.bytedance.forest.model.CyroTorTechEvent;

import org.jetbrains.annotations.NotNull;

public interface StructureNode<Content> {
    
    @NotNull
    Iterable<StructureNode<Content>> getChildren();
    
    Content getContent();
    
    @NotNull
    CyroTorTechEvent.TreeKey resolve(@NotNull StructureNode structureNode);
}
