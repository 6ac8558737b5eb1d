/*
 * Gathers the server endpoint addresses as String constants, each built by appending a path to
 * HOST. Each value is a compile-time constant, so javac copies it into every class that reads it,
 * and a changed HOST or path reaches those classes only after they are recompiled. WapUrls builds
 * its page addresses from the same HOST. The class has no instance state.
 */
package com.alviria.study.http;

import java.io.Serializable;

/**
 * 
 * 类名称：Url
 * 类描述：接口链接地址
 *
 */
public class Url implements Serializable{
	/**
	 * Version id for Java serialization; the class declares no instance fields, so an instance
	 * carries no data.
	 */
	private static final long serialVersionUID = -1015219018221690842L;
	//域名
	public static final String HOST = "https://api.wordapp.example/";
	
	/******用户模块start******/
	public static final String USER_LOGIN 							= HOST +"/mobile/user/login/index";//登录
	/**
	 * Every value is exactly the HOST text followed by the path text, joined with no slash
	 * handling, and each path here begins with "/".
	 */
	public static final String USER_REGISTER 						= HOST +"/mobile/user/member/register";//注册
	public static final String USER_SEND_CODE 						= HOST +"/mobile/user/member/sendCode";//发送验证码
	public static final String USER_LOGIN_FORGET_MOBILE_CODE		= HOST +"/mobile/user/login/forget/forgetMobileCode";//忘记密码获取验证码
	public static final String USER_LOGIN_FORGET_MODIFY_PASSWORD	= HOST +"/mobile/user/login/forget/modifyPassword";//忘记密码提交修改密码
	public static final String USER_UPLOAD_AVATAR 					= HOST +"/mobile/user/member/uploadPhoto";//上传头像
	public static final String USER_GET 							= HOST +"/mobile/user/member/get";//基础数据
	public static final String USER_SIGN_LOG_NEW 					= HOST +"/mobile/user/sign/log/ajax_sign";//添加签到记录
	public static final String USER_RED_BAG 						= HOST +"/mobile/redBag/getRedBag";//领取手机红包
	public static final String USER_SUBMIT_RED_BAG 					= HOST +"/mobile/redBag/submitRedBag";//提交抢到的手机红包
	public static final String USER_SCORE_LOG_LIST 					= HOST +"/mobile/userScoreLog/index";//积分历史
	public static final String USER_RECOMMEND_LIST 					= HOST +"/mobile/userRecommend/index";//推荐看完奖励列表
	/**
	 * Holds the same string as SHOW_FORUM_TYPE_POST, so both constants address one endpoint.
	 */
	public static final String USER_FORUM_TYPE 						= HOST +"/mobile/forumType/sindex";//用户话题（我的发布）
	public static final String USER_MEMBER_BILL_LIST				= HOST +"/mobile/user/member/bill/index";//收支记录
	public static final String USER_MEMBER_BILL_ADD					= HOST +"/mobile/user/member/bill/new";//一元抽奖
	public static final String USER_SAVE_BASIC_DATA 				= HOST +"/mobile/user/member/save_basic_data";//保存设置
	/*单词学习*/
	public static final String MOBILE_WORD_REMEMBER_REMEMBER_WORD 					= HOST +"/mobile/word/remember/remember_word_list";//背单词API
	/**
	 * Each endpoint in the remember group writes out the "/mobile/word/remember/" prefix itself,
	 * so moving that group means editing every line.
	 */
	public static final String MOBILE_WORD_REMEMBER_AJAX_UPDATE_NOTE_DATA_COUNT 	= HOST +"/mobile/word/remember/ajax_update_note_data_count";//保存单词
	public static final String MOBILE_WORD_REMEMBER_AJAX_CREATE_NOTE_DATA 			= HOST +"/mobile/word/remember/ajax_create_note_data";//添加生词本
	public static final String MOBILE_WORD_REMEMBER_AJAX_REMEMBER_ERROR 			= HOST +"/mobile/word/remember/ajax_remember_error";//记录易错点
	public static final String MOBILE_WORD_REMEMBER_AJAX_REMEMBER_WORD 				= HOST +"/mobile/word/remember/ajax_remember_word";//没有生词标记API
	/**
	 * Shares its trailing comment with the constant above, but its path ends in "_error" and
	 * differs from it.
	 */
	public static final String MOBILE_WORD_REMEMBER_AJAX_REMEMBER_WORD_ERROR 		= HOST +"/mobile/word/remember/ajax_remember_word_error";//没有生词标记API
	public static final String MOBILE_WORD_REMEMBER_AJAX_REMEMBER_TIME				= HOST +"/mobile/word/remember/ajax_remember_time";//拉取记忆时间
	public static final String MOBILE_WORD_REMEMBER_AJAX_STUDY_REMEMBER_COMMENT_LIST= HOST +"/mobile/word/remember/ajax_study_remember_comment_list";//获取易错点列表数据
	public static final String MOBILE_WORD_REMEMBER_AJAX_SHOW_REMEMBER_NUMBER_DATA  = HOST +"/mobile/word/remember/ajax_show_remember_number_data";//显示记忆数据数量API
	public static final String MOBILE_WORD_LISTEN_LISTEN_WORD 						= HOST +"/mobile/word/listen/listen_word_list";//听单词API
	public static final String MOBILE_WORD_LISTEN_AJAX_LISTEN_ERROR					= HOST +"/mobile/word/listen/ajax_listen_error";//保存听单词易错点记录
	public static final String MOBILE_COURSE_TYPE_LIST								= HOST +"/mobile/course/type/list";//阶段学习：词库分类API
	public static final String MOBILE_WORD_GAME_LINK_AJAX_LINK_WORD					= HOST +"/mobile/word/game/link/ajax_link_word";//连连看API
	public static final String MOBILE_WORD_GAME_LINK_AJAX_REMEMBER_LINK_SCORE		= HOST +"/mobile/word/game/link/ajax_remember_link_score";//连连看分数
	public static final String MOBILE_COURSE_CATEGORY_CHOOSE_CATEGORY_CLASS			= HOST +"/mobile/course/category/choose_category_class";//章节列表
	public static final String MOBILE_COURSE_CATEGORY_LIST							= HOST +"/mobile/course/category/list";//选择分类
	/**
	 * The last part of this name differs from the last path segment, "ajax_class_word", and only
	 * the path is sent.
	 */
	public static final String MOBILE__COURSE_CLS_AJAX_CHOOSE_CLS					= HOST +"/mobile/course/cls/ajax_class_word";//章节单词API
	public static final String MOBILE_WORD_READ_READ_WORD							= HOST +"/mobile/word/read/read_word_list";//认单词
	/**
	 * Its path lies under "/mobile/course/word/" even though the name begins with
	 * MOBILE_WORD_GAME, so search by path rather than by name prefix.
	 */
	public static final String MOBILE_WORD_GAME_XIAO_XIAO_AJAX_REMEMBER_XIAO_XIAO_SCORE = HOST +"/mobile/course/word/xiao/xiao/score/ajax_remember_xiao_xiao_score";//爱消除
	public static final String MOBILE_COURSE_WORD_REPORT_AJAX_STUDY_REPORT_TOTAL_WORDS 	= HOST +"/mobile/course/word/report/ajax_study_report_total_words";//今日学习单词数据、复习单词数据
	public static final String MOBILE_COURSE_WORD_REPORT_AJAX_STUDY_REPORT_TOTAL_TIMES	= HOST +"/mobile/course/word/report/ajax_study_report_total_times";//今日学时、累计学时数据显示
	public static final String MOBILE_COURSE_CLS_CHOOSE_CLASS_WORD						= HOST +"/mobile/course/cls/choose_class_word";//单词本章节分类
	/**
	 * Its path is under "/mobile/course/category/" like MOBILE_COURSE_CATEGORY_LIST and the
	 * choose_category_class endpoint, but each of the three has its own path.
	 */
	public static final String MOBILE_COURSE_CATEGORY_AJAX_CHOOSE_CLASS				= HOST +"/mobile/course/category/ajax_category_class";//主页切换词库
	public static final String MOBILE_COURSE_WORD_NOTE_INDEX							= HOST +"/mobile/course/word/note/index";//生词本API
	/******用户模块end******/
	
