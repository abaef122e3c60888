package de.meltato.simplecurrency.app.util.extensions

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.j
import io.reactivex.p
import io.reactivex.schedulers.Schedulers

/**
 * Pair with subscribeOnIO so work runs on IO and results reach the UI thread.
 */
fun <T> p<T>.observeOnMainThread(): p<T> = observeOn(AndroidSchedulers.mainThread())

/**
 * subscribeOn applies to the source wherever it sits, and only the first one in a chain takes
 * effect.
 */
fun <T> p<T>.subscribeOnIO(): p<T> = subscribeOn(Schedulers.io())

fun Completable.observeOnMainThread(): Completable = observeOn(AndroidSchedulers.mainThread())

fun Completable.subscribeOnIO(): Completable = subscribeOn(Schedulers.io())

fun <T> j<T>.observeOnMainThread() : j<T> = observeOn(AndroidSchedulers.mainThread())

fun <T> j<T>.subscribeOnIO() : j<T> = subscribeOn(Schedulers.io())
