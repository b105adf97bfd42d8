/*
 * Shows the splash layout, builds a device identifier, and runs a Google Play license check whose
 * callback decides what the screen does next. onCreate sets up the checker and calls
 * licenseCheckDo, and the inner callback passes its work to the main thread through mHandler. An
 * allowed license or an application error makes the next button open Instructions1Activity. A
 * refusal shows a toast and closes the screen, and a retry verdict starts another check. onDestroy
 * releases the checker.
 */
package com.dorberix.shakespeareprops;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.android.vending.licensing.AESObfuscator;
import com.google.android.vending.licensing.LicenseChecker;
import com.google.android.vending.licensing.LicenseCheckerCallback;
import com.google.android.vending.licensing.Policy;
import com.google.android.vending.licensing.ServerManagedPolicy;

import java.util.UUID;

/**
 * Splash screen that checks the Google Play license before letting the user continue.
 */
public class SplashActivity extends Activity {
	/**
	 * Created in onCreate, so runnables posted to it from the license callback run on the main
	 * thread, where views and toasts may be touched.
	 */
	private Handler mHandler; 
	private LicenseCheckerCallback mLicenseCheckerCallback;
	private LicenseChecker mChecker;
	private boolean isLicenseChecked = false;
	private boolean isFinishedLoading = false;
	// Placeholder salt; replace with your own random bytes.
	private static final byte[] SALT = new byte[] {
		(byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0,
		(byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0,
		(byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0,
		(byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0
	};
	private static final String BASE64_PUBLIC_KEY = "YOUR_BASE64_PUBLIC_KEY";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);

		mHandler = new Handler();
		
		// Construct the LicenseCheckerCallback. The library calls this when done.
        mLicenseCheckerCallback = new MyLicenseCheckerCallback();
        final TelephonyManager tm = (TelephonyManager) getBaseContext().getSystemService(Context.TELEPHONY_SERVICE);
        final String tmDevice, tmSerial, androidId;
        // Concatenating with "" turns a null result into the text "null", so the hashCode calls
        // below never throw on a missing value.
        tmDevice = "" + tm.getDeviceId();
        tmSerial = "" + tm.getSimSerialNumber();
        androidId = "" + android.provider.Settings.Secure.getString(getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID);

        // The high 64 bits come from the Android ID hash, and the low bits combine the device hash
        // shifted up 32 with the SIM serial hash. For example, device hash 1 and serial hash 2
        // give low bits 0x0000000100000002.
        UUID deviceUuid = new UUID(androidId.hashCode(), ((long)tmDevice.hashCode() << 32) | tmSerial.hashCode());
        String deviceId = deviceUuid.toString();	

        // Construct the LicenseChecker with a Policy.
        mChecker = new LicenseChecker(this,  new ServerManagedPolicy(this, new AESObfuscator(SALT, getPackageName(), deviceId)), BASE64_PUBLIC_KEY);
       
	    // The check runs only once mChecker exists, because the callback and the policy were built
	    // in the lines above.
	    licenseCheckDo();
	}
	private void licenseCheckDo() {
		Log.d("SplashActivity", "licenceCheckDo");

        mChecker.checkAccess(mLicenseCheckerCallback);
		
	}
	/**
	 * The button does nothing until a license result calls this, so the user cannot leave the
	 * splash screen before the check answers.
	 */
	private void proceedIfAllOk() {
		findViewById(R.id.imageButtonNext).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent i = new Intent(SplashActivity.this, Instructions1Activity.class);
				startActivity(i);
				finish();
			}
		});			
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
        // Releases the checker's resources together with the activity.
        mChecker.onDestroy();
	}
	private class MyLicenseCheckerCallback implements LicenseCheckerCallback {
		@Override
		public void allow(int reason) {
			// Skips the result if the activity is already closing, so no second activity starts
			// and no toast appears for a screen that is gone.
			if (isFinishing()) { 
				return; 
				}
			// Should allow user access.
			Log.d("ShakespeareProps", "License Check OK");
						
	             	mHandler.post(new Runnable() {
	                    public void run() {	                    	
	                    	isLicenseChecked = true;
	                    	proceedIfAllOk();
	                    }
	                });            
		}

		@Override
		public void dontAllow(int reason) {
			if (isFinishing()) { 
				return; 
 			} 

			// A RETRY verdict calls checkAccess again with the same callback, and that repeats for
			// as long as the policy keeps answering RETRY.
			if (reason==Policy.RETRY){ 
				// Recheck the license.
				licenseCheckDo(); 
			} else {
				     	// Any other refusal tells the user why, then closes the activity without
				     	// opening the instructions.
				     	mHandler.post(new Runnable() {
	                            public void run() {	                    	
	                            	Toast.makeText(SplashActivity.this, "ERROR: not licensed to run app. Check with Google Play for purchase information." , Toast.LENGTH_LONG).show();
	                            	finish();
	                            }
	                        });            
			}			
		}

		@Override
		public void applicationError(int errorCode) {
			Log.e("ShakespeareProps", "applicationError in SplashActivity code " + errorCode);
			mHandler.post(new Runnable() {
                    public void run() {	                    	
                    	Toast.makeText(SplashActivity.this, "ERROR code 3: not licensed to run app. Check with Google Play for purchase information." , Toast.LENGTH_LONG).show();

                    	// The app is still allowed to run after an application error.
						isLicenseChecked = true;

                    	proceedIfAllOk();
                    }
                });            
		}
	}	
}
