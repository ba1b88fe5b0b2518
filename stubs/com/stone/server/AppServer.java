package com.stone.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * Stand-in for the app's own server (the one BaseAPI and BaseURL call), on 127.0.0.1 and a free
 * port (StandInServer): server discovery, and a plain sign-in stand-in that keeps its users in
 * memory (register, then sign in with the same password; the verification codes it "sends" are
 * kept, see sentCode). Billing, AppSettings and CloudStorage add their paths.
 * Replies are JSON: {"code":"0","msg":"ok","data":...}; a failure has another code.
 * Run on its own: java -cp target/classes:$(fastjson jar) com.stone.server.AppServer [folder]
 */
public class AppServer extends StandInServer {

	/** The code a reply of success carries; 104 asks the app to sign in again. */
	public static final String OK = "0", WRONG_PASSWORD = "101", NAME_TAKEN = "102", WRONG_CODE = "103",
			SIGN_IN_AGAIN = "104", NO_THIRD_USER = "980002";
	private static final String DES_KEY = "DES_KEY_PLACEHOLDER";

	public final Billing billing;
	public final AppSettings settings;
	private final Map<String, User> users = new ConcurrentHashMap<>();
	private final Map<String, String> tokens = new ConcurrentHashMap<>();
	private final Map<String, String> codes = new ConcurrentHashMap<>();
	private final Map<String, Boolean> verified = new ConcurrentHashMap<>();
	private final Random random = new Random();

	static class User {
		String id, name, password, nickName, favicon, mobile, email;
		final List<Map<String, String>> third = new ArrayList<>();
	}

	public static AppServer start(File root) throws IOException {
		return new AppServer(root);
	}

	private AppServer(File root) throws IOException {
		super(root);
		discovery();
		accounts();
		billing = new Billing(this);
		settings = new AppSettings(this);
		new CloudStorage(this);
		start();
	}

	public static void main(String[] args) throws Exception {
		File root = new File(args.length > 0 ? args[0] : "target/app-server");
		System.out.println("app server: " + start(root).base + ", files in " + root);
	}

	/** The links end in /app (a path that starts with // would read as a host). */
	@Override
	protected String path(String path) {
		return super.path(path).replaceFirst("^/app/", "/");
	}

	@Override
	protected Object success(Object data) {
		return data instanceof File || data instanceof byte[] ? data : envelope(OK, "ok", data);
	}

	@Override
	protected Object failure(Failure f) {
		return envelope(f.code, f.getMessage(), null);
	}

	private static JSONObject envelope(String code, String msg, Object data) {
		JSONObject reply = new JSONObject(true);
		reply.put("code", code);
		reply.put("msg", msg);
		reply.put("data", data);
		return reply;
	}

	// ---------------------------------------------------------------- server discovery

	private void discovery() {
		api("/v1/serverList", r -> {
			checkAuthToken(r.get("authtoken"));
			JSONObject server = new JSONObject(true);
			server.put("serverDefault", true);
			server.put("code", r.get("code").isEmpty() ? "local" : r.get("code"));
			server.put("name", "This machine");
			server.put("cloudSever", base + "/v1/serverLink");
			server.put("domain", "127.0.0.1");
			server.put("serverLink", lookup());
			server.put("authPathList", JSON.parseArray("[{\"country\":\"all\",\"authPath\":[\"" + base + "\"]}]"));
			JSONArray list = new JSONArray();
			list.add(server);
			return list;
		});
		api("/v1/serverLink", r -> lookup());
	}

	private JSONObject lookup() {
		JSONObject links = new JSONObject(true);
		for (String name : new String[]{"user_profile", "user_server", "yuntu_server", "cloud_server", "api_server", "trade_url", "global_server"}) {
			links.put(name, base + "/app");
		}
		links.put("user_login", base + "/app/api/v2/login");
		return links;
	}

