/*
 * Has no instance fields; Serializable with a fixed version id.
 */
package com.stone.app.model;

import java.io.Serializable;

/**
 * 商品价格
 */
public class NewProductPrice implements Serializable {

	private static final long serialVersionUID = 1L;
}
