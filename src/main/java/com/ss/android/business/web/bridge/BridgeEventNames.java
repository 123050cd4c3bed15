/*
 * Fixed list of 17 web bridge event names, built once when the class loads. Names with a dot are
 * grouped by an "app." or "view." prefix, while page and back events have no prefix.
 */
package com.ss.android.business.web.bridge;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class BridgeEventNames {
    @NotNull
    public static final ArrayList<String> EVENT_NAMES;

    static {
        // The order of names here is the list's order for anyone who iterates it.
        ArrayList<String> names = CollectionsKt.arrayListOf(new String[]{"pageShow", "pageHide", "androidSystemBack", "systemBack", "app.notifySubmitOcrText", "app.notifyPageRefresh", "app.onLocalVisibleChange", "view.inputViewTextSubmit", "app.sendChatEvent", "view.scrollToBottom", "view.selectAllText", "view.getSelectedText", "app.fileSelectEvent", "getTutorTabChance", "pageVisible", "view.solveKeyboardChange", "app.blackboardEvent"});
        EVENT_NAMES = names;
    }
}
