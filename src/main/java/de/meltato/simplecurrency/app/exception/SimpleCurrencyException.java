/*
 * Unchecked exception for general app errors, built from a message and optionally a cause.
 */
package de.meltato.simplecurrency.app.exception;

import android.support.annotation.NonNull;

/**
 * Simple simplecurrency exception for generic app errors
 */
public class SimpleCurrencyException extends RuntimeException {

    public SimpleCurrencyException(@NonNull String detailMessage) {
        super(detailMessage);
    }

    /**
     * Keeps the cause chained so stack traces show the original failure.
     */
    public SimpleCurrencyException(@NonNull String detailMessage, @NonNull Throwable throwable) {
        super(detailMessage, throwable);
    }

}
