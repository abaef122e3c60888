/*
 * The presenter keeps the raw keypad expression and the last loaded ExchangeData. Every change
 * that touches the stored currencies (select, delete, add) ends in loadExchangeData, which reloads
 * everything and pushes it to the view. Subscriptions go into the composite and are cleared on
 * pause, so onResume starts loading again each time the screen returns. The view receives only the
 * number being typed, or the result after =, never the whole expression.
 */
package de.meltato.simplecurrency.app.ui.calculator.presenter

import de.meltato.simplecurrency.app.data.countries.entities.local.Country
import de.meltato.simplecurrency.app.data.usercurrency.entities.local.UserCurrencyItem
import de.meltato.simplecurrency.app.network.billing.BillingConstants
import de.meltato.simplecurrency.app.network.billing.BillingHelper
import de.meltato.simplecurrency.app.network.billing.InAppProducts
import de.meltato.simplecurrency.app.network.billing.unlocks
import de.meltato.simplecurrency.app.ui.calculator.CalculatorTracking
import de.meltato.simplecurrency.app.ui.calculator.model.ExchangeData
import de.meltato.simplecurrency.app.ui.calculator.model.Interactor
import de.meltato.simplecurrency.app.ui.calculator.view.CalculatorView
import de.meltato.simplecurrency.app.util.extensions.getLastNumberFromCalculation
import de.meltato.simplecurrency.app.util.extensions.isLastMathSign
import de.meltato.simplecurrency.app.util.extensions.observeOnMainThread
import io.reactivex.Observable
import timber.log.Timber
import java.math.BigDecimal
import java.math.MathContext

/**
 * Converts the amount typed on the keypad, in the selected (base) currency, into the user's other
 * currencies. The keypad hands over the whole expression; = works it out.
 */
