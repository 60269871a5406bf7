/*
 * Splash screen: it posts a delayed Runnable on a Handler, and after SPLASH_TIME milliseconds
 * opens Standard_View and finishes itself.
 */
package com.cyvora.LockSecurity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

public class SpaceScreenActivity extends Activity {

	private static final int SPLASH_TIME = 2000;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_space_screen);

		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				Intent in = new Intent(SpaceScreenActivity.this, Standard_View.class);
				startActivity(in);
				// Finishing removes the splash from the back stack, so Back from the menu does not
				// return here.
				finish();
			}
		}, SPLASH_TIME);
	}
}
