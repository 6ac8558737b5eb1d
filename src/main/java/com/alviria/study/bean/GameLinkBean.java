/*
 * Link game payload: category and class ids plus the WordBean list for the round.
 */
package com.alviria.study.bean;

import java.util.ArrayList;

/**
 * 游戏连连看
 * 
 * 
 */
public class GameLinkBean extends BaseBean {

	public int cateId;

	/** classId 章节id */
	public int clsId;

	public ArrayList<WordBean> words;
}
