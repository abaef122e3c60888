package de.meltato.simplecurrency.app.domain.exception;

/**
 * Exception which wraps the actual {@code Exception} which 
 * occurred in context of hashing. Therefore is immutable.
 */
public class HashException extends Exception {

    /**
     * Keeps the failing exception as the cause so callers can log the underlying error.
     */
    public HashException(Exception throwable) {
        super(throwable);
    }

}
