package de.meltato.simplecurrency.app.billing;

/**
 * Represents the result of an in-app billing operation.
 * A result is composed of a response code (an integer) and possibly a
 * message (String). You can get those by calling
 * {@link #getResponse()} and {@link #getMessage()}, respectively. You
 * can also inquire whether a result is a success or a failure by
 * calling {@link #isSuccess()} and {@link #isFailure()}.
 */
@SuppressWarnings("WeakerAccess")
public class IabResult {
	int response;
	String message;

	public IabResult(int responseCode, String message) {
		this.response = responseCode;
		// A null or blank message falls back to the description of the response code; otherwise
		// that description is appended in parentheses.
		if (message == null || message.trim().length() == 0) {
			this.message = IabHelper.getResponseDesc(responseCode);
		}
		else {
			this.message = message + " (response: " + IabHelper.getResponseDesc(responseCode) + ")";
		}
	}
	public int getResponse() {return response;}
	public String getMessage() {return message;}
	/**
	 * Only response code 0 counts as success; every other code is a failure.
	 */
	public boolean isSuccess() {return response == 0;}
	@SuppressWarnings("BooleanMethodIsAlwaysInverted")
	public boolean isFailure() {return !isSuccess();}
	public String toString() {return "IabResult: " + getMessage();}
}
