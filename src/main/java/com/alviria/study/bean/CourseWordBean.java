package com.alviria.study.bean;

/**
 * 课程单词
 * 
 * 
 */
public class CourseWordBean extends BaseBean {
	// {"id": 6619,
	// categoryId": 399,
	// "classId": 1647,
	// "clsName": "poc 15",
	// "parentName": "poc",
	// "name": "macroeconomics",
	// "paraphrase": ".宏观经济学;n.宏观经济学",
	// "symbolEng": "[mko]",
	// "symbolUsa": "",
	// "voicePathUsa":
	// null,
	// "voicePathEng":
	// "/public/files/dict/mp3/m/133/macroeconomics.mp3",
	// "categoryName": "poc",
	// "statusFlag": "1“"
	// }

	public String categoryName;

	public int classId;

	public String clsName;

	public String name;

	public String paraphrase;

	public String parentName;

	// 长度为1时，选择结果:0=记住了,1=没记住，且状态值;
	public String statusFlag;
	/**
	 * Any symbol or voice path may be empty or null, as symbolUsa and voicePathUsa are in the
	 * sample. Paths are relative.
	 */
	public String symbolEng;
	public String symbolUsa;
	public String voicePathUsa;
	public String voicePathEng;
	public int categoryId;

}
