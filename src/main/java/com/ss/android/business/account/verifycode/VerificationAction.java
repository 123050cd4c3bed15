/*
 * Declares the configuration setters and a change listener that a verification-code input view
 * implements. The listener is told about each text change and about completed input.
 */
package com.ss.android.business.account.verifycode;

public interface VerificationAction {
    public interface OnVerificationCodeChangedListener {
        void onInputCompleted(CharSequence text);

        void onVerCodeChanged(CharSequence text, int start, int before, int count);
    }

    void setBottomLineHeight(int height);

    void setBottomNormalColor(int color);

    void setBottomSelectedColor(int color);

    void setFigures(int figures);

    void setOnVerificationCodeChangedListener(OnVerificationCodeChangedListener listener);

    void setSelectedBackgroundColor(int color);

    void setVerCodeMargin(int margin);
}
