/*
 * Holds one static Gson reference, null until something assigns it.
 */
package reflection;

import com.google.gson.Gson;

public final class GsonHolder {
    public static Gson gson;
}
