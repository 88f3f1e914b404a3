/*
 * A VideoView whose release method stops playback, giving owners a single call to make when they
 * are done with the player.
 */
package com.ixsafen.dznews.view;

import android.content.*;
import android.util.*;
import android.widget.*;

public class VideoPlayerView extends VideoView {

    public VideoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void release() {
        stopPlayback();
    }
}
