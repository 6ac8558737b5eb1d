// Stand-in for the app's backend (which can't be had), written from the app's calls: user and account routes.
package backend;

import backend.BackendServer.Part;
import backend.Store.User;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

class AccountApi {

    static void register(BackendServer s) {
        Store st = s.store;

        s.route("/mobile/user/login/index", r -> {
            User u = st.userByName(r.get("loginName"));
            if (u == null || r.get("memberPass").isEmpty() || !u.password.equals(r.get("memberPass"))) {
                throw BackendServer.fail("用户名或密码错误，请重新输入。");
            }
            u.apiToken = Store.token();
            return BackendServer.ok("userinfo", st.userJson(u));
        });

        s.route("/mobile/user/member/sendCode", r -> {
            String phone = r.get("phone");
            if (!phone.matches("1\\d{10}")) {
                throw BackendServer.fail("请输入正确的手机号码。");
            }
            if (st.userByName(phone) != null) {
                throw BackendServer.fail("该手机号码已经注册，请直接登录。");
            }
            st.sendCode("register", phone, r.get("sendCode"), 0);
            return BackendServer.ok();
        });

        s.route("/mobile/user/member/register", r -> {
            String name = r.get("loginName"), pass = r.get("memberPass");
            if (name.isEmpty() || pass.isEmpty() || r.get("nickName").isEmpty()) {
                throw BackendServer.fail("用户名、密码和昵称不能为空。");
            }
            if (st.userByName(name) != null || st.userByName(r.get("mobile")) != null) {
                throw BackendServer.fail("该手机号码已经注册，请直接登录。");
            }
            String invite = r.get("invitationCode0");
            User inviter = null;
            for (User u : st.users) {
                if (!invite.isEmpty() && invite.equalsIgnoreCase(u.invitationCode)) {
                    inviter = u;
                }
            }
            if (!invite.isEmpty() && inviter == null) {
                throw BackendServer.fail("邀请码不存在，请确认后再输入。");
            }
            if (st.useCode("register", name, null, 0) == null) {
                throw BackendServer.fail("请先获取手机验证码。");
            }
            User u = new User();
            u.id = st.newId();
            u.unid = u.id;
            u.loginName = name;
            u.password = pass;
            u.nickName = r.get("nickName");
            u.mobile = r.get("mobile").isEmpty() ? name : r.get("mobile");
            u.checkMobile = "1";
            u.userEmail = r.get("userEmail");
            u.memberGendar = r.get("memberGendar").isEmpty() ? "保密" : r.get("memberGendar");
            u.qqNum = r.get("qqNum");
            u.invitationCode0 = inviter == null ? "" : inviter.invitationCode;
            u.invitationCode = "AL" + u.id;
            u.registerDate = Store.now();
            u.apiToken = Store.token();
            st.users.add(u);
            st.addScore(u, st.reward("register"), "0", "注册奖励", "1");
            if (inviter != null) {
                st.addScore(inviter, st.reward("invite"), "1", "邀请好友：" + u.loginName, "1");
                inviter.inviteScore = String.valueOf(Integer.parseInt(inviter.inviteScore) + st.reward("invite"));
            }
            st.deliverMessages(u);
            return BackendServer.ok("userinfo", st.userJson(u));
        });

        s.route("/mobile/user/login/forget/forgetMobileCode", r -> {
            User u = st.userByName(r.get("phone"));
            if (u == null) {
                throw BackendServer.fail("该用户不存在，请确认登录名。");
            }
            if (u.mobile.isEmpty()) {
                throw BackendServer.fail("该用户没有绑定手机。");
            }
            st.sendCode("forget", u.loginName, r.get("sendCode"), u.id);
            return BackendServer.ok();
        });

        s.route("/mobile/user/login/forget/modifyPassword", r -> {
            User u = st.userByName(r.get("userName"));
            if (u == null) {
                throw BackendServer.fail("该用户不存在，请确认登录名。");
            }
            if (r.get("pass1").isEmpty() || !r.get("pass1").equals(r.get("pass2"))) {
                throw BackendServer.fail("新的密码和确认密码不一致。");
            }
            if (st.useCode("forget", u.loginName, null, u.id) == null) {
                throw BackendServer.fail("请先获取手机验证码。");
            }
            u.password = r.get("pass1");
            u.apiToken = "";
            return BackendServer.ok();
        });

        s.route("/mobile/user/member/uploadPhoto", r -> {
            User u = s.need(r);
            Part f = r.files.get("avatar_file");
            if (f == null) {
                throw BackendServer.fail("请选择头像图片。");
            }
            u.memberAvatar = saveUpload(s, f);
            return BackendServer.ok("userinfo", st.userJson(u));
        });

        s.route("/mobile/user/member/get", r -> BackendServer.ok("userinfo", st.userJson(s.need(r))));

        s.route("/mobile/user/member/save_basic_data", r -> {
            User u = s.need(r);
            if (r.get("nickName").isEmpty()) {
                throw BackendServer.fail("昵称不能为空。");
            }
            String gendar = r.get("memberGendar");
            if (!gendar.isEmpty() && !gendar.matches("男|女|保密")) {
                throw BackendServer.fail("性别只能是男、女或保密。");
            }
            String birthday = r.get("birthday");
            if (!birthday.isEmpty()) {
                LocalDate d;
                try {
                    d = LocalDate.parse(birthday, DateTimeFormatter.ofPattern("y-M-d"));
                } catch (Exception e) {
                    throw BackendServer.fail("生日格式不正确。");
                }
                if (d.isAfter(LocalDate.now())) {
                    throw BackendServer.fail("生日不能晚于今天。");
                }
                u.birthday = d.toString();
            }
            u.nickName = r.get("nickName");
            u.qqNum = r.get("qqNum");
            u.userDesc = r.get("userDesc");
            if (!gendar.isEmpty()) {
                u.memberGendar = gendar;
            }
            return BackendServer.ok("userinfo", st.userJson(u));
        });

        s.route("/mobile/user/member/cancelUser", r -> {
            User u = s.need(r);
            if (r.num("userId", u.id) != u.id) {
                throw BackendServer.fail("只能注销自己的账户。");
            }
            st.users.remove(u);
            u.apiToken = "";
            return BackendServer.ok();
        });
    }

    /** Keeps an uploaded file; returns the path it is served at (/upload/NAME). */
    static String saveUpload(BackendServer s, Part f) {
        String ext = f.filename.contains(".") ? f.filename.substring(f.filename.lastIndexOf('.')).toLowerCase() : "";
        if (!ext.matches("\\.[a-z0-9]{1,5}")) {
            ext = f.type.contains("png") ? ".png" : ".jpg";
        }
        Store.Upload u = new Store.Upload();
        u.data = f.data;
        u.type = f.type.startsWith("image/") ? f.type : (ext.equals(".png") ? "image/png" : "image/jpeg");
        String name = "u" + s.store.newId() + ext;
        s.store.uploads.put(name, u);
        return "/upload/" + name;
    }
}
