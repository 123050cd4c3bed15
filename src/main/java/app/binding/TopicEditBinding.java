package app.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bytedance.android.ehi.ui.view.GEditText;
import com.pribelor.business.galrotro.convertentry.create.view.TopicEditTextWrapper;
import com.renvenia.android.h.intelligence.R;

public final class TopicEditBinding implements ViewBinding {
    @NonNull
    public final TopicEditTextWrapper topicEditText;
    @NonNull
    public final GEditText editText;

    public TopicEditBinding(@NonNull TopicEditTextWrapper topicEditText, @NonNull GEditText editText) {
        this.topicEditText = topicEditText;
        this.editText = editText;
    }

    @Override
    @NonNull
    public final TopicEditTextWrapper getRoot() {
        // The root is the wrapper view, not the inner editText, which is kept as its own
        // reference.
        return this.topicEditText;
    }

    /** The create panel's topic input (topic_edit). */
    @NonNull
    public static TopicEditBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.topic_edit, null, false);
        return new TopicEditBinding((TopicEditTextWrapper) root, ViewBindings.findChildViewById(root, R.id.topicEditor));
    }
}
