/*
 * Shows the intro video as one slide of a material intro flow, using an embedded YouTube player
 * fragment. Each resume asks the presenter to start, and the presenter calls back into
 * initVideoPlayer with the identifier. Once the player is initialized, its state listener sends
 * load, end and network-error events to the presenter. The presenter then shows or hides the error
 * text or moves to the next slide. The player handle is kept so that resumeVideo can continue
 * playback later.
 */
package de.meltato.simplecurrency.app.ui.intro.video.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.youtube.player.YouTubeInitializationResult
import com.google.android.youtube.player.YouTubePlayer
import com.google.android.youtube.player.YouTubePlayerSupportFragment
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.heinrichreimersoftware.materialintro.app.SlideFragment
import de.meltato.simplecurrency.app.R
import de.meltato.simplecurrency.app.ui.intro.video.model.InteractorImpl
import de.meltato.simplecurrency.app.ui.intro.video.presenter.IntroVideoPresenter
import de.meltato.simplecurrency.app.ui.intro.video.presenter.Presenter
import de.meltato.simplecurrency.app.util.extensions.setGone
import de.meltato.simplecurrency.app.util.extensions.setVisible
import android.widget.TextView

class IntroVideoFragment : SlideFragment(), IntroVideoView {

    /**
     * Created on first access, which in the normal lifecycle is the first onResume, so the
     * fragment passed in as view is already attached.
     */
    private val presenter: Presenter by lazy { IntroVideoPresenter(this, InteractorImpl(FirebaseRemoteConfig.getInstance())) }

    /**
     * Null until the player has initialized; until then resumeVideo does nothing.
     */
    private var videoPlayer: YouTubePlayer? = null
    /**
     * Assigned in onViewCreated, which comes before onResume, so it is set by the time the
     * presenter calls initVideoPlayer.
     */
    private lateinit var youTubePlayerFragment: YouTubePlayerSupportFragment

    companion object {
        fun newInstance(): IntroVideoFragment = IntroVideoFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_intro_video_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Looks up the player fragment by id in the child fragment manager; the cast throws if
        // that id holds a different fragment type.
        youTubePlayerFragment = childFragmentManager.findFragmentById(R.id.youtubeFragment) as YouTubePlayerSupportFragment
    }

    override fun onResume() {
        super.onResume()
        presenter.start()
    }

    override fun onPause() {
        super.onPause()
        presenter.onPause()
    }

    override fun initVideoPlayer(videoId: String) {
        youTubePlayerFragment.initialize("YOUR_YOUTUBE_API_KEY", object : YouTubePlayer.OnInitializedListener {
            override fun onInitializationSuccess(provider: YouTubePlayer.Provider, player: YouTubePlayer, wasRestored: Boolean) {
                videoPlayer = player
                youtubeInitSuccess(player, videoId, wasRestored)
            }

            override fun onInitializationFailure(provider: YouTubePlayer.Provider?, result: YouTubeInitializationResult?) {
                // Nothing to do
            }
        })
    }

    override fun showErrorUI() {
        requireView().findViewById<TextView>(R.id.errorText).setVisible(true)
    }

    override fun hideErrorUI() {
        requireView().findViewById<TextView>(R.id.errorText).setGone(true)
    }

    override fun showNextSlide() {
        this.nextSlide()
    }

    private fun youtubeInitSuccess(player: YouTubePlayer, videoId: String, wasRestored: Boolean) {
        player.setPlayerStateChangeListener(object : YouTubePlayer.PlayerStateChangeListener {
            override fun onAdStarted() {
                // Nothing to do
            }

            override fun onLoading() {
                // Nothing to do
            }

            override fun onVideoStarted() {
                // Nothing to do
            }

            override fun onLoaded(videoId: String?) {
                presenter.onVideoLoaded()
            }

            override fun onVideoEnded() {
                presenter.onVideoEnded()
            }

            override fun onError(reason: YouTubePlayer.ErrorReason?) {
                // Only network errors reach the presenter, so the error text appears just for
                // connectivity failures; any other reason is ignored.
                if (reason == YouTubePlayer.ErrorReason.NETWORK_ERROR) {
                    presenter.onNetworkError()
                }
            }
        })
        player.setPlayerStyle(YouTubePlayer.PlayerStyle.MINIMAL)
        // Cueing prepares the video at time 0 without starting playback; playback begins from the
        // player controls or from resumeVideo.
        player.cueVideo(videoId, 0)
    }

    fun resumeVideo() {
        videoPlayer?.run {
            // The isPlaying check makes a repeated call harmless while the video is already
            // running.
            if (!isPlaying) play()
        }
    }

}
