/*
 * Asks the system for the permissions that PermissionRequest puts in its intent, then reports
 * back. It reads the request id, names and messages. If the system wants a rationale for any name,
 * their messages are joined into one non-cancelable dialog and the request is sent only after OK.
 * Otherwise it asks at once. The result is sent as a local broadcast carrying the same request id,
 * and the activity finishes.
 */
package com.cyvora.Permission;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

public class PermissionActivity extends Activity {
	private static final int REQUEST_CODE = 1;

	String requestId;
	String[] permissions;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestId = getIntent().getStringExtra(Constants.REQUEST_ID);
		permissions = getIntent().getStringArrayExtra(Constants.PERMISSIONS);
		String[] messages = getIntent().getStringArrayExtra(Constants.EXTRA_MESSAGES);

		String rationale = "";
		for (int i = 0; i < permissions.length; i++) {
			if (shouldShowRequestPermissionRationale(permissions[i])) {
				// messages must be index-aligned with permissions; each rationale gets its own
				// line, e.g. "Use Camera.\n".
				rationale += messages[i] + "\n";
			}
		}

		if (rationale.length() > 0) {
			// With setCancelable(false) the only way out of the dialog is OK, which always goes on
			// to the request.
			new AlertDialog.Builder(this).setMessage(rationale).setCancelable(false)
					.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							requestPermissions(permissions, REQUEST_CODE);
						}
					}).show();
		} else {
			requestPermissions(permissions, REQUEST_CODE);
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// The arrays are the system's answer, which can be empty when the request is interrupted;
		// PermissionRequest handles that case.
		Intent in = new Intent(PermissionRequest.ACTION_RESULT);
		in.putExtra(Constants.REQUEST_ID, requestId);
		in.putExtra(Constants.PERMISSIONS, permissions);
		in.putExtra(Constants.GRANT_RESULTS, grantResults);
		LocalBroadcastManager.getInstance(this).sendBroadcast(in);
		// The helper closes whatever the outcome, once the answer has been broadcast.
		finish();
	}
}
