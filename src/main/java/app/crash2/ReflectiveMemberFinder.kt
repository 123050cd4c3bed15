/*
 * Looks up methods and fields through one of two back ends, chosen on each call by
 * ReflectionEnabler. When it is enabled, ReflectionHelper is used and any Throwable becomes null.
 * Otherwise MethodLookup or FieldLookup answers, and its failures are not caught here.
 */
package app.crash2

import app.crash.ReflectAccessor
import app.crash.ReflectionHelper
import reflection.FieldLookup
import reflection.MethodLookup
import reflection.ReflectionEnabler
import java.lang.reflect.Field
import java.lang.reflect.Method

class ReflectiveMemberFinder : ReflectAccessor {

    override fun getMethod(
        c: Class<*>,
        s: String,
        vararg params: Class<*>
    ): Method? {
        return if (ReflectionEnabler.isEnabled()) {
            try {
                ReflectionHelper.findMethod(c, s, *params)
            } catch (t: Throwable) {
                null
            }
        } else {
            MethodLookup.findMethod(c, s, *params)
        }
    }

    override fun getField(c: Class<*>, s: String): Field? {
        return if (ReflectionEnabler.isEnabled()) {
            try {
                ReflectionHelper.findField(c, s)
            } catch (t: Throwable) {
                null
            }
        } else {
            FieldLookup.findField(c, s)
        }
    }
}
