package com.alviria.study.bean;

/**
 * 单词类
 * 
 * 
 */
public class WordBean {

	// "data": [
	//     {
	//         "id": 24164,
	//         "name": "turn_to",
	//         "chinese": "转向:求助于"
	//     }
	public int id;
	public String name;
	public String chinese;

	/**
	 * UI-only flag, false by default; it is not among the reply keys.
	 */
	public boolean engShow = false;
}
