/*
 * Drains one pending playback session from the converge service and turns its stored event strings
 * into one flat JSON report. reportEvents takes the oldest pending session and releases its
 * per-session state. It merges the request, play quality and request response payloads parsed by
 * buildEventData and adds 0/1 presence flags. It then hands the result either to the merge
 * reporter or to the executor's event handler, depending on a player setting. fillEventData
 * performs the same merge into a caller-owned object for a session it ends itself.
 */
package app.renmezo

import android.text.TextUtils
import com.ss.android.ugc.aweme.simreporterdt.merge.SimMergeReporter
import com.ss.android.ugc.aweme.simreporterdt.service.ISimConvergeService
import com.ss.android.ugc.aweme.simreporterdt.service.SimConvergeHolder
import com.ss.android.ugc.aweme.simreporterdt.service.SimConvergeImpl
import com.ss.android.ugc.playerkit.exp.PlayerSettingCenter
import org.json.JSONException
import org.json.JSONObject
import app.executors.AppExecutors
import java.util.HashMap

object BelnoTia {
    val instance: SimEventHelper = SimEventHelper()

    class SimEventHelper {
        // Builds at most one session's report per call; it returns without reporting if nothing is
        // pending or if the session held none of the three events. reportFlag reaches only the
        // merge reporter.
        fun reportEvents(reportFlag: Boolean) {
            val finalDataJson = JSONObject()
            var evtList: HashMap<String, String>?
            if ((SimConvergeHolder.getService() as SimConvergeImpl).pendingSessions.size > 0) {
                val service = SimConvergeHolder.getService() as SimConvergeImpl
                when {
                    service.pendingSessions.isEmpty() -> {
                        evtList = null
                    }
                    else -> {
                        // The oldest session is removed from the pending list before its data is
                        // read, so the next call moves on to the next session even if this one
                        // yields nothing.
                        val session = service.pendingSessions.first()
                        service.pendingSessions.removeAt(0)
                        evtList = service.getSessionMap(session)
                        // Per-session cleanup, which frees the anti-lost service and drops the
                        // sessionEvents entry, runs only after the session map has been fetched.
                        val antiLostService = service.getAntiLostService(session)
                        if (antiLostService != null) {
                            antiLostService.free()
                        }

                        if (!TextUtils.isEmpty(session) && service.sessionEvents.containsKey(session)) {
                            service.sessionEvents.remove(session)
                        }

                        if (evtList != null) {
                            evtList!!.size
                        }
                    }
                }

                // Each lookup yields an empty object when the event is missing, so the merge for
                // an absent event copies nothing.
                val requestEventData = buildEventData(evtList, ISimConvergeService.EventName.VIDEO_REQUEST)
                val playQualityEventData = buildEventData(evtList, ISimConvergeService.EventName.VIDEO_PLAY_QUALITY)
                val requestResponseEventData = buildEventData(evtList, ISimConvergeService.EventName.VIDEO_REQUEST_RESPONSE)
                // Keys are copied flat into one object, so on a shared key the later event wins:
                // play quality overrides request, and request response overrides both.
                if (requestEventData.length() > 0) {
                    val keys = requestEventData.keys()
                    while (keys.hasNext()) {
                        val key = keys.next()
                        finalDataJson.put(key, requestEventData.get(key))
                    }
                }

                if (playQualityEventData.length() > 0) {
                    val keys = playQualityEventData.keys()
                    while (keys.hasNext()) {
                        val key = keys.next()
                        finalDataJson.put(key, playQualityEventData.get(key))
                    }
                }

                if (requestResponseEventData.length() > 0) {
                    val keys = requestResponseEventData.keys()
                    while (keys.hasNext()) {
                        val key = keys.next()
                        finalDataJson.put(key, requestResponseEventData.get(key))
                    }
                }

                // Flags are added only when some event contributed data; for example, request
                // payload {"a":1} with the other two absent gives a=1, video_play_end=0,
                // video_request=1, video_play_quality=0 and video_request_response=0.
                if (finalDataJson.length() != 0) {
                    finalDataJson.put(
                        "video_play_end",
                        0
                    )
                    finalDataJson.put(
                        "video_request",
                        if (requestEventData.length() > 0) 1 else 0
                    )
                    finalDataJson.put(
                        "video_play_quality",
                        if (playQualityEventData.length() > 0) 1 else 0
                    )
                    finalDataJson.put(
                        "video_request_response", if (
                            (requestResponseEventData.length() > 0)
                        ) 1 else 0
                    )
                }
            }
            // This branch is also reached when no session was pending, because finalDataJson then
            // stays empty.
            if (finalDataJson.length() <= 0) {
                return
            }
            if (PlayerSettingCenter.enableSimMergeReport.value) {
                // JSONObject.opt returns null when play_sess is absent, and the as? cast turns a
                // non-string value into null.
                val session = finalDataJson.opt("play_sess") as? String
                // The flag fields must be present and hold integers before the merged report is sent.
                val playEnd = finalDataJson.get("video_play_end") as Int
                val videoRequest = finalDataJson.get("video_request") as Int
                val playQuality = finalDataJson.get("video_play_quality") as Int
                val requestResponse = finalDataJson.get("video_request_response") as Int
                SimMergeReporter.getInstance().reportPlaySession(
                    session,
                    finalDataJson,
                    reportFlag
                )
            } else {
                // With merge reporting off, onEvent is called on the executor's event handler only
                // if one is present.
                AppExecutors.getEvent()?.onEvent()
                finalDataJson.toString()
            }
        }

