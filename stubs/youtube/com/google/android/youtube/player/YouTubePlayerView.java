// Stand-in for the YouTube Android Player API, which is not served here, nor is a video service
// reached: a view whose player starts at once and keeps the id of the video it was asked to play,
// so that a run can read it.
package com.google.android.youtube.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class YouTubePlayerView extends View implements YouTubePlayer.Provider {
    private String videoId;

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        listener.onInitializationSuccess(this, new YouTubePlayer() {
            public void loadVideo(String id) {
                videoId = id;
            }
        }, false);
    }

    /** The id of the video last loaded, or null. */
    public String getVideoId() {
        return videoId;
    }
}
