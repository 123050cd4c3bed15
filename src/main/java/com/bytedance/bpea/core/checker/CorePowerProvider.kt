/*
 * Runs the main permission check inside a "MainCheck" event. Each checker registered for the
 * context runs in its own event, and any checker result carrying a "certConfig" JSON object
 * updates a shared InvokeScope through ActionHandler. The sandbox is then prepared and the
 * caller's action is invoked with that scope. A BPEAException from a checker aborts the whole
 * check, while other unexpected failures become an "InnerError" event and an error scope, and the
 * action still runs. The returned scope holds the action's result, and its code and message become
 * the main event's status.
 */
package com.bytedance.bpea.core.checker

import com.bytedance.bpea.basics.BPEAException
import com.bytedance.bpea.core.abnormal.AbnormalHandleAction
import com.bytedance.bpea.core.checker.sandbox.SandboxManager
import com.bytedance.bpea.core.event.EventLevel
import kb.ActionHandler
import kb.CertContext
import kb.CheckProvider
import kb.InvokeScope
import app.event2.BpeaEvent
import app.event2.BpeaEventCenter
import org.json.JSONObject

object CorePowerProvider : CheckProvider {
    override fun check(context: CertContext, action: ((InvokeScope) -> Any?)?): InvokeScope {
        // A local class, so it captures context and action. It is passed to runEvent without an
        // error handler, so anything it throws propagates after MainCheck is dispatched.
        class Handler : (BpeaEvent) -> InvokeScope {
            override fun invoke(event: BpeaEvent): InvokeScope {
                var result: InvokeScope
                try {
                    val startTime = System.nanoTime()
                    val checkerArray = CheckerRegistry.getCheckers(context)

                    // The shared scope starts as a default InvokeScope and changes only through
                    // ActionHandler for each certConfig found.
                    result = InvokeScope()
                    checkerArray?.forEach {
                        // Each checker gets an event named after it. The shared errorHandler turns
                        // any non-BPEA throwable into an InvokeScope with code -1, so the loop
                        // goes on to the next checker.
                        val checkResult = CheckEventRunner.runEvent(context, it.name(), CheckEventRunner.errorHandler) { checkEvent ->
                            val certCheckerResult = it.execute()
                            // Replaces the event's extraMap with the checker's "extraInfo" map, or
                            // with null when that value is absent or not a map.
                            checkEvent.extraMap = certCheckerResult.values["extraInfo"] as? MutableMap<String, Any?>
                            // an abnormal check result is ignored, reported as a warning or thrown
                            if (certCheckerResult.code != 0) {
                                // The subject is fixed to WARNING, so a nonzero code keeps its
                                // value and the event is marked WARN with a bare Throwable; the
                                // loop does not stop.
                                when (AbnormalHandleAction.WARNING) {
                                    AbnormalHandleAction.IGNORE -> {
                                        checkEvent.setLevel(EventLevel.INFO)
                                        certCheckerResult.code = 0
                                        certCheckerResult.msg = ""
                                    }
                                    AbnormalHandleAction.WARNING -> {
                                        checkEvent.setLevel(EventLevel.WARN)
                                        checkEvent.throwable = Throwable()
                                    }
                                    AbnormalHandleAction.ERROR -> {
                                        throw BPEAException(certCheckerResult.code, certCheckerResult.msg)
                                    }
                                    else -> {
                                    }
                                }
                            }
                            checkEvent.status = certCheckerResult.code
                            checkEvent.msg = certCheckerResult.msg
                            certCheckerResult
                        } as InvokeScope
                        val config = checkResult.values["certConfig"] as? JSONObject
                        if (config != null) {
                            ActionHandler.handle(result, config)
                        }
                    }

                } catch (e: BPEAException) {
                    // Rethrown unchanged so runEvent marks MainCheck as ERROR with the checker's
                    // code and propagates it.
                    throw e
                } catch (t: Throwable) {
                    // Uses a separate event because MainCheck is still open. The result is
                    // replaced by errorHandler's -1 scope, which drops any changes already made to
                    // the shared scope.
                    val innerEvent = BpeaEvent.factory.obtain(context, "InnerError")
                    result = CheckEventRunner.errorHandler(t, innerEvent)
                    BpeaEventCenter.dispatch(innerEvent)
                }
                // runEvent releases these same times again after the handler returns.
                event.times.release()
                SandboxManager.prepare(context)
                // The action receives the final scope, including the -1 scope after an inner
                // error. With no action, actionResult stays null.
                val actionResult = action?.invoke(result)
                result.actionResult = actionResult
                event.status = result.code
                event.msg = result.msg
                return result
            }
        }
        val handler = Handler()
        return CheckEventRunner.runEvent(context, "MainCheck", null, handler) as InvokeScope
    }

}
