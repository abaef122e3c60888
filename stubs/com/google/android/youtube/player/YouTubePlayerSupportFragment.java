// Stand-in (stubs/) for a library or service that cannot be had here; see the README.
package com.google.android.youtube.player;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;

/**
 * Stand-in (stubs/): the YouTube player fragment. There is no YouTube service here, so the player never starts:
 * initialize reports SERVICE_MISSING, and the fragment shows a plain box that names the video.
 */
public class YouTubePlayerSupportFragment extends Fragment implements YouTubePlayer.Provider {
    private TextView box;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        box = new TextView(inflater.getContext());
        box.setGravity(Gravity.CENTER);
        box.setBackgroundColor(0xFF000000);
        box.setTextColor(0xFFFFFFFF);
        box.setText("Video");
        return box;
    }

    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        // The developer key is never read, and the listener hears of the failure before initialize
        // returns.
        listener.onInitializationFailure(this, YouTubeInitializationResult.SERVICE_MISSING);
    }
}
