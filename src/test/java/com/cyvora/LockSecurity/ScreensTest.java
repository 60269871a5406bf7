/*
 * Robolectric tests of the app's screens: menu tiles, saving the timer, the gallery-to-preview
 * flow, and the calendar's day list. The tests write small JPEGs with EXIF orientation tags under
 * external storage and rows into Calender_db. They then build the activities and inspect adapter
 * views for labels, addresses and bitmap sizes. Sizes show whether a thumbnail was turned
 * according to its tag.
 */
package com.cyvora.LockSecurity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.ExifInterface;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.cyvora.Utility.Calender_db;
import com.cyvora.Utility.Utility;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

	/**
	 * Takes the next started intent off the shadow's queue, so repeated calls see successive
	 * launches in order.
	 */
	private static String started(android.app.Activity activity) {
		return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void menuTilesOpenTheirScreens() {
		Standard_View menu = Robolectric.buildActivity(Standard_View.class).setup().get();
		assertNotNull(((TextView) menu.findViewById(R.id.txt_gallery)).getTypeface());
		menu.findViewById(R.id.set_timer).performClick();
		assertEquals(Timer.class.getName(), started(menu));
		menu.findViewById(R.id.gallry).performClick();
		assertEquals(GallryImages.class.getName(), started(menu));
		menu.findViewById(R.id.calander_lay).performClick();
		assertEquals(CalendarView.class.getName(), started(menu));
	}

	/**
	 * Each call builds a fresh Timer, types the text and presses save, returning the activity so
	 * the caller can check isFinishing.
	 */
	private Timer saveTime(String time) {
		Timer timer = Robolectric.buildActivity(Timer.class).setup().get();
		((EditText) timer.findViewById(R.id.edt_time)).setText(time);
		timer.findViewById(R.id.btn_save).performClick();
		return timer;
	}

	@Test
	public void timerSavesTimeAndRefusesEmptyField() {
		// "30" closes the screen and is persisted. The empty attempt stays open, and a new Timer
		// still shows "30", so it wrote nothing.
		assertTrue(saveTime("30").isFinishing());
		assertEquals("30", Utility.getTimeValues(RuntimeEnvironment.getApplication()));
		assertFalse(saveTime("").isFinishing());
		Timer timer = Robolectric.buildActivity(Timer.class).setup().get();
		assertEquals("30", ((EditText) timer.findViewById(R.id.edt_time)).getText().toString());
	}

	// a 40x20 JPEG whose EXIF tag asks for the given turn
	private static String photo(File file, int orientation) throws Exception {
		// Writes a plain 40 wide by 20 high image with the JVM's ImageIO, then adds the
		// orientation tag to that file.
		javax.imageio.ImageIO.write(new BufferedImage(40, 20, BufferedImage.TYPE_INT_RGB), "jpg", file);
		ExifInterface exif = new ExifInterface(file.getPath());
		exif.setAttribute(ExifInterface.TAG_ORIENTATION, "" + orientation);
		exif.saveAttributes();
		return file.getPath();
	}

	private static String size(android.view.View view, int id) {
		// Assumes the ImageView holds a BitmapDrawable; the result reads as "widthxheight".
		Bitmap bitmap = ((BitmapDrawable) ((ImageView) view.findViewById(id)).getDrawable()).getBitmap();
		return bitmap.getWidth() + "x" + bitmap.getHeight();
	}

	@Test
	public void galleryShowsPhotosAndOpensPreviewWithAddress() throws Exception {
		File folder = new File(Environment.getExternalStorageDirectory(), "SLockImages");
		// Built before the folder exists, so getImageNames meets a null listing and the grid must
		// be empty.
		GridView empty = (GridView) Robolectric.buildActivity(GallryImages.class).setup().get()
				.findViewById(R.id.grid_images);
		assertEquals(0, empty.getAdapter().getCount());
		folder.mkdirs();
		// b is written before a, so only sorting can put a at position 0 and b at position 1.
		photo(new File(folder, "b.jpg"), ExifInterface.ORIENTATION_ROTATE_90);
		photo(new File(folder, "a.jpg"), ExifInterface.ORIENTATION_ROTATE_180);
		Calender_db calender_db = new Calender_db(RuntimeEnvironment.getApplication()).open();
		// Rows are keyed by the full path, the form PhotoPreviewActivity looks up.
		calender_db.addToCalender("11-12-2026", "1", "2", "Main Street", folder + "/b.jpg");
		calender_db.addToCalender("11-12-2026", "1", "2", "Side Street", folder + "/a.jpg");
		calender_db.close();

		GallryImages gallery = Robolectric.buildActivity(GallryImages.class).setup().get();
		GridView grid = (GridView) gallery.findViewById(R.id.grid_images);
		ListAdapter adapter = grid.getAdapter();
		assertEquals(2, adapter.getCount());
		android.view.View cell = adapter.getView(1, null, grid);
		// The cell label is the file name without ".jpg".
		assertEquals("b", ((TextView) cell.findViewById(R.id.cuurentdate)).getText().toString());
		ImageView picture = (ImageView) cell.findViewById(R.id.thumbImage);
		// b's 90-degree tag turns 40x20 into 20x40, while a's 180-degree tag keeps 40x20.
		assertEquals("20x40", size(cell, R.id.thumbImage));
		assertEquals("40x20", size(adapter.getView(0, null, grid), R.id.thumbImage));

		// The click's intent supplies the extras that the preview below reads.
		picture.performClick();
		Intent preview = shadowOf(gallery).getNextStartedActivity();
		PhotoPreviewActivity activity = Robolectric.buildActivity(PhotoPreviewActivity.class, preview).setup().get();
		ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);
		// b was clicked at position 1, so the pager opens on page 1.
		assertEquals(1, pager.getCurrentItem());
		// Both pages exist because ViewPager keeps one page on each side of the current one.
		assertEquals(2, pager.getChildCount());
		for (int i = 0; i < 2; i++) {
			android.view.View page = pager.getChildAt(i);
			String name = ((TextView) page.findViewById(R.id._cuurentdate)).getText().toString();
			assertEquals(name.equals("b") ? "20x40" : "40x20", size(page, R.id._thumbImage));
		}
		TextView address = (TextView) activity.findViewById(R.id.txt_address);
		// The first address comes from the "bitmap" extra, b, hence Main Street.
		assertEquals("Main Street", address.getText().toString());
		// Moving to page 0 fires onPageSelected, which loads a's address.
		pager.setCurrentItem(0);
		assertEquals("Side Street", address.getText().toString());
	}

	/**
	 * Checks every row's date and address and returns the row count. For an empty day only the
	 * count matters.
	 */
	private static int listed(CalendarView screen, String date, String address) {
		ListView list = (ListView) screen.findViewById(R.id.list_events);
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			android.view.View row = list.getAdapter().getView(i, null, list);
			assertEquals(date, ((TextView) row.findViewById(R.id.txt_date)).getText().toString());
			assertEquals(address, ((TextView) row.findViewById(R.id.txt_address)).getText().toString());
		}
		return list.getAdapter().getCount();
	}

	@Test
	public void calendarListsEventsOfThePickedDay() throws Exception {
		// Today's key is built with the same pattern CalendarView uses on start.
		String today = new SimpleDateFormat("dd-MM-yyyy").format(new Date());
		Calender_db calender_db = new Calender_db(RuntimeEnvironment.getApplication()).open();
		// This photo lies outside SLockImages; only the calendar row refers to it.
		calender_db.addToCalender(today, "1", "2", "Today Road",
				photo(new File(Environment.getExternalStorageDirectory(), "a.jpg"), ExifInterface.ORIENTATION_ROTATE_180));
		// Two rows on one day check that both are listed.
		calender_db.addToCalender("05-03-2026", "1", "2", "March Road", "/b.jpg");
		calender_db.addToCalender("05-03-2026", "1", "2", "March Road", "/c.jpg");
		calender_db.close();

		CalendarView screen = Robolectric.buildActivity(CalendarView.class).setup().get();
		assertEquals(1, listed(screen, today, "Today Road"));
		ListView list = (ListView) screen.findViewById(R.id.list_events);
		// The row's image keeps 40x20 under a 180-degree tag.
		assertEquals("40x20", size(list.getAdapter().getView(0, null, list), R.id.img_));

		android.widget.CalendarView calendar = (android.widget.CalendarView) screen.findViewById(R.id.calendar);
		// The listener set in onCreate is read out of the widget's internal delegate so a day pick
		// can be simulated by a direct call.
		android.widget.CalendarView.OnDateChangeListener listener = ReflectionHelpers.getField(
				ReflectionHelpers.getField(calendar, "mDelegate"), "mOnDateChangeListener");
		// Month 2 is zero-based, so this is day 05 of month 03.
		listener.onSelectedDayChange(calendar, 2026, 2, 5);
		assertEquals(2, listed(screen, "05-03-2026", "March Road"));
		listener.onSelectedDayChange(calendar, 2026, 2, 6);
		// A day without rows clears the list.
		assertEquals(0, listed(screen, "06-03-2026", ""));
	}
}
