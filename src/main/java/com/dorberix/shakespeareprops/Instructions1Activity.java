/*
 * Shows the first instruction page; its next button opens the second page and finishes this one,
 * keeping it off the back stack.
 */
package com.dorberix.shakespeareprops;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

public class Instructions1Activity extends Activity {

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_instructions_1);
		
		findViewById(R.id.imageButtonNext).setOnClickListener(new View.OnClickListener() {
	    
	    	public void onClick(View view) {
	    		startActivity(new Intent(Instructions1Activity.this, Instructions2Activity.class));
	    		finish();
	    	}
	    });
	}

   
}
