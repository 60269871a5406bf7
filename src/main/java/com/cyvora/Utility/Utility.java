/*
 * Saves and reads two string settings, a time value and a user email. Each is kept in its own
 * private SharedPreferences file, and the file has the same name as the key stored inside it. The
 * readers return "0" when nothing has been saved yet, and an empty string if reading throws.
 */
package com.cyvora.Utility;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

public class Utility {

    /**
     * Used both as the preferences file name and as the key inside that file.
     */
    public static String KEY_TIME_VALUES = "time";
    public static String KEY_USER_EMAIL = "email";

    public static void writeSharedPreferencesTime(Context context, String time) {
        SharedPreferences settings = context.getSharedPreferences(KEY_TIME_VALUES,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();

        editor.putString(KEY_TIME_VALUES, time);
        Log.e("KEY_TIME_VALUES==>", "" + time);
        // commit writes the change before returning; the boolean it returns to report success is
        // ignored here.
        editor.commit();
    }

    public static String getTimeValues(Context mContext) {
        String value = "";
        try {
            SharedPreferences settings = mContext.getSharedPreferences(KEY_TIME_VALUES,
                    Context.MODE_PRIVATE);
            // Returns "0" if no time value has ever been written.
            value = settings.getString(KEY_TIME_VALUES, "0");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return value;

    }

    //*******************Save User Email(STRING EMAIL_ID)********************************************
    public static void writeSharedPreferenceEmail(Context _context, String email) {
        SharedPreferences _settings = _context.getSharedPreferences(KEY_USER_EMAIL,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = _settings.edit();

        editor.putString(KEY_USER_EMAIL, email);
        Log.e("KEY_USER_EMAIL==>", "" + email);
        editor.commit();
    }

    //*******************GET USER EMAIL************************************************************
    public static String getUserEmail(Context _mContext) {
        String value = "";
        try {
            SharedPreferences _settings = _mContext.getSharedPreferences(KEY_USER_EMAIL,
                    Context.MODE_PRIVATE);
            // The same "0" default applies here, so on first run callers get "0" rather than an
            // empty string.
            value = _settings.getString(KEY_USER_EMAIL, "0");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return value;
    }

}
