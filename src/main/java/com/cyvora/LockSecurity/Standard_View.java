/*
 * Shows a menu screen of three tappable layouts, each opening another screen: Timer, GallryImages
 * or CalendarView. onCreate loads the layout, and init looks up the views and gives the three
 * labels a font from assets. The click listeners are attached after init because they use the
 * fields it fills.
 */
package com.cyvora.LockSecurity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class Standard_View extends Activity {

	/**
	 * These are null until init assigns them from the inflated layout.
	 */
	LinearLayout timer, gallry , calander_lay;
	TextView txt_gallery, txt_calendar, txt_time;

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_standard_view);

		// Must run before the listeners below are attached, or the layout fields would still be
		// null.
		init();
		
		timer.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent in = new Intent(Standard_View.this, Timer.class);
				startActivity(in);
			}
		});
		
		gallry.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent in = new Intent(Standard_View.this, GallryImages.class);
				startActivity(in);
			}
		});
		
		calander_lay.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent in = new Intent(Standard_View.this, CalendarView.class);
				startActivity(in);
			}
		});

	}

	private void init() {
		timer 		= 		(LinearLayout) findViewById(R.id.set_timer);	
		gallry 		=		(LinearLayout) findViewById(R.id.gallry);
		calander_lay = 		(LinearLayout) findViewById(R.id.calander_lay);
	
		txt_gallery		=		(TextView) findViewById(R.id.txt_gallery);
		txt_time		=		(TextView) findViewById(R.id.txt_time);
		txt_calendar	=		(TextView) findViewById(R.id.txt_calendar);
		
		// Each label loads the same asset font in its own call; createFromAsset fails if the file
		// is not in the app's assets.
		Typeface custom_font_txt_gallery = Typeface.createFromAsset(
				getAssets(), "fonts/footer.otf");
		txt_gallery.setTypeface(custom_font_txt_gallery);
		
		Typeface custom_font_txt_time = Typeface.createFromAsset(getAssets(),
				"fonts/footer.otf");
		txt_time.setTypeface(custom_font_txt_time);
		
		Typeface custom_font_txt_calendar = Typeface.createFromAsset(getAssets(),
				"fonts/footer.otf");
		txt_calendar.setTypeface(custom_font_txt_calendar);
	}

	@Override
	public void onBackPressed() {
		// Finishes this activity, so Back leaves this screen and returns to whatever activity is
		// beneath it.
		finish();
	}
	
	
}
