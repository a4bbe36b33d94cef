/*
 * Shows UnLockScreenAppActivity in response to four broadcasts: screen on, screen off, boot
 * completed and a custom app action. Screen on and screen off are ignored while "incomming_state"
 * is true. On screen on, the lock also waits until 30 seconds have passed since
 * "incomming_recent". On screen off, the system stream volume is saved to "MY_PREFS" and muted
 * before the lock shows. After boot, if "service_enabled" is set, it starts MainService, as a
 * foreground service on Android O and later, and then shows the lock.
 */
package com.lorvevex.patternphoto.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Build;
import android.util.Log;

import com.lorvevex.patternphoto.MainService;
import com.lorvevex.patternphoto.UnLockScreenAppActivity;


public class ReceiverUnLockScreen extends BroadcastReceiver {
    /**
     * Holds incomming_state, incomming_recent, service_enabled and current_state.
     */
    private static String lockscreenPrefsName = "com.securesolution.app.lockscreen_preferences";
    private SharedPreferences lockPrefs;
    private SharedPreferences appPrefs;
    private int savedVolume;
    private static String prefsName = "MY_PREFS";

    @Override
    public void onReceive(Context context, Intent intent) {


        lockPrefs = context.getSharedPreferences(lockscreenPrefsName, Context.MODE_PRIVATE);
        // A missing key counts as false, so screen events act normally.
        Boolean isIncomming = lockPrefs.getBoolean("incomming_state", false);

        Log.d("HANV", "Screen on 000: " + intent.getAction());

        if (intent.getAction().equals("android.intent.action.SCREEN_ON")) {
            if (!isIncomming) {
                // The default of 0 makes the gap very large, so the lock shows when nothing has
                // been stored yet.
                int incomming_recent = lockPrefs.getInt("incomming_recent", 0);

                // Seconds since the epoch, as CallHandler stores "incomming_recent".
                int currentInSecond = (int) (System.currentTimeMillis() / 1000);
                // With incomming_recent 1000, a screen on at 1020 gives a gap of 20 and is
                // skipped; one at 1030 gives 30 and shows the lock.
                if (currentInSecond - incomming_recent >= 30)
                    showUnlockScreen(context);
            }
        } else if (intent.getAction().equals("android.intent.action.SCREEN_OFF")) {
            if (!isIncomming) {
                appPrefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
                AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
                // The current level is stored in "MY_PREFS" before the stream is set to 0, so the
                // old value is kept.
                savedVolume = audioManager.getStreamVolume(AudioManager.STREAM_SYSTEM);
                SharedPreferences.Editor edit = appPrefs.edit();
                edit.putInt("current_volume", savedVolume);
                edit.commit();
                // Flags 0 changes the volume without showing the system volume UI.
                audioManager.setStreamVolume(AudioManager.STREAM_SYSTEM, 0, 0);
                showUnlockScreen(context);

            }
        } else if ("android.intent.action.BOOT_COMPLETED".equals(intent.getAction())) {
            Log.d("ACTION", "BOOT_COMPLETED");
            // This reads the lock-screen preferences, not "MY_PREFS", even though it reuses the
            // appPrefs field.
            appPrefs = context.getSharedPreferences(lockscreenPrefsName, Context.MODE_PRIVATE);

            if (appPrefs.getBoolean("service_enabled", false)) {
                // From Android O on, a service started from the background must use
                // startForegroundService.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    Intent itt = new Intent(context, MainService.class);
                    itt.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startForegroundService(itt);
                    showUnlockScreen(context);

                } else {
                    Intent itt = new Intent(context, MainService.class);
                    itt.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startService(itt);
                    showUnlockScreen(context);

                }
            }

        } else if (intent.getAction().equals("com.securesolution.app.lockscreen.receiver.CUSTOM_INTENT")) {
            // The custom action shows the lock without checking the incoming flag.
            showUnlockScreen(context);
        }

    }

    /**
     * Stores "current_state" as "lock" with apply, which writes asynchronously, then starts the
     * activity. NEW_TASK is required because a receiver's context is not an Activity.
     */
    private void showUnlockScreen(Context context) {
        appPrefs = context.getSharedPreferences(lockscreenPrefsName, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = appPrefs.edit();
        edit.putString("current_state", "lock");
        edit.apply();
        Intent i = new Intent(context, UnLockScreenAppActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(i);
    }
}
