/*
 * Supplies a dialog state listener that ignores every transition, plus a zero default state
 * constant and an empty marker type.
 */
package com.fenrozo.common.popdialog;

public final class PopDialogDefaults implements StateChangeListener<PopDialogStates.DialogState> {

    public static final int DEFAULT_STATE;

    static {
        DEFAULT_STATE = 0;
    }

    @Override
    public void onStateChanged(PopDialogStates.DialogState oldState, PopDialogStates.DialogState newState) {
    }

    public static final class Marker {

    }


}
