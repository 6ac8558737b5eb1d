// Stand-in for the app's backend (which can't be had), written from the app's calls: messages, notices, campaigns and sign-ups.
package backend;

import backend.Store.Campaign;
import backend.Store.Mark;
import backend.Store.MsgRec;
import backend.Store.Notice;
import backend.Store.User;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

class NoticeApi {

    static void register(BackendServer s) {
        Store st = s.store;

        s.route("/mobile/msgRec/index", r -> {
            User u = s.need(r);
            List<MsgRec> mine = new ArrayList<>();
            for (MsgRec m : st.msgRecs) {
                if (m.userId == u.id) {
                    mine.add(m);
                }
            }
            return BackendServer.list(BackendServer.page(r, mine, 20));
        });

        s.route("/mobile/msgRec/get", r -> {
            User u = s.need(r);
            for (MsgRec m : st.msgRecs) {
                if (m.userId == u.id && String.valueOf(m.id).equals(r.get("id"))) {
                    if (!"1".equals(m.read)) {
                        m.read = "1";
                        m.readTime = Store.now();
                    }
                    return BackendServer.ok("msgRec", m);
                }
            }
            throw BackendServer.fail("消息不存在。");
        });

        // levelName: the audience level the list is for; only notices of that level are listed
        s.route("/mobile/notice/index", r -> {
            List<Notice> out = new ArrayList<>();
            for (Notice n : st.notices) {
                if (r.get("levelName").isEmpty() || r.get("levelName").equals(n.levelName)) {
                    n.rcount = String.valueOf(n.readers.size());
                    out.add(n);
                }
            }
            return BackendServer.list(BackendServer.page(r, out, 20));
        });

        s.route("/mobile/notice/get", r -> {
            User u = s.opt(r);
            for (Notice n : st.notices) {
                if (String.valueOf(n.id).equals(r.get("id"))) {
                    if (u != null) {
                        n.readers.add(u.id);
                    }
                    n.rcount = String.valueOf(n.readers.size());
                    return BackendServer.ok("notice", n);
                }
            }
            throw BackendServer.fail("公告不存在。");
        });

        s.route("/mobile/campaign/index", r -> {
            User u = s.opt(r);
            List<Object> out = new ArrayList<>();
            for (Campaign c : st.campaigns) {
                out.add(campaign(st, c, u));
            }
            return BackendServer.list(BackendServer.page(r, out, 20));
        });

        s.route("/mobile/campaign/get", r -> BackendServer.ok("campaign", campaign(st, campaign(st, r.num("id", -1)), s.opt(r))));

        s.route("/mobile/campaign/mark/new", r -> {
            User u = s.need(r);
            Campaign c = campaign(st, r.num("activeId", -1));
            if ("0".equals(c.check)) {
                throw BackendServer.fail("活动还没有开始报名。");
            }
            int count = 0;
            for (Mark m : st.marks) {
                if (m.activeId == c.id) {
                    count++;
                    if (m.userId == u.id) {
                        throw BackendServer.fail("您已经报名了。");
                    }
                }
            }
            int limit = Integer.parseInt(c.ilimit.isEmpty() ? "0" : c.ilimit);
            if (limit > 0 && count >= limit) {
                throw BackendServer.fail("报名人数已满。");
            }
            Mark m = new Mark();
            m.id = st.newId();
            m.activeId = c.id;
            m.userId = u.id;
            m.userName = r.get("userName").isEmpty() ? u.loginName : r.get("userName");
            m.telephone = r.get("telephone").isEmpty() ? u.mobile : r.get("telephone");
            m.markDate = r.get("markDate").isEmpty() ? Store.today() : r.get("markDate");
            st.marks.add(m);
            return BackendServer.ok();
        });
    }

    static Campaign campaign(Store st, int id) {
        for (Campaign c : st.campaigns) {
            if (c.id == id) {
                return c;
            }
        }
        throw BackendServer.fail("活动不存在。");
    }

    /** A campaign with its sign-up count and the viewer's own state (click "1" = signed up). */
    static JsonObject campaign(Store st, Campaign c, User viewer) {
        int count = 0;
        boolean mine = false;
        for (Mark m : st.marks) {
            if (m.activeId == c.id) {
                count++;
                mine |= viewer != null && m.userId == viewer.id;
            }
        }
        JsonObject o = BackendServer.GSON.toJsonTree(c).getAsJsonObject();
        o.addProperty("icount", String.valueOf(count));
        o.addProperty("click", mine ? "1" : "0");
        return o;
    }
}
