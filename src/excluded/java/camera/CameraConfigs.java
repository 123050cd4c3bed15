/*
 * Holds one constant, an option keyed by the Executor class and the id
 * "camerax.core.io.ioExecutor".
 */
package camera;

import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.t1_2;

import java.util.concurrent.Executor;

public interface CameraConfigs extends t1_2 {

    androidx.camera.core.impl.d_2 IO_EXECUTOR = Config.a_2.a(Executor.class, "camerax.core.io.ioExecutor");
}
