package unnamed;

import android.content.Intent;
import android.view.View;

import com.lorvevex.patternphoto.LockScreenEditActivity;
import com.lorvevex.patternphoto.LostPassActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class VerifyPinClickListener implements View.OnClickListener {

    private LostPassActivity activity;

    public VerifyPinClickListener(LostPassActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        int j;
        String s = activity.oldPasswordField.getText().toString();
        String s1 = activity.newPasswordField.getText().toString();
        String s2 = activity.confirmPasswordField.getText().toString();
        String s3 = activity.emailField.getText().toString();
        String s4 = activity.phoneField.getText().toString();
        activity.prefs = activity.getSharedPreferences("com.securesolution.app.lockscreen_preferences", 0);
        // Only the last six digits of each entered number are compared
        if (s.length() > 6) {
            s = s.substring(s.length() - 6, s.length());
        }
        if (s1.length() > 6) {
            s1 = s1.substring(s1.length() - 6, s1.length());
        }
        if (s2.length() > 6) {
            s2 = s2.substring(s2.length() - 6, s2.length());
        }
        if (s3.length() > 6) {
            s3 = s3.substring(s3.length() - 6, s3.length());
        }
        if (s4.length() > 6) {
            s4 = s4.substring(s4.length() - 6, s4.length());
        }
        String s5 = "";
        s5 = activity.prefs.getString("phone_number_called", "");
        List list = new ArrayList(Arrays.asList(s5.split(",")));
        // Count distinct entries found among the stored called numbers
        int i = 0;
        if (list.contains(s)) {
            i = 1;
        }
        if (list.contains(s1) && !s1.equals(s)) {
            i++;
        }
        if (list.contains(s2) && !s2.equals(s) && !s2.equals(s1)) {
            i++;
        }
        if (list.contains(s3) && !s3.equals(s) && !s3.equals(s1) && !s3.equals(s2)) {
            i++;
        }
        if (list.contains(s4) && !s4.equals(s) && !s4.equals(s1) && !s4.equals(s2) && !s4.equals(s3)) {
            i++;
        }
        if (i >= 4) {
            j = 1;
        } else {
            j = 0;
            if (i >= 3) {
                j = 0;
                if (list.size() <= 5) {
                    j = 1;
                }
            }
        }
        if (j != 0) {
            Intent intent = new Intent(activity, LockScreenEditActivity.class);
            activity.startActivity(intent);
        }
    }
}
