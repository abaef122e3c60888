package de.meltato.simplecurrency.app.util.file

import android.content.Context
import java.io.File

/**
 * Where the custom background image lives: the cropped image is written to the background file.
 */
class FileUtil(private val context: Context) {

    fun getBackgroundFile(): File = File(context.filesDir, "background.jpg")

    fun createImageFile(): File = File.createTempFile("background", ".jpg", context.cacheDir)
}
