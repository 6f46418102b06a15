/*
 * Typed getters and setters over the app's default SharedPreferences file, one fixed key per
 * setting. Getters return a fixed default when the key is unset: 0 for counts, times and
 * positions, true for right-handed and false for rated. Each setter writes a single key with
 * apply, which updates the in-memory values at once and writes to disk in the background.
 */
package com.TeldaVo.coloringbookforadult.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.TeldaVo.coloringbookforadult.AdultColoringBookAplication;

public class Preferences {

    public static final String NULL_STRING = null;
    public static final long NULL_LONG = -1;
    public static final int NULL_INT = -1;
    public static final double NULL_DOUBLE = -1;
    private static final String PREFERENCES_RIGHT_HANDED = "PREFERENCES_RIGHT_HANDED";
    private static final String PREFERENCES_RATED = "PREFERENCES_RATED";
    private static final String PREFERENCES_LAST_TIME_OPENED = "PREFERENCES_LAST_TIME_OPENED";
    private static final String PREFERENCES_NUMBER_OF_OPENED_APP = "PREFERENCES_NUMBER_OF_OPENED_APP";
    private static final String PREFERENCES_NUMBER_PICTURES = "PREFERENCES_NUMBER_OF_PICTURES";
    private static final String PREFERENCES_COLOR_POSITION = "PREFERENCES_COLOR_POSITION";
    private static final String PREFERENCES_PAGE_POSITION = "PREFERENCES_PAGE_POSITION";

    private SharedPreferences mSharedPreferences;

    /**
     * A null context falls back to the application context, so the same default file is used
     * either way.
     */
    public Preferences(Context context) {
        mSharedPreferences = PreferenceManager.getDefaultSharedPreferences
                (context == null ? AdultColoringBookAplication.getContext() : context);
    }

    /**
     * Removes every key in the default file, including ones not written through this class.
     */
    public void clearPreferences() {
        final SharedPreferences.Editor edit = mSharedPreferences.edit();
        edit.clear();
        edit.apply();
    }

    /**
     * The default of 0 makes an unset time look very old to callers that measure a gap from it.
     */
    public long getLastTimeOpened() {
        return mSharedPreferences.getLong(PREFERENCES_LAST_TIME_OPENED, 0);
    }

    public long getOpenedCount() {
        return mSharedPreferences.getLong(PREFERENCES_NUMBER_OF_OPENED_APP, 0);
    }

    public long getOpenedPicture() {
        return mSharedPreferences.getLong(PREFERENCES_NUMBER_PICTURES, 0);
    }

    /**
     * Unset means right-handed.
     */
    public boolean getRightHanded() {
        return mSharedPreferences.getBoolean(PREFERENCES_RIGHT_HANDED, true);
    }

    public int getSelectedColorPosition() {
        return mSharedPreferences.getInt(PREFERENCES_COLOR_POSITION, 0);
    }

    public int getSelectedPagePosition() {
        return mSharedPreferences.getInt(PREFERENCES_PAGE_POSITION, 0);
    }

    public boolean isRated() {
        return mSharedPreferences.getBoolean(PREFERENCES_RATED, false);
    }

    /**
     * apply does not block, so a read right after this call already sees the new value.
     */
    public void setLastTimeOpened(long input) {
        final SharedPreferences.Editor edit = mSharedPreferences.edit();
        edit.putLong(PREFERENCES_LAST_TIME_OPENED, input);
        edit.apply();
    }

    public void setOpenedCount(long input) {
        final SharedPreferences.Editor edit = mSharedPreferences.edit();
        edit.putLong(PREFERENCES_NUMBER_OF_OPENED_APP, input);
        edit.apply();
    }
    public void setOpenedPicture(long input) {
        final SharedPreferences.Editor edit = mSharedPreferences.edit();
        edit.putLong(PREFERENCES_NUMBER_PICTURES, input);
        edit.apply();
    }

    public void setRated(boolean input) {
        final SharedPreferences.Editor edit = mSharedPreferences.edit();
        edit.putBoolean(PREFERENCES_RATED, input);
        edit.apply();
    }

    public void setRightHanded(boolean input) {
        final SharedPreferences.Editor edit = mSharedPreferences.edit();
        edit.putBoolean(PREFERENCES_RIGHT_HANDED, input);
        edit.apply();
    }

    public void setSelectedColorPosition(int input) {
        final SharedPreferences.Editor edit = mSharedPreferences.edit();
        edit.putInt(PREFERENCES_COLOR_POSITION, input);
        edit.apply();
    }


    public void setSelectedPagePosition(int inputPosition) {
        final SharedPreferences.Editor edit = mSharedPreferences.edit();
        edit.putInt(PREFERENCES_PAGE_POSITION, inputPosition);
        edit.apply();

    }
}
