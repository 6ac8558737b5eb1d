// Stand-in for the app's backend (which can't be had), written from the app's calls: coins, red bag, bills, fans, security and withdrawal, pages, version, feedback, hotlines.
package backend;

import backend.Store.Bill;
import backend.Store.ScoreLog;
import backend.Store.User;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

class CoinApi {

    static final String SEC = "/mobile/user/member/security/setting/";

    static void register(BackendServer s) {
        Store st = s.store;

        // ---------------------------------------------------------------- coins, red bag, bills, fans
        s.route("/mobile/user/sign/log/ajax_sign", r -> {
            User u = s.need(r);
            if (Store.today().equals(u.lastSign)) {
                throw BackendServer.fail("今天已经签到过了，明天再来吧。");
            }
            u.lastSign = Store.today();
            st.addScore(u, st.reward("sign"), "4", "每日签到", "1");
            return BackendServer.ok();
        });

        s.route("/mobile/redBag/getRedBag", r -> {
            User u = s.need(r);
            Store.RedBag ev = st.redBag;
            String today = Store.today();
            if ("1".equals(u.redBag)) {
                throw BackendServer.fail("您已经领过红包");
            }
            if (!"1".equals(ev.checkFlag) || today.compareTo(ev.startDate) < 0 || today.compareTo(ev.endDate) > 0) {
                throw BackendServer.fail("现在没有红包活动。");
            }
            if (u.pendingRedBag == null) {
                int cents = ev.fromMoney * 100 + Store.RANDOM.nextInt(Math.max(1, (ev.toMoney - ev.fromMoney) * 100 + 1));
                u.pendingRedBag = BigDecimal.valueOf(cents, 2).toPlainString();
            }
            Store.RedBag out = BackendServer.GSON.fromJson(BackendServer.GSON.toJson(ev), Store.RedBag.class);
            out.msgFloat = u.pendingRedBag;
            return BackendServer.ok("redBag", out);
        });

        s.route("/mobile/redBag/submitRedBag", r -> {
            User u = s.need(r);
            if ("1".equals(u.redBag)) {
                throw BackendServer.fail("您已经领过红包");
            }
            if (u.pendingRedBag == null) {
                throw BackendServer.fail("请先打开红包。");
            }
            u.userMoney = new BigDecimal(u.userMoney).add(new BigDecimal(u.pendingRedBag)).setScale(2).toPlainString();
            u.redBag = "1";
            u.pendingRedBag = null;
            return BackendServer.ok("userMoney", u.userMoney);
        });

        s.route("/mobile/userScoreLog/index", r -> {
            User u = s.need(r);
            List<ScoreLog> mine = new ArrayList<>();
            for (ScoreLog l : st.scoreLogs) {
                if (l.userId == u.id) {
                    mine.add(l);
                }
            }
            return BackendServer.list(BackendServer.page(r, mine, 20));
        });

        s.route("/mobile/userRecommend/index", r -> {
            User u = s.need(r);
            List<Object> fans = new ArrayList<>();
            for (User f : st.users) {
                if (!u.invitationCode.isEmpty() && u.invitationCode.equals(f.invitationCode0)) {
                    com.google.gson.JsonObject o = new com.google.gson.JsonObject();
                    o.addProperty("recommendName", f.nickName.isEmpty() ? f.loginName : f.nickName);
                    o.addProperty("recommendLogin", f.loginName);
                    o.addProperty("recommendImage", s.abs(f.memberAvatar));
                    o.addProperty("recommendDate", f.registerDate);
                    o.addProperty("remark", "");
                    fans.add(o);
                }
            }
            return BackendServer.list(BackendServer.page(r, fans, 20));
        });

        s.route("/mobile/user/member/bill/index", r -> {
            User u = s.need(r);
            List<Bill> mine = new ArrayList<>();
            for (Bill b : st.bills) {
                if (b.userId.equals(String.valueOf(u.id))) {
                    mine.add(b);
                }
            }
            return BackendServer.list(BackendServer.page(r, mine, 20));
        });

        // Buying VIP only opens a bill; the app has no payment, so the bill stays unpaid (status "0").
        s.route("/mobile/user/member/bill/new", r -> {
            User u = s.need(r);
            String fee = st.vipProducts.get(r.get("title"));
            if (fee == null) {
                throw BackendServer.fail("没有这个会员卡。");
            }
            if (r.get("moneyFee").isEmpty() || new BigDecimal(r.get("moneyFee")).compareTo(new BigDecimal(fee)) != 0) {
                throw BackendServer.fail("金额不正确。");
            }
            Bill b = new Bill();
            int id = st.newId();
            b.id = String.valueOf(id);
            b.billId = "B" + Store.now().replaceAll("\\D", "") + id;
            b.userId = String.valueOf(u.id);
            b.userName = u.loginName;
            b.title = r.get("title");
            b.message = r.get("message");
            b.moneyFee = fee;
            b.status = "0";
            b.payType = r.get("payType").isEmpty() ? "alipay" : r.get("payType");
            b.createBillDate = Store.now();
            st.bills.add(0, b);
            return BackendServer.ok("userMemberBill", b);
        });

        // ---------------------------------------------------------------- security settings and withdrawal
        s.route(SEC + "SendMobileValidCode", r -> {
            User u = s.need(r);
            if (u.mobile.isEmpty()) {
                throw BackendServer.fail("您还没有绑定手机号码。");
            }
            st.sendCode("mobile", u.mobile, r.get("emailcode"), u.id);
            return BackendServer.ok();
        });

        s.route(SEC + "modifyMobileCheck", r -> {
            User u = s.need(r);
            if (st.useCode("mobile", u.mobile, null, u.id) == null) {
                throw BackendServer.fail("请先获取手机验证码。");
            }
            u.checkMobile = "1";
            return BackendServer.ok();
        });

        s.route(SEC + "sendNewMobileValidCode", r -> {
            User u = s.need(r);
            String mobile = r.get("mobile");
            if (!mobile.matches("1\\d{10}")) {
                throw BackendServer.fail("请输入正确的手机号码。");
            }
            User other = st.userByName(mobile);
            if (other != null && other != u) {
                throw BackendServer.fail("该手机号码已经被其他用户使用。");
            }
            st.sendCode("newMobile", mobile, r.get("emailcode"), u.id);
            return BackendServer.ok();
        });

        s.route(SEC + "UpdateUserMobile", r -> {
            User u = s.need(r);
            String mobile = r.get("mobile");
            if (st.useCode("newMobile", mobile, r.get("emailcode"), u.id) == null) {
                throw BackendServer.fail("验证码不正确或已过期。");
            }
            User other = st.userByName(mobile);
            if (other != null && other != u) {
                throw BackendServer.fail("该手机号码已经被其他用户使用。");
            }
            u.mobile = mobile;
            u.checkMobile = "1";
            return BackendServer.ok();
        });

        s.route(SEC + "sendEmailValidCode", r -> {
            User u = s.need(r);
            if (u.userEmail.isEmpty()) {
                throw BackendServer.fail("您还没有设置邮箱。");
            }
            st.sendCode("email", u.userEmail, r.get("emailcode"), u.id);
            return BackendServer.ok();
        });

        s.route(SEC + "modifyEmailCheck", r -> {
            User u = s.need(r);
            if (st.useCode("email", u.userEmail, null, u.id) == null) {
                throw BackendServer.fail("请先获取邮箱验证码。");
            }
            u.checkEmail = "1";
            return BackendServer.ok();
        });

        s.route(SEC + "sendNewEmailValidCode", r -> {
            User u = s.need(r);
            String mail = r.get("userEmail");
            if (!mail.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                throw BackendServer.fail("请输入正确的邮箱地址。");
            }
            st.sendCode("newEmail", mail, r.get("emailcode"), u.id);
            return BackendServer.ok();
        });

        s.route(SEC + "modifyUserEmail", r -> {
            User u = s.need(r);
            String mail = r.get("userEmail");
            if (st.useCode("newEmail", mail, null, u.id) == null) {
                throw BackendServer.fail("请先获取该邮箱的验证码。");
            }
            u.userEmail = mail;
            u.checkEmail = "1";
            return BackendServer.ok();
        });

        s.route(SEC + "modifyUserPass", r -> {
            User u = s.need(r);
            if (!u.password.equals(r.get("memberPass"))) {
                throw BackendServer.fail("原密码不正确。");
            }
            checkNew(r.get("pass1"), r.get("pass2"), u.password);
            u.password = r.get("pass1");
            u.apiToken = "";
            return BackendServer.ok();
        });

        s.route(SEC + "settingPayPass", r -> {
            User u = s.need(r);
            if (!u.payPass.isEmpty()) {
                throw BackendServer.fail("提现密码已经设置过了。");
            }
            checkNew(r.get("pass1"), r.get("pass2"), null);
            u.payPass = r.get("pass1");
            return BackendServer.ok();
        });

        s.route(SEC + "modifyUserPayPass", r -> {
            User u = s.need(r);
            if (u.payPass.isEmpty() || !u.payPass.equals(r.get("paymentPass"))) {
                throw BackendServer.fail("原提现密码不正确。");
            }
            checkNew(r.get("pass1"), r.get("pass2"), u.payPass);
            u.payPass = r.get("pass1");
            return BackendServer.ok();
        });

        s.route(SEC + "selectTixianCategoryList", r -> {
            s.need(r);
            return BackendServer.list(st.payCategories);
        });

        s.route(SEC + "modifyUserTixian", r -> {
            User u = s.need(r);
            boolean known = false;
            for (Store.PayCategory c : st.payCategories) {
                known |= String.valueOf(c.id).equals(r.get("paymentType"));
            }
            if (!known) {
                throw BackendServer.fail("请选择收款方式。");
            }
            if (r.get("paymentAccount").isEmpty() || r.get("paymentName").isEmpty()) {
                throw BackendServer.fail("收款账号和收款人姓名不能为空。");
            }
            if (st.useCode("mobile", u.mobile, null, u.id) == null) {
                throw BackendServer.fail("请先获取手机验证码。");
            }
            u.paymentType = r.get("paymentType");
            u.paymentAccount = r.get("paymentAccount");
            u.paymentName = r.get("paymentName");
            return BackendServer.ok();
        });

        s.route(SEC + "modifyWithdraw", r -> {
            User u = s.need(r);
            if (u.paymentAccount.isEmpty() || u.paymentName.isEmpty()) {
                throw BackendServer.fail("收款账号为空，请先设置收款账号。");
            }
            if (u.payPass.isEmpty()) {
                throw BackendServer.fail("请先设置提现密码。");
            }
            if (!u.payPass.equals(r.get("paymentPass"))) {
                throw BackendServer.fail("提现密码不正确。");
            }
            int n = r.num("userScore", -1);
            if (n < st.reward("withdrawMin") || n % st.reward("withdrawStep") != 0) {
                throw BackendServer.fail("提现金币必须是" + st.reward("withdrawStep") + "的整数倍，且不少于"
                        + st.reward("withdrawMin") + "。");
            }
            if (n > u.userScore) {
                throw BackendServer.fail("金币余额不足。");
            }
            st.addScore(u, -n, "3", "提现", "0");
            return BackendServer.ok("userinfo", st.userJson(u));
        });

        // ---------------------------------------------------------------- pages, version, feedback, hotlines
        s.route("/mobile/about/index", r -> {
            Store.ContentText c = new Store.ContentText();
            c.content = st.about;
            return BackendServer.ok("content", c);
        });
        s.route("/mobile/service/index", r -> BackendServer.html("服务协议", st.service));
        s.route("/mobile/privacy/index", r -> BackendServer.html("隐私政策", st.privacy));
        s.prefix("/download/", r -> BackendServer.html("版本下载", "<p>最新版本：" + st.version.android_vname + "（"
                + st.version.android_size + "）</p><p>" + st.version.android_text.replace("\n", "<br>") + "</p>"));

        s.route("/mobile/appVersion/is_version", r -> {
            if (compare(st.version.android_ver, r.get("appVersion")) <= 0) {
                return BackendServer.ok();
            }
            Store.Version v = BackendServer.GSON.fromJson(BackendServer.GSON.toJson(st.version), Store.Version.class);
            v.android_path = s.abs(v.android_path);
            return BackendServer.ok("version", v);
        });

        s.route("/mobile/advise/new", r -> {
            User u = s.need(r);
            if (r.get("title").isEmpty() || r.get("content").isEmpty()) {
                throw BackendServer.fail("反馈标题和内容不能为空。");
            }
            Store.Feedback f = new Store.Feedback();
            f.userId = u.id;
            f.title = r.get("title");
            f.content = r.get("content");
            st.feedbacks.add(f);
            return BackendServer.ok("advise", f);
        });

        s.route("/mobile/hotline/index", r -> BackendServer.list(BackendServer.page(r, st.hotlines, 20)));
    }

    static void checkNew(String pass1, String pass2, String old) {
        if (pass1.isEmpty() || !pass1.equals(pass2)) {
            throw BackendServer.fail("新密码和确认密码不一致。");
        }
        if (pass1.equals(old)) {
            throw BackendServer.fail("新密码不能和原密码相同。");
        }
    }

    /** Compares dotted version names ("2.10" > "2.9"). */
    static int compare(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? num(x[i]) : 0, q = i < y.length ? num(y[i]) : 0;
            if (p != q) {
                return Integer.compare(p, q);
            }
        }
        return 0;
    }

    static int num(String s) {
        String d = s.replaceAll("\\D", "");
        return d.isEmpty() ? 0 : Integer.parseInt(d.length() > 9 ? d.substring(0, 9) : d);
    }
}