class CalculatorPresenter(
    private val view: CalculatorView,
    private val interactor: Interactor,
    private val billingHelper: BillingHelper,
    private val tracking: CalculatorTracking
) : CalculatorPresenterHolder() {

    /**
     * The whole keypad expression, with '.' as the decimal point, e.g. "12+3*"; empty until the
     * first input.
     */
    private var expression = ""
    /**
     * Null until the first successful load; onCurrencySelected does nothing while it is null.
     */
    private var exchangeData: ExchangeData? = null

    override fun onResume() {
        tracking.trackView()
        // The config is loaded only for its side effect. Its values and errors are discarded, so a
        // failure never reaches the view.
        interactor.loadConfig().ignoreElements().onErrorComplete().subscribe().addToComposite()
        // Checked on every resume; because the interactor resets the flag, the view restyles only
        // once per change.
        if (interactor.backgroundChanged()) {
            view.backgroundChanged()
        }
        loadExchangeData()
        // Errors only get logged; the dialog appears only when the interactor emits true.
        interactor.showDemoDialog().observeOnMainThread()
            .subscribe({ if (it) view.showItemDemoDialog() }, { Timber.w(it) }).addToComposite()
    }

    private fun loadExchangeData() {
        // Each call adds fresh subscriptions to the composite; the last success to arrive is the
        // one stored in exchangeData.
        view.showLoadingIndicator()
        interactor.getExchangeData().observeOnMainThread().subscribe({
            exchangeData = it
            view.hideError()
            view.updateUserCurrencyItems(it)
            // Re-sends the typed number so that freshly loaded rows show the current amount right
            // away.
            view.updateInputValues(displayedNumber())
            view.hideLoadingIndicator()
        }, {
            Timber.w(it)
            view.hideLoadingIndicator()
            // The loading indicator is hidden before the error is shown; onReloadClicked hides the
            // error and runs this method again.
            view.showFullscreenError()
        }).addToComposite()
        // The item count is loaded separately and decides only the empty-state info, not the list.
        interactor.getUserCurrencyItemSize().observeOnMainThread()
            .subscribe({ if (it == 0) view.showNoItemsInfo() else view.hideNoItemsInfo() }, { Timber.w(it) })
            .addToComposite()
    }

    override fun onReloadClicked() {
        view.hideError()
        loadExchangeData()
    }

    override fun onNumberChanged(number: String) {
        // Stores the full expression but shows the view only the number being typed.
        expression = number
        view.updateInputValues(displayedNumber())
    }

    /**
     * Tracked as "Calculation " plus the sign, e.g. "Calculation *".
     */
    override fun onCalculationTypeSelected(calculationType: String) = tracking.trackClick("Calculation $calculationType")

    override fun onCalculate() {
        val result = evaluate(expression)
        // On an incomplete expression or a division by zero, the expression is kept as it is, so
        // the user can keep typing.
        if (result == null) {
            view.showInputError()
            return
        }
        // stripTrailingZeros plus toPlainString avoids trailing zeros and exponent forms: 10/4
        // gives "2.5", and 2*50 gives "100", not "1E+2".
        expression = result.stripTrailingZeros().toPlainString()
        // The next onNumberChanged overwrites expression, so the result lasts only until the
        // keypad sends its next input.
        view.resetKeyboard()
        view.updateInputValues(expression)
    }

    /** The number being typed: the last one of the expression, or the one before a trailing sign. */
    private fun displayedNumber(): String {
        // Trailing signs are trimmed first: "12+3*" becomes "12+3" and shows "3", while "12+"
        // shows "12".
        val numbers = StringBuilder(expression.trimEnd { it in SIGNS })
        // An expression with no number left gives "", which clears the shown value.
        return numbers.getLastNumberFromCalculation().orEmpty()
    }

    override fun onItemValueChanged(userCurrencyItem: UserCurrencyItem, value: Double) {
        // Typing into a row makes that row the base currency. The selection is saved
        // asynchronously, while the number below is set immediately.
        onCurrencySelected(userCurrencyItem.iso)
        // Normalizes the double into a plain string: 12.50 becomes "12.5", and 100.0 becomes
        // "100".
        onNumberChanged(BigDecimal.valueOf(value).stripTrailingZeros().toPlainString())
    }

    override fun onCurrencySelected(iso: String) {
        // An unknown ISO, or no data loaded yet, is ignored without any message.
        val item = exchangeData?.userCurrencyItems?.firstOrNull { it.iso == iso } ?: return
        // On success the data is reloaded, so rates render against the new base; on failure the
        // view shows an error for that ISO.
        interactor.updateSelected(item).observeOnMainThread()
            .subscribe({ loadExchangeData() }, { view.showCurrencyError(iso) }).addToComposite()
    }

    override fun onItemsMoved(userCurrencyItems: MutableList<UserCurrencyItem>) {
        // No reload and no main-thread hop: the adapter already shows the new order, and errors
        // are only logged.
        interactor.updateSortIds(userCurrencyItems).subscribe({}, { Timber.w(it) }).addToComposite()
    }

    override fun onItemSwiped(userCurrencyItem: UserCurrencyItem, position: Int) {
        tracking.trackClick("Delete currency")
        // The adapter has already removed the row locally. The reload brings the list back in line
        // with storage, and a failure shows the currency error.
        interactor.delete(userCurrencyItem).observeOnMainThread()
            .subscribe({ loadExchangeData() }, { view.showCurrencyError(userCurrencyItem.iso) }).addToComposite()
    }

    /**
     * Opens the detail page directly; nothing is stored or tracked.
     */
    override fun onItemClicked(userCurrencyItem: UserCurrencyItem) = view.showDetailPage(userCurrencyItem)

    /** Past the free limit a currency is only added with package 1 or all features. */
    override fun onAddCountryClicked() {
        tracking.trackClick("Add country")
        // zip waits for both the count and the first list of purchased products. With
        // FREE_ITEM_LIMIT items already present, the selection page opens only if PACKAGE_1 or
        // PACKAGE_ALL is owned. If either source fails, the error is only logged and nothing is
        // shown.
        Observable.zip(
            interactor.getUserCurrencyItemSize().toObservable(),
            billingHelper.fetchPurchasedProducts(),
            io.reactivex.functions.BiFunction<Int, List<InAppProducts>, Boolean> { size, products ->
                size < BillingConstants.FREE_ITEM_LIMIT ||
                        products.unlocks(InAppProducts.PACKAGE_1)
            })
            .observeOnMainThread()
            .subscribe({ if (it) view.showCountrySelectionPage() else view.showUpgradeHintForFeatureItemLimit() }, { Timber.w(it) })
            .addToComposite()
    }

    override fun onCountrySelected(country: Country) {
        // Adds the country, then reloads, so the new row appears with its rate.
        interactor.addCountryToSelection(country).observeOnMainThread()
            .subscribe({ loadExchangeData() }, { view.showCurrencyError(country.iso) }).addToComposite()
    }

    override fun onDonateClicked() = view.showDonationPage()

    override fun onSettingsClicked() = view.showSettingsPage()

    override fun onInfoClicked() = view.showInfoPage()

    override fun onUpgradeHintClosed() = tracking.trackClick("Upgrade hint closed")

    /**
     * Upgrade leads to the same donation page as the donate button.
     */
    override fun onUpgradeClicked() = view.showDonationPage()

    companion object {
        // Operator characters that evaluate splits on and that displayedNumber trims. A leading
        // '-' is treated as an operator, so evaluate rejects it.
        private const val SIGNS = "+-*/"

        /**
         * Works out an expression of numbers and + - * /, with * and / before + and -; null when
         * it is not complete or divides by zero.
         */
        fun evaluate(expression: String): BigDecimal? {
            // Rejects "" and an expression starting with a sign, such as "-5". After this check,
            // each sign in the loop below has number text on both sides, unless two signs are
            // adjacent.
            if (expression.isEmpty() || expression.isLastMathSign() || expression.first() in SIGNS) return null
            val numbers = mutableListOf<BigDecimal>()
            val signs = mutableListOf<Char>()
            var current = StringBuilder()
            for (char in expression) {
                if (char in SIGNS) {
                    numbers += current.toString().toBigDecimalOrNull() ?: return null
                    signs += char
                    current = StringBuilder()
                } else {
                    current.append(char)
                }
            }
            numbers += current.toString().toBigDecimalOrNull() ?: return null
            // The first pass folds every * and / into its left neighbour in place, keeping
            // numbers.size == signs.size + 1; index only advances past + and -. For 2+3*4-6/2,
            // numbers [2,3,4,6,2] with signs [+,*,-,/] become [2,12,6,2] with [+,-,/], then
            // [2,12,3] with [+,-].
            var index = 0
            while (index < signs.size) {
                val sign = signs[index]
                if (sign == '*' || sign == '/') {
                    val right = numbers.removeAt(index + 1)
                    // BigDecimal.divide would throw ArithmeticException for a zero divisor; signum
                    // also treats "0.0" as zero.
                    if (sign == '/' && right.signum() == 0) return null
                    // Multiplication is exact. Division is rounded to 16 significant digits
                    // (DECIMAL64), so 1/3 gives 0.3333333333333333 instead of throwing for a
                    // non-terminating result.
                    numbers[index] = if (sign == '*') numbers[index].multiply(right) else numbers[index].divide(right, MathContext.DECIMAL64)
                    signs.removeAt(index)
                } else {
                    index++
                }
            }
            // The second pass applies the remaining + and - from left to right, so [2,12,3] with
            // [+,-] gives (2+12)-3 = 11.
            return signs.foldIndexed(numbers[0]) { i, total, sign ->
                if (sign == '+') total.add(numbers[i + 1]) else total.subtract(numbers[i + 1])
            }
        }
    }
}
