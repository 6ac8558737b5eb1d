// Stand-in for the app's backend (which can't be had), written from the app's calls: forum types, posts, replies and likes.
package backend;

import backend.BackendServer.Part;
import backend.BackendServer.Req;
import backend.Store.ForumType;
import backend.Store.Img;
import backend.Store.Post;
import backend.Store.User;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

class ForumApi {

    static void register(BackendServer s) {
        Store st = s.store;

        s.route("/mobile/forumType/sindex", r -> BackendServer.list(st.forumTypes));

        s.route("/mobile/forum/index", r -> {
            User u = s.opt(r);
            List<Object> out = new ArrayList<>();
            for (Post p : st.posts) {
                out.add(post(s, p, u));
            }
            return BackendServer.list(BackendServer.page(r, out, 20));
        });

        s.route("/mobile/forum/get", r -> BackendServer.ok("forum", post(s, post(st, r.num("id", -1)), s.opt(r))));

        s.route("/mobile/forum/click", r -> {
            User u = s.need(r);
            Post p = post(st, r.num("id", -1));
            if (!p.likes.add(u.id)) {
                throw BackendServer.fail("您已经赞过了。");
            }
            return BackendServer.ok("praise", String.valueOf(p.likes.size()));
        });

        s.route("/mobile/forum/new", r -> {
            User u = s.need(r);
            ForumType type = null;
            for (ForumType t : st.forumTypes) {
                if (String.valueOf(t.id).equals(r.get("typeId"))) {
                    type = t;
                }
            }
            if (type == null) {
                throw BackendServer.fail("请选择帖子分类。");
            }
            text(r);
            Post p = new Post();
            p.id = st.newId();
            p.typeId = type.id;
            p.userId = u.id;
            p.userName = r.get("userName").isEmpty() ? u.loginName : r.get("userName");
            p.title = r.get("title");
            p.content = r.get("content");
            p.date = Store.now();
            p.annexs = images(s, r);
            st.posts.add(0, p);
            return BackendServer.ok("forum", post(s, p, u));
        });

        s.route("/mobile/forumItem/index", r -> {
            Post p = post(st, r.num("forumId", -1));
            List<Object> out = new ArrayList<>();
            for (Store.Reply c : st.replies) {
                if (c.forumId == p.id) {
                    out.add(reply(s, c, p));
                }
            }
            return BackendServer.list(BackendServer.page(r, out, 20));
        });

        s.route("/mobile/forumItem/new", r -> {
            User u = s.need(r);
            Post p = post(st, r.num("forumId", -1));
            if (r.get("content").isEmpty()) {
                throw BackendServer.fail("请添加回复内容。");
            }
            if (r.get("content").length() > 300) {
                throw BackendServer.fail("内容不能超过300个字。");
            }
            Store.Reply c = new Store.Reply();
            c.id = st.newId();
            c.forumId = p.id;
            c.userId = u.id;
            c.userName = r.get("userName").isEmpty() ? u.loginName : r.get("userName");
            c.title = r.get("title");
            c.content = r.get("content");
            c.date = Store.now();
            c.annexs = images(s, r);
            st.replies.add(c);
            return BackendServer.ok("forumComment", reply(s, c, p));
        });
    }

    static void text(Req r) {
        if (r.get("title").isEmpty() || r.get("content").isEmpty()) {
            throw BackendServer.fail("标题和内容不能为空。");
        }
        if (r.get("content").length() > 300) {
            throw BackendServer.fail("内容不能超过300个字。");
        }
    }

    static Post post(Store st, int id) {
        for (Post p : st.posts) {
            if (p.id == id) {
                return p;
            }
        }
        throw BackendServer.fail("帖子不存在或已删除。");
    }

    /** imgFile1..imgFile6, kept and served back. */
    static List<Img> images(BackendServer s, Req r) {
        List<Img> out = new ArrayList<>();
        for (int i = 1; i <= 6; i++) {
            Part f = r.files.get("imgFile" + i);
            if (f != null) {
                Img img = new Img();
                img.id = String.valueOf(s.store.newId());
                img.bigImg = AccountApi.saveUpload(s, f);
                img.smallImg = img.bigImg;
                out.add(img);
            }
        }
        return out;
    }

    static List<Img> absImages(BackendServer s, List<Img> in) {
        List<Img> out = new ArrayList<>();
        for (Img i : in) {
            Img o = new Img();
            o.id = i.id;
            o.bigImg = s.abs(i.bigImg);
            o.smallImg = s.abs(i.smallImg);
            out.add(o);
        }
        return out;
    }

    static String face(BackendServer s, int userId) {
        User a = s.store.user(userId);
        return a == null ? "" : s.abs(a.memberAvatar);
    }

    /** A post as ForumBean; `date`/`creatorDate` and `userFace`/`face` both sent; praise "1" if the viewer liked it. */
    static JsonObject post(BackendServer s, Post p, User viewer) {
        JsonObject o = BackendServer.GSON.toJsonTree(p).getAsJsonObject();
        String typeName = "", colors = "";
        for (ForumType t : s.store.forumTypes) {
            if (t.id == p.typeId) {
                typeName = t.name;
                colors = t.colors;
            }
        }
        int items = 0;
        for (Store.Reply c : s.store.replies) {
            items += c.forumId == p.id ? 1 : 0;
        }
        List<Img> imgs = absImages(s, p.annexs);
        o.add("annexs", BackendServer.GSON.toJsonTree(imgs));
        o.addProperty("typeName", typeName);
        o.addProperty("colors", colors);
        o.addProperty("favCount", String.valueOf(p.likes.size()));
        o.addProperty("itemCount", String.valueOf(items));
        o.addProperty("praise", viewer != null && p.likes.contains(viewer.id) ? "1" : "0");
        o.addProperty("creatorDate", p.date);
        o.addProperty("userFace", face(s, p.userId));
        o.addProperty("face", face(s, p.userId));
        o.addProperty("bigImg", imgs.isEmpty() ? "" : imgs.get(0).bigImg);
        o.addProperty("samllImg", imgs.isEmpty() ? "" : imgs.get(0).smallImg);
        return o;
    }

    static JsonObject reply(BackendServer s, Store.Reply c, Post p) {
        JsonObject o = BackendServer.GSON.toJsonTree(c).getAsJsonObject();
        List<Img> imgs = absImages(s, c.annexs);
        o.add("annexs", BackendServer.GSON.toJsonTree(imgs));
        o.addProperty("forumName", p.title);
        o.addProperty("creatorDate", c.date);
        o.addProperty("userFace", face(s, c.userId));
        o.addProperty("face", face(s, c.userId));
        o.addProperty("clickCount", "0");
        o.addProperty("bigImg", imgs.isEmpty() ? "" : imgs.get(0).bigImg);
        o.addProperty("samllImg", imgs.isEmpty() ? "" : imgs.get(0).smallImg);
        return o;
    }
}
