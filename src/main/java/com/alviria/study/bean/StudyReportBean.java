package com.alviria.study.bean;

/**
 * 学习报表信息
 * 
 * 
 */
public class StudyReportBean {

	// booksMap = [{key=C语言之历程, value=100},
	// {key=C语言之历程-2, value=100},
	// {key=C++语言精编勿忘, value=100},
	// {key=C语言进阶点滴, value=100},
	// {key=kkkk, value=100}],

	public String key;

	/**
	 * Holds one booksMap entry: a book name and a number such as 100.
	 */
	public int value;
}
