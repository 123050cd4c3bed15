/*
 * Turns a property map delivered by tracing into a ResultEvent for the wrapped callback. Registry
 * entries of type 1 are copied as top-level values under their Slardar keys, and entries of type 3
 * go into a JSON object stored under "context". For example, if type-1 key a maps to Slardar key A
 * and the map holds a=5, the event data is {A=5, context={}}. Any exception is rethrown unchanged.
 */
package com.bytedance.android.monitorV2.standard;

import com.bytedance.android.monitorV2.spark_tracing.SparkValueCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import events.ResultEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public final class MonitorPropertyCallback<T> implements SparkValueCallback<Object> {
    public final Function1<ResultEvent, Unit> callback;

    public MonitorPropertyCallback(Function1<? super ResultEvent, Unit> function1) {
        // Unchecked cast that narrows the contravariant function type so the field can be invoked
        // directly with ResultEvent.
        this.callback = (Function1<ResultEvent, Unit>) function1;
    }

    @Override
    public final void onReceiveValue(Object obj) {
        try {
            // A null value is allowed and produces an event with only an empty context, but a
            // non-Map value throws ClassCastException.
            Map map = (Map) obj;
            HashMap hashMap = new HashMap();
            PropertyRegistry[] values = PropertyRegistry.values();
            ArrayList<PropertyRegistry> arrayList = new ArrayList<>();
            for (PropertyRegistry propertyRegistry : values) {
                if (propertyRegistry.getType() == 1) {
                    arrayList.add(propertyRegistry);
                }
            }
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                PropertyRegistry propertyRegistry2 = (PropertyRegistry) it.next();
                if (map != null) {
                    obj = map.get(propertyRegistry2.getKey());
                } else {
                    obj = null;
                }
                // Keys that are missing or null in the map are skipped, so they never appear in
                // the event.
                if (obj != null) {
                    hashMap.put(propertyRegistry2.getSlardarKey(), obj);
                }
            }
            JSONObject contextObject = new JSONObject();
            PropertyRegistry[] values2 = PropertyRegistry.values();
            ArrayList<PropertyRegistry> arrayList2 = new ArrayList<>();
            for (PropertyRegistry propertyRegistry3 : values2) {
                if (propertyRegistry3.getType() == 3) {
                    arrayList2.add(propertyRegistry3);
                }
            }
            for (PropertyRegistry propertyRegistry4 : arrayList2) {
                if (map != null) {
                    obj = map.get(propertyRegistry4.getKey());
                } else {
                    obj = null;
                }
                if (obj != null) {
                    // putOpt rejects non-finite doubles with JSONException, which the catch below
                    // rethrows.
                    contextObject.putOpt(propertyRegistry4.getSlardarKey(), obj);
                }
            }
            // "context" is always present, even when no type-3 property was found.
            hashMap.put("context", contextObject);
            this.callback.invoke(new ResultEvent(hashMap));
        } catch (Throwable throwable) {
            // sneakyThrow always throws, so this throw is never reached and only satisfies the
            // compiler.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions unchanged, without declaring or wrapping them.
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
