/*
 * Declares a source of callbacks, each taking a MotionEvent and returning Unit, exposed as
 * dispatch touch event listeners.
 */
package com.bytedance.android.ehi.ui.view.layout;

import android.view.MotionEvent;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public interface TouchEventListenersProvider {
    @NotNull
    List<Function1<MotionEvent, Unit>> getDispatchTouchEventListeners();
}
