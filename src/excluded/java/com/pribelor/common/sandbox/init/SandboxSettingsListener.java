package com.pribelor.common.sandbox.init;

import com.bytedance.privacy.sandbox.SandboxManager;

import abtest.AbConfigSnapshot;
import app.settings.SettingsListener;

public final class SandboxSettingsListener implements SettingsListener {
    @Override
    public final void onSettingsChanged(AbConfigSnapshot abConfigSnapshot) {
        // Every settings change is forwarded; the snapshot itself is ignored.
        SandboxManager.INSTANCE.onSettingsUpdate();
    }
}
