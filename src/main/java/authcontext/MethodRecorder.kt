package authcontext

import kb.CertContext

/** Records on a guarded call's context which method it calls (class and JVM descriptor). */
object MethodRecorder {
    @JvmStatic
    fun record(context: CertContext, className: String, methodDescriptor: String, extra: Map<String, Any?>?) {
        context.addParam("class_name", className)
        context.addParam("method_desc", methodDescriptor)
        extra?.forEach { (key, value) -> context.addParam(key, value) }
    }
}