	public static final String MSG_REC_GET 			= HOST +"/mobile/msgRec/get";//获取记录详情
	public static final String MSG_REC_LIST 		= HOST +"/mobile/msgRec/index";//消息记录
	public static final String NOTICE_GET 			= HOST +"/mobile/notice/get";//公告展示
	public static final String NOTICE_LIST 			= HOST +"/mobile/notice/index";//公告列表
	public static final String CAMPAIGN_LIST 		= HOST +"/mobile/campaign/index";//活动列表
	public static final String CAMPAIGN_GET 		= HOST +"/mobile/campaign/get";	//活动详情
	public static final String CAMPAIGN_MARK_ADD 	= HOST +"/mobile/campaign/mark/new";//报名
	public static final String CAMPAIGN_MARK_CANCEL = HOST +"/mobile/campaign/mark/cancel";//取消报名
	public static final String ERROR_REPORT 		= HOST +"/mobile/report/new";//问题反馈单添加
	
	public static final String HOTLINE_LIST			= HOST +"/mobile/hotline/index";//热线列表
	
	public static final String VERSION_UPDATE 		= HOST +"/mobile/appVersion/is_version";//版本升级
	
	public static final String USER_FEED_BACK_NEW 	= HOST +"/mobile/advise/new";//意见反馈添加
	public static final String USER_CANCEL 			= HOST +"/mobile/user/member/cancelUser";//注销
	public static final String USER_CHECK_EMAIL 	= HOST +"/mobile/user/member/checkUserEmail";//查询
	
