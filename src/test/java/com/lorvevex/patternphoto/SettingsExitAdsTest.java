package com.lorvevex.patternphoto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListAdapter;

import com.rate.lib.RateDialogActivity;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.AdController;
import unnamed.AdListener;
import unnamed.AdManager;
import unnamed.AdRequest;
import unnamed.MoreAppDialog;

/** The permission prompt, the links, leaving the settings screen, the ads. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingsExitAdsTest {

    private HttpServer server;

    @After
    public void stopServer() {
        if (server != null) server.stop(0);
    }

    /** The interstitial stand-in counting shows and loads, with the listener the app gave the original. */
    static class CountingAd extends AdController {
        int shows, loads;

        CountingAd(AdController original) throws Exception {
            super(getApplication());
            Field listener = AdController.class.getDeclaredField("listener");
            listener.setAccessible(true);
            setAdListener((AdListener) listener.get(original));
        }

        @Override
        public void loadAd(AdRequest request) {
            loads++;
            super.loadAd(request);
        }

        @Override
        public void show() {
            shows += isLoaded() ? 1 : 0;
            super.show();
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** Settings with all permissions granted, in ad group 0 (exit dialog) or 1 (rate dialog first). */
    private static ActivityController<MainActivity> settings(int adGroup) throws Exception {
        AppStartTest.grantAll();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        Field group = MainActivity.class.getDeclaredField("adGroup");
        group.setAccessible(true);
        group.setInt(controller.get(), adGroup);
        return controller;
    }

    private static void click(MainActivity main, String key) {
        ListAdapter items = main.getPreferenceScreen().getRootAdapter();
        for (int i = 0; i < items.getCount(); i++) {
            if (items.getItem(i) == main.findPreference(key)) {
                main.getListView().performItemClick(null, i, i);
                return;
            }
        }
        fail(key);
    }

    /** The activities started since the last call, each named by its class or else its action. */
    private static Map<String, Intent> opened() {
        Map<String, Intent> opened = new LinkedHashMap<>();
        for (Intent i; (i = shadowOf(getApplication()).getNextStartedActivity()) != null; ) {
            opened.put(i.getComponent() != null ? i.getComponent().getClassName() : i.getAction(), i);
        }
        return opened;
    }

    /** Presses Back on settings and returns the exit dialog, laid out. */
    private static Dialog exitDialog(MainActivity main) {
        main.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        View root = dialog.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 480, root.getMeasuredHeight());
        return dialog;
    }

    /** Serves a catalogue of n apps, and their icon, on 127.0.0.1; returns the catalogue's url. */
    private String serveCatalogue(int n) throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        String[] apps = new String[n];
        for (int i = 0; i < n; i++) {
            apps[i] = "{\"packageName\":\"com.example.app" + i + "\",\"title\":\"App " + i
                    + "\",\"iconUrl\":\"" + base + "/icon.png\"}";
        }
        ByteArrayOutputStream icon = new ByteArrayOutputStream();
        Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, icon);
        serve("/apps", ("[" + String.join(",", apps) + "]").getBytes(StandardCharsets.UTF_8));
        serve("/icon.png", icon.toByteArray());
        server.start();
        return base + "/apps";
    }

    private void serve(String path, byte[] body) {
        server.createContext(path, exchange -> {
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
    }

    @Test
    public void permissionPromptAsksWhatIsMissingAndADenialClosesSettings() {
        AppStartTest.grantAll();
        MainActivity granted = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertNull(granted.getFragmentManager().findFragmentByTag("permission_request"));

        shadowOf(getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(main.getString(R.string.app_name), shadowOf(ask).getTitle().toString());
        assertEquals(main.getString(R.string.permission_message), shadowOf(ask).getMessage().toString());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent request = opened().get(PackageManager.ACTION_REQUEST_PERMISSIONS);
        String[] asked = request.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        assertArrayEquals(new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE}, asked);

        shadowOf(main).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, asked)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[] {PackageManager.PERMISSION_DENIED}));
        idle();
        AlertDialog rationale = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(main.getString(R.string.permission_rationale), shadowOf(rationale).getMessage().toString());
        assertFalse(main.isFinishing());
        rationale.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(main.getString(R.string.neveraskoverlay), ShadowToast.getTextOfLatestToast());
        assertTrue(main.isFinishing());
    }

    @Test
    public void devicePasswordAndPrivacyOpenTheirScreens() throws Exception {
        MainActivity main = settings(0).get();
        click(main, "disableSystem");
        assertTrue(opened().containsKey("android.app.action.SET_NEW_PASSWORD"));
        click(main, "disableAdmin");
        assertTrue(opened().containsKey("android.settings.SECURITY_SETTINGS"));
        click(main, "privacy");
        assertEquals("http://app-policy.example/policy", opened().get(Intent.ACTION_VIEW).getDataString());

        shadowOf(getApplication()).checkActivities(true); // no browser
        click(main, "privacy");
        assertFalse(main.isFinishing());
    }

    // The exit dialog
    @Test
    public void backShowsTheExitDialogWithTheCatalogue() throws Exception {
        MainActivity main = settings(0).get();
        new MoreAppDialog(main, serveCatalogue(2), 1, 2, "en");
        await(() -> !main.getSharedPreferences("MY_SHARED", Context.MODE_PRIVATE).getString("myJson", "").isEmpty());

        Dialog dialog = exitDialog(main);
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.llTop).getVisibility());
        RecyclerView grid = dialog.findViewById(R.id.rv_more_app);
        assertEquals(2, grid.getChildCount());
        ImageView icon = grid.getChildAt(1).findViewById(R.id.iv_app);
        await(() -> icon.getDrawable() != null);
        icon.performClick();
        assertEquals("market://details?id=com.example.app1", opened().get(Intent.ACTION_VIEW).getDataString());

        dialog.findViewById(R.id.btnNo).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(main.isFinishing());
        exitDialog(main).findViewById(R.id.btnYes).performClick();
        assertTrue(main.isFinishing());
    }

    // The exit dialog's list: an empty "myJson" is no apps; columns by count; one app or no network hides it.
    @Test
    public void exitDialogListFollowsTheCountAndTheNetwork() throws Exception {
        MainActivity main = settings(0).get();
        String app = "{\"packageName\":\"p\",\"title\":\"t\",\"iconUrl\":\"\"}";
        int[] columns = {3, 0, 2, 3, 2, 3}; // by app count; 0: list hidden
        for (int n = 0; n < columns.length; n++) {
            String json = n == 0 ? "" : "[" + (app + ",").repeat(n - 1) + app + "]";
            main.getSharedPreferences("MY_SHARED", Context.MODE_PRIVATE).edit().putString("myJson", json).commit();
            Dialog dialog = exitDialog(main);
            RecyclerView grid = dialog.findViewById(R.id.rv_more_app);
            assertEquals(n, grid.getAdapter().getItemCount());
            assertEquals(columns[n] == 0 ? View.GONE : View.VISIBLE, dialog.findViewById(R.id.llTop).getVisibility());
            if (columns[n] > 0) {
                assertEquals(columns[n], ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
            }
            dialog.dismiss();
        }
        shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertEquals(View.GONE, exitDialog(main).findViewById(R.id.llTop).getVisibility());
    }

    // The rate path
    @Test
    public void backOpensTheRateDialogAndRatingClosesSettings() throws Exception {
        ActivityController<MainActivity> controller = settings(1);
        controller.get().onBackPressed();
        Intent rate = opened().get(RateDialogActivity.class.getName());
        controller.pause().resume(); // back without rating
        assertFalse(controller.get().isFinishing());

        RateDialogActivity rateScreen = Robolectric.buildActivity(RateDialogActivity.class, rate).setup().get();
        ViewGroup content = (ViewGroup) ((ViewGroup) rateScreen.findViewById(android.R.id.content)).getChildAt(0);
        controller.pause();
        content.getChildAt(1).performClick(); // Rate
        controller.resume();
        assertTrue(controller.get().isFinishing());
    }

    // MoreAppActivity
    @Test
    public void moreAppExitClosesSettingsOnce() throws Exception {
        ActivityController<MainActivity> controller = settings(0);
        MoreAppActivity more = Robolectric.buildActivity(MoreAppActivity.class).setup().get();
        controller.pause();
        more.findViewById(R.id.btnClose).performClick();
        assertTrue(more.isFinishing());
        controller.resume();
        assertFalse(controller.get().isFinishing());

        more = Robolectric.buildActivity(MoreAppActivity.class).setup().get();
        controller.pause();
        more.findViewById(R.id.btnExit).performClick();
        assertTrue(more.isFinishing());
        controller.resume();
        assertTrue(controller.get().isFinishing());
        assertFalse(Robolectric.buildActivity(MainActivity.class).setup().get().isFinishing());
    }

    // The interstitial before the settings screens
    @Test
    public void interstitialShowsBeforeTheSettingsScreens() throws Exception {
        MainActivity main = settings(0).get();
        CountingAd ad = new CountingAd(main.adController);
        ad.loadAd(null);
        main.adController = ad;
        opened(); // what onResume opened

        String[] keys = {"button", "wallpaper", "button_image"};
        Class<?>[] screens = {LockScreenEditActivity.class, Wallpaper.class, ChangeImageActivity.class};
        for (int i = 0; i < keys.length; i++) {
            click(main, keys[i]);
            assertEquals(i + 1, ad.shows);
            assertEquals(Collections.singleton(screens[i].getName()), opened().keySet());
        }
    }

    // "SHOW_ADS" on settings
    @Test
    public void showAdsShowsTheLoadedInterstitialOrLoadsOne() throws Exception {
        AppStartTest.grantAll();
        AdManager manager = AdManager.getInstance();
        CountingAd ad = new CountingAd(manager.interstitialAd);
        manager.interstitialAd = ad;
        Intent intent = new Intent(getApplication(), MainActivity.class).putExtra("SHOW_ADS", true);
        Robolectric.buildActivity(MainActivity.class, intent).setup();
        assertEquals(0, ad.shows);
        assertEquals(1, ad.loads);
        Robolectric.buildActivity(MainActivity.class, intent).setup();
        assertEquals(1, ad.shows);
    }

    // The lock screen's banner
    @Test
    public void bannerClickKeepsSettingsClosed() {
        AppStartTest.grantAll();
        UnLockScreenAppActivity lock = Robolectric.buildActivity(UnLockScreenAppActivity.class).setup().get();
        // hidden until its ad loads, which the lock screen asks for as it opens
        assertEquals(View.VISIBLE, lock.bannerView.getVisibility());
        lock.bannerView.performClick();
        assertEquals(View.GONE, lock.bannerView.getVisibility());
        assertTrue(Robolectric.buildActivity(MainActivity.class).setup().get().isFinishing());
    }

    // The banner window: up to 30 minutes after the click settings closes on resume, later it stays.
    @Test
    public void bannerWindowLastsThirtyMinutes() {
        AppStartTest.grantAll();
        Robolectric.buildActivity(UnLockScreenAppActivity.class).setup().get().bannerView.performClick();
        SharedPreferences prefs = getApplication().getSharedPreferences(MainActivity.servicePrefsName, Context.MODE_PRIVATE);
        int click = prefs.getInt("recent_open_banner", 0);
        for (int minutesAgo : new int[] {29, 31}) {
            prefs.edit().putInt("recent_open_banner", click - minutesAgo * 60).commit();
            assertEquals(minutesAgo < 30, Robolectric.buildActivity(MainActivity.class).setup().get().isFinishing());
        }
    }
}
