/*
 * One shared UiEvent with no fields, exposed as a static instance.
 */
package com.pribelor.business.concurrent_solving.detail;

import app.dispatch.UiEvent;

import org.jetbrains.annotations.NotNull;

public final class DetailSingleton implements UiEvent {
    @NotNull
    public static final DetailSingleton instance = new DetailSingleton();
}
