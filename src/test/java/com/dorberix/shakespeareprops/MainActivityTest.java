/*
 * Drives MainActivity with the shipped questions by clicking its views, then reading back labels,
 * the score text, the portrait's resource and the answer page. Each test starts from a fresh
 * activity built in start(). Every click is followed by fade(), so the activity's transition ends
 * before any assert. The tests fix the scoring: a right answer gives 2, a right answer after a
 * clue gives 1, and back after answering costs 1, against a total shown as 200.
 */
package com.dorberix.shakespeareprops;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The quiz on the shipped questions.txt: two levels of five props. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/** The button of the right option of each prop, in the order of questions.txt. */
	private static final int[] RIGHT = {
		R.id.buttonAnswer2, R.id.buttonAnswer1, R.id.buttonAnswer3, R.id.buttonAnswer3, R.id.buttonAnswer2,
		R.id.buttonAnswer1, R.id.buttonAnswer3, R.id.buttonAnswer1, R.id.buttonAnswer4, R.id.buttonAnswer1
	};

	/**
	 * Rebuilt before every test, so no score or position carries over between tests.
	 */
	private MainActivity quiz;

	@Before
	public void start() {
		// setupActivity runs create, start and resume. fade() then lets the first prop's entry
		// transition finish, which loadsTheFirstProp checks through isAnimating.
		quiz = Robolectric.setupActivity(MainActivity.class);
		fade();
	}

	/** Runs the main looper past a fade to white and back. */
	private void fade() {
		// idleFor runs every main-looper task that falls due in four ANIMATION_DURATION, so
		// delayed fade callbacks finish here and not during the asserts.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4 * MainActivity.ANIMATION_DURATION));
	}

	private void click(int id) {
		quiz.findViewById(id).performClick();
		fade();
	}

	private String text(int id) {
		return ((TextView) quiz.findViewById(id)).getText().toString();
	}

	private boolean shown(int id) {
		return quiz.findViewById(id).getVisibility() == View.VISIBLE;
	}

	private int portrait() {
		// getCreatedFromResId gives the resource the drawable was loaded from, so tests can
		// compare it with R.drawable.neutral, smiley or sad.
		return shadowOf(((ImageView) quiz.findViewById(R.id.imageViewPortrait)).getDrawable()).getCreatedFromResId();
	}

	private void assertProp(String title, int level) {
		assertEquals(title, text(R.id.labelItem));
		// The level number appears only in this button's text, so this line is what checks the
		// level.
		assertEquals("(this is level " + level + ")\nskip to next level", text(R.id.buttonNextLevel));
		// A non-null bitmap shows the prop image was loaded; any drawable that is not a
		// BitmapDrawable fails here with a ClassCastException.
		assertNotNull(title, ((BitmapDrawable) ((ImageView) quiz.findViewById(R.id.questionImage)).getDrawable()).getBitmap());
	}

	private Intent congratulations() {
		// getNextStartedActivity consumes the intent, so call this once per expected start.
		Intent next = shadowOf(quiz).getNextStartedActivity();
		assertEquals(CongratulationsActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(quiz.isFinishing());
		return next;
	}

	@Test
	public void loadsTheFirstProp() {
		assertFalse(quiz.isAnimating);
		assertProp("Yorick's Skull", 1);
		String[] options = {"• A - Othello", "• B - Hamlet", "• C - Macbeth", "• D - King Lear", "• E - The Tempest"};
		int[] buttons = {R.id.buttonAnswer1, R.id.buttonAnswer2, R.id.buttonAnswer3, R.id.buttonAnswer4, R.id.buttonAnswer5};
		for (int i = 0; i < 5; i++) {
			assertEquals(options[i], text(buttons[i]));
		}
		assertFalse(shown(R.id.hintLabel));
		assertEquals(R.drawable.neutral, portrait());
	}

	@Test
	public void rightAnswerScoresAndOpensTheAnswerPanel() {
		click(R.id.buttonAnswer2);

		// A right answer with no clue taken scores 2.
		assertEquals("Score\n2/200", text(R.id.scoreLabel));
		assertEquals(R.drawable.smiley, portrait());
		// Reads the HTML last passed to loadDataWithBaseURL; the index comparisons below require
		// the heading, the quote and the description to appear in that order.
		String page = shadowOf((WebView) quiz.findViewById(R.id.answerWebView)).getLastLoadDataWithBaseURL().data;
		int answer = page.indexOf("from <i><b style=\"color:#0000ff\">Hamlet</i></b><font style=\"font-size:65%\"> Act 5, Scene 1</font></h3>");
		int quote = page.indexOf("Alas, poor Yorick! I knew him, Horatio: a fellow<BR>of infinite jest");
		int content = page.indexOf("The prince finds the skull");
		assertTrue(page, answer >= 0 && quote > answer && content > quote);
		assertTrue(shown(R.id.answerWebViewContainer));
		assertTrue(shown(R.id.buttonNextProp) && shown(R.id.imageButtonNextProp));
		assertFalse(shown(R.id.buttonBack) || shown(R.id.imageButtonBack));
		assertFalse(shown(R.id.buttonNextLevel) || shown(R.id.imageButtonNextLevel));
	}

	@Test
	public void wrongAnswerShowsTheDunce() {
		click(R.id.buttonAnswer1);

		assertEquals(0, quiz.score);
		assertTrue(shown(R.id.dunceView));
		assertEquals(R.drawable.sad, portrait());
		assertTrue(shown(R.id.buttonNextProp) && shown(R.id.imageButtonNextProp));
		assertTrue(shown(R.id.buttonBack) && shown(R.id.imageButtonBack));
		assertFalse(shown(R.id.answerWebViewContainer));
	}

	@Test
	public void clueShowsTheHintAndHalvesTheNextRightAnswer() {
		// The sixth answer button acts as the clue button.
		click(R.id.buttonAnswer6);
		assertTrue(shown(R.id.hintLabel));
		assertEquals("a gravedigger turns it up in Elsinore", text(R.id.hintLabel));

		click(R.id.buttonAnswer2);
		// After a clue, the same right answer scores 1 instead of 2.
		assertEquals("Score\n1/200", text(R.id.scoreLabel));
	}

	@Test
	public void nextPropRunsThroughBothLevelsToCongratulations() {
		String[] titles = {"Yorick's Skull", "Dagger", "Handkerchief", "Ass's Head", "Scales",
				"Magic Staff", "Vial of Poison", "Maria's Letter", "Map", "Caesar's Mantle"};
		for (int i = 0; i < titles.length; i++) {
			// i / 5 + 1 maps props 0 to 4 to level 1 and props 5 to 9 to level 2; for example, i =
			// 7 gives level 2.
			assertProp(titles[i], i / 5 + 1);
			click(RIGHT[i]);
			// Alternates the text and image next buttons so both are exercised.
			click(i % 2 == 0 ? R.id.buttonNextProp : R.id.imageButtonNextProp);
			assertFalse(shown(R.id.answerWebViewContainer) || shown(R.id.dunceView) || shown(R.id.hintLabel));
		}
		// Ten right answers at 2 each give 20.
		assertEquals(20, congratulations().getIntExtra("score", -1));
	}

	@Test
	public void backCostsAPointAndStepsBack() {
		click(R.id.buttonBack);
		// On the first prop with nothing answered, back leaves the score at 0 and the prop
		// unchanged.
		assertEquals("Score\n0/200", text(R.id.scoreLabel));
		assertProp("Yorick's Skull", 1);

		click(R.id.buttonAnswer1);
		click(R.id.imageButtonBack);
		// A wrong answer scores nothing, so back alone takes the score from 0 to -1; the score can
		// go negative.
		assertEquals("Score\n-1/200", text(R.id.scoreLabel));
		assertProp("Yorick's Skull", 1);
		assertFalse(shown(R.id.dunceView));

		click(R.id.buttonAnswer2);
		click(R.id.buttonNextProp);
		click(R.id.buttonBack);
		// Trace: -1 + 2 for the right answer = 1, then back costs 1, giving 0.
		assertEquals("Score\n0/200", text(R.id.scoreLabel));
		assertProp("Yorick's Skull", 1);

		click(R.id.buttonNextLevel);
		click(R.id.buttonBack);
		// Skipping the level moves to level 2's first prop, and back from there steps to level 1's
		// last prop, Scales, for 0 - 1 = -1.
		assertEquals(-1, quiz.score);
		assertProp("Scales", 1);
	}

	@Test
	public void skipLevelMovesOnAndEndsTheGameFromTheLastLevel() {
		click(R.id.buttonAnswer2);
		click(R.id.buttonNextProp);
		click(R.id.imageButtonNextLevel);
		assertProp("Magic Staff", 2);

		click(R.id.buttonNextLevel);
		// Skipping from the last level ends the game and carries the 2 earned on the first prop.
		assertEquals(2, congratulations().getIntExtra("score", -1));
	}
}
