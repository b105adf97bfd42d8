// Stand-in for the Google Play Licensing library, which no registry reached here serves: only what
// SplashActivity calls. The answers come from LicenseChecker, which always refuses.
package com.google.android.vending.licensing;

/**
 * Receives the outcome of a licence check.
 */
public interface LicenseCheckerCallback {

	void allow(int reason);

	void dontAllow(int reason);

	void applicationError(int errorCode);
}
