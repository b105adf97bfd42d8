// Stand-in for the Google Play Licensing library, which no registry reached here serves: only what
// SplashActivity calls. It keeps nothing, since the licence server it stands for never answers.
package com.google.android.vending.licensing;

import android.content.Context;

/**
 * The policy that would follow the licence server's settings.
 */
public class ServerManagedPolicy implements Policy {

	public ServerManagedPolicy(Context context, AESObfuscator obfuscator) {
	}
}
