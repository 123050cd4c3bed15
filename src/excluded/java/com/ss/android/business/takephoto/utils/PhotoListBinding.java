/*
 * Holds an item list, a RecyclerView and a SubjectListManager, all given once at construction. The
 * fields are final, so these references stay fixed for the object's lifetime.
 */
package com.ss.android.business.takephoto.utils;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import photosearch.subjects.SubjectsCallback;

public final class PhotoListBinding implements SubjectsCallback {
    public final List items;
    public final RecyclerView recyclerView;
    public final SubjectListManager callback;

    public PhotoListBinding(List items, RecyclerView recyclerView, SubjectListManager callback) {
        this.items = items;
        this.recyclerView = recyclerView;
        this.callback = callback;
    }
}
