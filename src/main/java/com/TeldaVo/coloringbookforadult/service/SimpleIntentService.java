/*
 * Posts a reminder notification when the gap since a stored last-opened time exceeds a fixed
 * threshold. Each handled intent reads that timestamp from Preferences; if the gap is large
 * enough, it stores the current time and shows a notification whose tap opens MainActivity on top
 * of its parent stack.
 */
package com.TeldaVo.coloringbookforadult.service;

import android.app.IntentService;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;

import com.TeldaVo.coloringbookforadult.R;
import com.TeldaVo.coloringbookforadult.activity.MainActivity;
import com.TeldaVo.coloringbookforadult.util.Preferences;

public class SimpleIntentService extends IntentService {

    public SimpleIntentService() {
        super("SimpleIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Preferences preferences = new Preferences(getApplicationContext());

        long currentTime = System.currentTimeMillis();
        long lastTimestamp = preferences.getLastTimeOpened();

        // Math.abs makes a stored time later than now count as a gap too: last 1000 and now 500
        // give 500, so a clock set back can still cross the threshold.
        if (Math.abs(currentTime - lastTimestamp) > 433800000L) {
            // The timestamp is written before notifying, so intents handled within the threshold
            // after this one post nothing.
            preferences.setLastTimeOpened(System.currentTimeMillis());
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(),
                    R.drawable.ic_notifiation);

            Intent intentOpenApp = new Intent(this, MainActivity.class);

            // addParentStack adds the parents declared for MainActivity, so pressing back after
            // the tap goes to that parent rather than leaving the app.
            TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
            stackBuilder.addParentStack(MainActivity.class);
            stackBuilder.addNextIntent(intentOpenApp);


            NotificationManager mNotificationManager =
                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // The fixed id 1 makes a new notification replace one still showing, and setAutoCancel
            // removes it once tapped.
            mNotificationManager.notify(1, new NotificationCompat.Builder(this)
                    .setLargeIcon(bitmap)
                    .setSmallIcon(R.drawable.ic_notifiation_small)
                    .setContentTitle(getResources().getString(R.string.app_name))
                    .setContentIntent(stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT))
                    .setAutoCancel(true)
                    .setContentText(getResources().getString(R.string.notification_offline)).build());

        }

    }
}
