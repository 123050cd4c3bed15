// Stand-in for the ImageX upload SDK (outside SDK, not served by any registry):
// the DNS settings of the uploads; there is no upload service to resolve.
package com.ss.bduploader;

public final class BDUploadResolver {
    private BDUploadResolver() {
    }

    public static void setDNSType(int version, int mainType, int backupType, int backupDelay, int expired) {
    }

    public static void setDNSServer(String own, String google) {
    }

    public static void setEnableMelveRenDNS(int enable) {
    }
}
