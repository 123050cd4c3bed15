package app.drabetia.callback;

import android.app.Activity;

/**
 * 可以播放语音，且可以返回到Activity的接口
 */
public interface StudyActivityCallback extends StudyAudioCallback {

    Activity getActivity();
}
