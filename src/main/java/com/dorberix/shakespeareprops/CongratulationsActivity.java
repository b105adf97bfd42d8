/*
 * Shows the final quiz score passed in by MainActivity and offers to play again or open a web
 * page. Both play-again controls and the system back key start SplashActivity and then finish this
 * screen, so the player never returns here.
 */
package com.dorberix.shakespeareprops;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

public class CongratulationsActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_congratulations);
		
		// The score arrives as the "score" int extra that MainActivity.setLevel puts on the
		// intent; if it is absent, 0 is shown.
		int score = getIntent().getIntExtra("score", 0);
		
		((TextView) findViewById(R.id.textViewScore)).setText("your final score: "+score+" / 200");
		
	    findViewById(R.id.buttonPlayAgain).setOnClickListener(new View.OnClickListener() {
	    
	    	public void onClick(View view) {
	    		backToStartClick();
	    	}
	    });
	    
	    
	    findViewById(R.id.imageButtonPlayAgain).setOnClickListener(new View.OnClickListener() {
		    
	    	public void onClick(View view) {
	    		backToStartClick();
	    	}
	    });
	    
	    
	    findViewById(R.id.buttonWeb).setOnClickListener(new View.OnClickListener() {
		    
	    	public void onClick(View view) {
	    		gotoWebsite();
	    	}
	    });
	}
	
	private void gotoWebsite(){
		// ACTION_VIEW with an http address lets the system choose an app, usually a browser, to
		// show the page; this screen stays open underneath.
		Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://poster-site.example/shakespeare-props-poster.html"));
		startActivity(browserIntent);
	}
	
	private void backToStartClick(){
		startActivity(new Intent(this, SplashActivity.class));
		finish();
	}
	
	@Override
	public void onBackPressed() {
		startActivity(new Intent(this, SplashActivity.class));
		finish();
	}


}
