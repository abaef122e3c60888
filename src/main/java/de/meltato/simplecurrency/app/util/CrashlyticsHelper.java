/*
 * Offers a static sendCustomEvent hook whose body is empty, so calls have no effect.
 */
package de.meltato.simplecurrency.app.util;

public class CrashlyticsHelper {

	public static void sendCustomEvent(String eventName) {
	}
}
