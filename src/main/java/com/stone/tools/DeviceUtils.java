/*
 * Reads app, device, network and screen facts from the platform and returns them as plain values.
 * It also starts system activities that open the market page or install an APK. Several lookups
 * catch their failure and return "" or 0 instead of throwing, so callers get a value even without
 * a permission or the data.
 */
package com.stone.tools;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.webkit.WebSettings;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.UUID;

/**
 * 设备信息
 */
public class DeviceUtils {

	public static String getAppVersionName(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			// A missing package gives "" rather than null.
			return "";
		}
	}

	public static int getAppVersionCode(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			return 0;
		}
	}

	public static String getAppPackageName(Context context) {
		return context.getPackageName();
	}

	/** The channel the app was published on: the UMENG_CHANNEL meta-data, or "". */
	public static String getAppUmengChannelName(Context context) {
		try {
			ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
			// A manifest without a meta-data bundle and a bundle without the key both end as "".
			String channel = info.metaData == null ? null : info.metaData.getString("UMENG_CHANNEL");
			return channel == null ? "" : channel;
		} catch (PackageManager.NameNotFoundException e) {
			return "";
		}
	}

	public static String getDeviceProduct() {
		return Build.PRODUCT;
	}

	public static String getDeviceModel() {
		return Build.MODEL;
	}

	public static String getDeviceBrand() {
		return Build.BRAND;
	}

	public static String getOSVersion() {
		return Build.VERSION.RELEASE;
	}

	public static String getANDROID_ID(Context context) {
		String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		return id == null ? "" : id;
	}

	/** A UUID that stays the same for this device. */
	public static String getUUID(Context context) {
		// nameUUIDFromBytes makes a version 3, MD5-based UUID, so the result changes only when the
		// Android ID or Build.SERIAL changes.
		return UUID.nameUUIDFromBytes((getANDROID_ID(context) + Build.SERIAL).getBytes()).toString();
	}

	/** The IMEI, or "" without the permission to read it. */
	public static String getIMEI(Context context) {
		try {
			// The catch turns the SecurityException thrown without the phone-state permission, and
			// any other exception, into "".
			String imei = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getImei();
			return imei == null ? "" : imei;
		} catch (Exception e) {
			return "";
		}
	}

	public static String getSIMCardOperators(Context context) {
		String name = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getSimOperatorName();
		return name == null ? "" : name;
	}

	public static String getMacAddress(Context context) {
		try {
			// The WifiManager comes from the application context; the catch also covers a null
			// connection info.
			String mac = ((WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE)).getConnectionInfo().getMacAddress();
			return mac == null ? "" : mac;
		} catch (Exception e) {
			return "";
		}
	}

	/** The device's first IPv4 address that is not a loopback one, or "". */
	public static String getIPAddress(Context context) {
		try {
			// Interfaces and addresses are walked in the order the system lists them, so with
			// several networks the first one found wins; IPv6 addresses are skipped.
			for (NetworkInterface network : Collections.list(NetworkInterface.getNetworkInterfaces())) {
				for (InetAddress address : Collections.list(network.getInetAddresses())) {
					if (!address.isLoopbackAddress() && address instanceof Inet4Address) return address.getHostAddress();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}

	public static String getCurrentUserAgent(Context context) {
		try {
			return WebSettings.getDefaultUserAgent(context);
		} catch (Exception e) {
			// Falls back to the JVM's http.agent property, or "" if it is unset.
			return System.getProperty("http.agent", "");
		}
	}

	public static int getScreenSizeWidth(Context context) {
		return context.getResources().getDisplayMetrics().widthPixels;
	}

	public static int getScreenSizeHeight(Context context) {
		return context.getResources().getDisplayMetrics().heightPixels;
	}

	public static int getDensityDpi(Context context) {
		return context.getResources().getDisplayMetrics().densityDpi;
	}

	public static float getScreenDensity(Context context) {
		return context.getResources().getDisplayMetrics().density;
	}

	public static boolean isScreenOriatationPortrait(Context context) {
		return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
	}

	public static boolean isTabletOrPad(Context context) {
		// The mask isolates the size bits from the other layout flags; large and xlarge both count
		// as a tablet.
		return (context.getResources().getConfiguration().screenLayout
				& Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
	}

	public static int dip2px(Context context, float dpValue) {
		// Adding 0.5 before the cast rounds positive values to the nearest pixel: 10 dp at density
		// 2.75 gives 27.5 + 0.5 = 28.
		return (int) (dpValue * getScreenDensity(context) + 0.5f);
	}

	/** Opens the app's page in the app market. */
	public static void gotoAppMarketDetail(Context context, String packageName) {
		try {
			// NEW_TASK lets this start from a context that is not an activity; without a market
			// app the exception is logged and nothing opens.
			context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName))
					.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
		} catch (ActivityNotFoundException e) {
			e.printStackTrace();
		}
	}

	/** Asks the system to install the APK at uri. */
	public static void installApkByUri(Context context, Uri uri) {
		// A null uri is ignored. Unlike gotoAppMarketDetail, an ActivityNotFoundException is not
		// caught here.
		if (uri == null) return;
		// The read-permission flag lets the installer open a content Uri such as one from
		// FileProvider7.
		context.startActivity(new Intent(Intent.ACTION_VIEW)
				.setDataAndType(uri, "application/vnd.android.package-archive")
				.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION));
	}
}
