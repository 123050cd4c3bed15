/*
 * Stateless ViewAction shared through INSTANCE. It has no fields or behaviour of its own.
 */
package com.pribelor.business.fullpage.query.view.stem.popup;

import org.jetbrains.annotations.NotNull;

import app.dispatch.ViewAction;

public final class DefaultPopupConfig implements ViewAction {
    @NotNull
    public static final DefaultPopupConfig INSTANCE = new DefaultPopupConfig();
}