	/** The authtoken is "@@" and the time, DES-encrypted as EncodeUtils.encodeByDES does. */
	private static void checkAuthToken(String token) throws Failure {
		try {
			Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
			cipher.init(Cipher.DECRYPT_MODE, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(DES_KEY.getBytes("UTF-8"))));
			if (new String(cipher.doFinal(Base64.getDecoder().decode(token)), "UTF-8").matches("@@\\d+")) return;
		} catch (Exception e) {
			// falls through to the refusal
		}
		throw new Failure(BAD_REQUEST, "authtoken refused");
	}

	// ---------------------------------------------------------------- sign-in and account

	/** The verification code last sent to a mobile number or e-mail address. */
	public String sentCode(String to) {
		return codes.get(to);
	}

	/** The user the request's uid and utoken sign in. */
	User current(Request r) throws Failure {
		String uid = tokens.get(r.get("utoken"));
		if (uid == null || !uid.equals(r.get("uid"))) throw new Failure(SIGN_IN_AGAIN, "sign in again");
		return users.get(uid);
	}

	/** The user with this user name, mobile number or e-mail address. */
	private User find(String loginName) {
		for (User user : users.values()) {
			if (loginName.equals(user.name) || loginName.equals(user.mobile) || loginName.equals(user.email)) return user;
		}
		return null;
	}

	private User signIn(Request r) throws Failure {
		User user = find(r.need("loginName"));
		if (user == null || !user.password.equals(r.get("password"))) throw new Failure(WRONG_PASSWORD, "wrong user name or password");
		return user;
	}

	private User thirdUser(Request r) {
		for (User user : users.values()) {
			for (Map<String, String> bind : user.third) {
				if (bind.get("type").equals(r.get("type")) && bind.get("openId").equals(r.get("openId"))) return user;
			}
		}
		return null;
	}

	private User register(Request r) throws Failure {
		User user = new User();
		user.name = r.need("userName");
		user.password = r.need("password");
		user.mobile = r.get("mobile");
		user.email = r.get("email");
		user.nickName = r.get("nickName").isEmpty() ? user.name : r.get("nickName");
		user.favicon = r.get("favicon");
		for (String name : new String[]{user.name, user.mobile, user.email}) {
			if (!name.isEmpty() && find(name) != null) throw new Failure(NAME_TAKEN, name + " is taken");
		}
		user.id = String.valueOf(10000 + users.size());
		users.put(user.id, user);
		return user;
	}

	private void bind(User user, Request r) {
		unbind(user, r);
		Map<String, String> bind = new LinkedHashMap<>();
		for (String name : new String[]{"type", "openId", "unionId", "nickName", "favicon"}) bind.put(name, r.get(name));
		user.third.add(bind);
	}

	private void unbind(User user, Request r) {
		user.third.removeIf(bind -> bind.get("type").equals(r.get("type")) && bind.get("openId").equals(r.get("openId")));
	}

	/** A new utoken for the user, and the user's information as NewUserInfoAllModel reads it. */
	private JSONObject session(User user) {
		String token = UUID.randomUUID().toString().replace("-", "");
		tokens.put(token, user.id);
		return info(user, token);
	}

	private JSONObject info(User user, String token) {
		JSONObject userInfo = new JSONObject(true);
		userInfo.put("id", user.id);
		userInfo.put("name", user.name);
		userInfo.put("nickName", user.nickName);
		userInfo.put("favicon", user.favicon);
		userInfo.put("mobile", user.mobile);
		userInfo.put("email", user.email);
		JSONObject all = new JSONObject(true);
		all.put("utoken", token);
		all.put("userInfo", userInfo);
		all.put("third", user.third);
		all.put("serverCode", "local");
		all.put("serverUrl", base);
		return all;
	}

	private void sendCode(String to) {
		codes.put(to, String.format("%06d", random.nextInt(1000000)));
		verified.remove(to);
	}

	private void checkVerified(String name) throws Failure {
		if (verified.remove(name) == null) throw new Failure(WRONG_CODE, "verify " + name + " first");
	}

	private void accounts() {
		api("/api/v2/register", r -> session(register(r)));
		api("/api/v2/login", r -> session(signIn(r)));
		api("/api/v2/checkLoginNameExist", r -> JSON.parseObject("{\"exist\":" + (find(r.need("loginName")) != null) + "}"));
		api("/api/v2/sendVerificationCode", r -> { sendCode(r.need("mobile")); return null; });
		api("/api/v2/sendVerificationCodeEmail", r -> { sendCode(r.need("email")); return null; });
		api("/api/v2/checkVerificationCode", r -> {
			String name = r.need("loginName");
			if (!r.need("code").equals(codes.get(name))) throw new Failure(WRONG_CODE, "wrong verification code");
			codes.remove(name);
			verified.put(name, true);
			return null;
		});
		api("/api/v2/checkVerificationPwd", r -> {
			if (!current(r).password.equals(r.get("password"))) throw new Failure(WRONG_PASSWORD, "wrong password");
			return null;
		});
		api("/api/v2/update4Findpwd", r -> {
			User user = find(r.need("mobile"));
			if (user == null) throw new Failure(NOT_FOUND, "no such user");
			checkVerified(r.get("mobile"));
			user.password = r.need("password");
			return null;
		});
		api("/api/v2/updatePassword", r -> {
			User user = current(r);
			if (!user.password.equals(r.get("oldPassword"))) throw new Failure(WRONG_PASSWORD, "wrong password");
			user.password = r.need("password");
			return null;
		});
		api("/api/v2/loginByThirdParty", r -> {
			User user = thirdUser(r);
			if (user == null) throw new Failure(NO_THIRD_USER, "no user for this account");
			return session(user);
		});
		api("/api/v2/createUserByThirdParty", r -> {
			User user = register(r);
			bind(user, r);
			return session(user);
		});
		api("/api/v2/bindThirdPartyByLogin", r -> {
			User user = signIn(r);
			bind(user, r);
			return session(user);
		});
		api("/api/v2/bindThirdPartyList", r -> current(r).third);
		api("/api/v2/bindThirdParty", r -> {
			User user = current(r);
			bind(user, r);
			return user.third;
		});
		api("/api/v2/unBindThirdParty", r -> {
			User user = current(r);
			unbind(user, r);
			return user.third;
		});
		api("/api/v2/userInfo", r -> info(current(r), r.get("utoken")));
		api("/api/v2/editSimpleInfo", r -> {
			User user = current(r);
			for (Object item : JSON.parseArray(r.need("properties"))) {
				JSONObject property = (JSONObject) item;
				if ("nickName".equals(property.getString("proName"))) user.nickName = property.getString("proValue");
			}
			return info(user, r.get("utoken"));
		});
		api("/api/v2/uploadFavicon", r -> {
			User user = current(r);
			byte[] picture = r.files.get("favicon");
			if (picture == null) throw new Failure(BAD_REQUEST, "favicon is missing");
			File file = new File(root, "favicon/" + user.id);
			file.getParentFile().mkdirs();
			Files.write(file.toPath(), picture);
			user.favicon = base + "/app/favicon/" + user.id;
			return info(user, r.get("utoken"));
		});
		api("/favicon/", r -> {
			File file = new File(root, "favicon/" + new File(r.path).getName());
			if (!file.isFile()) throw new Failure(NOT_FOUND, "no such picture");
			return file;
		});
		api("/api/v2/updateMobileOrEmail", r -> {
			User user = current(r);
			String value = r.need("value");
			checkVerified(value);
			if ("email".equals(r.get("type"))) user.email = value;
			else user.mobile = value;
			return info(user, r.get("utoken"));
		});
		api("/api/v2/getUserAgreement/", r -> ("<html><body><h1>User agreement</h1><p>Stand-in server ("
				+ new File(r.path).getName() + ").</p></body></html>").getBytes(StandardCharsets.UTF_8));
		api("/api/v1/mobileBind", r -> {
			User user = current(r);
			String date = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date());
			String signature = md5(String.format("userId=%s&uuid=%s&date=%s", r.get("userId"), r.get("uuid"), date).getBytes(StandardCharsets.UTF_8));
			if (!signature.equals(r.get("signature")) || !user.id.equals(r.get("userId"))) throw new Failure(BAD_REQUEST, "signature refused");
			return info(user, r.get("utoken"));
		});
	}
}
