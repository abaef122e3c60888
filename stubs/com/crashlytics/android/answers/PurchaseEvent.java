// Stand-in (stubs/) for a library or service that cannot be had here; see the README.
package com.crashlytics.android.answers;

import java.math.BigDecimal;
import java.util.Currency;

/** Stand-in (stubs/):. */
public class PurchaseEvent extends AnswersEvent<PurchaseEvent> {
    public PurchaseEvent putItemPrice(BigDecimal price) {
        return put("itemPrice", price);
    }

    public PurchaseEvent putCurrency(Currency currency) {
        return put("currency", currency);
    }

    public PurchaseEvent putItemId(String id) {
        return put("itemId", id);
    }

    public PurchaseEvent putItemName(String name) {
        return put("itemName", name);
    }

    public PurchaseEvent putSuccess(boolean success) {
        return put("success", success);
    }
}
