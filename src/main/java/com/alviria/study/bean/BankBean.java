/*
 * Bank entry that holds an id and a name, both as strings.
 */
package com.alviria.study.bean;

/**
 * 银行
 * 
 */
public class BankBean {
	// {"id":"4","name":"招商银行"},
	public String id;
	public String name;
}
