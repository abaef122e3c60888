/*
 * Scheduler helpers for Single, Completable and Observable: subscribeOnIO runs upstream work on
 * the IO pool, and observeOnMainThread delivers results on the Android main thread so views can be
 * updated.
 */
package de.meltato.simplecurrency.app.util.extensions

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

fun <T> Single<T>.observeOnMainThread(): Single<T> = observeOn(AndroidSchedulers.mainThread())

fun <T> Single<T>.subscribeOnIO(): Single<T> = subscribeOn(Schedulers.io())

fun Completable.observeOnMainThread(): Completable = observeOn(AndroidSchedulers.mainThread())

fun Completable.subscribeOnIO(): Completable = subscribeOn(Schedulers.io())

fun <T> Observable<T>.observeOnMainThread() : Observable<T> = observeOn(AndroidSchedulers.mainThread())

fun <T> Observable<T>.subscribeOnIO() : Observable<T> = subscribeOn(Schedulers.io())
