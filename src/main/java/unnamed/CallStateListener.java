package unnamed;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.lorvevex.patternphoto.UnLockScreenAppActivity;

/**
 * Closes the lock screen when a call rings or goes off-hook.
 */
public final class CallStateListener extends PhoneStateListener 
{
	private UnLockScreenAppActivity activity;

	public CallStateListener(UnLockScreenAppActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onCallStateChanged(int state, String incomingNumber) 
	{
		super.onCallStateChanged(state, incomingNumber);

		switch (state) 
		{
		case TelephonyManager.CALL_STATE_RINGING:
			// Neu nhan cuoc goi ko kiem tra dien thoai
			this.activity.finish();
			// Flag is set after finish so restart logic sees the call and stays away.
			UnLockScreenAppActivity.setCallActive(activity, true);
			break;
		case TelephonyManager.CALL_STATE_OFFHOOK:
			// Neu nhan cuoc goi ko kiem tra dien thoai (Khi goi va khi dang trong cuoc goi)
			this.activity.finish();
			UnLockScreenAppActivity.setCallActive(activity, true);
			break;
		// Idle and other states leave the screen as it is.
		default:
			break;

		}
	}

}
