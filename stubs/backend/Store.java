// Stand-in for the app's backend (which can't be had), written from the app's calls: in-memory data, seeded from /backend/seed.json.
package backend;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * All data of the stand-in, kept in memory. Field names of the entity classes are the JSON keys the app's beans read;
 * `transient` fields are server-only (never sent) but are read from the seed file.
 */
public class Store {

    /** Verification codes stay usable this long. */
    static final long CODE_TTL = 30 * 60 * 1000L;

    public static class User {
        public int id, unid, userScore;
        public String apiToken = "", loginName = "", nickName = "", mobile = "", checkMobile = "0", userEmail = "",
                checkEmail = "0", memberAvatar = "", memberGendar = "保密", birthday = "", qqNum = "", userDesc = "",
                invitationCode = "", invitationCode0 = "", userMoney = "0.00", paymentType = "", paymentAccount = "",
                paymentName = "", inviteScore = "0", registerDate = "", redBag = "0", userLevel = "普通会员", status = "1";
        public transient String password = "", payPass = "", lastSign = "", pendingRedBag;
        public transient int categoryId, classId;
    }

    public static class Code {
        public String purpose, target, code;
        public int userId;
        public long time;
    }

    public static class CourseType {
        public int id;
        public String name = "", check = "false", colorTitle = "", selectedColorTitle = "", filePath = "", iconPath = "",
                selectedIconPath = "", select = "false";
    }

    public static class Category {
        public int id, typeId, parentId, child, totalClass, totalWords;
        public String name = "", typeName = "", parentName = "", check = "false";
    }

    public static class Cls {
        public int id, categoryId, totalWords;
        public String name = "", categoryName = "", check = "false";
        transient List<List<String>> words;
    }

    public static class Word {
        public int id, classId, categoryId;
        public String name = "", paraphrase = "", symbolEng = "", symbolUsa = "", voicePathEng = "", voicePathUsa = "",
                clsName = "", categoryName = "", parentName = "", statusFlag = "0";
    }

    public static class Note {
        public int id, wordId, userId;
        public String wordName = "", paraphrase = "", symbolEng = "", voicePathEng = "", userName = "";
    }

    /** A study session (ajax_remember_time), an error, a studied word or a game score. */
    public static class Study {
        public int userId, wordId, userTime, userTotals, cateId, clsId, topScore;
        public String kind = "", date = "", reportType = "";
    }

    public static class ForumType {
        public int id;
        public String name = "", colors = "";
    }

    public static class Img {
        public String id = "", bigImg = "", smallImg = "";
    }

    public static class Post {
        public int id, typeId, userId;
        public String title = "", content = "", userName = "", date = "";
        public List<Img> annexs = new ArrayList<>();
        public transient Set<Integer> likes = new HashSet<>();
    }

    public static class Reply {
        public int id, forumId, userId;
        public String title = "", content = "", userName = "", date = "";
        public List<Img> annexs = new ArrayList<>();
    }

    public static class Notice {
        public int id;
        public String title = "", content = "", typeName = "", dateLimit = "", levelName = "1", publish = "", roleName = "",
                roleid = "", userName = "", userid = "", rcount = "0";
        public transient Set<Integer> readers = new HashSet<>();
    }

    public static class Campaign {
        public int id;
        public String title = "", content = "", activeDate = "", address = "", check = "1", ilimit = "0", remark = "";
    }

    public static class Mark {
        public int id, activeId, userId;
        public String userName = "", telephone = "", markDate = "", status = "0", attend = "0", actualAttend = "0";
    }

    public static class Msg {
        public int id;
        public String title = "", content = "", group = "", sender = "", senderId = "", sendDate = "";
    }

    public static class MsgRec {
        public int id, noteId, userId;
        public String title = "", content = "", read = "0", readTime = "", sendTime = "", userName = "";
    }

    public static class Hotline {
        public int id;
        public String name = "", telepnone = "", mobile = "", address = "", remark = "", check = "1";
    }

    public static class Bill {
        public String id = "", billId = "", outBillId = "", userId = "", userName = "", title = "", message = "",
                moneyFee = "", status = "0", payType = "", createBillDate = "", ip = "";
    }

    public static class ScoreLog {
        public int id, userId;
        public String userName = "", scoreType = "", userScore = "", msg = "", statusFlag = "1", statusFlagCache = "",
                scoreDate = "", loginDate = "", loginIp = "", userOrderId = "";
    }

    public static class PayCategory {
        public int id;
        public String name = "", codeNo = "", descr = "", userDefined = "0", value = "";
    }

    public static class RedBag {
        public String id = "", title = "", startDate = "", endDate = "", checkFlag = "1", msgFloat = "";
        public int fromMoney, toMoney;
    }

