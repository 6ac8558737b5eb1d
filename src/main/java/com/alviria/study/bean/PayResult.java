/*
 * Holds a payment result's status and message as strings and prints them as
 * resultStatus={..};result={..}.
 */
package com.alviria.study.bean;

/**
 * 支付结果
 */
public class PayResult {

	// 结果信息（同步返回需要验证的信息）
	public String result;

	// 结果状态码，9000 为支付成功
	public String resultStatus;

	@Override
	public String toString() {
		return "resultStatus={" + resultStatus + "};result={" + result + "}";
	}
}
