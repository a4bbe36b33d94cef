/*
 * Focus listener that, when its view gains focus, makes isPhoneValid the only true flag of the
 * five, which sends number-pad and backspace keys to confirmPasswordField.
 */
package unnamed;

import android.view.View;

import com.lorvevex.patternphoto.LostPassActivity;

public final class FocusNum3Listener implements View.OnFocusChangeListener {

    private LostPassActivity activity;

    public FocusNum3Listener(LostPassActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        // Focus loss is ignored, so the flags stay until another listener resets them.
        if (hasFocus) {
            activity.isActive = Boolean.FALSE;
            activity.isEmailValid = Boolean.FALSE;
            activity.isPhoneValid = Boolean.TRUE;
            activity.isPasswordValid = Boolean.FALSE;
            activity.isConfirmValid = Boolean.FALSE;
        }
    }
}
