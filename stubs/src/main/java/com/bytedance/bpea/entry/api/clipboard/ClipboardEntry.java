// Stand-in for the privacy API entry SDK's clipboard entry (not served): a clipboard call goes
// through only with a cert that names its use site (a token); otherwise it is refused with a
// BPEAException, as the SDK's policy check would. The clipboard itself is the system one.
package com.bytedance.bpea.entry.api.clipboard;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;

import com.bytedance.bpea.basics.BPEAException;
import com.bytedance.bpea.basics.Cert;

public final class ClipboardEntry {
    private ClipboardEntry() {}

    private static void check(Cert cert) throws BPEAException {
        String token = cert == null ? null : cert.certToken();
        if (token == null || token.isEmpty()) {
            throw new BPEAException(-1, "clipboard call without a cert token");
        }
    }

    public static ClipData getPrimaryClip(ClipboardManager manager, Cert cert) throws BPEAException {
        check(cert);
        return manager.getPrimaryClip();
    }

    public static ClipDescription getPrimaryClipDescription(ClipboardManager manager, Cert cert) throws BPEAException {
        check(cert);
        return manager.getPrimaryClipDescription();
    }

    public static void setPrimaryClip(ClipboardManager manager, ClipData clip, Cert cert) throws BPEAException {
        check(cert);
        manager.setPrimaryClip(clip);
    }
}
