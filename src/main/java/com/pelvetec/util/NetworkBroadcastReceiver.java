/*
 * Tracks whether any network is active, as a static flag that the app reads.
 */
package com.pelvetec.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Registered in the manifest for connectivity changes; keeps isNetworkAvailable in step with the
 * active network.
 */
public class NetworkBroadcastReceiver extends BroadcastReceiver {

	/**
	 * Starts true, so the app treats the network as up until the first broadcast arrives.
	 */
	public static boolean isNetworkAvailable = true;

	@Override
	public void onReceive(Context context, Intent intent) {
		NetworkInfo activeNetInfo = ((ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		// When there is no active network the flag is false; otherwise it follows
		// isConnectedOrConnecting.
		isNetworkAvailable = activeNetInfo != null && activeNetInfo.isConnectedOrConnecting();
	}
}
