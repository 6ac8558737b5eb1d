/*
 * Member bill record with all values as strings. parseJson builds a fresh instance per call and
 * copies twelve keys with optString, so absent keys become empty strings and numbers turn into
 * text.
 */
package com.alviria.study.bean;

import org.json.JSONObject;

public class UserMemberBillBean {

    // createBillDate = 2014-09-03 14:57:58,
    // id = 2310f8f460fe87d6161b02699298fef1,
    // ip = null,
    // message = null,
    // moneyFee = 1.0,
    // status = 4,
    // title = 借款串口,
    // userId = 4,
    // userName =

    public String createBillDate;

    public String id;

    public String ip;

    public String message;

    /**
     * The fee stays as text ("1.0" in the sample); parse it before doing any arithmetic.
     */
    public String moneyFee;

    public String status;

    public String title;

    public String userId;

    public String userName;

    /**
     * 支付方式
     */
    public String payType;

    /**
     * 商户号
     */
    public String outBillId;

    /**
     * 账单号
     */
    public String billId;

    /**
     * Unlike UserInfo.parseJson, this touches no shared state; each call returns a new,
     * independent bill.
     */
    public static UserMemberBillBean parseJson(JSONObject object) {
        UserMemberBillBean bill = new UserMemberBillBean();
        bill.createBillDate = object.optString("createBillDate");
        bill.id = object.optString("id");
        bill.ip = object.optString("ip");
        bill.message = object.optString("message");
        bill.moneyFee = object.optString("moneyFee");
        bill.status = object.optString("status");
        bill.title = object.optString("title");
        bill.userId = object.optString("userId");
        bill.userName = object.optString("userName");
        bill.payType = object.optString("payType");
        bill.outBillId = object.optString("outBillId");
        bill.billId = object.optString("billId");
        return bill;
    }
}
