/*
 * A background job that refreshes translation data and then currency data and reports completion
 * to the Firebase job dispatcher. Each start builds its own component, injects the repositories
 * and keeps the running chain in a CompositeDisposable, so that a stop can cancel it.
 */
package de.meltato.simplecurrency.app.ui.main

import com.firebase.jobdispatcher.JobParameters
import com.firebase.jobdispatcher.JobService

import de.meltato.simplecurrency.app.SimpleCurrencyApp
import de.meltato.simplecurrency.app.data.currencydata.CurrencyDataRepository
import de.meltato.simplecurrency.app.data.translations.TranslationDataRepository

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

class UpdateService : JobService() {

    @Inject
    lateinit var currencyDataUseCase: CurrencyDataRepository

    @Inject
    lateinit var translationDataUseCase: TranslationDataRepository

    private val compositeDisposable = CompositeDisposable()

    override fun onStartJob(job: JobParameters?): Boolean {
        // The graph is built and injected on every job start, so both repository fields are set
        // before the chain uses them.
        val updateServiceComponent = DaggerUpdateServiceComponent.builder()
            .appComponent((applicationContext as SimpleCurrencyApp).appComponent)
            .build()
        updateServiceComponent.inject(this)
        // flatMap starts the currency fetch only after translations emit; doOnTerminate calls
        // jobFinished with no reschedule on both success and error.
        compositeDisposable.add(translationDataUseCase.getTranslationData()
            .flatMap { currencyDataUseCase.getCurrencyData() }
            .doOnTerminate { jobFinished(job, false) }
            .subscribe({ timber.log.Timber.d("Update service finished with success") },
                { timber.log.Timber.d(it, "Update service finished with error") }))
        // Returning true tells the dispatcher that the work goes on until jobFinished is called.
        return true
    }

    override fun onStopJob(job: JobParameters?): Boolean {
        // Disposes any running chain; returning false asks the dispatcher not to retry the stopped
        // job.
        compositeDisposable.clear()
        return false
    }
}