    public static class Version {
        public int id;
        public String android_vname = "", android_ver = "", android_size = "", android_path = "", android_uptime = "",
                android_text = "", is_forced = "0";
    }

    public static class Feedback {
        public int userId;
        public String title = "", content = "";
    }

    public static class ContentText {
        public String content = "";
    }

    public static class Upload {
        public String type;
        public byte[] data;
    }

    // ------------------------------------------------------------- the data (seed file keys = these names)
    public List<User> users = new ArrayList<>();
    public List<CourseType> courseTypes = new ArrayList<>();
    public List<Category> categories = new ArrayList<>();
    public List<Cls> classes = new ArrayList<>();
    public List<Word> words = new ArrayList<>();
    public List<ForumType> forumTypes = new ArrayList<>();
    public List<Post> posts = new ArrayList<>();
    public List<Reply> replies = new ArrayList<>();
    public List<Notice> notices = new ArrayList<>();
    public List<Campaign> campaigns = new ArrayList<>();
    public List<Msg> messages = new ArrayList<>();
    public List<Hotline> hotlines = new ArrayList<>();
    public List<PayCategory> payCategories = new ArrayList<>();
    public RedBag redBag = new RedBag();
    public Map<String, String> vipProducts = new LinkedHashMap<>();
    public Map<String, Integer> rewards = new HashMap<>();
    public Version version = new Version();
    public String about = "", service = "", privacy = "";

    public transient List<Code> codes = new ArrayList<>();
    public transient List<Note> notes = new ArrayList<>();
    public transient List<Study> studies = new ArrayList<>();
    public transient List<Mark> marks = new ArrayList<>();
    public transient List<MsgRec> msgRecs = new ArrayList<>();
    public transient List<Bill> bills = new ArrayList<>();
    public transient List<ScoreLog> scoreLogs = new ArrayList<>();
    public transient List<Feedback> feedbacks = new ArrayList<>();
    public transient Map<String, Upload> uploads = new HashMap<>();
    transient BackendServer server;
    transient int nextId = 1000;
    static final SecureRandom RANDOM = new SecureRandom();

    static Store load(BackendServer server) {
        // the seed may fill entities' transient (server-only) fields, such as passwords, but not the store's own runtime fields
        Gson seedGson = new GsonBuilder().excludeFieldsWithModifiers(Modifier.STATIC).setExclusionStrategies(new ExclusionStrategy() {
            public boolean shouldSkipField(FieldAttributes f) {
                return f.getDeclaringClass() == Store.class && f.hasModifier(Modifier.TRANSIENT);
            }

            public boolean shouldSkipClass(Class<?> c) {
                return false;
            }
        }).create();
        Store s;
        try (Reader in = new InputStreamReader(Store.class.getResourceAsStream("/backend/seed.json"), StandardCharsets.UTF_8)) {
            s = seedGson.fromJson(in, Store.class);
        } catch (Exception e) {
            throw new IllegalStateException("seed /backend/seed.json: " + e, e);
        }
        s.init(server);
        return s;
    }

    private void init(BackendServer srv) {
        server = srv;
        int wordId = 1;
        for (Cls c : classes) {
            Category cat = category(c.categoryId);
            for (List<String> w : c.words) {
                Word word = new Word();
                word.id = wordId++;
                word.name = w.get(0);
                word.symbolEng = w.get(1);
                word.symbolUsa = w.get(1);
                word.paraphrase = w.get(2);
                word.classId = c.id;
                word.clsName = c.name;
                word.categoryId = c.categoryId;
                word.categoryName = cat.name;
                word.parentName = cat.parentId == 0 ? cat.name : category(cat.parentId).name;
                word.voicePathEng = "/audio/" + word.name + ".wav";
                word.voicePathUsa = word.voicePathEng;
                words.add(word);
            }
            c.categoryName = cat.name;
            c.totalWords = c.words.size();
        }
        for (Category c : categories) {
            for (CourseType t : courseTypes) {
                if (t.id == c.typeId) {
                    c.typeName = t.name;
                }
            }
            c.parentName = c.parentId == 0 ? c.name : category(c.parentId).name;
            for (Category sub : categories) {
                if (sub.parentId == c.id) {
                    c.child = 1;
                }
            }
        }
        for (Category c : categories) {
            for (Cls cl : classes) {
                if (cl.categoryId == c.id || category(cl.categoryId).parentId == c.id) {
                    c.totalClass++;
                    c.totalWords += cl.totalWords;
                }
            }
        }
        for (User u : users) {
            u.unid = u.id;
            deliverMessages(u);
        }
    }

    // ------------------------------------------------------------- helpers the route classes share

