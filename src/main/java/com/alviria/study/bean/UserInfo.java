/*
 * Holds one user's login, profile and account data, mostly as strings, with an integer unid. The
 * two-argument constructor builds a reset object in which only unid, apiToken, nickName and
 * signFlag are set. parseJson does not create an object: it takes the one AppContext.getUserInfo
 * returns, overwrites its fields from a server JSON object and returns that same object.
 */
package com.alviria.study.bean;

import com.alviria.study.AppContext;

import org.json.JSONObject;

/**
 * 三合一:登陆信息,基本信息,详细信息
 *
 */
public class UserInfo {

    // activationCode = ,
    // apiToken = ce4ac7d08c82365ddce365298b74d93c,
    // barImage = null,
    // birthday = null,
    // checkEmail = true,
    // checkMobile = true,
    // city = 0,
    // eduName = 平台管理员,
    // fanliScore = 0,
    // finishScore = 0,
    // id = 1,
    // invitationCode = 0,
    // invitationCode0 = null,
    // inviteScore = 0,
    // loginName = admin,
    // memberAvatar = null,
    // memberGendar = null,
    // memberPass = ,
    // mobile = null,
    // nickName = ,
    // paymentAccount = null,
    // paymentName = null,
    // paymentPass = null,
    // paymentType = null,
    // processScore = 0,
    // qqNum = null,
    // redBag = null,
    // registerDate = null,
    // skypeNum = null,
    // status = null,
    // telephone = null,
    // totalNumber = 0,
    // totalScore = 0,
    // userActivation = null,
    // userDesc = null,
    // userEmail = null,
    // userEndDate = null,
    // userLevel = 管理员,
    // userLevelId = null,
    // userLock = null,
    // userMoney = 0.0,
    // userRemainder = 0,
    // userScore = 0,
    // userType = null,
    // validType = null,
    // weixinNum = null

    // 激活码
    public String activationCode;

    // 年龄
    public String age;

    /**
     * parseJson never reads attention, fans or age, so they keep whatever value the object already
     * held.
     */
    public String attention;

    // 登陆后的唯一标识码
    public String apiToken;

    public String barImage;

    // 生日
    public String birthday;

    public String checkEmail;

    public String checkMobile;

    // 学历
    public String eduName;

    public String fanliScore;

    /**
     * Also untouched by parseJson, like attention.
     */
    public String fans;

    // 完成的分数
    public String finishScore;

    // 登陆id
    public int unid;

    // 邀请码
    public String invitationCode;

    public String invitationCode0;

    public String inviteScore;

    public String loginName;

    // 头像
    public String memberAvatar;

    // 性别
    public String memberGendar;

    public String memberPass;

    public String mobile;

    // 昵称
    public String nickName;

    public String paymentAccount;

    public String paymentName;

    public String paymentPass;

    public String paymentType;

    public String processScore;

    public String qqNum;

    public String redBag;

    // 注册日期
    public String registerDate;

    public String skypeNum;

    public String status;

    public String telephone;

    public String totalNumber;

    public String totalScore;

    public String userActivation;

    public String userDesc;

    public String userEmail;

    public String userEndDate;

    public String userLevel;

    public String userLevelId;

    public String userLock;

    /**
     * Kept as text; a numeric 0.0 from the server arrives through optString as "0.0", so convert
     * it before any arithmetic.
     */
    public String userMoney;

    public String userRemainder;

    public String userScore;

    public String userType;

    public String validType;

    public String weixinNum;

    // 签到标识
    public String signFlag ="";

    /**
     * 构造还原后的UserInfo,用于初始化赋值UserInfo或注销使用
     *
     * @param unid 用户唯一标识码
     * @param apiToken  用户登录后的token
     */
    public UserInfo(int unid, String apiToken) {
        // Every field besides these four stays null, so code that reads a reset object must expect
        // null for fields such as loginName or userMoney.
        this.nickName = "";
        this.signFlag = "";
        this.unid = unid;
        this.apiToken = apiToken;
    }



    /**
     * 读取全部的相关用户信息,写入AppContext中的当前用户对象
     */
    public static UserInfo parseJson(JSONObject object) {
        UserInfo userInfo;


        // The object comes from AppContext and is updated in place. If that call returned null,
        // the first assignment below would throw NullPointerException.
        userInfo = AppContext.getUserInfo();

        // optString gives an empty string for an absent key, so a partial response blanks the
        // fields it omits instead of keeping earlier values.
        userInfo.activationCode = object.optString("activationCode");
        // apiToken is overwritten as well, so a reply without this key leaves the user with an
        // empty token.
        userInfo.apiToken = object.optString("apiToken");
        userInfo.barImage = object.optString("barImage");
        userInfo.birthday = object.optString("birthday");
        userInfo.checkEmail = object.optString("checkEmail");
        userInfo.checkMobile = object.optString("checkMobile");
        userInfo.eduName = object.optString("eduName");
        userInfo.fanliScore = object.optString("fanliScore");
        userInfo.finishScore = object.optString("finishScore");
        // The server's id key feeds unid. optInt returns 0 when the key is missing or not numeric,
        // and converts a numeric string such as "5" to 5.
        userInfo.unid = object.optInt("id");

        userInfo.invitationCode = object.optString("invitationCode");
        userInfo.invitationCode0 = object.optString("invitationCode0");
        userInfo.inviteScore = object.optString("inviteScore");
        userInfo.loginName = object.optString("loginName");
        userInfo.memberAvatar = object.optString("memberAvatar");
        userInfo.memberGendar = object.optString("memberGendar");
        userInfo.memberPass = object.optString("memberPass");
        userInfo.mobile = object.optString("mobile");

        // nickName is replaced here, while signFlag, the other field the reset constructor
        // empties, is not read and keeps its current value.
        userInfo.nickName = object.optString("nickName");
        userInfo.paymentAccount = object.optString("paymentAccount");
        userInfo.paymentName = object.optString("paymentName");
        userInfo.paymentPass = object.optString("paymentPass");
        userInfo.paymentType = object.optString("paymentType");
        userInfo.processScore = object.optString("processScore");
        userInfo.qqNum = object.optString("qqNum");
        userInfo.redBag = object.optString("redBag");
        userInfo.registerDate = object.optString("registerDate");

        userInfo.skypeNum = object.optString("skypeNum");
        userInfo.status = object.optString("status");
        userInfo.telephone = object.optString("telephone");
        userInfo.totalNumber = object.optString("totalNumber");
        userInfo.totalScore = object.optString("totalScore");
        userInfo.userActivation = object.optString("userActivation");
        userInfo.userDesc = object.optString("userDesc");
        userInfo.userEmail = object.optString("userEmail");
        userInfo.userEndDate = object.optString("userEndDate");
        userInfo.userLevel = object.optString("userLevel");
        userInfo.userLevelId = object.optString("userLevelId");
        userInfo.userLock = object.optString("userLock");
        userInfo.userMoney = object.optString("userMoney");
        userInfo.userRemainder = object.optString("userRemainder");
        userInfo.userScore = object.optString("userScore");
        userInfo.userType = object.optString("userType");
        userInfo.validType = object.optString("validType");
        userInfo.weixinNum = object.optString("weixinNum");


        // Returns the object obtained from AppContext, not a new one, so the caller and AppContext
        // refer to the same instance.
        return userInfo;
    }
}
