/*
 * Builder-style front to the permission flow: inside, withRequestId and forPermissions set the
 * state, then request runs it. request registers a local receiver for ACTION_RESULT and starts
 * PermissionActivity with the names and messages. The receiver ignores answers with another
 * request id. On a match it unregisters itself and calls either rejected or grantedPermission on
 * the listener. requestId and permissions must be set before request, since both are dereferenced
 * there.
 */
package com.cyvora.Permission;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.support.v4.content.LocalBroadcastManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PermissionRequest {
	/**
	 * Shared with PermissionActivity, which broadcasts its answer under this action.
	 */
	static final String ACTION_RESULT = "com.cyvora.Permission.RESULT";

	Activity activity;
	String requestId;
	MPermission[] permissions;

	public interface GrantPermissionListener {
		void grantedPermission(List<String> permissions);

		void rejected(List<String> permissions);
	}

	public static PermissionRequest inside(Activity activity) {
		PermissionRequest request = new PermissionRequest();
		request.activity = activity;
		return request;
	}

	public PermissionRequest withRequestId(String requestId) {
		this.requestId = requestId;
		return this;
	}

	public PermissionRequest forPermissions(MPermission... permissions) {
		this.permissions = permissions;
		return this;
	}

	public void request(final GrantPermissionListener listener) {
		String[] names = new String[permissions.length];
		String[] messages = new String[permissions.length];
		for (int i = 0; i < permissions.length; i++) {
			names[i] = permissions[i].permission;
			messages[i] = permissions[i].message;
		}

		final LocalBroadcastManager manager = LocalBroadcastManager.getInstance(activity);
		// The anonymous receiver holds the listener and names until a matching answer arrives.
		manager.registerReceiver(new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				// requestId must not be null. A broadcast with a different id returns early and
				// leaves the receiver registered for a later one.
				if (!requestId.equals(intent.getStringExtra(Constants.REQUEST_ID))) {
					return;
				}
				// Unregistering only on a match means each request handles exactly one answer.
				manager.unregisterReceiver(this);
				String[] asked = intent.getStringArrayExtra(Constants.PERMISSIONS);
				int[] results = intent.getIntArrayExtra(Constants.GRANT_RESULTS);
				List<String> refused = new ArrayList<String>();
				for (int i = 0; i < asked.length; i++) {
					// Any value other than PERMISSION_GRANTED counts as refused, e.g. -1 at index
					// 3 refuses asked[3].
					if (results[i] != PackageManager.PERMISSION_GRANTED) {
						refused.add(asked[i]);
					}
				}
				// An interrupted request answers with empty arrays. The loop then adds nothing, so
				// every requested name is reported refused, e.g. all 10.
				if (results.length == 0) {
					refused.addAll(Arrays.asList(names));
				}
				// A single refusal sends the whole answer to rejected. grantedPermission is called
				// only when every asked name was granted.
				if (refused.size() > 0) {
					listener.rejected(refused);
				} else {
					listener.grantedPermission(Arrays.asList(asked));
				}
			}
		}, new IntentFilter(ACTION_RESULT));

		Intent in = new Intent(activity, PermissionActivity.class);
		in.putExtra(Constants.REQUEST_ID, requestId);
		in.putExtra(Constants.PERMISSIONS, names);
		in.putExtra(Constants.EXTRA_MESSAGES, messages);
		activity.startActivity(in);
	}
}
