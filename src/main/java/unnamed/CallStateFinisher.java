/*
 * Phone state listener that closes the lost-password activity once the call state becomes ringing
 * or off-hook. The idle state and any other value leave it open.
 */
package unnamed;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.lorvevex.patternphoto.LostPassActivity;

public final class CallStateFinisher extends PhoneStateListener {

    private LostPassActivity activity;

    public CallStateFinisher(LostPassActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onCallStateChanged(int state, String incomingNumber) {
        super.onCallStateChanged(state, incomingNumber);
        switch (state) {
            case TelephonyManager.CALL_STATE_RINGING:
                activity.finish();
                // The return here and the break below end the same way; both cases only finish the
                // activity.
                return;
            case TelephonyManager.CALL_STATE_OFFHOOK:
                activity.finish();
                break;
            default:
                break;
        }
    }
}
