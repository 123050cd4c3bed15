package app.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bytedance.android.ehi.ui.view.GEditText;
import com.renvenia.android.h.intelligence.R;
import com.ss.android.ui_standard.SingleTapFrameLayout;

/**
 * Holds the views of the converter's topic editor; getRoot returns the tap-reporting frame.
 */
public final class TopicEditBinding implements ViewBinding {
    @NonNull
    private final SingleTapFrameLayout rootView;
    @NonNull
    public final GEditText topicEditor;

    public TopicEditBinding(@NonNull SingleTapFrameLayout rootView, @NonNull GEditText topicEditor) {
        this.rootView = rootView;
        this.topicEditor = topicEditor;
    }

    @Override
    @NonNull
    public SingleTapFrameLayout getRoot() {
        return rootView;
    }

    /** The create panel's topic input (topic_edit). */
    @NonNull
    public static TopicEditBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.topic_edit, null, false);
        return new TopicEditBinding((SingleTapFrameLayout) root,
                ViewBindings.findChildViewById(root, R.id.topicEditor));
    }
}
