/*
 * Runs a picture quiz. onCreate reads questions.txt from the assets, cuts it into question blocks
 * and groups every five blocks into a level, then shows the first question. An answer tap either
 * scores the question and shows an HTML result page, or shows a dunce screen; the next-prop,
 * skip-level and back controls move between questions and levels. Every screen change happens
 * behind whiteoutView: it fades to opaque, the views are swapped when that fade ends, then it
 * fades back out. When the levels run out, setLevel passes the score to CongratulationsActivity
 * and closes this screen.
 */
package com.dorberix.shakespeareprops;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;

public class MainActivity extends Activity {

	/**
	 * Number of question blocks per level; the parser groups blocks by this count, and
	 * restartLevelClick's index 4 is the last question of a level.
	 */
	static final int questionsInALevel = 5;
	
	/**
	 * Index into levelsArray of the level on screen; only setLevel assigns it.
	 */
	int currentLevel;
	/**
	 * Index of the shown question within the current level; only setQuestion assigns it.
	 */
	int currentQuestion;
	/**
	 * Set when the help button reveals the clue; a correct answer then earns 1 point instead of 2.
	 * It is cleared by that correct answer and when restartLevelClick's second fade ends; a wrong
	 * answer leaves it set.
	 */
	boolean hasUsedClue;
	/**
	 * True while a whiteout fade runs; answerClick ignores taps during that time, while the
	 * navigation handlers do not check it.
	 */
	boolean isAnimating;
	/**
	 * 1 while a result (correct page or dunce view) is showing, 0 once the player moves on;
	 * restartLevelClick reads it to decide where to go back to.
	 */
	int mode;
	/**
	 * Running total: +2 for a correct answer, +1 if the clue was used, -1 for each restart. It is
	 * shown out of 200.
	 */
	int score;
	
	/**
	 * Template from R.string.html_format; whichPlayClick fills it with three values in the order
	 * answer, quote, content, so it needs three string placeholders.
	 */
	String htmlFormat;
	
	/**
	 * Length of one fade in milliseconds; each screen change runs two fades, 400 ms in total.
	 */
	public static final int ANIMATION_DURATION = 200;
	
	View whiteoutView;
	
	/**
	 * The outer list holds levels and the inner list holds that level's questions. Each question
	 * is a map with the keys title, image, answer1 to answer5, hint, answer, quote and content.
	 */
	ArrayList<ArrayList<HashMap<String, String> >> levelsArray;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		
	    whiteoutView = findViewById(R.id.whiteout);
	    
	    // One listener serves all six answer buttons; the tags set below tell them apart.
	    View.OnClickListener answerClickListener = new View.OnClickListener() {
		    
	    	public void onClick(View view) {
	    		answerClick((Button) view);
	    	}
	    };
	    
	    findViewById(R.id.buttonAnswer1).setOnClickListener(answerClickListener);
	    findViewById(R.id.buttonAnswer2).setOnClickListener(answerClickListener);
	    findViewById(R.id.buttonAnswer3).setOnClickListener(answerClickListener);
	    findViewById(R.id.buttonAnswer4).setOnClickListener(answerClickListener);
	    findViewById(R.id.buttonAnswer5).setOnClickListener(answerClickListener);
	    findViewById(R.id.buttonAnswer6).setOnClickListener(answerClickListener);
	    
	    // Tags 1 to 5 select the answerN key in the question map and let setQuestion find the
	    // buttons with findViewWithTag. Tag 6 marks the help button.
	    findViewById(R.id.buttonAnswer1).setTag(1);
	    findViewById(R.id.buttonAnswer2).setTag(2);
	    findViewById(R.id.buttonAnswer3).setTag(3);
	    findViewById(R.id.buttonAnswer4).setTag(4);
	    findViewById(R.id.buttonAnswer5).setTag(5);
	    findViewById(R.id.buttonAnswer6).setTag(6);
	    
