/*
 * Callback contract through which a query reports its outcome as one ViewAction.
 */
package com.pribelor.business.fullpage.query.viewmodel.handler;

import app.dispatch.ViewAction;

import org.jetbrains.annotations.NotNull;

public interface QueryListener {
    void onResult(@NotNull ViewAction viewAction);
}
