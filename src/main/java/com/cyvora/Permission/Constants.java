/*
 * Holds four public static string keys for permission request data.
 */
package com.cyvora.Permission;

public class Constants {
    public static String REQUEST_ID = "RequestId";
    public static String PERMISSIONS = "permissions";
    public static String EXTRA_MESSAGES = "extra_message";
    public static String GRANT_RESULTS = "results";
}
