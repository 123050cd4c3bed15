/*
 * Describes an entry that a queue can order and show: it has a string key, an integer priority, an
 * active flag and a show action. Its finish listener is called with the item and a Boolean.
 */
package com.fenrozo.common.popqueue.base;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

public interface PopItem {

    @NotNull
    public String getKey();

    public int getPriority();

    public boolean isActive();

    public void show();

    void setFinishListener(@NotNull Function2<? super PopItem, ? super Boolean, Unit> listener);

    public boolean matches(
            @NotNull String tag,
            @NotNull String pageName,
            List<String> includes,
            @NotNull List<String> excludes
    );
}
