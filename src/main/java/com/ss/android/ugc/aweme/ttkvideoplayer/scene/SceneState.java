/*
 * Package-private enum of scene lifecycle states, from initial through started and stopped to
 * destroyed.
 */
package com.ss.android.ugc.aweme.ttkvideoplayer.scene;

enum SceneState {
    INIT,
    STARTED,
    STOPPED,
    DESTROYED
}
