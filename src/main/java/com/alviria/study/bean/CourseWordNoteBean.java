package com.alviria.study.bean;

/**
 * 单词笔记
 * 
 * 
 */
public class CourseWordNoteBean {

	// courseWordNote: {
	// id: 0,
	// paraphrase: 到理想或预期的目标,
	// symbolEng: ,
	// userId: 45,
	// userName: ,
	// voicePathEng: ,
	// voicePathUsa: ,
	// wordId: 15125,
	// wordName: realize}

	public int id;
	public String paraphrase;
	public String symbolEng;
	public int userId;
	public String userName;
	public String voicePathEng;
	/**
	 * This links the note to a word id; the sample note itself has id 0.
	 */
	public int wordId;

	public String wordName;

}
