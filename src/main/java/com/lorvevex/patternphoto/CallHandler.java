/*
 * Records phone call activity into private shared preferences whenever a call broadcast arrives.
 * Each branch stamps a busy flag and the current time in seconds under the same two keys. Outgoing
 * calls also append the last six digits of the dialed number to a comma-separated list. When the
 * phone returns to idle, the flag is cleared, and if the stored lock state is "lock" the unlock
 * screen activity is started.
 */
package com.lorvevex.patternphoto;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.telephony.TelephonyManager;

public class CallHandler extends BroadcastReceiver {

    private int callCounter = 0;
    private SharedPreferences prefs;
    private static String prefsName = "com.securesolution.app.lockscreen_preferences";
    private Boolean incomingSate;
    @Override
    public void onReceive(Context context, Intent intent) {
        // The state extra is read before the action is checked. An outgoing-call broadcast takes
        // the first branch, so its state value is never compared.
        String state = intent.getExtras().getString("state");

        prefs = context.getSharedPreferences(prefsName,
                Context.MODE_PRIVATE);
        if(intent.getAction().equals("android.intent.action.NEW_OUTGOING_CALL")){
            // Outgoing
            String number = getResultData();
            // For an outgoing call, getResultData returns the number as it stands in the ordered
            // broadcast. The original phone-number extra is used only when that result is null.
            if (number == null) number = intent.getStringExtra(Intent.EXTRA_PHONE_NUMBER);
            // Everything but digits is removed, so "+1 (555) 123-4567" becomes "15551234567". A
            // missing number becomes empty, and then nothing is appended below.
            number = number == null ? "" : number.replaceAll("\\D", "");

            // Seconds since the epoch, so the time does not wrap at noon and midnight.
            int seconds = (int) (System.currentTimeMillis() / 1000);

            incomingSate = true;
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("incomming_state", incomingSate);
            editor.putInt("incomming_recent", seconds);
            // Kept as the last six digits, comma-separated, for the lost-password check.
            if (number.length() > 0) {
                String called = prefs.getString("phone_number_called", "");
                // Continuing the example, 11 digits give substring(5), which is "234567". If
                // "111111" is already stored, the value becomes "111111,234567". Numbers shorter
                // than six digits are kept whole because Math.max stops the start index at 0.
                editor.putString("phone_number_called", (called.length() > 0 ? called + "," : "") + number.substring(Math.max(0, number.length() - 6)));
            }
            editor.commit();
        } else if (state.equals(TelephonyManager.EXTRA_STATE_RINGING)) {
            //An incoming call
            int seconds = (int) (System.currentTimeMillis() / 1000);

            incomingSate = true;
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("incomming_state", incomingSate);
            editor.putInt("incomming_recent", seconds);
            editor.commit();
        }else if (state.equals(TelephonyManager.EXTRA_STATE_OFFHOOK)) {
            int seconds = (int) (System.currentTimeMillis() / 1000);
            incomingSate = true;
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("incomming_state", incomingSate);
            editor.putInt("incomming_recent", seconds);
            editor.commit();
        }else if(state.equals(TelephonyManager.EXTRA_STATE_IDLE)){

            int seconds = (int) (System.currentTimeMillis() / 1000);
            incomingSate = false;
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("incomming_state", incomingSate);
            editor.putInt("incomming_recent", seconds);
            editor.commit();

            String current_state = prefs.getString("current_state","");
            if(current_state.equals("lock")) {
                // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from a
                // receiver's context, not from an activity.
                Intent intent1 = new Intent(context, UnLockScreenAppActivity.class);
                intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent1);
            }

        }
    }
}
