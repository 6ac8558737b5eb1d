/*
 * Response envelope that adds a single data object to BaseBean's status fields. The inner
 * BaseHttpData has one field for each kind of payload, such as money, forum, user info or version,
 * so one class can describe many different replies.
 */
package com.alviria.study.bean;

/**
 * 解析json包
 * 
 * 
 */
public class BaseDataBean extends BaseBean {

	public BaseHttpData data;

	/**
	 * This is a non-static inner class, so Java needs an enclosing BaseDataBean instance to create
	 * one.
	 */
	public class BaseHttpData {

		/** 钱 */
		public String userMoney;

		/** 留言反馈表 */
		public FeedbackBean advise;

		public BankBean bank;

		public CampaignBean campaign;

		/** 分类表 */
		public CategoryBean category;

		/** 文章 */
		public ContentBean content;

		public CourseCategoryBean courseCategory;

		public CourseWordNoteBean courseWordNote;

		/** 帖子 */
		public ForumBean forum;

		/** 帖子回复 */
		public ForumCommentBean forumComment;

		public ForumTypeBean forumType;

		public GameLinkBean gameLink;

		public MsgBean msg;

		public MsgRecBean msgRec;

		/** 公告 */
		public NoticeBean notice;

		/** 支付页面 */
		public PayResult payResult;

		/** 赞数 */
		public String praise;

		/** 红包 */
		public RedBagBean redBag;

		/** 学习报表信息 */
		public StudyReportBean studyReport;

		public TagBean tag;

		public UserMemberBillBean userMemberBill;
		
		public UserRecommendBean userRecommend;

		public UserScoreLogBean userScoreLog;
		/** 用户资料 */
		public UserInfo userinfo;

		/** 版本信息 */
		public VersionBean version;

	}
}
