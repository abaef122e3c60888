// Stand-in (stubs/) for a library or service that cannot be had here; see the README.
package com.google.android.youtube.player;

/** Stand-in (stubs/): the YouTube Android Player API's player and its callbacks. */
public interface YouTubePlayer {
    void setPlayerStateChangeListener(PlayerStateChangeListener listener);

    void setPlayerStyle(PlayerStyle style);

    void cueVideo(String videoId, int timeMillis);

    boolean isPlaying();

    void play();

    interface Provider {
    }

    interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult result);
    }

    interface PlayerStateChangeListener {
        void onLoading();

        void onLoaded(String videoId);

        void onAdStarted();

        void onVideoStarted();

        void onVideoEnded();

        void onError(ErrorReason reason);
    }

    enum PlayerStyle {
        DEFAULT, MINIMAL, CHROMELESS
    }

    enum ErrorReason {
        /**
         * Only a few of the library's error reasons exist here.
         */
        NETWORK_ERROR, INTERNAL_ERROR, UNKNOWN
    }
}
