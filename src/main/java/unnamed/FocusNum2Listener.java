/*
 * Focus listener for the lost-password screen. When its view gains focus, it makes isEmailValid
 * the only true flag, so the number pad and backspace then edit newPasswordField.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import com.lorvevex.patternphoto.LostPassActivity;

public final class FocusNum2Listener implements View.OnFocusChangeListener {

    private LostPassActivity activity;

    public FocusNum2Listener(LostPassActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        // Losing focus changes nothing; the flags stay as they are until another focus listener
        // sets them.
        if (hasFocus) {
            Log.d("lost", "num2 click");
            activity.isActive = Boolean.FALSE;
            activity.isEmailValid = Boolean.TRUE;
            activity.isPhoneValid = Boolean.FALSE;
            activity.isPasswordValid = Boolean.FALSE;
            activity.isConfirmValid = Boolean.FALSE;
        }
    }
}
