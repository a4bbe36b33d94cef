package com.lorvevex.patternphoto;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import unnamed.BackspaceClickListener;
import unnamed.CallStateFinisher;
import unnamed.DigitEightClickListener;
import unnamed.DigitFiveClickListener;
import unnamed.DigitFourClickListener;
import unnamed.DigitNineClickListener;
import unnamed.DigitOneClickListener;
import unnamed.DigitSevenClickListener;
import unnamed.DigitSixClickListener;
import unnamed.DigitThreeClickListener;
import unnamed.DigitTwoClickListener;
import unnamed.DigitZeroClickListener;
import unnamed.FocusNum2Listener;
import unnamed.FocusNum3Listener;
import unnamed.FocusNum4Listener;
import unnamed.FocusNum5Listener;
import unnamed.LoadingDialogHelper;
import unnamed.OldPassFocusListener;
import unnamed.OpenUnlockScreenClickListener;
import unnamed.VerifyPinClickListener;

/**
 * Recovery screen. It holds the foreground by blocking the Home, Back and Menu keys and by
 * finishing whenever it is paused.
 */
public class LostPassActivity extends Activity {

	public EditText oldPasswordField;
	public EditText newPasswordField;
	public EditText confirmPasswordField;
	public EditText emailField;
	public EditText phoneField;
	private Button submitButton;
	private RelativeLayout pinLayout;
	private RelativeLayout emailLayout;
	private RelativeLayout phoneLayout;
	private RelativeLayout questionLayout;
	private RelativeLayout answerLayout;
	private RelativeLayout resetLayout;
	private RelativeLayout helpLayout;
	private RelativeLayout contactLayout;
	private RelativeLayout tipLayout;
	private RelativeLayout footerLayout;
	private RelativeLayout headerLayout;

	private int failCount = 0;
	private Button backButton;
	public SharedPreferences prefs;

	public Boolean isPasswordValid;
	public Boolean isConfirmValid;
	public Boolean isEmailValid;
	public Boolean isPhoneValid;
	public Boolean isActive = true;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lost_password);
		// The loading dialog is shown before the content views are looked up.
		new LoadingDialogHelper().show(LostPassActivity.this);

		// Call-state changes go to CallStateFinisher, so this listener stays registered through
		// tm.listen.
		CallStateFinisher finisher = new CallStateFinisher(this);
		TelephonyManager tm = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
		tm.listen(finisher, PhoneStateListener.LISTEN_CALL_STATE);

		oldPasswordField = (EditText) findViewById(R.id.etOldPassword);
		newPasswordField = (EditText) findViewById(R.id.etNewPassword);
		confirmPasswordField = (EditText) findViewById(R.id.etConfirmPassword);
		emailField = (EditText) findViewById(R.id.etEmail);
		phoneField = (EditText) findViewById(R.id.etPhone);
		submitButton = (Button) findViewById(R.id.btSubmit);

		pinLayout = (RelativeLayout) findViewById(R.id.ll_pin);
		emailLayout = (RelativeLayout) findViewById(R.id.ll_email);
		phoneLayout = (RelativeLayout) findViewById(R.id.ll_phone);
		questionLayout = (RelativeLayout) findViewById(R.id.ll_question);
		answerLayout = (RelativeLayout) findViewById(R.id.ll_answer);
		resetLayout = (RelativeLayout) findViewById(R.id.ll_reset);
		helpLayout = (RelativeLayout) findViewById(R.id.ll_help);
		contactLayout = (RelativeLayout) findViewById(R.id.ll_contact);
		tipLayout = (RelativeLayout) findViewById(R.id.ll_tip);
		footerLayout = (RelativeLayout) findViewById(R.id.ll_footer);
		headerLayout = (RelativeLayout) findViewById(R.id.ll_header);

		backButton = (Button) findViewById(R.id.btBack);

		// Each field has its own focus listener. The listeners read the public fields, so those
		// fields must be assigned before any focus change.
		oldPasswordField
				.setOnFocusChangeListener(new OldPassFocusListener(this));
		newPasswordField
				.setOnFocusChangeListener(new FocusNum2Listener(this));
		confirmPasswordField
				.setOnFocusChangeListener(new FocusNum3Listener(this));
		emailField.setOnFocusChangeListener(new FocusNum4Listener(this));
		phoneField.setOnFocusChangeListener(new FocusNum5Listener(this));

		backButton.setOnClickListener(new OpenUnlockScreenClickListener(this));
		submitButton.setOnClickListener(new VerifyPinClickListener(this));

		// The layouts act as a keypad: ten digit listeners plus backspace on the header. Rebinding
		// a layout changes which key it types.
		pinLayout.setOnClickListener(new DigitOneClickListener(this));
		emailLayout.setOnClickListener(new DigitTwoClickListener(this));
		phoneLayout.setOnClickListener(new DigitThreeClickListener(this));
		questionLayout.setOnClickListener(new DigitFourClickListener(this));
		answerLayout.setOnClickListener(new DigitFiveClickListener(this));
		resetLayout.setOnClickListener(new DigitSixClickListener(this));
		helpLayout.setOnClickListener(new DigitSevenClickListener(this));
		contactLayout.setOnClickListener(new DigitEightClickListener(this));
		tipLayout.setOnClickListener(new DigitNineClickListener(this));
		footerLayout.setOnClickListener(new DigitZeroClickListener(this));
		headerLayout.setOnClickListener(new BackspaceClickListener(this));
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	/**
	 * Leaving the screen in any way ends it and sends the user to the launcher. finish() runs
	 * before the home intent so this activity is not resumed.
	 */
	@Override
	protected void onPause() {
		finish();
		Intent i = new Intent(Intent.ACTION_MAIN);
		i.addCategory(Intent.CATEGORY_HOME);
		i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(i);
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		finish();
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Returning true consumes the key, so Home, Back and Menu do nothing here. Any other key
		// falls through as unhandled.
		if ((keyCode == KeyEvent.KEYCODE_HOME)) {

			return true;
		} else if ((keyCode == KeyEvent.KEYCODE_BACK)) {

			Log.d("Back", "ok");
			return true;
		} else if (keyCode == KeyEvent.KEYCODE_MENU) {
			return true;
		}
		return false;

	}

	@Override
	protected void onStop() {

		super.onStop();
		Log.d("onpause", "ok");
	}

	/**
	 * Home and Back are swallowed on both down and up, so super never sees them. All other keys
	 * and actions go to super.
	 */
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			switch (event.getKeyCode()) {
			case KeyEvent.KEYCODE_HOME:
				return true;
			case KeyEvent.KEYCODE_BACK:

				return true;
			}
		} else if (event.getAction() == KeyEvent.ACTION_UP) {
			switch (event.getKeyCode()) {
			case KeyEvent.KEYCODE_HOME:
				// The result of isCanceled is discarded, so this line has no effect.
				event.isCanceled();
				return true;
			case KeyEvent.KEYCODE_BACK:

				event.isCanceled();
				return true;
			}
		}
		return super.dispatchKeyEvent(event);
	}

}