	    findViewById(R.id.buttonNextLevel).setOnClickListener(new View.OnClickListener() {
		    
	    	public void onClick(View view) {
	    		nextLevelClick();
	    	}
	    });
	    
	    
	    findViewById(R.id.imageButtonNextLevel).setOnClickListener(new View.OnClickListener() {
		    
	    	public void onClick(View view) {
	    		nextLevelClick();
	    	}
	    });
	    
	    findViewById(R.id.buttonBack).setOnClickListener(new View.OnClickListener() {
		    
	    	public void onClick(View view) {
	    		restartLevelClick();
	    	}
	    });
	    
	    
	    findViewById(R.id.imageButtonBack).setOnClickListener(new View.OnClickListener() {
		    
	    	public void onClick(View view) {
	    		restartLevelClick();
	    	}
	    });
	    
	    
	    // setup the main action button, it has several modes
	    // see the mode parameter
	    findViewById(R.id.buttonNextProp).setOnClickListener(new View.OnClickListener() {
		    
	    	public void onClick(View view) {
	    		nextPropClick();
	    	}
	    });
	    
	    
	    findViewById(R.id.imageButtonNextProp).setOnClickListener(new View.OnClickListener() {
		    
	    	public void onClick(View view) {
	    		nextPropClick();
	    	}
	    });
	    
	    ((WebView)findViewById(R.id.answerWebView)).setWebViewClient(new WebViewClient());
	    ((WebView)findViewById(R.id.answerWebView)).setPersistentDrawingCache(View.DRAWING_CACHE_QUALITY_AUTO);
	    
