/*
 * Receives FixSizeLinkedList events: each added item along with a fullness flag, and the list
 * becoming full.
 */
package com.bytedance.helios.common.utils;

import org.jetbrains.annotations.NotNull;

public interface FixSizeLinkedListCallback<T> {
    void onItemAdded(@NotNull FixSizeLinkedList<T> self, T newItem, boolean isFull);

    void onFull(@NotNull FixSizeLinkedList<T> self);
}
