/*
 * Tests the stores in com.cyvora.Utility: Calender_db rows looked up by day, address lookup by
 * photo path, db user rows listed and then deleted, and Utility's stored time and email. Each test
 * starts from a fresh Robolectric application, so the stores begin empty and preferences hold
 * their defaults.
 */
package com.cyvora.Utility;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.database.Cursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class StoresTest {

	Context context = RuntimeEnvironment.getApplication();

	@Test
	public void calenderGivesBackTheDaysEventsAndPhotoAddress() {
		Calender_db calender_db = new Calender_db(context).open();
		calender_db.addToCalender("11-12-2026", "51.5", "-0.1", "Main Street", "/p/a.jpg");
		calender_db.addToCalender("12-12-2026", "48.8", "2.3", "Rue Haute", "/p/b.jpg");

		ArrayList<ArrayList<String>> rows = calender_db.getToCalender("11-12-2026");
		assertEquals(1, rows.size());
		// The row comes back in insertion column order, the order CalendarView reads by index.
		assertEquals(Arrays.asList("11-12-2026", "51.5", "-0.1", "Main Street", "/p/a.jpg"), rows.get(0));
		assertEquals("Rue Haute", calender_db.getAddress("/p/b.jpg"));
		// An unknown path gives an empty string, not null.
		assertEquals("", calender_db.getAddress("/p/c.jpg"));
		// A day without rows gives an empty list.
		assertEquals(0, calender_db.getToCalender("13-12-2026").size());
		calender_db.close();
	}

	@Test
	public void userRowsAreListedThenDeleted() {
		db users = new db(context).open();
		users.addUser("a@example.com", "one");
		users.addUser("b@example.com", "two");
		Cursor c = users.getuser_data();
		assertEquals(2, c.getCount());
		// The last row is the one added last, and columns 0 and 1 hold the two values passed to
		// addUser.
		c.moveToLast();
		assertEquals("b@example.com", c.getString(0));
		assertEquals("two", c.getString(1));
		c.close();

		users.deleteusr_data();
		c = users.getuser_data();
		assertEquals(0, c.getCount());
		c.close();
		users.close();
	}

	@Test
	public void preferencesKeepTimeAndEmail() {
		// Before anything is written, both preferences read back as "0".
		assertEquals("0", Utility.getTimeValues(context));
		assertEquals("0", Utility.getUserEmail(context));
		Utility.writeSharedPreferencesTime(context, "15");
		Utility.writeSharedPreferenceEmail(context, "a@example.com");
		assertEquals("15", Utility.getTimeValues(context));
		assertEquals("a@example.com", Utility.getUserEmail(context));
	}
}
