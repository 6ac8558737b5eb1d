package com.alviria.study.bean;

/**
 * 新增帖子时,选择的标签
 * 
 * 
 */
public class ForumLabels {

	// colors is null,
	// itemCount =null,
	// topicLastPost = null,
	// id = 9e20d4dd7ae03dcb8ead308f3edbb966,
	// userFace = null,
	// topicId = null,
	// name = 其它
	// userName = null
}