    public int newId() {
        return nextId++;
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    public static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    static String token() {
        byte[] b = new byte[16];
        RANDOM.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }

    public User user(int id) {
        for (User u : users) {
            if (u.id == id) {
                return u;
            }
        }
        return null;
    }

    /** The user whose loginName (or mobile) is `name`. */
    public User userByName(String name) {
        for (User u : users) {
            if (!name.isEmpty() && (name.equals(u.loginName) || name.equals(u.mobile))) {
                return u;
            }
        }
        return null;
    }

    public Category category(int id) {
        for (Category c : categories) {
            if (c.id == id) {
                return c;
            }
        }
        return null;
    }

    public Cls cls(int id) {
        for (Cls c : classes) {
            if (c.id == id) {
                return c;
            }
        }
        return null;
    }

    public Word word(int id) {
        for (Word w : words) {
            if (w.id == id) {
                return w;
            }
        }
        return null;
    }

    /** Records a code "delivered" to `target` (the stand-in's SMS/email is this list plus a log line). */
    public void sendCode(String purpose, String target, String code, int userId) {
        if (!code.matches("\\d{6}")) {
            throw BackendServer.fail("验证码格式不正确。");
        }
        Code c = new Code();
        c.purpose = purpose;
        c.target = target;
        c.code = code;
        c.userId = userId;
        c.time = System.currentTimeMillis();
        codes.add(c);
        System.out.println("[backend] 验证码 " + purpose + " -> " + target + " : " + code);
    }

    /** The newest live code of this purpose for `target` (null = none); `code` null = any code. Used up when found. */
    public Code useCode(String purpose, String target, String code, int userId) {
        for (int i = codes.size() - 1; i >= 0; i--) {
            Code c = codes.get(i);
            if (c.purpose.equals(purpose) && c.target.equals(target) && c.userId == userId
                    && System.currentTimeMillis() - c.time < CODE_TTL) {
                if (code != null && !code.equals(c.code)) {
                    return null;
                }
                codes.remove(i);
                return c;
            }
        }
        return null;
    }

    /** The last code sent to `target` (tests read it as the phone's owner would). */
    public String lastCode(String target) {
        for (int i = codes.size() - 1; i >= 0; i--) {
            if (codes.get(i).target.equals(target)) {
                return codes.get(i).code;
            }
        }
        return null;
    }

    public void addScore(User u, int score, String scoreType, String msg, String statusFlag) {
        u.userScore += score;
        ScoreLog l = new ScoreLog();
        l.id = newId();
        l.userId = u.id;
        l.userName = u.loginName;
        l.scoreType = scoreType;
        l.userScore = String.valueOf(score);
        l.msg = msg;
        l.statusFlag = statusFlag;
        l.statusFlagCache = statusFlag;
        l.scoreDate = now();
        l.loginDate = l.scoreDate;
        scoreLogs.add(0, l);
    }

    /** Every user gets the system messages in the inbox. */
    public void deliverMessages(User u) {
        for (Msg m : messages) {
            MsgRec r = new MsgRec();
            r.id = newId();
            r.noteId = m.id;
            r.userId = u.id;
            r.userName = u.loginName;
            r.title = m.title;
            r.content = m.content;
            r.sendTime = u.registerDate.isEmpty() ? now() : u.registerDate;
            msgRecs.add(0, r);
        }
    }

    public int reward(String key) {
        Integer v = rewards.get(key);
        return v == null ? 0 : v;
    }

    /** The user as data.userinfo: both `id` and `unid`, the live apiToken, never the passwords. */
    public JsonObject userJson(User u) {
        JsonObject o = BackendServer.GSON.toJsonTree(u).getAsJsonObject();
        o.addProperty("memberAvatar", server.abs(u.memberAvatar));
        o.addProperty("signFlag", today().equals(u.lastSign) ? "1" : "0");
        o.addProperty("paymentPass", u.payPass.isEmpty() ? "" : "******");
        o.addProperty("memberPass", "");
        try {
            o.addProperty("age", String.valueOf(java.time.Period.between(java.time.LocalDate.parse(u.birthday),
                    java.time.LocalDate.now()).getYears()));
        } catch (Exception e) {
            o.addProperty("age", "");
        }
        int fans = 0;
        for (User f : users) {
            if (!u.invitationCode.isEmpty() && u.invitationCode.equals(f.invitationCode0)) {
                fans++;
            }
        }
        o.addProperty("fans", String.valueOf(fans));
        for (String k : new String[]{"activationCode", "attention", "barImage", "eduName", "fanliScore", "finishScore",
                "processScore", "totalScore", "totalNumber", "userRemainder", "userLevelId", "userEndDate", "userType",
                "userLock", "userActivation", "validType", "telephone", "weixinNum", "skypeNum"}) {
            o.addProperty(k, "");
        }
        return o;
    }
}