		levelsArray = new ArrayList<ArrayList<HashMap<String, String> >> ();
		
		
		
		
		String questionsString = "";
		// The file is read line by line and rejoined with the platform line separator. If opening
		// or reading fails, the error is printed and questionsString stays empty.
		try (BufferedReader br = new BufferedReader(new InputStreamReader(this.getApplicationContext().getAssets().open("questions.txt"), Charset.forName("UTF-8")))) {
			String line;
		    StringBuilder questionsStringBuilder = new StringBuilder();
	        String ls = System.getProperty("line.separator");

	        while((line = br.readLine()) != null) {
	        	questionsStringBuilder.append(line);
	        	questionsStringBuilder.append(ls);
	        }
	        questionsString = questionsStringBuilder.toString();
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		
		// A blank line separates question blocks, so splitting on two newlines yields one string
		// per question.
		String questions[] = questionsString.split("\n\n");
		
		ArrayList<HashMap<String, String> > singleLevelArray;
		HashMap<String, String> questionDict;
		String questionString;
		
		// Each pass takes the next five blocks as one level; blocks 0 to 4 form level 0, blocks 5
		// to 9 form level 1, and so on.
		for (int i=0; i<questions.length; i+=questionsInALevel){
			singleLevelArray = new ArrayList<HashMap<String, String>>();
			
		    for (int j=0; j<questionsInALevel; ++j){
		    	
		    	questionDict = new HashMap<String, String>();
		    	questionString = questions[i+j];
		    	
		    	// Questions are numbered across the whole file, so the block at index 6 is located
		    	// by its label "7."; the dot is escaped because split takes a regex.
		    	String locatorString = String.format("%d\\.", i+j+1);
		    	
		    	// The title is the rest of the line after the number label, trimmed.
		    	questionDict.put("title", questionString.split(locatorString)[1].split("\n")[0].trim());
		    	
		    	// The image asset is named after the title plus ".jpg"; setQuestion removes
		    	// apostrophes before loading it.
		    	questionDict.put("image", String.format("%s.jpg", questionDict.get("title")));
		    	
		    	// Each choice is the text after its letter label up to the end of that line; for
		    	// example, after "A." for answer1.
		    	questionDict.put("answer1", questionString.split("A\\.")[1].split("\n")[0].trim());
		    	questionDict.put("answer2", questionString.split("B\\.")[1].split("\n")[0].trim());
		    	questionDict.put("answer3", questionString.split("C\\.")[1].split("\n")[0].trim());
		    	questionDict.put("answer4", questionString.split("D\\.")[1].split("\n")[0].trim());
		    	questionDict.put("answer5", questionString.split("E\\.")[1].split("\n")[0].trim());
		    	
		    	// The clue is the rest of the line after "clue:"; setQuestion puts it into the
		    	// hidden hint label.
		    	questionDict.put("hint", questionString.split("clue:")[1].split("\n")[0].trim());
		    	
		    	// The line after "WELL DONE:" becomes HTML. An opening "<i><b>" gets a blue style,
		    	// and the closing "</i></b>" is followed by a font tag at 65% size, which the
		    	// appended "</font>" closes.
		    	questionDict.put("answer", questionString.split("WELL DONE:")[1].split("\n")[0].trim().replace("<i><b>", "<i><b style=\"color:#0000ff\">").replace("</i></b>", "</i></b><font style=\"font-size:65%\">") +"</font>");
		    	
		    	// The quote is everything between "lines from the play:" and "what's happening:",
		    	// with newlines turned into <BR> so the WebView keeps the line breaks.
		    	questionDict.put("quote", questionString.split("lines from the play:")[1].split("what's happening:")[0].trim().replace("\n", "<BR>"));
		    	
		    	// The content is the rest of the block after "what's happening:", with newlines
		    	// turned into <BR> as well.
		    	questionDict.put("content", questionString.split("what's happening:")[1].trim().replace("\n", "<BR>"));
		    	
		    	singleLevelArray.add(questionDict);
		    }
		    
		    levelsArray.add(singleLevelArray);
		}
		
	    htmlFormat = getString(R.string.html_format);
	    
	    
	    
		// The opening fade takes the overlay from opaque to clear; isAnimating stays true until it
		// ends, so no answer is accepted before the question is visible.
		isAnimating = true;
		AlphaAnimation animation1 = new AlphaAnimation(1.0f, 0.0f);
		animation1.setDuration(ANIMATION_DURATION);
		// setFillAfter keeps the overlay at its end alpha once the fade is over; without it the
		// view would snap back to its start value.
		animation1.setFillAfter(true);
		
		
		animation1.setAnimationListener(new Animation.AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) {
				// do nothing
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {
				// do nothing
				
			}
			
			@Override
			public void onAnimationEnd(Animation animation) {
				
				isAnimating = false;
			}
		});		
		
		whiteoutView.startAnimation(animation1);
		
		
		
