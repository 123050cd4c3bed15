package app.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.bytedance.android.ehi.ui.view.GEditText;
import com.pribelor.business.galrotro.convertentry.create.view.TopicEditTextWrapper;

public final class TopicEditBinding implements k3.a_2 {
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
    public final View getRoot() {
        // The root is the wrapper view, not the inner editText, which is kept as its own
        // reference.
        return this.topicEditText;
    }
}
