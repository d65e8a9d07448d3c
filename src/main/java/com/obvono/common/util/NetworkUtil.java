/*
 * Reports network state from a ConnectivityManager held in static state, and shows a dialog that
 * sends the user to system settings when offline. initConnectivityManager must be called before
 * isConnected, which dereferences the manager without a check. isWiFiConnected tolerates a missing
 * manager and reports false, and getConnectionHeader turns its cached answer into a label.
 */
package com.obvono.common.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.obvono.common.R;

public class NetworkUtil {
	private static final String CONNECTION_WIFI = "wifi";
    private static final String CONNECTION_CELLULAR = "cellular";
	private static ConnectivityManager connectivityManager;
	private static boolean wifiConnected;
	private static long lastWiFiCheckTime;

	private NetworkUtil() {
	}

    public static String getConnectionHeader() {
		// Any state other than connected Wi-Fi, including no network at all, is labelled cellular.
		return isWiFiConnected() ? CONNECTION_WIFI : CONNECTION_CELLULAR;		
    }

	public static void initConnectivityManager(Context context) {
		connectivityManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
	}
	
	public static boolean isConnected() {
		NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
		// A network that is still connecting counts as connected.
		return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
	}
	
	/*
	 * The Wi-Fi state is cached and re-checked at most every 10 seconds
	 */
	public static boolean isWiFiConnected() {
		// lastWiFiCheckTime starts at 0, so the first call always queries. A call 4 seconds after
		// a query returns the cached wifiConnected, while one 11 seconds after queries again.
		if ((lastWiFiCheckTime + (10 * 1000)) < System.currentTimeMillis()) {
			lastWiFiCheckTime = System.currentTimeMillis();
			NetworkInfo activeWiFi = connectivityManager == null ? null : connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
			wifiConnected = activeWiFi != null && activeWiFi.isConnected();
		}
		return wifiConnected;
	}
	
	public static AlertDialog showNoNetworkErrorMessage(Activity activity) {
		return showNoNetworkErrorMessageOptionallyFinishActivity(activity, false);
	}
		
	/**
	 * Builds and shows a non-cancelable dialog, so it can only be left through Close (which may
	 * also finish the activity) or Settings. The message sits in an inflated layout's text view
	 * rather than on the builder, and the shown dialog is returned so callers can dismiss it.
	 */
	public static AlertDialog showNoNetworkErrorMessageOptionallyFinishActivity(
			final Activity activity, boolean finishActivityOnClose) {
		final AlertDialog.Builder alertDialogBuilder = ContextUtil.createLightThemedAlertDialogBuilder(activity);
		alertDialogBuilder.setTitle(activity.getString(R.string.title_connectivity));
		
		alertDialogBuilder
			.setCancelable(false)
			.setNegativeButton(activity.getString(R.string.button_close), (dialog, which) -> onCloseButtonClicked(finishActivityOnClose, activity, dialog, which))
            .setPositiveButton(activity.getString(R.string.button_settings), (dialog, which) -> onSettingsButtonClicked(activity, dialog, which));

		// create alert dialog
		final AlertDialog alertDialog = alertDialogBuilder.create();

		View dialogView = alertDialog.getLayoutInflater().inflate(R.layout.dialog_wrap_text, null);
		TextView messageText = (TextView) dialogView.findViewById(R.id.wrap_text);
		messageText.setText(activity.getString(R.string.no_network));
		alertDialog.setView(dialogView);

		// show it
		alertDialog.show();

		return alertDialog;
	}

	public static void onCloseButtonClicked(boolean finishActivityOnClose, Activity activity, DialogInterface dialog, int which) {
		dialog.cancel();
		if (finishActivityOnClose) {
			activity.finish();
		}
	}


	public static void onSettingsButtonClicked(Activity activity, DialogInterface dialog, int which) {
		dialog.cancel();
		// Go to settings, carry on
		if (!activity.isFinishing()) {
			Intent intent = new Intent(Settings.ACTION_SETTINGS);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			activity.startActivity(intent);
		}
	}

}
