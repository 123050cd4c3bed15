// Stand-in for the app-to-app hook SDK's interceptor registry (outside code, no registry serves
// it): the hook asks each registered interceptor about an intercepted system call.
package intercept

import appdata.AppData
import java.util.concurrent.CopyOnWriteArrayList

object InterceptorRegistry {

    interface Interceptor {
        /** True blocks the call. */
        fun intercept(apiId: Int, appData: AppData): Boolean
    }

    @JvmField
    val interceptors = CopyOnWriteArrayList<Interceptor>()

}
