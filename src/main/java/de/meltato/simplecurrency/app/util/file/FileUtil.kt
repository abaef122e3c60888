/*
 * Gives one fixed path, background.jpg in the app's internal files directory, so each new image
 * overwrites the previous one.
 */
package de.meltato.simplecurrency.app.util.file

import android.content.Context
import java.io.File

/**
 * Where the custom background image lives: the image editor writes the cropped image straight into it.
 */
class FileUtil(private val context: Context) {

    fun getBackgroundFile(): File = File(context.filesDir, "background.jpg")

    /** The file that the image editor writes the cropped image to: the background file itself. */
    fun createImageFile(): File = getBackgroundFile()
}
