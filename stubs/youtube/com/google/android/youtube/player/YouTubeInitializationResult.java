// Stand-in for the YouTube Android Player API, which is not served here: why a player failed to
// start. The stand-in player always starts, so it names no reason.
package com.google.android.youtube.player;

public enum YouTubeInitializationResult {
}
