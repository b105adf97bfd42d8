/*
 * Shows the second instruction page; its next button starts the quiz in MainActivity and finishes
 * this page, so back from the quiz does not reopen it.
 */
package com.dorberix.shakespeareprops;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

public class Instructions2Activity extends Activity {

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_instructions_2);
		
		findViewById(R.id.imageButtonNext).setOnClickListener(new View.OnClickListener() {
		    
	    	public void onClick(View view) {
	    		startActivity(new Intent(Instructions2Activity.this, MainActivity.class));
	    		finish();
	    	}
	    });
	}

   
}
