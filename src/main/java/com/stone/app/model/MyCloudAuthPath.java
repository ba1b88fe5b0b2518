/*
 * Pairs a country with a list of sign-in server paths. fastjson fills both through the setters,
 * and toString writes them back as JSON.
 */
package com.stone.app.model;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;
import java.util.List;

/**
 * The sign-in servers for a country.
 */
public class MyCloudAuthPath implements Serializable {

	private static final long serialVersionUID = 1L;

	private String country;
	/**
	 * null when the JSON lacks the key; the order of the list is kept as given.
	 */
	private List<String> authPath;

	@Override
	public String toString() {
		return JSON.toJSONString(this);
	}

	public String getCountry() {
		return country;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public List<String> getAuthPath() {
		return authPath;
	}

	public void setAuthPath(List<String> authPath) {
		this.authPath = authPath;
	}
}
