package com.stone.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The app server stand-in's billing part: privileges, trial, products and orders. It takes no
 * payment: an order stays unpaid, a trial or exchange code is refused, and no privilege is granted,
 * but by a test's own call of grant.
 */
public class Billing {

	public static final String NOT_PAID = "602", NO_TRIAL = "601", BAD_EXCHANGE_CODE = "603";

	private final AppServer server;
	private final Map<String, List<JSONObject>> privileges = new ConcurrentHashMap<>();
	private final Map<String, JSONObject> orders = new ConcurrentHashMap<>();
	private final JSONArray products = JSON.parseArray("[{\"id\":1,\"name\":\"Pro\",\"codes\":\"mcv_pro\",\"categoryCodes\":\"1\","
			+ "\"priceList\":[{\"id\":11,\"codes\":\"mcv_pro_year\",\"name\":\"1 year\",\"price\":98.0,\"currency\":\"CNY\"},"
			+ "{\"id\":12,\"codes\":\"mcv_pro_month\",\"name\":\"1 month\",\"price\":12.0,\"currency\":\"CNY\"}],"
			+ "\"functionList\":[{\"codes\":\"mcv_ad_close\"},{\"codes\":\"mcv_cloud_space\"},{\"codes\":\"mcv_measure_record\"}]}]");

	Billing(AppServer server) {
		this.server = server;
		server.api("/api/v2/getUserPrivilegeList", r -> {
			List<JSONObject> list = new ArrayList<>();
			for (JSONObject grant : privileges.getOrDefault(server.current(r).id, new ArrayList<>())) {
				JSONObject point = (JSONObject) grant.clone();
				point.put("request_date", System.currentTimeMillis() / 1000);
				list.add(point);
			}
			return list;
		});
		server.api("/api/v2/appTryGet", r -> {
			server.current(r);
			throw new AppServer.Failure(NO_TRIAL, "no trial for this account");
		});
		server.api("/api/v2/functionSupport", r -> {
			JSONObject support = new JSONObject(true);
			support.put("code", r.get("code"));
			support.put("support", function(r.get("code")) != null);
			return support;
		});
		server.api("/api/v2/getProductList", r -> {
			JSONArray list = new JSONArray();
			for (Object product : products) {
				if (((JSONObject) product).getString("categoryCodes").equals(r.get("categoryId"))) list.add(product);
			}
			return list;
		});
		server.api("/api/v2/getProductById", r -> product(r.need("itemId")));
		server.api("/api/v2/getProductItemById", r -> product(r.need("itemId")).getJSONArray("priceList"));
		server.api("/api/v2/getProductDetailByItemId", r -> product(r.need("itemId")).getJSONArray("functionList"));
		server.api("/api/v2/getPriceById", r -> price("id", r.need("priceId")));
		server.api("/api/v2/createOrder", r -> {
			String uid = server.current(r).id;
			JSONObject price = price("codes", r.need("productCode"));
			if (price.getDoubleValue("price") != Double.parseDouble(r.need("orderMoney")) || !price.getString("currency").equals(r.get("currency"))) {
				throw new AppServer.Failure(AppServer.BAD_REQUEST, "the price is " + price.getString("price") + " " + price.getString("currency"));
			}
			JSONObject order = new JSONObject(true);
			order.put("id", String.valueOf(1000 + orders.size()));
			order.put("uid", uid);
			order.put("insideOrder", "IN" + System.nanoTime());
			order.put("title", price.getString("name"));
			order.put("payment", Integer.parseInt(r.need("payment")));
			order.put("status", 0);
			order.put("orderMoney", price.getDoubleValue("price"));
			order.put("orderMoneyCurrency", price.getString("currency"));
			order.put("orderTimeStamp", System.currentTimeMillis());
			orders.put(order.getString("id"), order);
			return order;
		});
		server.api("/api/v2/submitOrder", r -> {
			order(r, r.need("orderId")).put("outsideOrder", r.get("outsideOrder"));
			throw new AppServer.Failure(NOT_PAID, "the payment can't be verified: the order stays unpaid");
		});
		server.api("/api/v2/synProductOrder", r -> {
			String uid = server.current(r).id;
			if (!r.get("datas").isEmpty()) {
				for (Object item : JSON.parseArray(r.get("datas"))) {
					JSONObject order = orders.get(((JSONObject) item).getString("id"));
					String receipt = ((JSONObject) item).getString("outsideOrder");
					if (order != null && uid.equals(order.getString("uid")) && receipt != null && !receipt.isEmpty()) order.put("outsideOrder", receipt);
				}
			}
			return list(uid);
		});
		server.api("/api/v2/getUserOrderList", r -> list(server.current(r).id));
		server.api("/api/v2/getUserOrderDetail", r -> order(r, r.need("orderId")));
		server.api("/api/v2/getActiveOrderPayment", r -> {
			List<JSONObject> list = list(server.current(r).id);
			return list.isEmpty() ? null : list.get(list.size() - 1).getInteger("payment");
		});
		server.api("/api/v2/exchange", r -> {
			server.current(r);
			throw new AppServer.Failure(BAD_EXCHANGE_CODE, "no such exchange code: " + r.get("exchangeCode"));
		});
		server.api("/api/v2/getSubscriptionDescr", r -> "Subscriptions renew until cancelled; paymentChannel " + r.get("paymentChannel") + ".");
	}

	/** The test's own grant: the user holds the privilege codes from start to end (seconds). */
	public void grant(String uid, String codes, long start, long end) {
		JSONObject point = new JSONObject(true);
		point.put("codes", codes);
		point.put("start_date", start);
		point.put("end_date", end);
		privileges.computeIfAbsent(uid, k -> new ArrayList<>()).add(point);
	}

	private JSONObject product(String id) throws AppServer.Failure {
		for (Object product : products) {
			if (((JSONObject) product).getString("id").equals(id)) return (JSONObject) product;
		}
		throw new AppServer.Failure(AppServer.NOT_FOUND, "no such product: " + id);
	}

	private JSONObject price(String key, String value) throws AppServer.Failure {
		for (Object product : products) {
			for (Object price : ((JSONObject) product).getJSONArray("priceList")) {
				if (((JSONObject) price).getString(key).equals(value)) return (JSONObject) price;
			}
		}
		throw new AppServer.Failure(AppServer.NOT_FOUND, "no such price: " + value);
	}

	private Object function(String codes) {
		for (Object product : products) {
			for (Object function : ((JSONObject) product).getJSONArray("functionList")) {
				if (((JSONObject) function).getString("codes").equals(codes)) return function;
			}
		}
		return null;
	}

	private JSONObject order(AppServer.Request r, String id) throws AppServer.Failure {
		JSONObject order = orders.get(id);
		if (order == null || !order.getString("uid").equals(server.current(r).id)) throw new AppServer.Failure(AppServer.NOT_FOUND, "no such order: " + id);
		return order;
	}

	private List<JSONObject> list(String uid) {
		List<JSONObject> list = new ArrayList<>();
		for (JSONObject order : orders.values()) if (uid.equals(order.getString("uid"))) list.add(order);
		list.sort((a, b) -> a.getString("id").compareTo(b.getString("id")));
		return list;
	}
}
