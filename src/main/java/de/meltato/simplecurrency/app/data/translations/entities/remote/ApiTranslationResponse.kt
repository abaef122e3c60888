package de.meltato.simplecurrency.app.data.translations.entities.remote

import androidx.annotation.Keep

/** Answer of GET exchanges/translations. */
@Keep
data class ApiTranslationResponse(val data: List<ApiTranslationItem>)
