/*
 * Runs one activity of the app under Robolectric and prints a plain-text dump of what it leaves
 * behind. launch() picks an intent, builds and sets up the activity from it, and advances the main
 * looper one second so posted work can run. It then prints the visible texts by walking the view
 * tree through print, followed by the latest toast, the next activity started and whether the
 * activity is finishing.
 */
package com.dorberix.shakespeareprops;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The start: runs the app under Robolectric, the host here, and prints what the screen shows.
 * It launches the manifest's launcher activity, or the one named with -Dactivity=NAME, such as
 * Instructions1Activity or MainActivity, which the licence check would otherwise stand before.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

	@Test
	public void launch() throws Exception {
		// An empty default means that when no property is given, the launcher intent is used.
		String name = System.getProperty("activity", "");
		Intent intent;
		if (name.isEmpty()) {
			intent = RuntimeEnvironment.getApplication().getPackageManager()
					.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		} else {
			// A name with no dot is taken as a simple class name in the app package, so
			// MainActivity becomes com.dorberix.shakespeareprops.MainActivity; an unknown name
			// makes Class.forName throw, which fails the run.
			intent = new Intent(RuntimeEnvironment.getApplication(),
					Class.forName(name.contains(".") ? name : "com.dorberix.shakespeareprops." + name));
		}
		@SuppressWarnings("unchecked")
		Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
		// setup() drives create, start and resume, so the layout exists before anything is
		// printed.
		Activity activity = Robolectric.buildActivity(type, intent).setup().get();
		// idleFor moves the paused looper clock forward and runs every task that falls due within
		// that second.
		shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));

		System.out.println("== " + type.getSimpleName());
		print(activity.getWindow().getDecorView());
		System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
		// Returns the first intent the activity started, or null if it started none.
		Intent started = shadowOf(activity).getNextStartedActivity();
		System.out.println("started: " + (started == null ? "nothing" : started.getComponent().getShortClassName()));
		System.out.println("finished: " + activity.isFinishing());
	}

	/**
	 * Walks depth-first in child order, so texts print in layout order, and each line break
	 * becomes " / " so every text stays on one output line.
	 */
	private static void print(View view) {
		// isShown is false if this view or any ancestor is not visible, so a hidden group prunes
		// its whole subtree.
		if (!view.isShown()) {
			return;
		}
		// Buttons extend TextView, so their labels are printed too.
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println(((TextView) view).getText().toString().replace("\n", " / "));
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
