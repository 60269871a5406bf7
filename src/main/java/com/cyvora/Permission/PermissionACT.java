/*
 * Acts as a gate screen that asks for a fixed set of permissions on Android 6.0 and later, then
 * moves on to SpaceScreenActivity. The PermissionRequest builder is given this activity, a request
 * id and MPermission entries that pair each permission with a message. request() takes a listener
 * that receives the granted and the rejected lists. On older versions it forwards at once, and
 * each forwarding path calls finish() so Back does not return here.
 */
package com.cyvora.Permission;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import com.cyvora.LockSecurity.R;
import com.cyvora.LockSecurity.SpaceScreenActivity;

import java.util.List;

public class PermissionACT extends Activity {
	public static final int MY_PERMISSIONS = 0;
	Activity activity;
	Boolean perm;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_permission_act);
		activity = this;

		// API 23 (M) is where Android began granting dangerous permissions at run time instead of
		// at install time.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			Log.e("Permission", "Called");
			PermissionRequest
					.inside(this)
					.withRequestId("LocationAndStorage")
					.forPermissions(
							new MPermission(Manifest.permission.CAMERA,"Use Camera."),
							new MPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE,"Use External Storage."),
							new MPermission(Manifest.permission.SYSTEM_ALERT_WINDOW,"Use System Window."),
							new MPermission(Manifest.permission.INTERNET, "Use Internet"),
							new MPermission(Manifest.permission.ACCESS_COARSE_LOCATION, "Use Location"),
							new MPermission(Manifest.permission.ACCESS_FINE_LOCATION, "Use Location"),
							new MPermission(Manifest.permission.ACCESS_NETWORK_STATE, "Use Network"),
							new MPermission(Manifest.permission.ACCESS_WIFI_STATE, "Use Wifi State"),
							new MPermission(Manifest.permission.GET_ACCOUNTS, ""),
							new MPermission(Manifest.permission.READ_EXTERNAL_STORAGE, "Read External Storage."))
					.request(new PermissionRequest.GrantPermissionListener() {
						@Override
						public void grantedPermission(List<String> permissions) {
							// The screen moves on only for a non-empty list; with a null or empty
							// list this callback does nothing and the activity stays open.
							if(permissions!=null && permissions.size()>0){
							Intent i = new Intent(getApplicationContext(),
									SpaceScreenActivity.class);
							startActivity(i);
							finish();

							}
						}

						@Override
						public void rejected(List<String> permissions) {
							// A denial leads to the same next screen as a grant, so refusing
							// permissions does not stop the app from continuing.
							if(permissions!=null && permissions.size()>0) {
								Intent i = new Intent(getApplicationContext(),
										SpaceScreenActivity.class);
								startActivity(i);
								finish();

							}
						}
						});

		} else {
			Intent i = new Intent(getApplicationContext(),
					SpaceScreenActivity.class);
			startActivity(i);
			finish();
		}
	}

}