        // Looks up the event by its enum name and parses the stored string as a JSON object; a
        // null map, a missing key or malformed JSON each give an empty object, which callers treat
        // as an absent event.
        fun buildEventData(
            map: HashMap<String, String>?,
            eventName: ISimConvergeService.EventName
        ): JSONObject {
            if (map == null || !map.containsKey(eventName.name)) {
                return JSONObject()
            }
            val eventJson = map[eventName.name]
            val eventData = if (eventJson != null) {
                try {
                    JSONObject(eventJson)
                } catch (e: JSONException) {
                    JSONObject()
                }
            } else null
            eventData!!.length()
            return eventData
        }

        // Unlike reportEvents, it ends the given session through the service and writes into the
        // caller's object, adds no video_play_end flag, and returns nothing.
        fun fillEventData(session: String?, finalDataJson: JSONObject) {
            val sessionMap = (SimConvergeHolder.getService() as SimConvergeImpl).endSession(session)
            val requestEventData = buildEventData(
                sessionMap,
                ISimConvergeService.EventName.VIDEO_REQUEST
            )
            val playQualityEventData = buildEventData(
                sessionMap,
                ISimConvergeService.EventName.VIDEO_PLAY_QUALITY
            )
            val requestResponseEventData = buildEventData(
                sessionMap,
                ISimConvergeService.EventName.VIDEO_REQUEST_RESPONSE
            )
            // The merge order differs from reportEvents: request response first, then request,
            // then play quality, so on a shared key play quality wins.
            if (requestResponseEventData.length() > 0) {
                val keys = requestResponseEventData.keys()
                while (keys.hasNext()) {
                    val key = keys.next()
                    finalDataJson.put(key, requestResponseEventData.get(key))
                }
            }

            if (requestEventData.length() > 0) {
                val keys = requestEventData.keys()
                while (keys.hasNext()) {
                    val key = keys.next()
                    finalDataJson.put(key, requestEventData.get(key))
                }
            }

            if (playQualityEventData.length() > 0) {
                val keys = playQualityEventData.keys()
                while (keys.hasNext()) {
                    val key = keys.next()
                    finalDataJson.put(key, playQualityEventData.get(key))
                }
            }

            // The check covers the whole object, so if the caller passed in existing keys, the
            // three flags are still added when every event was absent, each set to 0.
            if (finalDataJson.length() == 0) {
                return
            }
            finalDataJson.put(
                "video_request", if (requestEventData.length() > 0) 1 else 0
            )
            finalDataJson.put(
                "video_play_quality", if (playQualityEventData.length() > 0) 1 else 0
            )
            finalDataJson.put(
                "video_request_response", if ((
                    requestResponseEventData.length() > 0)
                ) 1 else 0
            )
        }
    }
}