		// setLevel must run first because setQuestion reads currentLevel.
		setLevel(0);
		setQuestion(0);
	}
	
	
	
	/**
	 * Moves to the given level if it exists. Past the last level it starts CongratulationsActivity
	 * with the score, then resets score and currentLevel to 0 and finishes this activity. The skip
	 * button's label is set in both cases, so it reads level 1 after a reset.
	 */
	private void setLevel(int level){
		
		if (level < levelsArray.size()){
			currentLevel = level;
		}
		else {
			currentLevel = 0;
			
			
			Intent i = new Intent(this, CongratulationsActivity.class);
			i.putExtra("score", score);
			startActivity(i);
			
			score = 0;
			finish();
		}
		
		((Button) findViewById(R.id.buttonNextLevel)).setText(String.format("(this is level %d)\nskip to next level", currentLevel+1));
	}
	
	/**
	 * The help button (tag 6) only reveals the clue. For tags 1 to 5, the chosen choice counts as
	 * right if the lower-cased answer line contains the lower-cased choice text. For example, the
	 * choice "Dagger" matches any answer line containing "dagger".
	 */
	private void answerClick(Button sender){
		
		if (isAnimating){
			return;
		}
		
		if ((Integer)(sender.getTag()) == 6){
			// user hit the help button
			
			findViewById(R.id.hintLabel).setVisibility(View.VISIBLE);
			hasUsedClue = true;
			
			return;
		}
		
		
		String selectedAnswer = levelsArray.get(currentLevel).get(currentQuestion).get(String.format("answer%d", sender.getTag()));
		
		HashMap<String, String> q = levelsArray.get(currentLevel).get(currentQuestion);
		
		if (q.get("answer").toLowerCase().contains(selectedAnswer.toLowerCase())){

			// With the clue used, the question earns 1 point and the flag is cleared; otherwise it
			// earns 2. The score label is refreshed before the result page opens.
			if (hasUsedClue){
				score++;
				hasUsedClue = false;
			}
			else {
				score += 2;
			}
			((TextView)findViewById(R.id.scoreLabel)).setText(String.format("Score\n%d/200", score));
			whichPlayClick();
		}
		else {
			showDunce();
		}
	}
	
	
	/**
	 * Handles a wrong answer. It sets mode to 1 and fades the overlay in; behind it, it hides the
	 * answer page, shows the next-prop controls, turns the navigation text white, shows the sad
	 * portrait and the dunce view, then fades back out. The back controls stay visible from
	 * setQuestion, so the player can retry through restartLevelClick.
	 */
	private void showDunce(){
		mode = 1;
		isAnimating = true;
		AlphaAnimation animation1 = new AlphaAnimation(0.0f, 1.0f);
		animation1.setDuration(ANIMATION_DURATION);
		animation1.setFillAfter(true);
		
		
		animation1.setAnimationListener(new Animation.AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) {
				
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {
				
			}
			
			@Override
			public void onAnimationEnd(Animation animation) {
				
				
				// The second fade starts only once the screen is covered and reveals the new
				// views; only its end clears isAnimating.
				AlphaAnimation animation1 = new AlphaAnimation(1.0f, 0.0f);
				animation1.setDuration(ANIMATION_DURATION);
				animation1.setFillAfter(true);
				
				
				animation1.setAnimationListener(new Animation.AnimationListener() {
					
					@Override
					public void onAnimationStart(Animation animation) {
						// do nothing
					}
					
					@Override
					public void onAnimationRepeat(Animation animation) {
						// do nothing
						
					}
					
					@Override
					public void onAnimationEnd(Animation animation) {
						
						isAnimating = false;
					}
				});		
				

				findViewById(R.id.answerWebViewContainer).setVisibility(View.INVISIBLE);
				
				((Button) findViewById(R.id.buttonNextLevel)).setTextColor(Color.WHITE);
				((Button) findViewById(R.id.buttonNextProp)).setTextColor(Color.WHITE);
				((Button) findViewById(R.id.buttonBack)).setTextColor(Color.WHITE);
				
				findViewById(R.id.buttonNextProp).setVisibility(View.VISIBLE);
				findViewById(R.id.imageButtonNextProp).setVisibility(View.VISIBLE);
				
				((ImageView) findViewById(R.id.imageViewPortrait)).setImageResource(R.drawable.sad);
		
				// show the dunce view
				findViewById(R.id.dunceView).setVisibility(View.VISIBLE);
				
				whiteoutView.startAnimation(animation1);
			}
		});	
		
		
		whiteoutView.startAnimation(animation1);
	}
	
	
	/**
	 * Shows question number question of the current level: neutral portrait, image, title, hidden
	 * clue and the five choice labels, with next-prop hidden and back and skip shown. An index
	 * past the level's end moves on to the next level's first question instead.
	 */
	private void setQuestion(int question){
		
		((ImageView) findViewById(R.id.imageViewPortrait)).setImageResource(R.drawable.neutral);
		
		ArrayList<HashMap<String, String> > questionChoices = levelsArray.get(currentLevel);
		
		if (question < questionChoices.size()){
			currentQuestion = question;
			
			((ImageView) findViewById(R.id.questionImage)).setImageBitmap(MainActivity.getBitmapFromAsset(this, (questionChoices.get(currentQuestion).get("image")).replace("'", "")));
			((TextView) findViewById(R.id.labelItem)).setText((questionChoices.get(currentQuestion).get("title")));
			
			
			
			findViewById(R.id.buttonNextProp).setVisibility(View.INVISIBLE);
			findViewById(R.id.imageButtonNextProp).setVisibility(View.INVISIBLE);
			
			findViewById(R.id.buttonBack).setVisibility(View.VISIBLE);
			findViewById(R.id.imageButtonBack).setVisibility(View.VISIBLE);
			
			findViewById(R.id.buttonNextLevel).setVisibility(View.VISIBLE);
			findViewById(R.id.imageButtonNextLevel).setVisibility(View.VISIBLE);
			
			((Button) findViewById(R.id.buttonNextLevel)).setTextColor(Color.BLACK);
			((Button) findViewById(R.id.buttonNextProp)).setTextColor(Color.BLACK);
			((Button) findViewById(R.id.buttonBack)).setTextColor(Color.BLACK);
			
			// The clue label is hidden for each new question and its text replaced; answerClick's
			// help button makes it visible.
			findViewById(R.id.hintLabel).setVisibility(View.INVISIBLE);
			((TextView)findViewById(R.id.hintLabel)).setText(questionChoices.get(currentQuestion).get("hint"));
			
			String[] letters = new String[]{"A", "B", "C", "D", "E"};
			
			// letters[i-1] pairs tag i with its letter; for example, tag 3 shows "• C - " followed
			// by answer3.
			for (int i=1; i<=5; ++i){
				((Button) findViewById(R.id.layoutButtons).findViewWithTag(i)).setText(String.format("• %s - %s", letters[i-1], levelsArray.get(currentLevel).get(currentQuestion).get("answer"+i)));
			}
			
		}
		else {
			// If setLevel has just ended the game, currentLevel is back at 0, so this call fills
			// the finishing screen with level 1's first question.
			setLevel(currentLevel+1);
			setQuestion(0);
		}
		
		
	}
	
	
	/**
	 * Loads an image from the app's assets. It returns null when the file cannot be opened or
	 * decoded, logging both cases. The stream is closed in finally whether or not decoding
	 * succeeded.
	 */
	public static Bitmap getBitmapFromAsset(Context context, String filePath) {

	        AssetManager assetManager = context.getAssets();

	        InputStream istr = null;
	        Bitmap bitmap = null;
	        try {
	                istr = assetManager.open(filePath);
	                bitmap = BitmapFactory.decodeStream(istr);
	        } catch (IOException e) {
		    Log.d("SHAKESPEARE", "exception while parsing "+filePath);
	                e.printStackTrace();
	        }
	        finally {
	        	if (istr != null){
	        		try{
	        			istr.close();
	        		}
	        		catch (IOException e) {
						e.printStackTrace();
					}
	        	}
	        }

            if (bitmap == null){

                Log.d("SHAKESPEARE", "null bitmap while parsing "+filePath);
            }

	        return bitmap;
	}
	
	/**
	 * Handles the skip-level button. Behind the overlay it hides the answer page and dunce view,
	 * then shows the next level's first question; on the last level, setLevel ends the game
	 * instead. It leaves mode and hasUsedClue unchanged.
	 */
	private void nextLevelClick(){
		
		isAnimating = true;
		AlphaAnimation animation1 = new AlphaAnimation(0.0f, 1.0f);
		animation1.setDuration(ANIMATION_DURATION);
		animation1.setFillAfter(true);
		
		
		animation1.setAnimationListener(new Animation.AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) {
				
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {
				
			}
			
			@Override
			public void onAnimationEnd(Animation animation) {
				
				
				AlphaAnimation animation1 = new AlphaAnimation(1.0f, 0.0f);
				animation1.setDuration(ANIMATION_DURATION);
				animation1.setFillAfter(true);
				
				
				animation1.setAnimationListener(new Animation.AnimationListener() {
					
					@Override
					public void onAnimationStart(Animation animation) {
						// do nothing
					}
					
					@Override
					public void onAnimationRepeat(Animation animation) {
						// do nothing
						
					}
					
					@Override
					public void onAnimationEnd(Animation animation) {
						
						isAnimating = false;
					}
				});		
        		
				
				findViewById(R.id.answerWebViewContainer).setVisibility(View.INVISIBLE);
				
				findViewById(R.id.dunceView).setVisibility(View.INVISIBLE);
				
				setLevel(currentLevel+1);
				
				setQuestion(0);
				
				whiteoutView.startAnimation(animation1);
			}
		});	
		
		
		whiteoutView.startAnimation(animation1);
	}
	
	/*
	 * Called when a user answers an answer right
	 * */
	private void whichPlayClick(){
		
		((ImageView) findViewById(R.id.imageViewPortrait)).setImageResource(R.drawable.smiley);
		
		// mode 1 marks a result screen, so a restart from here would show the same question again.
		mode = 1;
		isAnimating = true;
		AlphaAnimation animation1 = new AlphaAnimation(0.0f, 1.0f);
		animation1.setDuration(ANIMATION_DURATION);
		animation1.setFillAfter(true);
		
		
		animation1.setAnimationListener(new Animation.AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) {
				
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {
				
			}
			
			@Override
			public void onAnimationEnd(Animation animation) {
				
				
				AlphaAnimation animation1 = new AlphaAnimation(1.0f, 0.0f);
				animation1.setDuration(ANIMATION_DURATION);
				animation1.setFillAfter(true);
				
				
				animation1.setAnimationListener(new Animation.AnimationListener() {
					
					@Override
					public void onAnimationStart(Animation animation) {
						// do nothing
					}
					
					@Override
					public void onAnimationRepeat(Animation animation) {
						// do nothing
						
					}
					
					@Override
					public void onAnimationEnd(Animation animation) {
						
						isAnimating = false;
					}
				});		
				
				
				// Behind the overlay, the result page is built from htmlFormat with answer, quote
				// and content and loaded into the WebView. Back and skip are hidden, so next-prop
				// is the only way on.
				HashMap<String, String> q = levelsArray.get(currentLevel).get(currentQuestion);
				((WebView)findViewById(R.id.answerWebView)).loadDataWithBaseURL("foo", String.format(htmlFormat, q.get("answer") , q.get("quote"), q.get("content")), "text/html", "utf8", null);
                Log.d("SHAKESPEARE", "loaded webview "+String.format(htmlFormat, q.get("answer") , q.get("quote"), q.get("content")));
				findViewById(R.id.buttonNextProp).setVisibility(View.VISIBLE);
				findViewById(R.id.imageButtonNextProp).setVisibility(View.VISIBLE);
				
				findViewById(R.id.buttonBack).setVisibility(View.INVISIBLE);
				findViewById(R.id.imageButtonBack).setVisibility(View.INVISIBLE);
				
				findViewById(R.id.buttonNextLevel).setVisibility(View.INVISIBLE);
				findViewById(R.id.imageButtonNextLevel).setVisibility(View.INVISIBLE);
				
				findViewById(R.id.answerWebViewContainer).setVisibility(View.VISIBLE);
				
				whiteoutView.startAnimation(animation1);
			}
		});	
		
		
		whiteoutView.startAnimation(animation1);
	}
	
	/**
	 * Handles the next-prop button. It sets mode to 0; behind the overlay it hides the result and
	 * dunce views and shows the following question. After the fifth question, setQuestion moves on
	 * to the next level.
	 */
	private void nextPropClick(){
		mode = 0;
		isAnimating = true;
		AlphaAnimation animation1 = new AlphaAnimation(0.0f, 1.0f);
		animation1.setDuration(ANIMATION_DURATION);
		animation1.setFillAfter(true);
		
		
		animation1.setAnimationListener(new Animation.AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) {
				
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {
				
			}
			
			@Override
			public void onAnimationEnd(Animation animation) {
				
				
				AlphaAnimation animation1 = new AlphaAnimation(1.0f, 0.0f);
				animation1.setDuration(ANIMATION_DURATION);
				animation1.setFillAfter(true);
				
				
				animation1.setAnimationListener(new Animation.AnimationListener() {
					
					@Override
					public void onAnimationStart(Animation animation) {
						// do nothing
					}
					
					@Override
					public void onAnimationRepeat(Animation animation) {
						// do nothing
						
					}
					
					@Override
					public void onAnimationEnd(Animation animation) {
						
						isAnimating = false;
					}
				});		
				
				
				findViewById(R.id.answerWebViewContainer).setVisibility(View.INVISIBLE);
				
				
				findViewById(R.id.dunceView).setVisibility(View.INVISIBLE);
				
				setQuestion(currentQuestion+1);
				

				whiteoutView.startAnimation(animation1);
			}
		});	
		
		
		whiteoutView.startAnimation(animation1);
	}
	
	/**
	 * Handles the back button, which costs 1 point. With mode 1 it shows the current question
	 * again for another try. With mode 0 it goes to the previous question, or to the last question
	 * of the previous level when at question 0. Example: score 7, level 2, question 0, mode 0
	 * gives score 6, level 1, question 4.
	 */
	private void restartLevelClick(){
		
		isAnimating = true;
		AlphaAnimation animation1 = new AlphaAnimation(0.0f, 1.0f);
		animation1.setDuration(ANIMATION_DURATION);
		animation1.setFillAfter(true);
		
		
		animation1.setAnimationListener(new Animation.AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) {
				
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {
				
			}
			
			@Override
			public void onAnimationEnd(Animation animation) {
				
				
				AlphaAnimation animation1 = new AlphaAnimation(1.0f, 0.0f);
				animation1.setDuration(ANIMATION_DURATION);
				animation1.setFillAfter(true);
				
				
				animation1.setAnimationListener(new Animation.AnimationListener() {
					
					@Override
					public void onAnimationStart(Animation animation) {
						// do nothing
					}
					
					@Override
					public void onAnimationRepeat(Animation animation) {
						// do nothing
						
					}
					
					@Override
					public void onAnimationEnd(Animation animation) {
						
						// mode and the clue flag are reset only when the second fade ends, after
						// the branch below has already read mode; the next answer is then worth
						// the full 2 points.
						isAnimating = false;
				        hasUsedClue = false;
				        mode = 0;
					}
				});		
				
				
				findViewById(R.id.answerWebViewContainer).setVisibility(View.INVISIBLE);
				
				findViewById(R.id.dunceView).setVisibility(View.INVISIBLE);
				
				// subtract 1 pt for restarting the level
					--score;
					
					
				
				// mode still holds the value from before the restart here, because the reset
				// happens later in the second fade's handler.
				if (mode > 0){
					
					// we started from a wrong answer, so starting again
					// shows the prop screen
					setQuestion(currentQuestion);
				}
				else {
					// must have started from a correct answer which took us to a level select
				    if (currentQuestion == 0){
						// can't go back to the last prop on the last screen
						
				    	if (currentLevel > 0){
							
							setLevel(currentLevel-1);
							// Index 4 is the last of the five questions in a level.
							setQuestion(4);
						}
						else{
				    		// On level 0, question 0 there is nothing to go back to, so this
				    		// undoes the decrement above and the net cost is zero.
				    		++score;
				    	}
					}
					else {
						setQuestion(currentQuestion-1);
					}

				}
				((TextView)findViewById(R.id.scoreLabel)).setText(String.format("Score\n%d/200", score));
				
				
				/*
				 * if the user started here and had not answered a question previously, go back to the previous level
				*/
				
				whiteoutView.startAnimation(animation1);
			}
		});	
		
		
		whiteoutView.startAnimation(animation1);
	}
}
