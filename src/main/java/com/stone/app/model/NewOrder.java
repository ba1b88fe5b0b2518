/*
 * Holds one order as plain data: ids, the inside and outside order numbers, a title, integer codes
 * for payment, status and type, amounts with their currencies, and timestamps beside formatted
 * times. Every member is a field with a getter and setter, and toString turns the object into JSON
 * through fastjson. Most String fields start as empty strings, so their getters give "" instead of
 * null until set; id, uid and title start as null.
 */
package com.stone.app.model;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;

public class NewOrder implements Serializable {
	
	/**
	 * Fixed at 1, so Java serialization keeps reading older streams after fields change; a field
	 * missing from a stream is left at zero or null, not at its "" initializer, because field
	 * initializers do not run during deserialization.
	 */
	private static final long serialVersionUID = 1L;

	private String id;
	private String uid;
	//内部订单号
	private String insideOrder = "";
	//外部订单号
	private String outsideOrder = "";
	private String title;
	//支付方式
	private int payment;
	//状态
	private int status;
	//订单类型
	private int orderType;
	
	private String paymentMoneyCurrency = "";
	/**
	 * Held as a double next to its currency string; nothing here links the two or rounds the
	 * value.
	 */
	private double paymentMoney;
	/**
	 * Each time is kept twice, as a long and as a string, and each setter stores only its own
	 * value, so the two agree only if the caller sets both.
	 */
	private long paymentTimeStamp;
	private String paymentTime = "";
	
	private String orderMoneyCurrency = "";
	private double orderMoney;		
	/**
	 * Kept apart from orderMoney; no code here derives either one from the other.
	 */
	private double originalPrice;	
	private long orderTimeStamp;
	private String orderTime = "";
	
	private String sellVoucher = "";
	
	private String aliOrderInfo = "";
	
	private String wxOrderInfo = "";
	
	/**
	 * An int rather than a boolean; under fastjson its getter getIsUpdate yields the JSON key
	 * isUpdate.
	 */
	private int isUpdate;
	
	@Override
	public String toString() {
		return JSON.toJSONString(this);
	}
	
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getUid() {
		return uid;
	}
	public void setUid(String uid) {
		this.uid = uid;
	}
	public String getInsideOrder() {
		return insideOrder;
	}
	public void setInsideOrder(String insideOrder) {
		this.insideOrder = insideOrder;
	}
	public String getOutsideOrder() {
		return outsideOrder;
	}
	public void setOutsideOrder(String outsideOrder) {
		this.outsideOrder = outsideOrder;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public int getPayment() {
		return payment;
	}
	public void setPayment(int payment) {
		this.payment = payment;
	}
	public int getStatus() {
		return status;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	public int getOrderType() {
		return orderType;
	}
	public void setOrderType(int orderType) {
		this.orderType = orderType;
	}
	public String getPaymentMoneyCurrency() {
		return paymentMoneyCurrency;
	}
	public void setPaymentMoneyCurrency(String paymentMoneyCurrency) {
		this.paymentMoneyCurrency = paymentMoneyCurrency;
	}
	public double getPaymentMoney() {
		return paymentMoney;
	}
	public void setPaymentMoney(double paymentMoney) {
		this.paymentMoney = paymentMoney;
	}
	public long getPaymentTimeStamp() {
		return paymentTimeStamp;
	}
	public void setPaymentTimeStamp(long paymentTimeStamp) {
		this.paymentTimeStamp = paymentTimeStamp;
	}
	public String getPaymentTime() {
		return paymentTime;
	}
	public void setPaymentTime(String paymentTime) {
		this.paymentTime = paymentTime;
	}
	public String getOrderMoneyCurrency() {
		return orderMoneyCurrency;
	}
	public void setOrderMoneyCurrency(String orderMoneyCurrency) {
		this.orderMoneyCurrency = orderMoneyCurrency;
	}
	public double getOrderMoney() {
		return orderMoney;
	}
	public void setOrderMoney(double orderMoney) {
		this.orderMoney = orderMoney;
	}
	public double getOriginalPrice() {
		return originalPrice;
	}
	public void setOriginalPrice(double originalPrice) {
		this.originalPrice = originalPrice;
	}
	public long getOrderTimeStamp() {
		return orderTimeStamp;
	}
	public void setOrderTimeStamp(long orderTimeStamp) {
		this.orderTimeStamp = orderTimeStamp;
	}
	public String getOrderTime() {
		return orderTime;
	}
	public void setOrderTime(String orderTime) {
		this.orderTime = orderTime;
	}
	public String getSellVoucher() {
		return sellVoucher;
	}
	public void setSellVoucher(String sellVoucher) {
		this.sellVoucher = sellVoucher;
	}
	public String getAliOrderInfo() {
		return aliOrderInfo;
	}
	public void setAliOrderInfo(String aliOrderInfo) {
		this.aliOrderInfo = aliOrderInfo;
	}
	public String getWxOrderInfo() {
		return wxOrderInfo;
	}
	public void setWxOrderInfo(String wxOrderInfo) {
		this.wxOrderInfo = wxOrderInfo;
	}
	public int getIsUpdate() {
		return isUpdate;
	}
	public void setIsUpdate(int isUpdate) {
		this.isUpdate = isUpdate;
	}
	
	
	
}
