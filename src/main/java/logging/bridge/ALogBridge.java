/*
 * Looks up a native write-function address by reflection. It returns 0 when the logger class is
 * absent or the static method call fails.
 */
package logging.bridge;

public final class ALogBridge {
    public static long getALogSimpleWriteFuncAddr() {
        Class clazz;
        long j = 0;
        try {
            clazz = Class.forName("com.ss.android.agilelogger.ALog");
        } catch (Exception err) {
            err.getMessage();
            clazz = null;
        }
        if (clazz != null) {
            try {
                // The method is static, so invoke gets a null receiver, and the boxed result is
                // unboxed into the long.
                j = (Long) clazz.getMethod("getALogSimpleWriteFuncAddr", new Class[0]).invoke(null, new Object[0]);
            } catch (Exception err2) {
                err2.getMessage();
            }
        }
        return j;
    }
}
