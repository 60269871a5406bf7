/*
 * Edits the stored time value. The field starts with the value from Utility.getTimeValues. On save
 * the text is trimmed; empty text shows a toast and leaves the screen open, otherwise it is
 * written through Utility and the screen closes.
 */
package com.cyvora.LockSecurity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.cyvora.Utility.Utility;

public class Timer extends Activity {

	EditText edt_time;
	Button btn_save;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_timer);

		init();
		edt_time.setText(Utility.getTimeValues(Timer.this));

		btn_save.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String time = edt_time.getText().toString().trim();
				// Text of only spaces trims to length 0 and is refused like an empty field.
				if (time.length() == 0) {
					Toast.makeText(Timer.this, "Enter a time.", Toast.LENGTH_SHORT).show();
					return;
				}
				// Any other text is stored exactly as trimmed, e.g. "30".
				Utility.writeSharedPreferencesTime(Timer.this, time);
				Toast.makeText(Timer.this, "Time saved.", Toast.LENGTH_SHORT).show();
				finish();
			}
		});
	}

	private void init() {
		edt_time	=	(EditText) findViewById(R.id.edt_time);
		btn_save	=	(Button) findViewById(R.id.btn_save);
	}
}
