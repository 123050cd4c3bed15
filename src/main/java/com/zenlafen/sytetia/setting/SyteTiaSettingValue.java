/*
 * Holds a setting as either one string or a collection of strings, tagged by a SettingType that is
 * fixed at construction. The accessors read the field that matches the type and otherwise fall
 * back to an empty string or an empty list.
 */
package com.zenlafen.sytetia.setting;

import java.util.Collection;
import java.util.Collections;

public final class SyteTiaSettingValue {
    public final SettingType type;
    public String stringValue;
    public Collection<String> collectionValue;

    public enum SettingType {
        STRING, COLLECTION, BOOLEAN, LONG, DOUBLE
    }

    public SyteTiaSettingValue(String value) {
        type = SettingType.STRING;
        stringValue = value;
    }

    public SyteTiaSettingValue(Collection<String> value) {
        type = SettingType.COLLECTION;
        collectionValue = value;
    }

    public static SyteTiaSettingValue createEmpty() {
        return new SyteTiaSettingValue("");
    }

    public static SyteTiaSettingValue ofCollection(Collection<String> value) {
        // A null argument is replaced by an immutable empty list, so values built here never hold
        // a null collection, unlike the public constructor.
        return new SyteTiaSettingValue(null == value ? Collections.<String>emptyList() : value);
    }

    public boolean isString() {
        return type == SettingType.STRING;
    }

    public boolean isCollection() {
        return type == SettingType.COLLECTION;
    }

    public String getString() {
        // For example, a COLLECTION value returns "" here, while a STRING value built with null
        // still returns null.
        return type == SettingType.STRING ? stringValue : "";
    }

    public Collection<String> getCollection() {
        return type == SettingType.COLLECTION ? collectionValue : Collections.<String>emptyList();
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("{type=").append(type.name());
        sb.append(", value=");
        switch (type) {
            case STRING:
                // Null prints as nothing, giving {type=STRING, value=}.
                String str = null != stringValue ? stringValue : "";
                sb.append(str);
                break;
            case COLLECTION:
                if (null != collectionValue) {
                    sb.append('[');
                    // Elements are joined with commas, so a and b print as [a, b].
                    sb.append(String.join(", ", collectionValue));
                    sb.append(']');
                } else {
                    sb.append("[]");
                }
                break;
            // These types print fixed placeholders; no stored field is read.
            case BOOLEAN:
                sb.append("false");
                break;
            case LONG:
                sb.append("0");
                break;
            case DOUBLE:
                sb.append("0.0");
                break;
            default:
                // Do nothing
                break;
        }
        sb.append("}");
        return sb.toString();
    }
}
