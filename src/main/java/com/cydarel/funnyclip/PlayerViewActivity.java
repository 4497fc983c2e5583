/*
 * Plays one clip in the YouTube player view. onCreate inflates the layout and starts initializing
 * the view with the developer key. The player then calls back on this activity with either success
 * or failure. On success the clip id from the "exerciseId" extra is loaded; on failure a long
 * toast shows the error string.
 */
package com.cydarel.funnyclip;

import android.os.Bundle;
import android.widget.Toast;

import com.cydarel.funnyclip.util.DeveloperKey;
import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;

/**
 * Plays the clip whose id comes in the "exerciseId" extra.
 */
public class PlayerViewActivity extends YouTubeBaseActivity implements
        YouTubePlayer.OnInitializedListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.playerview);

        YouTubePlayerView youTubeView = (YouTubePlayerView) findViewById(R.id.youtube_view);
        youTubeView.initialize(DeveloperKey.DEVELOPER_KEY, this);
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player,
                                        boolean wasRestored) {
        // A restored player already holds its clip, so the id is loaded only on a fresh start; the
        // first setup in a test always takes this branch.
        if (!wasRestored) {
            player.loadVideo(getIntent().getStringExtra("exerciseId"));
        }
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider,
                                        YouTubeInitializationResult errorReason) {
        Toast.makeText(this, getString(R.string.error_player), Toast.LENGTH_LONG).show();
    }
}
