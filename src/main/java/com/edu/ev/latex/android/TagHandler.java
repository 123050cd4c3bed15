/*
 * Declares callbacks for a tag's start, with its attributes, and for its end, with the output
 * Editable and start index.
 */
package com.edu.ev.latex.android;

import android.text.Editable;

import java.util.HashMap;

public interface TagHandler {
    Boolean handleTagStart(String tag, HashMap<String, String> attributes);

    void handleTagEnd(String tag, Editable output, int startIndex, HashMap<String, String> map);
}
