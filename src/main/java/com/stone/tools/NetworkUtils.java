/*
 * Reports whether an active connection exists, and sorts it into SelfNetState using
 * ConnectivityManager's active NetworkInfo. Wi-Fi and mobile are told apart by network type, and
 * mobile generations by the radio subtype.
 */
package com.stone.tools;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

/**
 * 网络状态
 */
public class NetworkUtils {

	public enum SelfNetState {
		NET_NO, NET_2G, NET_3G, NET_4G, NET_5G, NET_WIFI, NET_UNKNOWN
	}

	public static boolean isNetworkAvailable(Context context) {
		NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	public static SelfNetState getNetworkType_Self(Context context) {
		NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		// No active network, or one that is not yet connected, counts as NET_NO, so NET_NO also
		// covers a network that is still connecting.
		if (info == null || !info.isConnected()) return SelfNetState.NET_NO;
		if (info.getType() == ConnectivityManager.TYPE_WIFI) return SelfNetState.NET_WIFI;
		// Any type other than Wi-Fi or mobile, such as Ethernet, ends as NET_UNKNOWN, as does any
		// mobile subtype not listed below.
		if (info.getType() != ConnectivityManager.TYPE_MOBILE) return SelfNetState.NET_UNKNOWN;
		switch (info.getSubtype()) {
			case TelephonyManager.NETWORK_TYPE_GPRS:
			case TelephonyManager.NETWORK_TYPE_EDGE:
			case TelephonyManager.NETWORK_TYPE_CDMA:
			case TelephonyManager.NETWORK_TYPE_1xRTT:
				return SelfNetState.NET_2G;
			case TelephonyManager.NETWORK_TYPE_UMTS:
			case TelephonyManager.NETWORK_TYPE_EVDO_0:
			case TelephonyManager.NETWORK_TYPE_EVDO_A:
			case TelephonyManager.NETWORK_TYPE_HSDPA:
			case TelephonyManager.NETWORK_TYPE_HSUPA:
			case TelephonyManager.NETWORK_TYPE_HSPA:
			case TelephonyManager.NETWORK_TYPE_HSPAP:
				return SelfNetState.NET_3G;
			// LTE alone counts as 4G; NR is the only subtype mapped to 5G.
			case TelephonyManager.NETWORK_TYPE_LTE:
				return SelfNetState.NET_4G;
			case TelephonyManager.NETWORK_TYPE_NR:
				return SelfNetState.NET_5G;
			default:
				return SelfNetState.NET_UNKNOWN;
		}
	}
}
