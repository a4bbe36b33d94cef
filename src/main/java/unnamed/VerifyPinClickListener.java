/*
 * Checks the five numbers typed on the lost-password screen against a comma-separated list of
 * called numbers stored in preferences, and opens the pattern editor when enough of them match.
 * Each entry is cut to its last six characters, and the distinct matching entries are counted.
 * Four or more matches unlock; three unlock only when the stored list has at most five items.
 */
package unnamed;

import android.content.Context;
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
        int unlock;
        String oldPassword = activity.oldPasswordField.getText().toString();
        String newPassword = activity.newPasswordField.getText().toString();
        String confirmPassword = activity.confirmPasswordField.getText().toString();
        String email = activity.emailField.getText().toString();
        String phone = activity.phoneField.getText().toString();
        // The preferences are read from a fixed file name, and the activity's prefs field is
        // replaced with them.
        activity.prefs = activity.getSharedPreferences("com.securesolution.app.lockscreen_preferences", Context.MODE_PRIVATE);
        // Only the last six digits of each entered number are compared
        if (oldPassword.length() > 6) {
            oldPassword = oldPassword.substring(oldPassword.length() - 6, oldPassword.length());
        }
        if (newPassword.length() > 6) {
            newPassword = newPassword.substring(newPassword.length() - 6, newPassword.length());
        }
        if (confirmPassword.length() > 6) {
            confirmPassword = confirmPassword.substring(confirmPassword.length() - 6, confirmPassword.length());
        }
        if (email.length() > 6) {
            email = email.substring(email.length() - 6, email.length());
        }
        if (phone.length() > 6) {
            phone = phone.substring(phone.length() - 6, phone.length());
        }
        String calledNumbers = activity.prefs.getString("phone_number_called", "");
        // Stored items are compared whole, so an item matches only if it equals the trimmed text.
        // An empty stored string splits into one empty item, which an empty field would match.
        List list = new ArrayList(Arrays.asList(calledNumbers.split(",")));
        // Count distinct entries found among the stored called numbers
        int matches = 0;
        if (list.contains(oldPassword)) {
            matches = 1;
        }
        // Comparing against earlier entries stops one number from counting twice: entering 123456
        // in both fields gives one match, not two.
        if (list.contains(newPassword) && !newPassword.equals(oldPassword)) {
            matches++;
        }
        if (list.contains(confirmPassword) && !confirmPassword.equals(oldPassword) && !confirmPassword.equals(newPassword)) {
            matches++;
        }
        if (list.contains(email) && !email.equals(oldPassword) && !email.equals(newPassword) && !email.equals(confirmPassword)) {
            matches++;
        }
        if (list.contains(phone) && !phone.equals(oldPassword) && !phone.equals(newPassword) && !phone.equals(confirmPassword) && !phone.equals(email)) {
            matches++;
        }
        if (matches >= 4) {
            unlock = 1;
        } else {
            unlock = 0;
            if (matches >= 3) {
                unlock = 0;
                // For example, three matches against a list of five stored numbers unlock, while
                // the same three against six stored numbers do not.
                if (list.size() <= 5) {
                    unlock = 1;
                }
            }
        }
        // On failure nothing happens: no message is shown and the fields are not cleared.
        if (unlock != 0) {
            Intent intent = new Intent(activity, LockScreenEditActivity.class);
            activity.startActivity(intent);
        }
    }
}
