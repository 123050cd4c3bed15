/*
 * Turns shortcut entries from the question proto into result items. It returns an empty list when
 * disabled and treats a null entry list as empty. It keeps only entries whose text and chat guide
 * text are both present and not blank, and keeps their order.
 */
package com.pribelor.business.concurrent_solving.result;

import com.welsato.h.question.proto.PB_QUESTION;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

/**
 * 结果管理工具。
 */
public final class CyroTorResultHolder {
    public static final int DEFAULT = 0;

    // 文本或引导文案缺失、空白的条目会被过滤
    @NotNull
    public static List<CyroTorResultItem> toShortcutItems(List<PB_QUESTION.ShortCutEntry> entries, boolean enabled) {
        // When disabled it returns Kotlin's shared read-only empty list, so callers must not add
        // to the result; the enabled path builds a new ArrayList.
        if (!enabled) {
            return (List) EmptyList.INSTANCE;
        }
        Iterable<PB_QUESTION.ShortCutEntry> source = entries != null ? entries : (List) EmptyList.INSTANCE;
        ArrayList<CyroTorResultItem> items = new ArrayList<>();
        for (PB_QUESTION.ShortCutEntry entry : source) {
            CyroTorResultItem item = null;
            if (entry != null) {
                String text = entry.text;
                if (text != null && StringsKt.isBlank(text)) {
                    text = null;
                }
                if (text != null) {
                    String chatGuideText = entry.chatGuideText;
                    if (chatGuideText != null && StringsKt.isBlank(chatGuideText)) {
                        chatGuideText = null;
                    }
                    if (chatGuideText != null) {
                        // A null key becomes an empty string, and the icon is passed on as it is.
                        // Example: text "A" with guide "  " is dropped; text "A", guide "B" and
                        // key null give an item with key "".
                        item = new CyroTorResultItem(text, entry.key != null ? entry.key : "", entry.icon, chatGuideText);
                    }
                }
            }
            if (item != null) {
                items.add(item);
            }
        }
        return items;
    }
}
