/*
 * BaseValidationTask subclass that pairs a final string key with a mutable long count.
 */
package model2;

import report.BaseValidationTask;

public class KeyedRecord extends BaseValidationTask {
    public final String key;

    public long count;

    public KeyedRecord(String str) {
        key = str;
    }
}
