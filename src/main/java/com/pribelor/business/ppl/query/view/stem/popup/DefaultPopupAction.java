/*
 * A stateless view action exposed as one shared instance created when the class loads, so every
 * use refers to the same object.
 */
package com.pribelor.business.ppl.query.view.stem.popup;

import org.jetbrains.annotations.NotNull;

import app.dispatch.ViewAction;

public final class DefaultPopupAction
    implements ViewAction {
    @NotNull
    public static final DefaultPopupAction INSTANCE;

    static {
        DefaultPopupAction defaultPopupAction;
        INSTANCE = defaultPopupAction = new DefaultPopupAction();
    }
}
