// Stand-in for the Google Play Licensing library, which no registry reached here serves: only what
// SplashActivity calls.
package com.google.android.vending.licensing;

/**
 * Decides whether the app may run. The constants are the reasons handed to the callback.
 */
public interface Policy {

	int NOT_LICENSED = 1;

	int RETRY = 2;
}
