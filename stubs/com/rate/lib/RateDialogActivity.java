package com.rate.lib;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

// Stand-in for the rate library's rate dialog (not the real library, which is not served): its
// Rate button records that the user rated and closes.
public class RateDialogActivity extends Activity {

    public static final String PREFS_NAME = "RatePrefs";
    public static final String KEY_RATED = "rated";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView message = new TextView(this);
        message.setText("Enjoying the app? Please rate it.");
        layout.addView(message);
        Button rate = new Button(this);
        rate.setText("Rate");
        rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences.Editor editor = getSharedPreferences(PREFS_NAME, MODE_PRIVATE).edit();
                editor.putBoolean(KEY_RATED, true);
                editor.commit();
                finish();
            }
        });
        layout.addView(rate);
        setContentView(layout);
    }
}
