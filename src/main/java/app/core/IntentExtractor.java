/*
 * Gets the Intent carried by a handler Message by reading named fields, through reflection, on the
 * object HandlerHook.getMessageObj returns for message.obj. The what code picks the path: one
 * group reads a single field. Codes 100 and 159 depend on SDK level. Returns null for any other
 * code or when nothing is found.
 */
package app.core;

import android.content.Intent;
import android.os.Build;
import android.os.Message;

import com.bytedance.bpea.transmit.hook.HandlerHook;

import java.util.List;

import reflection.FieldLookup;

public final class IntentExtractor {
    public static Intent extractIntent(Message message) {
        Intent intent = null;
        String intentField = "intent";
        switch (message.what) {
            case 113:
            case 114:
            case 115:
            case 121:
                // message 115 keeps its intent in "args", the others in "intent"
                if (message.what == 115) {
                    intentField = "args";
                }
                // The object is fetched twice, once for the null check and once for the read.
                if (!intentField.isEmpty() && HandlerHook.getMessageObj(message.obj) != null) {
                    try {
                        intent = (android.content.Intent) FieldLookup.readField(HandlerHook.getMessageObj(message.obj), intentField);
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
                break;

            case 100:
            case 159:
                Object obj = HandlerHook.getMessageObj(message.obj);
                try {
                    // Code 100 is read only below P, and 159 only from P on; any other pairing
                    // leaves intent null.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P && message.what == 100) {
                        intent = (android.content.Intent) FieldLookup.readField(obj, "intent");
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && message.what == 159) {
                        List<Object> activityCallbacks = (List<Object>) FieldLookup.readField(obj, "mActivityCallbacks");
                        if (activityCallbacks != null) {
                            for (int index = 0; index < activityCallbacks.size(); index++) {
                                Object activityLifecycleItem = activityCallbacks.get(index);
                                if(activityLifecycleItem != null) {
                                    // Stops at the first item with a non-null mIntent, e.g. for
                                    // [null, item without intent, item with intent] the third
                                    // item's intent is returned.
                                    android.content.Intent intent1 = (android.content.Intent) FieldLookup.readField(activityLifecycleItem, "mIntent");
                                    if(intent1 != null) {
                                        intent = intent1;
                                        break;
                                    }
                                }
                            }
                        }
                    }
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                break;

            default:
                break;
        }
        return intent;
    }
}
