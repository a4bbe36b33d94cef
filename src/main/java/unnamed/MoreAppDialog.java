package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Backs the exit dialog. The app list is fetched once in the background and kept as JSON in
 * "MY_SHARED"/"myJson", which the dialog reads when it is built.
 */
public final class MoreAppDialog implements OnAppSelectedListener {

	public Activity activity;
	public int templateId;

	public MoreAppDialog(Activity activity, final String url, int templateId, int secondArg, String lang) {
		this.activity = activity;
		this.templateId = templateId;
		new Thread(new Runnable() {
			@Override
			public void run() {
				fetch(url);
			}
		}).start();
	}

	// Any failure leaves the stored list as it was.
	private void fetch(String url) {
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setConnectTimeout(5000);
			connection.setReadTimeout(5000);
			try {
				if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
					return;
				}
				InputStream in = connection.getInputStream();
				ByteArrayOutputStream body = new ByteArrayOutputStream();
				byte[] buffer = new byte[4096];
				int n;
				while ((n = in.read(buffer)) != -1) {
					body.write(buffer, 0, n);
				}
				activity.getSharedPreferences("MY_SHARED", Context.MODE_PRIVATE).edit()
						.putString("myJson", body.toString("UTF-8")).commit();
			} finally {
				connection.disconnect();
			}
		} catch (Exception ignored) {
		}
	}

	// Only the Yes/No part stays visible.
	public void hideAppList(LinearLayout bottomLayout, ImageView starView, LinearLayout mainLayout, LinearLayout topLayout) {
		topLayout.setVisibility(View.GONE);
	}

	@Override
	public void onAppSelected(String packageName) {
		try {
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
		} catch (ActivityNotFoundException e) {
			activity.startActivity(new Intent(Intent.ACTION_VIEW,
					Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
		}
	}
}
