package unnamed;

import android.text.Editable;
import android.util.Log;
import android.view.View;

import com.lorvevex.patternphoto.LostPassActivity;

public final class DigitThreeClickListener implements View.OnClickListener {

    private LostPassActivity activity;

    public DigitThreeClickListener(LostPassActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (activity.isActive) {
            Log.d("lost", "num1 active");
            Editable editable = activity.oldPasswordField.getText();
            activity.oldPasswordField.setText(editable + "3");
            activity.oldPasswordField.requestFocus();
            activity.oldPasswordField.setSelection(activity.oldPasswordField.getText().length());
        } else if (activity.isEmailValid) {
            Log.d("lost", "num2 active");
            Editable editable = activity.newPasswordField.getText();
            activity.newPasswordField.setText(editable + "3");
            activity.newPasswordField.requestFocus();
            activity.newPasswordField.setSelection(activity.newPasswordField.getText().length());
        } else if (activity.isPhoneValid) {
            Editable editable = activity.confirmPasswordField.getText();
            activity.confirmPasswordField.setText(editable + "3");
            activity.confirmPasswordField.requestFocus();
            activity.confirmPasswordField.setSelection(activity.confirmPasswordField.getText().length());
        } else if (activity.isPasswordValid) {
            Editable editable = activity.emailField.getText();
            activity.emailField.setText(editable + "3");
            activity.emailField.requestFocus();
            activity.emailField.setSelection(activity.emailField.getText().length());
        } else if (activity.isConfirmValid) {
            Editable editable = activity.phoneField.getText();
            activity.phoneField.setText(editable + "3");
            activity.phoneField.requestFocus();
            activity.phoneField.setSelection(activity.phoneField.getText().length());
        }
    }
}
