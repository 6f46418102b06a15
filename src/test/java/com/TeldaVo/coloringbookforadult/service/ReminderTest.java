/*
 * Checks the daily reminder: starting the main screen schedules a repeating alarm for 17:30 local
 * time that starts SimpleIntentService, and the service posts notification 1 only when the app was
 * last opened long enough ago.
 */
package com.TeldaVo.coloringbookforadult.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import com.TeldaVo.coloringbookforadult.AppCase;
import com.TeldaVo.coloringbookforadult.R;
import com.TeldaVo.coloringbookforadult.activity.MainActivity;
import com.TeldaVo.coloringbookforadult.util.Preferences;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Calendar;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

public class ReminderTest extends AppCase {

    /**
     * The default zone is JVM-wide, so it is saved here and put back after each test.
     */
    private final TimeZone mZone = TimeZone.getDefault();

    @After
    public void restoreZone() {
        TimeZone.setDefault(mZone);
    }

    @Test
    public void dailyAlarmStartsTheServiceThatRemindsOnlyPastTheGap() {
        // The app opens at 20:00 local time, after today's 17:30, so the alarm is set for tomorrow's.
        long offset = Math.floorMod(20 * AlarmManager.INTERVAL_HOUR - System.currentTimeMillis(), AlarmManager.INTERVAL_DAY);
        // offset is the shift that makes the current instant 20:00, moved into the range (-12h,
        // 12h]; for example, at 03:00 UTC offset is 17h, which becomes -7h, and 03:00 minus 7
        // hours is 20:00.
        TimeZone.setDefault(new SimpleTimeZone((int) (offset - (offset > 12 * AlarmManager.INTERVAL_HOUR ? AlarmManager.INTERVAL_DAY : 0)), "evening"));
        MainActivity main = startMain();
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(main.getSystemService(AlarmManager.class)).getNextScheduledAlarm();
        // Calendar uses the default zone set above, so this is tomorrow's 17:30 local; the alarm
        // may differ from it by up to a minute.
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        tomorrow.set(Calendar.HOUR_OF_DAY, 17);
        tomorrow.set(Calendar.MINUTE, 30);
        assertEquals(tomorrow.getTimeInMillis(), alarm.getTriggerAtMs(), 60000);
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        Intent intent = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(SimpleIntentService.class.getName(), intent.getComponent().getClassName());

        SimpleIntentService service = Robolectric.buildService(SimpleIntentService.class, intent).create().get();
        Preferences preferences = new Preferences(main);
        NotificationManager notifications = main.getSystemService(NotificationManager.class);
        // Six days since the last open: the service posts notification 1 with the app name, the
        // offline text and a tap that opens MainActivity.
        preferences.setLastTimeOpened(System.currentTimeMillis() - 6 * AlarmManager.INTERVAL_DAY);
        service.onHandleIntent(intent);
        Notification notification = shadowOf(notifications).getNotification(1);
        assertEquals(main.getString(R.string.app_name), notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(main.getString(R.string.notification_offline), notification.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(MainActivity.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());

        notifications.cancelAll();
        service.onHandleIntent(intent);
        // One hour since the last open is too recent, so no notification 1 may exist afterwards.
        preferences.setLastTimeOpened(System.currentTimeMillis() - AlarmManager.INTERVAL_HOUR);
        service.onHandleIntent(intent);
        assertNull(shadowOf(notifications).getNotification(1));
    }
}
