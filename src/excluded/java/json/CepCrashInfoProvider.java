/*
 * Builds the extra user data attached to crash reports: it asks JniCaller for crash info and, if
 * any comes back, stores it under cep_crash_info; the crash type is ignored.
 */
package json;

import com.bytedance.crash.AttachUserData;
import com.bytedance.crash.CrashType;
import com.bytedance.pitaya.cep_engine.inner.JniCaller;

import java.util.LinkedHashMap;
import java.util.Map;

public final class CepCrashInfoProvider implements AttachUserData {
    @Override // com.bytedance.crash.AttachUserData
    public final Map getUserData(CrashType type) {
        Map<String, String> userData = new LinkedHashMap<>();
        String crashInfo = null;
        // Any Throwable here is swallowed and crashInfo stays null, so the map comes back empty
        // instead of failing the report.
        try {
            crashInfo = JniCaller.collectCrashInfo();
        } catch (Throwable th) {
        }
        if (crashInfo != null) {
            userData.put("cep_crash_info", crashInfo);
        }
        return userData;
    }
}
