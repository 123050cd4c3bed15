/*
 * ObjectInputStream that resolves only classes whose names were passed to the constructor. Any
 * other name throws InvalidClassException before the class is loaded.
 */
package app.serial;

import java.io.IOException;
import java.io.InputStream;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.util.HashSet;
import java.util.Set;

public final class WhitelistObjectInputStream extends ObjectInputStream {

    public final Set<String> allowedClassNames = new HashSet<>();

    /**
     * Names are stored in Class.getName form, so arrays must be listed as their own class:
     * String[] matches [Ljava.lang.String;, not java.lang.String. If no classes are given, every
     * named class is rejected.
     */
    public WhitelistObjectInputStream(InputStream in, Class<?>... allowedClasses) throws IOException {
        super(in);
        for (Class<?> aClass : allowedClasses) {
            final String name = aClass.getName();
            allowedClassNames.add(name);
        }
    }

    @Override
    public final Class<?> resolveClass(ObjectStreamClass serialClass) throws IOException, ClassNotFoundException {
        // A null descriptor or a null name skips the allow-list check and goes straight to the
        // default resolution.
        if (serialClass == null || serialClass.getName() == null) {
            return super.resolveClass(serialClass);
        }

        final String name = serialClass.getName();
        if (allowedClassNames.contains(name)) {
            return super.resolveClass(serialClass);
        } else {
            // Classes outside the allow list are not resolved
            throw new InvalidClassException(name, "Class is not in the allow list");
        }
    }
}
