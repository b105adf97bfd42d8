// Stand-in for the Google Play Licensing library, which no registry reached here serves: only what
// SplashActivity calls. Nothing is stored, so nothing is obfuscated.
package com.google.android.vending.licensing;

/**
 * Would obfuscate the policy's stored answers with a key made of salt, package and device.
 */
public class AESObfuscator {

	public AESObfuscator(byte[] salt, String applicationId, String deviceId) {
	}
}
