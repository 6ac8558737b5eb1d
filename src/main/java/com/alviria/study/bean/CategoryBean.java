package com.alviria.study.bean;

/**
 * 分类表
 * 
 * 
 */
public class CategoryBean {
	// {
	// codeNo = CompanyProperty;
	// descr = 企业性质;
	// id = 594eb949bebd37ab9d08f2d6a8bd4613;
	// name = null;
	// userDefined = true;
	// value = null;
	// }
	public String codeNo;
	public String descr;
	public String id;
	public String name;
	/**
	 * This boolean is kept as text, e.g. "true" in the sample.
	 */
	public String userDefined;
	public String value;
}
