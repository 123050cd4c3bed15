package com.ss.android.business.web.tooltips;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

/**
 * Listener for tooltip events linked to page script: show and hide notices, showing a tooltip by
 * title, body and uuid, hiding or updating text by uuid, raw JSON events, and dismissal.
 */
public interface ToolTipJsListener {

    void onShow();

    void onHide();

    void showTooltip(@NotNull String title, @NotNull String body, @NotNull String uuid);

    void hideTooltip(@NotNull String uuid);

    void onJsEvent(JSONObject event);

    void updateTooltipText(@NotNull String uuid);

    void onDismiss();

}
