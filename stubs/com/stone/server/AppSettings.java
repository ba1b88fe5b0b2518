package com.stone.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The app server stand-in's settings part: app parameters, messages, the upgrade check (from the
 * request's version and the latest version a test sets), and a plain ad stand-in that has no ads
 * until a test adds one.
 */
public class AppSettings {

	/** The ad slots of AppSetting_Ad by the ad type AppSharedPreferences uses. */
	private static final String[][] SLOTS = {{"1", "ad_setting_homeBanner"}, {"2", "ad_setting_splash"}, {"8", "ad_setting_drawing"}, {"9", "ad_setting_homeFlow"}};

	private final AppServer server;
	private final Map<String, List<JSONObject>> ads = new ConcurrentHashMap<>();
	private final Map<String, Integer> adCounts = new ConcurrentHashMap<>();
	private final List<JSONObject> messages = new ArrayList<>();
	private JSONObject latest;

	AppSettings(AppServer server) {
		this.server = server;
		server.api("/api/v2/getAppParams", r -> {
			JSONObject params = new JSONObject(true);
			params.put("helpVideoUrl", server.base + "/app/help/video");
			params.put("skillNewsUrl", server.base + "/app/help/news");
			params.put("backToHomeInterval", 24 * 60 * 60);
			return params;
		});
		server.api("/api/v2/adSetting", r -> {
			JSONObject setting = new JSONObject(true);
			for (String[] slot : SLOTS) {
				JSONObject other = new JSONObject(true);
				other.put("status", ads.containsKey(slot[0]) ? 1 : 0);
				other.put("count", ads.getOrDefault(slot[0], new ArrayList<>()).size());
				other.put("valid_time", 60 * 60);
				setting.put(slot[1], other);
			}
			return setting;
		});
		server.api("/api/v2/getAdServer", r -> {
			JSONObject host = new JSONObject(true);
			host.put("host", server.base + "/app/ad/recyclable");
			host.put("valid_time", 60 * 60);
			return host;
		});
		server.api("/ad/recyclable", r -> {
			List<JSONObject> list = ads.getOrDefault(r.get("position"), new ArrayList<>());
			int size = r.get("ad_size").isEmpty() ? list.size() : Math.min(list.size(), Integer.parseInt(r.get("ad_size")));
			JSONObject reply = new JSONObject(true);
			reply.put("res", 0);
			reply.put("ad", list.subList(0, size));
			return JSON.toJSONBytes(reply);
		});
		server.api("/ad/count/", r -> {
			adCounts.merge(r.path.substring("/ad/count/".length()), 1, Integer::sum);
			return null;
		});
		server.api("/SupportData.php", r -> messages);
		server.api("/api/v2/appUpgradeCheck", r -> {
			int version = Integer.parseInt(r.need("version_code"));
			JSONObject info = new JSONObject(true);
			boolean newer = latest != null && latest.getIntValue("version_code") > version;
			info.put("update_status", newer);
			info.put("test_status", false);
			info.put("app_package", r.get("package_name"));
			if (newer) info.putAll(latest);
			else info.put("version_code", String.valueOf(version));
			return JSON.toJSONString(info).getBytes(StandardCharsets.UTF_8);
		});
	}

	/** The test's own ad: shown in the ad slot of type (1 home banner, 2 splash, 8 drawing, 9 home flow). */
	public void addAd(String type, String title) {
		String id = type + "-" + ads.getOrDefault(type, new ArrayList<>()).size();
		JSONObject ad = new JSONObject(true);
		ad.put("ati", title);
		ad.put("al", server.base + "/app/ad/link/" + id);
		ad.put("api", new String[]{server.base + "/app/ad/count/show-" + id});
		ad.put("ec", new String[]{server.base + "/app/ad/count/click-" + id});
		ads.computeIfAbsent(type, k -> new ArrayList<>()).add(ad);
	}

	/** How many times an ad's show or click address was called, e.g. "show-1-0". */
	public int adCount(String name) {
		return adCounts.getOrDefault(name, 0);
	}

	public void addMessage(String name, String content) {
		JSONObject message = new JSONObject(true);
		message.put("id", String.valueOf(messages.size() + 1));
		message.put("column_name", name);
		message.put("column_content", content);
		messages.add(message);
	}

	/** The latest version the upgrade check offers; forced 2 makes the update a must. */
	public void latestVersion(int code, String name, int forced, String apkUrl) {
		latest = new JSONObject(true);
		latest.put("version_code", String.valueOf(code));
		latest.put("version_show", name);
		latest.put("update_log", "Version " + name);
		latest.put("update_path", apkUrl);
		latest.put("forced", forced);
	}
}
