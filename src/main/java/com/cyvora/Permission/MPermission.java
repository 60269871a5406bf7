/*
 * Pairs a permission name with the message to show for it.
 */
package com.cyvora.Permission;

public class MPermission {
	String permission;
	String message;

	public MPermission(String permission, String message) {
		this.permission = permission;
		this.message = message;
	}
}
