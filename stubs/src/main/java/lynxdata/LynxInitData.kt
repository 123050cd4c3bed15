// Stand-in for the Spark hybrid container SDK (outside SDK, no registry serves it): the members
// the app calls, under the names its code uses; a plain stand-in, since the container renders
// nothing here.
package lynxdata

import org.json.JSONObject

/** The init data a Lynx page template starts with. */
class LynxInitData {
    val data = JSONObject()

    /** The template data the page renders with; complete once [TemplateData.f] ran. */
    val templateData = TemplateData()

    fun put(key: String, value: Any?): LynxInitData {
        data.put(key, value)
        return this
    }

    class TemplateData {
        var complete = false
            private set

        /** Marks the data complete, so the kit renders with it. */
        fun f() {
            complete = true
        }
    }
}
