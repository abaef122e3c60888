/*
 * Provides small helper singletons; FileUtil and LocaleProvider are built from the Context that
 * AppModule binds to the application object.
 */
package de.meltato.simplecurrency.app.di.module

import android.content.Context
import dagger.Module
import dagger.Provides
import de.meltato.simplecurrency.app.util.LocaleProvider
import de.meltato.simplecurrency.app.util.display.DisplayUtil
import de.meltato.simplecurrency.app.util.file.FileUtil
import javax.inject.Singleton

@Module
class UtilModule {

    /**
     * DisplayUtil takes no dependencies, so a single instance is created on first request.
     */
    @Provides
    @Singleton
    fun provideDisplayUtils(): DisplayUtil = DisplayUtil()

    @Provides
    @Singleton
    fun provideFileUtils(
        context: Context
        ): FileUtil =
        FileUtil(context)

    @Provides
    @Singleton
    fun provideLocaleProvider(
        context: Context
    ): LocaleProvider =
        LocaleProvider(context)
}
