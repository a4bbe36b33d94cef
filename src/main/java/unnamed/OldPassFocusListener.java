package unnamed;

import android.util.Log;
import android.view.View;

import com.lorvevex.patternphoto.LostPassActivity;

public final class OldPassFocusListener implements View.OnFocusChangeListener {

    private LostPassActivity activity;

    public OldPassFocusListener(LostPassActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            Log.d("lost", "num1 click");
            activity.isActive = Boolean.TRUE;
            activity.isEmailValid = Boolean.FALSE;
            activity.isPhoneValid = Boolean.FALSE;
            activity.isPasswordValid = Boolean.FALSE;
            activity.isConfirmValid = Boolean.FALSE;
        }
    }
}
