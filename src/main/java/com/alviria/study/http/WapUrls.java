package com.alviria.study.http;

//WAP（H5）相关接口链接地址
public class WapUrls {
	/**
	 * 系统帮助
	 */
	public static final String SYS_HELP = Url.HOST +"/wap_new/help/help.php";
	/**
	 * 关于我们
	 */
	public static final String SYS_ABOUT = Url.HOST + "/mobile/about/index";
	/**
	 * 用户注册协议
	 */
	public static final String REGISTER_PROTOCOL = Url.HOST + "/wap_new/static/reg.php";
	/**
	 * 服务协议
	 */
	public static final String SERVICE = Url.HOST + "/mobile/service/index";
	/**
	 * 隐私政策
	 */
	public static final String PRIVACY = Url.HOST + "/mobile/privacy/index";
}
