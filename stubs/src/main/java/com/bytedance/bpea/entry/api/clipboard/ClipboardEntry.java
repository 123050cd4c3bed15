// Stand-in for the privacy API entry SDK's clipboard entry (not served): each clipboard call runs
// through the app's BPEA entry check (BaseAuthEntry), which refuses a cert without a token (the
// use site) with a BPEAException and runs the others through the BPEA checks. The clipboard itself
// is the system one.
package com.bytedance.bpea.entry.api.clipboard;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;

import com.bytedance.bpea.basics.BPEAException;
import com.bytedance.bpea.basics.Cert;
import com.bytedance.bpea.basics.EntryCategory;
import com.bytedance.bpea.entry.common.BaseAuthEntry;

import kb.CertContext;
import kotlin.Unit;

public final class ClipboardEntry {
    private ClipboardEntry() {}

    private static CertContext entry(Cert cert, String name) {
        return new CertContext(cert, "ClipboardManager_" + name, new String[] {"clipboard"},
                EntryCategory.BPEA_ENTRY.getType(), "Clipboard");
    }

    public static ClipData getPrimaryClip(ClipboardManager manager, Cert cert) throws BPEAException {
        return BaseAuthEntry.checkAndInvoke(entry(cert, "getPrimaryClip"), manager::getPrimaryClip);
    }

    public static ClipDescription getPrimaryClipDescription(ClipboardManager manager, Cert cert) throws BPEAException {
        return BaseAuthEntry.checkAndInvoke(entry(cert, "getPrimaryClipDescription"), manager::getPrimaryClipDescription);
    }

    public static void setPrimaryClip(ClipboardManager manager, ClipData clip, Cert cert) throws BPEAException {
        BaseAuthEntry.checkAndInvoke(entry(cert, "setPrimaryClip"), () -> {
            manager.setPrimaryClip(clip);
            return Unit.INSTANCE;
        });
    }
}
