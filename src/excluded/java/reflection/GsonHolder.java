package reflection;

import com.google.gson.j_2;

public final class GsonHolder {
    /**
     * Mutable static with no initializer; it stays null until assigned.
     */
    public static j_2 gson;
}
