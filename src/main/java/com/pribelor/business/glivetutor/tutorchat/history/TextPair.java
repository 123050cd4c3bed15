/*
 * Mutable pair of strings, first and second, null until set.
 */
package com.pribelor.business.glivetutor.tutorchat.history;

public final class TextPair {
    public String first;
    public String second;
}
