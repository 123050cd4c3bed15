/*
 * Declares a type that can report an identifier of type ID.
 */
package com.bytedance.android.ehi.ui.view.layout;

public interface Identifiable<ID> {
    ID getId();
}
