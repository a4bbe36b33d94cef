package com.lorvevex.patternphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lorvevex.patternphoto.receiver.ReceiverUnLockScreen;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import unnamed.ItemContainer;
import unnamed.ObjectStore;
import unnamed.PatternCell;
import unnamed.ShareCloudPreferenceKeys;

/** Lock on/off, unlock, calls, forgotten pattern; then the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LockScreenTest {

    private static final String LOCK = MainActivity.servicePrefsName;
    private static final String CUSTOM = "com.securesolution.app.lockscreen.receiver.CUSTOM_INTENT";
    private static final int[] KEYS = {R.id.ll_footer, R.id.ll_pin, R.id.ll_email, R.id.ll_phone, R.id.ll_question,
            R.id.ll_answer, R.id.ll_reset, R.id.ll_help, R.id.ll_contact, R.id.ll_tip};
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        AppStartTest.grantAll();
    }

    private void savePattern(int... cells) {
        ItemContainer saved = new ItemContainer();
        saved.items = new ArrayList<>();
        for (int c : cells) saved.items.add(PatternCell.of(c / 3, c % 3));
        ObjectStore store = ObjectStore.open(app, ShareCloudPreferenceKeys.cloudFileKey, Context.MODE_PRIVATE);
        store.put(ShareCloudPreferenceKeys.cloudFileValue, saved);
        store.commit();
    }

    private SharedPreferences prefs(String name) {
        return app.getSharedPreferences(name, 0);
    }

    private static void idle(int ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** The next started activity of that type, skipping others (permission screens, home). */
    private Intent started(Class<?> type) {
        for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; )
            if (i.getComponent() != null && i.getComponent().getClassName().equals(type.getName())) return i;
        return null;
    }

    private void receive(android.content.BroadcastReceiver receiver, Intent intent) {
        receiver.onReceive(app, intent);
        idle(0);
    }

    /** Sent as the system sends it, to the receivers the manifest declares. */
    private void broadcast(Intent intent) {
        app.sendBroadcast(intent);
        idle(0);
    }

    private void phoneState(String state) {
        broadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).putExtra(TelephonyManager.EXTRA_STATE, state));
    }

    private void callState(int state) {
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setCallState(state, "5550100");
        idle(0);
    }

    private int timeout() {
        return Settings.System.getInt(app.getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, 0);
    }

    private void callOut(String number) {
        broadcast(new Intent(Intent.ACTION_NEW_OUTGOING_CALL).putExtra(Intent.EXTRA_PHONE_NUMBER, number));
    }

    private void clickPreference(MainActivity main, String key) {
        ListView list = main.getListView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (list.getAdapter().getItem(i) == main.findPreference(key)) list.performItemClick(null, i, i);
        }
        idle(0);
    }

    private String solidPng(String name, int color, int size) throws IOException {
        File file = new File(app.getFilesDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    private static void type(LostPassActivity lost, EditText field, String keys) {
        field.requestFocus();
        for (char k : keys.toCharArray()) lost.findViewById(k == '<' ? R.id.ll_header : KEYS[k - '0']).performClick();
    }

    private static boolean pressBack(Activity activity) {
        return activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
                & activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void checkboxTurnsLockOnAndOff() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        clickPreference(main, "service_enabled");
        assertNotNull("no pattern: the editor opens", started(LockScreenEditActivity.class));
        assertNull(shadowOf(app).getNextStartedService());
        clickPreference(main, "service_enabled");

        savePattern(0, 1, 2, 5, 8);
        clickPreference(main, "service_enabled");
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(MainService.class.getName(), service.getComponent().getClassName());
        Robolectric.buildService(MainService.class, service).create().startCommand(0, 1);
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        idle(0);
        assertNotNull(started(UnLockScreenAppActivity.class));

        broadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertEquals(service.getComponent(), shadowOf(app).getNextStartedService().getComponent());
        assertNotNull(started(UnLockScreenAppActivity.class));
        clickPreference(main, "service_enabled");
        assertEquals(service.getComponent(), shadowOf(app).getNextStoppedService().getComponent());
        broadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertNull("boot leaves a disabled lock off", shadowOf(app).getNextStartedService());
    }

    @Test
    public void screenOffLocksAndPatternUnlocks() throws IOException {
        savePattern(0, 3, 6, 7);
        prefs(MainActivity.mainPrefsName).edit()
                .putString("imagebackground", "bg2.png")
                .putString("deviceimagebackground", solidPng("bg.png", 0xff2244aa, 8))
                // LockPatternView reads it with BitmapFactory.decodeFile: JDK 17 needs --add-opens java.base/java.io
                .putString("list_image_btns", "None:None:None:None:"
                        + solidPng("cell5.png", 0xffcc3300, 100) + ":None:None:None:None")
                .putInt("current_setting_screen_off", 45000).commit();
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        audio.setStreamVolume(AudioManager.STREAM_SYSTEM, 5, 0);

        receive(new ReceiverUnLockScreen(), new Intent(Intent.ACTION_SCREEN_OFF));
        assertEquals(5, prefs(MainActivity.mainPrefsName).getInt("current_volume", -1));
        assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_SYSTEM));
        Intent lock = started(UnLockScreenAppActivity.class);
        broadcast(new Intent(CUSTOM));
        assertNotNull(started(UnLockScreenAppActivity.class));

        ActivityController<UnLockScreenAppActivity> controller = Robolectric.buildActivity(UnLockScreenAppActivity.class, lock).setup();
        UnLockScreenAppActivity screen = controller.get();
        assertTrue((screen.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED) != 0);
        assertEquals(UnLockScreenAppActivity.screenOffTimeout, timeout());
        Bitmap shot = BitmapFactory.decodeFile(AppStartTest.screenshot(screen, "lockscreen").getPath());
        assertEquals("device photo as background", 0xff2244aa, shot.getPixel(2, 780));
        assertEquals("cell 5 shows its photo", 0xffcc3300, shot.getPixel(240, 400));

        LockPatternView pattern = screen.findViewById(R.id.unlock_pattern);
        TextView message = screen.findViewById(R.id.unlock_message);
        AppStartTest.draw(screen, pattern, 0, 3, 6, 8);
        assertEquals(app.getString(R.string.wrong_pattern), message.getText().toString());
        idle(2000);
        assertEquals("", message.getText().toString());

        assertTrue(pressBack(screen));
        controller.userLeaving();
        idle(1000);
        assertFalse(screen.isFinishing());
        assertNotNull("Home brings it back", started(UnLockScreenAppActivity.class));

        AppStartTest.draw(screen, pattern, 0, 3, 6, 7);
        assertTrue(screen.isFinishing());
        assertEquals("unlock", prefs(LOCK).getString("current_state", ""));
        assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_SYSTEM));
        assertEquals(45000, timeout());
    }

    @Test
    public void callClosesLockScreenAndItComesBack() {
        receive(new ReceiverUnLockScreen(), new Intent(Intent.ACTION_SCREEN_OFF));
        UnLockScreenAppActivity screen = Robolectric.buildActivity(UnLockScreenAppActivity.class,
                started(UnLockScreenAppActivity.class)).setup().get();

        phoneState(TelephonyManager.EXTRA_STATE_RINGING);
        assertTrue(prefs(LOCK).getBoolean("incomming_state", false));
        callState(TelephonyManager.CALL_STATE_RINGING);
        assertTrue(screen.isFinishing());
        phoneState(TelephonyManager.EXTRA_STATE_OFFHOOK);
        assertNull(started(UnLockScreenAppActivity.class));
        phoneState(TelephonyManager.EXTRA_STATE_IDLE);
        assertFalse(prefs(LOCK).getBoolean("incomming_state", true));
        assertNotNull(started(UnLockScreenAppActivity.class));

        callOut("+1 (415) 555-0134");
        callOut("0987");
        assertEquals("550134,0987", prefs(LOCK).getString("phone_number_called", ""));
        assertTrue(prefs(LOCK).getBoolean("incomming_state", false));
    }

    @Test
    public void forgottenPatternByCalledNumbers() {
        for (String n : new String[] {"0901 234 567", "555-1000", "+44 20 7946 0018", "112233", "987654"}) callOut(n);
        broadcast(new Intent(CUSTOM));
        UnLockScreenAppActivity screen = Robolectric.buildActivity(UnLockScreenAppActivity.class,
                started(UnLockScreenAppActivity.class)).setup().get();
        screen.findViewById(R.id.btn_forgot).performClick();
        LostPassActivity lost = Robolectric.buildActivity(LostPassActivity.class, started(LostPassActivity.class)).setup().get();

        type(lost, lost.oldPasswordField, "2345677<");
        type(lost, lost.newPasswordField, "551000");
        type(lost, lost.confirmPasswordField, "460018");
        type(lost, lost.phoneField, "99");
        assertEquals("234567", lost.oldPasswordField.getText().toString());
        assertEquals("", lost.emailField.getText().toString());
        assertEquals("99", lost.phoneField.getText().toString());
        lost.findViewById(R.id.btSubmit).performClick();
        assertNotNull("three of five kept numbers", started(LockScreenEditActivity.class));

        assertTrue(pressBack(lost));
        assertTrue(lost.onKeyDown(KeyEvent.KEYCODE_HOME, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_HOME)));
        assertFalse(lost.isFinishing());
        lost.findViewById(R.id.btBack).performClick();
        assertNotNull(started(UnLockScreenAppActivity.class));
        assertTrue(lost.isFinishing());
    }

    @Test
    public void verifyPinCountsDistinctLastSixDigits() {
        LostPassActivity lost = Robolectric.buildActivity(LostPassActivity.class).setup().get();
        EditText[] fields = {lost.oldPasswordField, lost.newPasswordField, lost.confirmPasswordField,
                lost.emailField, lost.phoneField};
        String six = "111111,222222,333333,444444,555555,666666";
        Object[][] cases = {
                {six, "99111111", "00222222", "333333", "444444", "", true},  // four, by their last six digits
                {six, "111111", "111111", "222222", "222222", "333333", false}, // repeats count once
                {six, "111111", "222222", "333333", "777777", "", false},       // three of six kept
                {"111111,222222,333333,444444,555555", "111111", "222222", "333333", "777777", "", true},
        };
        for (Object[] c : cases) {
            prefs(LOCK).edit().putString("phone_number_called", (String) c[0]).commit();
            for (int i = 0; i < 5; i++) fields[i].setText((String) c[i + 1]);
            lost.findViewById(R.id.btSubmit).performClick();
            assertEquals(c[1] + " " + c[2], c[6], started(LockScreenEditActivity.class) != null);
        }
    }

    @Test
    public void screenOnWaitsThirtySecondsAfterACall() {
        ReceiverUnLockScreen receiver = new ReceiverUnLockScreen();
        phoneState(TelephonyManager.EXTRA_STATE_RINGING);
        receive(receiver, new Intent(Intent.ACTION_SCREEN_OFF));
        receive(receiver, new Intent(Intent.ACTION_SCREEN_ON));
        assertNull("not during a call", started(UnLockScreenAppActivity.class));
        phoneState(TelephonyManager.EXTRA_STATE_IDLE);
        receive(receiver, new Intent(Intent.ACTION_SCREEN_ON));
        assertNull("not within 30 s of its end", started(UnLockScreenAppActivity.class));

        int seconds = (int) (System.currentTimeMillis() / 1000);
        prefs(LOCK).edit().putInt("incomming_recent", seconds - 30).commit();
        receive(receiver, new Intent(Intent.ACTION_SCREEN_ON));
        assertNotNull("30 s later it locks", started(UnLockScreenAppActivity.class));
    }

    @Test
    public void noRestartWhileACallIsActive() {
        ActivityController<UnLockScreenAppActivity> controller = Robolectric.buildActivity(UnLockScreenAppActivity.class).setup();
        controller.userLeaving();
        callState(TelephonyManager.CALL_STATE_OFFHOOK);
        idle(1000);
        assertTrue(controller.get().isFinishing());
        assertNull(started(UnLockScreenAppActivity.class));
    }
}
