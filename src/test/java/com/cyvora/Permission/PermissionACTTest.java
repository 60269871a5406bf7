/*
 * Tests the start-up flow: PermissionACT asks for permissions through PermissionRequest,
 * PermissionActivity answers, and the launcher moves on to the splash and then the menu. Answers
 * are injected by calling onRequestPermissionsResult directly. The main looper is then idled so
 * the local broadcast reaches the launcher's receiver. Further tests cover a refusal, an
 * interrupted request, an answer under a foreign request id, and the rationale dialog.
 */
package com.cyvora.Permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.cyvora.LockSecurity.R;
import com.cyvora.LockSecurity.SpaceScreenActivity;
import com.cyvora.LockSecurity.Standard_View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class PermissionACTTest {

	PermissionACT launcher;

	// starts the launcher and its permission helper, as Android would
	private ActivityController<PermissionActivity> ask() {
		// setup runs the launcher's onCreate, which starts PermissionActivity with the id, names
		// and messages as extras.
		launcher = Robolectric.buildActivity(PermissionACT.class).setup().get();
		Intent asked = shadowOf(launcher).getNextStartedActivity();
		assertEquals(PermissionActivity.class.getName(), asked.getComponent().getClassName());
		return Robolectric.buildActivity(PermissionActivity.class, asked);
	}

	private PermissionActivity answer(String requestId, int refusedIndex) {
		PermissionActivity helper = ask().setup().get();
		// The shadow records the array passed to requestPermissions; all 10 names must be there.
		String[] permissions = shadowOf(helper).getLastRequestedPermission().requestedPermissions;
		assertEquals(10, permissions.length);
		shadowOf(helper).clearNextStartedActivities();
		// A new int array is all 0, which is PERMISSION_GRANTED; a non-negative refusedIndex sets
		// that one slot to -1.
		int[] results = new int[permissions.length];
		if (refusedIndex >= 0) {
			results[refusedIndex] = -1;
		}
		// Overwriting the id lets a test answer under an id the launcher is not waiting for.
		helper.requestId = requestId;
		helper.onRequestPermissionsResult(1, permissions, results);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(helper.isFinishing());
		return helper;
	}

	private void assertSplashOpened() {
		Intent next = shadowOf(launcher).getNextStartedActivity();
		assertEquals(SpaceScreenActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(launcher.isFinishing());
	}

	// the README's start: the launcher, all granted, through the splash to the main menu
	@Test
	public void allGrantedRunsThroughSplashToMenu() {
		answer("LocationAndStorage", -1);
		// peek leaves the intent queued, so assertSplashOpened can still take it.
		Intent splash = shadowOf(launcher).peekNextStartedActivity();
		assertSplashOpened();

		SpaceScreenActivity screen = Robolectric.buildActivity(SpaceScreenActivity.class, splash).setup().get();
		// At 1900 ms the splash has started nothing; the extra 100 ms reaches SPLASH_TIME and the
		// menu is launched.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
		assertNull(shadowOf(screen).getNextStartedActivity());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		Intent menu = shadowOf(screen).getNextStartedActivity();
		assertEquals(Standard_View.class.getName(), menu.getComponent().getClassName());
		assertTrue(screen.isFinishing());

		Standard_View view = Robolectric.buildActivity(Standard_View.class, menu).setup().get();
		assertEquals("Timer", ((TextView) view.findViewById(R.id.txt_time)).getText().toString());
		System.out.println("LockSecurity started: main menu shown");
	}

	@Test
	public void refusedPermissionStillOpensSplash() {
		// Refusing the fourth permission still leads to the splash.
		answer("LocationAndStorage", 3);
		assertSplashOpened();
	}

	// Android answers with empty arrays when the request is cut off: nothing was granted
	@Test
	public void interruptedRequestCountsAsRefused() {
		PermissionActivity helper = ask().setup().get();
		shadowOf(helper).clearNextStartedActivities();
		// Empty arrays stand for an interrupted request; PermissionRequest reports every name
		// refused and the launcher still goes on to the splash.
		helper.onRequestPermissionsResult(1, new String[0], new int[0]);
		shadowOf(Looper.getMainLooper()).idle();
		assertSplashOpened();
	}

	@Test
	public void answerForAnotherRequestIsIgnored() {
		// The receiver returns early on the foreign id, so the launcher neither starts anything
		// nor finishes.
		answer("another", 3);
		assertNull(shadowOf(launcher).getNextStartedActivity());
		assertFalse(launcher.isFinishing());
	}

	@Test
	public void rationaleIsShownBeforeAsking() {
		ActivityController<PermissionActivity> controller = ask();
		// The flag is set before setup so onCreate sees it; only the camera permission wants a
		// rationale.
		shadowOf(controller.get().getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
		PermissionActivity helper = controller.setup().get();
		// Nothing is requested while the dialog waits for OK.
		assertNull(shadowOf(helper).getLastRequestedPermission());

		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertEquals("Use Camera.\n", shadowOf(dialog).getMessage().toString());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(10, shadowOf(helper).getLastRequestedPermission().requestedPermissions.length);
	}
}
