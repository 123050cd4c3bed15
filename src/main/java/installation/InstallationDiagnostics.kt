package installation

import az.InstallationState
import com.zalnovo.lynx.renderkit.HostServices

/** Records a diagnostic code for this installation in its host services. */
fun InstallationState.reportDiagnostic(code: String) {
    HostServices.reportDiagnostic(this, code)
}
