/*
 * Shows a pattern grid and opens the lock screen editor only after the user redraws the saved
 * pattern. The drawn pattern is colored by its strength. On the error callback it is compared cell
 * by cell with the pattern stored in ObjectStore. A match starts LockScreenEditActivity, and a
 * mismatch shows an invalid-pattern message. A screen on/off receiver is registered in onCreate
 * and unregistered in onDestroy, and the back key returns to MainActivity.
 */
package com.lorvevex.patternphoto;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;

import com.lorvevex.patternphoto.receiver.ReceiverUnLockScreen;

import java.util.List;

import unnamed.ColorLevel;
import unnamed.ItemContainer;
import unnamed.PatternCell;
import unnamed.PatternCallback;
import unnamed.PatternStrengthChecker;
import unnamed.ObjectStore;
import unnamed.ShareCloudPreferenceKeys;
import unnamed.StrengthSwitchMap;
import unnamed.ThemeHelper;
import unnamed.WallpaperHolder;

/**
 * Asks for the current pattern before the lock screen editor is opened.
 */
public class LockOldPasswordActivity extends Activity implements PatternCallback {

    private TextView messageView;
    private LockPatternView patternView;
    private PatternStrengthChecker patternChecker;
    private WallpaperHolder<Drawable> wallpaperRequest = 
        new WallpaperHolder<Drawable>(Drawable.class);
    private BroadcastReceiver screenReceiver;
	private SharedPreferences prefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    
        wallpaperRequest.set(WallpaperManager.getInstance(this).getFastDrawable());

        ThemeHelper.inflateAndBind(this, 
            R.layout.activity_old_password_pattern, 
            this);
        
        setTitle(R.string.picker_title);
        
        // find UI
        patternView =
            (LockPatternView) findViewById(R.id.pattern);
        messageView = (TextView) findViewById(R.id.message);

        patternChecker = new PatternStrengthChecker();

        patternView.setOnPatternListener(this);
        // Called once directly, so the message starts empty and the drawing color starts red
        // before any pattern is drawn.
        onPatternReset();

      // Register a broadcastReceiver to know when the screen goes off.
        IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        screenReceiver = new ReceiverUnLockScreen();
        // The receiver stays registered for the activity's whole life and is removed in onDestroy,
        // so the two calls must stay paired.
        registerReceiver(screenReceiver, filter);
        
        DisplayMetrics mDisplayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(mDisplayMetrics);
		int mHeightPixels = mDisplayMetrics.heightPixels;
		int mWidthPixels = mDisplayMetrics.widthPixels;
    }
  
    @Override
  	protected void onResume() {
  		super.onResume();
  		prefs = PreferenceManager.getDefaultSharedPreferences(this);
  		// Both settings default to true and are written straight back, so the first resume stores
  		// the defaults explicitly. Stealth mode is the inverse of displayPattern: a visible
  		// pattern means stealth is off.
  		boolean displayVisiblePattern = prefs.getBoolean("displayPattern", true);
  		patternView.setInStealthMode(!displayVisiblePattern);
  		prefs.edit().putBoolean("displayPattern", displayVisiblePattern).commit();
  		boolean vibrateOnTouch = prefs.getBoolean("tactileFeedback", true);
  		patternView.setTactileFeedbackEnabled(vibrateOnTouch);
  		prefs.edit().putBoolean("tactileFeedback", vibrateOnTouch).commit();
  	}

    @Override
    public final void onPatternStart() {
    	messageView.setText("");
    }

    @Override
    public final void onPatternComplete(List<PatternCell> pattern) {
    	updatePatternColor(pattern);
    }

    @Override
    public final void onPatternError(List<PatternCell> pattern) {
    	// The saved pattern is checked only in this callback; onPatternComplete just recolors.
    	// With no saved pattern nothing else happens and no message is shown.
    	updatePatternColor(pattern);
    	Boolean arePatternsEqual=false;
    	
    	if(!(loadSavedPattern(getApplicationContext()) == null)){
    		List<PatternCell> pattern_current = loadSavedPattern(getApplicationContext()); 
    		// Patterns match only when they have the same length and the same row and column at
    		// every step, so order counts. A saved pattern (0,0),(0,1),(1,1) against a drawn
    		// (0,0),(1,1),(0,1) fails at index 1.
    		if(pattern.size() == pattern_current.size()){
    			arePatternsEqual = true;
		        for(int i = 0; i< pattern_current.size(); i++){
		            PatternCell temp1 = pattern_current.get(i);
		            PatternCell temp2 = pattern.get(i);
		            if(temp1.column != temp2.column || temp1.row != temp2.row){
		            	arePatternsEqual = false;
		            	break;
		            }
		        }
    		}
    		
    		if(arePatternsEqual){
    			Intent editPassword = new Intent(this, LockScreenEditActivity.class);
    	        // This activity is not finished, so it stays beneath the editor on the back stack.
    	        startActivity(editPassword);
    		}else{
    			messageView.setVisibility(View.VISIBLE);			
    			messageView.setText(R.string.message_textview_invalid);
    		}
    	} 
    }

    @Override
    public final void onPatternReset() {
    	messageView.setText("");
    	patternView.setDrawingColor(ColorLevel.RED);
    	messageView.setBackgroundResource(0);
    }
    
    /**
     * Colors the drawn pattern by its strength.
     */
    private void updatePatternColor(List<PatternCell> pattern) {
    	patternView.setDrawingColor(colorForStrength(patternChecker.check(pattern)));
    }


    private static ColorLevel colorForStrength(int strength) {
        // The checker's strength indexes StrengthSwitchMap.cases at strength minus 1, so strength
        // must be at least 1 and within the array. Mapped values 1 to 4 give red, orange, yellow
        // and green; any other value gives null.
        switch(StrengthSwitchMap.cases[strength - 1]) {
            case 1:
                return ColorLevel.RED;
            case 2:
                return ColorLevel.ORANGE;
            case 3:
                return ColorLevel.YELLOW;
            case 4:
                return ColorLevel.GREEN;
            default:
                return null;
        }   
    }
    

    @Override
    public void onBackPressed(){
    	// super.onBackPressed is not called. Back always opens MainActivity, clearing activities
    	// above it, and closes this one.
    	Intent intent = new Intent(this, MainActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		finish();
    }

	@Override
	protected void onPause() {
		super.onPause();
	}
    
	@Override
	protected void onStop() {
		super.onStop();
	}
	
	@Override
	public void onDestroy(){
		unregisterReceiver(screenReceiver);
		super.onDestroy();
	}

	
	/**
	 * @return the saved pattern, or null when none is stored
	 */
	private static List<PatternCell> loadSavedPattern( Context context) {
		  // Opens the ObjectStore named by ShareCloudPreferenceKeys.cloudFileKey and reads the
		  // ItemContainer stored under cloudFileValue. The caller compares its items list directly
		  // against the drawn pattern.
		  ObjectStore prefs = ObjectStore.open(context,
	                ShareCloudPreferenceKeys.cloudFileKey,
	                Context.MODE_PRIVATE);
	        ItemContainer savedPattern = prefs.get(
	                ShareCloudPreferenceKeys.cloudFileValue, ItemContainer.class);
    	if(savedPattern == null){
    		return null;
    	}else{
    		return savedPattern.items;
    	}
    }

}