	public static final String SHOW_FORUM_TYPE_POST = HOST +"/mobile/forumType/sindex";//话题相关帖子（查询+点击发帖）
	/**
	 * Holds the same string as WapUrls.SYS_ABOUT.
	 */
	public static final String SYS_ABOUT_US 		= HOST +"/mobile/about/index";//关于我们
	
	public static final String FORUM_LIST 			= HOST +"/mobile/forum/index";//话题列表
	/**
	 * Ends in "sindex" like USER_FORUM_TYPE, but it sits under "/mobile/forum/" instead of
	 * "/mobile/forumType/".
	 */
	public static final String MY_FORUM_LIST 		= HOST +"/mobile/forum/sindex";//我的发帖列表
	public static final String FORUM_GET 			= HOST +"/mobile/forum/get";//话题详情
	public static final String FORUM_PRAISE 		= HOST +"/mobile/forum/click";//对话题点赞
	public static final String FORUM_PUB 			= HOST +"/mobile/forum/new";//新话题
	public static final String FORUM_ITEM_PUB 		= HOST +"/mobile/forumItem/new";//跟贴
	public static final String FORUM_ITEM_LIST 		= HOST +"/mobile/forumItem/index";//跟贴列表
	
	
	
	/******个人中心修改密码/支付密码start******/
	public static final String USER_SS_MODIFY_MOBILE_CHECK = HOST + "/mobile/user/member/security/setting/modifyMobileCheck";//验证原手机号
	public static final String USER_SS_MODIFY_PASS = HOST +"/mobile/user/member/security/setting/modifyUserPass";//修改密码
	public static final String USER_SS_SEND_MOBILE_VALID_CODE_NEW = HOST +"/mobile/user/member/security/setting/sendNewMobileValidCode";//绑定前获取验证码给新手机号码
	/**
	 * The last segment starts with a capital letter, as in SendMobileValidCode below, and it is
	 * sent exactly as written.
	 */
	public static final String USER_SS_MODIFY_USER_MOBILE = HOST +"/mobile/user/member/security/setting/UpdateUserMobile";//绑定修改手机号码
	public static final String USER_SS_SEND_EMAIL_VALID_CODE_NEW = HOST +"/mobile/user/member/security/setting/sendNewEmailValidCode";//发送邮箱
	public static final String USER_SS_SEND_EMAIL_VALID_CODE = HOST +"/mobile/user/member/security/setting/sendEmailValidCode";//发送邮箱
	public static final String USER_SS_MODIFY_EMAIL_CHECK = HOST +"/mobile/user/member/security/setting/modifyEmailCheck";//验证邮箱验证码
	public static final String USER_SS_MODIFY_USER_EMAIL = HOST +"/mobile/user/member/security/setting/modifyUserEmail";//修改邮箱
	public static final String USER_SS_SELECT_TI_XIAN_LIST = HOST +"/mobile/user/member/security/setting/selectTixianCategoryList";//查询提现分类
	public static final String USER_SS_MODIFY_PAY_PASS = HOST +"/mobile/user/member/security/setting/modifyUserPayPass";//修改支付密码
	public static final String USER_SS_MODIFY_USER_TI_XIAN = HOST +"/mobile/user/member/security/setting/modifyUserTixian";//提现
	/*找回密码*/
	public static final String USER_SS_SEND_MOBILE_VALID_CODE = HOST +"/mobile/user/member/security/setting/SendMobileValidCode";//发送验证码
	public static final String USER_SS_SETTING_PAY_PASS = HOST +"/mobile/user/member/security/setting/settingPayPass";//设置提现密码
	/**
	 * The name splits WITH_DRAW, while the path segment is "modifyWithdraw".
	 */
	public static final String USER_SS_MODIFY_WITH_DRAW = HOST +"/mobile/user/member/security/setting/modifyWithdraw";//检测绑定与否
	/******个人中心修改密码/支付密码end******/
	
}
