// Stand-in for the account (sign-in) SDK's init (outside SDK, not served by any registry; sign-in
// is not rebuilt): the config the host handed in (kc0.AccountInitializer's), as the SDK's parts read it.
package accountinit;

import com.bytedance.sdk.account.utils.IExceptionReporter;

import app.support.AccountHost;
import kc0.AccountInitializer;

public final class TTAccountInit {
    private TTAccountInit() {
    }

    public static Config getConfig() {
        return new Config(AccountInitializer.config);
    }

    public static final class Config {
        private final AccountHost host;

        Config(AccountHost host) {
            this.host = host;
        }

        public IExceptionReporter getExceptionReporter() {
            return host == null ? null : host.getAccountInitConfig();
        }

        /** Whether a request the SDK cannot route is answered with an error; the host sets no such option. */
        public boolean enforceLoginAssurance() {
            return false;
        }
    }
}
