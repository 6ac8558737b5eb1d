/*
 * Response status fields that all beans extending it share: ret, status, msg, code and an optional
 * id, all as strings.
 */
package com.alviria.study.bean;

/**
 * {"ret":1,"status":200,"msg":"success","id":null,"code":null,"data":null}
 * 
 * 
 */
public class BaseBean {
	public String ret;

	public String status;// 返回状态200成功

	public String msg;

	public String code;

	/** 可能包含id信息 */
	public String id;
}
