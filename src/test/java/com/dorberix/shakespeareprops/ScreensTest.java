/*
 * Builds each screen around the quiz on its own and checks where it leads by reading the intent it
 * started and whether it is finishing. The splash screen's licence check is answered by
 * LicenseChecker, whose checkAccess calls dontAllow with NOT_LICENSED, so the splash shows a
 * refusal toast and finishes. The congratulations screen is built with a score extra and is
 * checked for its label and for each way out.
 */
package com.dorberix.shakespeareprops;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The screens around the quiz: splash with its licence check, instructions, congratulations. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

	private static String started(Activity activity) {
		// Consumes the next started intent; if nothing was started, the null component access
		// throws and fails the test.
		return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void splashIsRefusedByTheLicenceCheckAndFinishes() {
		SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
		// idle runs the tasks already due on the main looper, so work the splash posted runs
		// before the toast and finish are checked.
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals("ERROR: not licensed to run app. Check with Google Play for purchase information.",
				ShadowToast.getTextOfLatestToast());
		assertTrue(splash.isFinishing());
		splash.findViewById(R.id.imageButtonNext).performClick();
		// Once refused, the next button starts nothing.
		assertNull(shadowOf(splash).getNextStartedActivity());
	}

	@Test
	public void instructionPagesLeadToTheQuiz() {
		Activity page1 = Robolectric.setupActivity(Instructions1Activity.class);
		page1.findViewById(R.id.imageButtonNext).performClick();
		assertEquals(Instructions2Activity.class.getName(), started(page1));
		assertTrue(page1.isFinishing());

		Activity page2 = Robolectric.setupActivity(Instructions2Activity.class);
		page2.findViewById(R.id.imageButtonNext).performClick();
		assertEquals(MainActivity.class.getName(), started(page2));
		assertTrue(page2.isFinishing());
	}

	private static CongratulationsActivity congratulations() {
		// The 37 passed here must reappear in the score label below.
		Intent intent = new Intent().putExtra("score", 37);
		return Robolectric.buildActivity(CongratulationsActivity.class, intent).setup().get();
	}

	@Test
	public void congratulationsShowsTheScoreAndEveryWayOutLeadsToTheSplash() {
		CongratulationsActivity screen = congratulations();
		assertEquals("your final score: 37 / 200", ((TextView) screen.findViewById(R.id.textViewScore)).getText().toString());

		screen.findViewById(R.id.buttonWeb).performClick();
		Intent web = shadowOf(screen).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, web.getAction());
		assertEquals("http://poster-site.example/shakespeare-props-poster.html", web.getDataString());

		// 0 stands for the back key, because generated view ids are never 0. A fresh screen is
		// built on each pass, since the previous one has finished and its started intent has been
		// consumed.
		for (int way : new int[] {R.id.buttonPlayAgain, R.id.imageButtonPlayAgain, 0}) {
			screen = congratulations();
			if (way == 0) {
				screen.onBackPressed();
			} else {
				screen.findViewById(way).performClick();
			}
			assertEquals(SplashActivity.class.getName(), started(screen));
			assertTrue(screen.isFinishing());
		}
	}
}
