/*
 * Reads the intro video identifier from Firebase Remote Config under one fixed key.
 */
package de.meltato.simplecurrency.app.ui.intro.video.model

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

class InteractorImpl(private val firebaseRemoteConfig: FirebaseRemoteConfig) : Interactor {
    override fun getVideoId(): String = firebaseRemoteConfig.getString("intro_youtube_video_id")
}
