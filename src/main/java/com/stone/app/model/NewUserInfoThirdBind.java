/*
 * Has no instance fields; Serializable with a fixed version id.
 */
package com.stone.app.model;

import java.io.Serializable;

/**
 * 第三方绑定
 */
public class NewUserInfoThirdBind implements Serializable {

	private static final long serialVersionUID = 1L;
}
