/*
 * Builds JSON objects for a web page. One wraps JSON array text under a data key, and the other
 * carries question fields, adding a question id only when the id has non-blank text.
 */
package com.pribelor.business.concurrent_solving.web;

import kotlin.text.StringsKt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CyroTorJsonUtils {
    public static final int ZERO_VALUE;

    static {
        ZERO_VALUE = 0;
    }

    /**
     * Returns an object whose data value is the array as a string, not a nested array, and the
     * text is re-serialized, so "[1, 2]" is stored as "[1,2]".
     */
    public static JSONObject buildDataJson(String json) throws JSONException {
        JSONObject object = new JSONObject();
        String data;
        try {
            data = new JSONArray(json).toString();
        }
        catch (Throwable e) {
            // input that is not a JSON array is sent as an empty one
            data = "[]";
        }
        object.put("data", data);
        return object;
    }

    public static JSONObject buildQuestionInfoJson(int subjectType, int questionStructureType, String questionFromSource, String solverName, String questionId) throws JSONException {
        JSONObject object = new JSONObject();
        object.put("subjectType", subjectType);
        object.put("question_from_source", questionFromSource);
        object.put("questionStructureType", questionStructureType);
        object.put("solverName", solverName);
        // A blank id such as "  " is dropped, so the question_id key is left out rather than sent
        // empty.
        if (questionId != null) {
            if (StringsKt.isBlank(questionId)) {
                questionId = null;
            }

            if (questionId != null) {
                object.put("question_id", questionId);
            }
        }

        return object;
    }
}
