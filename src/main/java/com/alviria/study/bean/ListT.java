package com.alviria.study.bean;

import java.util.ArrayList;

/**
 * 只限本bean内使用,如果list不是泛型,那么没法做基础接口
 * 
 * 
 */
public class ListT<T> {

	/**
	 * 多数接口进行了数据精简,获取的主要都是同一个实体Bean
	 */
	public ArrayList<T> list;

}
