// Stand-in for the Google Play Licensing library, which no registry reached here serves: only what
// SplashActivity calls. It stands for the Play licence server, so every check is refused; no setting
// changes that.
package com.google.android.vending.licensing;

import android.content.Context;

/**
 * Asks for the app's licence and hands the answer to a callback.
 */
public class LicenseChecker {

	public LicenseChecker(Context context, Policy policy, String encodedPublicKey) {
	}

	/**
	 * Always answers dontAllow with {@link Policy#NOT_LICENSED}.
	 */
	public void checkAccess(LicenseCheckerCallback callback) {
		callback.dontAllow(Policy.NOT_LICENSED);
	}

	/**
	 * Nothing is bound, so there is nothing to release.
	 */
	public void onDestroy() {
	}
}
