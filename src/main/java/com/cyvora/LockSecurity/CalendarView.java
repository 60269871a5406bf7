/*
 * Shows the events stored for one calendar day. On creation it lists today's events, and each day
 * picked on the widget reloads the list through the same showEvents. showEvents opens Calender_db,
 * reads the day's rows, closes it, and splits three columns into parallel lists for eventadapter.
 * Both paths build the day key as a zero-padded "dd-MM-yyyy" string, so it only finds rows stored
 * in that exact form.
 */
package com.cyvora.LockSecurity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

import com.cyvora.Utility.Calender_db;
import com.cyvora.adapter.eventadapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class CalendarView extends Activity {

	android.widget.CalendarView calendar;
	ListView list_events;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_calendar_view);

		init();
		// Locale.US keeps the formatted digits in the same form as the key built in
		// onSelectedDayChange.
		showEvents(new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(new Date()));

		calendar.setOnDateChangeListener(new android.widget.CalendarView.OnDateChangeListener() {

			@Override
			public void onSelectedDayChange(android.widget.CalendarView view, int year, int month, int dayOfMonth) {
				// The widget's month is zero-based, so 1 is added: a pick of (year, 2, 5) becomes
				// day "05" and month "03", padded to the same "dd-MM-yyyy" shape.
				showEvents(String.format(Locale.US, "%02d-%02d-%04d", dayOfMonth, month + 1, year));
			}
		});
	}

	private void init() {
		calendar	=	(android.widget.CalendarView) findViewById(R.id.calendar);
		list_events	=	(ListView) findViewById(R.id.list_events);
	}

	// the day's rows are date, latitude, longitude, address, photo path
	private void showEvents(String day) {
		Calender_db calender_db = new Calender_db(CalendarView.this);
		calender_db.open();
		ArrayList<ArrayList<String>> rows = calender_db.getToCalender(day);
		// The connection is closed before any views are touched because the rows have already been
		// copied into lists.
		calender_db.close();

		ArrayList<String> dates = new ArrayList<String>();
		ArrayList<String> addresses = new ArrayList<String>();
		ArrayList<String> paths = new ArrayList<String>();
		// A day with no rows gives empty lists, so the new adapter clears the previous day's
		// entries.
		for (ArrayList<String> row : rows) {
			dates.add(row.get(0));
			addresses.add(row.get(3));
			paths.add(row.get(4));
		}
		list_events.setAdapter(new eventadapter(CalendarView.this, dates, addresses, paths));
	}
}
