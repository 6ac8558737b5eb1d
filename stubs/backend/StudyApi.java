// Stand-in for the app's backend (which can't be had), written from the app's calls: word study and course types, libraries, units.
package backend;

import backend.Store.Category;
import backend.Store.Cls;
import backend.Store.Note;
import backend.Store.Study;
import backend.Store.User;
import backend.Store.Word;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

class StudyApi {

    static void register(BackendServer s) {
        Store st = s.store;

        // ---------------------------------------------------------------- course types, libraries, units
        s.route("/mobile/course/type/list", r -> {
            User u = s.opt(r);
            Category cur = u == null ? null : st.category(u.categoryId);
            List<Object> out = new ArrayList<>();
            for (Store.CourseType t : st.courseTypes) {
                JsonObject o = BackendServer.GSON.toJsonTree(t).getAsJsonObject();
                o.addProperty("check", String.valueOf(cur != null && cur.typeId == t.id));
                o.addProperty("iconPath", s.abs(t.iconPath));
                o.addProperty("selectedIconPath", s.abs(t.selectedIconPath));
                out.add(o);
            }
            return BackendServer.list(out);
        });

        s.route("/mobile/course/category/list", r -> {
            User u = s.opt(r);
            List<Object> out = new ArrayList<>();
            for (Category c : st.categories) {
                if (c.typeId == r.num("typeId", -1)) {
                    out.add(category(c, u));
                }
            }
            return BackendServer.list(BackendServer.page(r, out, 20));
        });

        // the libraries one can choose: those that hold units
        s.route("/mobile/course/category/choose_category_class", r -> {
            User u = s.need(r);
            List<Object> out = new ArrayList<>();
            for (Category c : st.categories) {
                if (c.child == 0) {
                    out.add(category(c, u));
                }
            }
            return BackendServer.list(out);
        });

        s.route("/mobile/course/category/ajax_category_class", r -> {
            User u = s.need(r);
            Category c = st.category(r.num("categoryId", -1));
            if (c == null || c.child != 0) {
                throw BackendServer.fail("没有这个词库。");
            }
            if (u.categoryId != c.id) {
                u.categoryId = c.id;
                u.classId = 0;
            }
            return BackendServer.ok();
        });

        s.route("/mobile/course/cls/choose_class_word", r -> {
            User u = s.need(r);
            if (st.category(u.categoryId) == null) {
                throw BackendServer.fail("9000", "请先选择词库。");
            }
            List<Object> out = new ArrayList<>();
            for (Cls c : st.classes) {
                if (c.categoryId == u.categoryId) {
                    JsonObject o = BackendServer.GSON.toJsonTree(c).getAsJsonObject();
                    o.addProperty("check", String.valueOf(c.id == u.classId));
                    out.add(o);
                }
            }
            return BackendServer.list(out);
        });

        s.route("/mobile/course/cls/ajax_class_word", r -> {
            User u = s.need(r);
            if (st.category(u.categoryId) == null) {
                throw BackendServer.fail("9002", "请先选择词库。");
            }
            Cls c = st.cls(r.num("classId", -1));
            if (c == null || c.categoryId != u.categoryId) {
                throw BackendServer.fail("该课时不在当前词库中。");
            }
            u.classId = c.id;
            return BackendServer.ok();
        });

        // ---------------------------------------------------------------- word study
        BackendServer.Route unitWords = r -> {
            User u = s.need(r);
            List<Object> out = new ArrayList<>();
            for (Word w : unit(st, u)) {
                out.add(word(s, w, u));
            }
            return BackendServer.list(out);
        };
        s.route("/mobile/word/remember/remember_word_list", unitWords);
        s.route("/mobile/word/read/read_word_list", unitWords);

        s.route("/mobile/word/remember/ajax_remember_word", r -> {
            User u = s.need(r);
            Word w = word(st, r);
            for (Study x : st.studies) {
                if (x.kind.equals("studied") && x.userId == u.id && x.wordId == w.id && x.date.equals(Store.today())) {
                    return BackendServer.ok();
                }
            }
            record(st, u, "studied", w.id);
            return BackendServer.ok();
        });

        s.route("/mobile/word/remember/ajax_create_note_data", r -> {
            User u = s.need(r);
            note(st, u, word(st, r));
            return BackendServer.ok();
        });

        s.route("/mobile/word/remember/ajax_remember_word_error", r -> {
            User u = s.need(r);
            Word w = word(st, r);
            record(st, u, "listenError", w.id);
            note(st, u, w);
            return BackendServer.ok();
        });

        s.route("/mobile/word/remember/ajax_remember_error", r -> {
            User u = s.need(r);
            record(st, u, "readError", word(st, r).id);
            return BackendServer.ok();
        });

        s.route("/mobile/word/remember/ajax_remember_time", r -> {
            User u = s.need(r);
            int time = r.num("userTime", -1), totals = r.num("userTotals", -1);
            if (time < 0 || totals < 0) {
                throw BackendServer.fail("学习时间和单词数必须是数字。");
            }
            Study x = record(st, u, "time", 0);
            x.userTime = time;
            x.userTotals = totals;
            x.reportType = r.get("reportType");
            return BackendServer.ok();
        });

        // the unit's words, or the whole library's when no unit is chosen
        s.route("/mobile/word/game/link/ajax_link_word", r -> {
            User u = s.need(r);
            if (st.category(u.categoryId) == null) {
                throw BackendServer.fail("9002", "请先选择词库。");
            }
            JsonObject game = new JsonObject();
            game.addProperty("cateId", u.categoryId);
            game.addProperty("clsId", u.classId);
            com.google.gson.JsonArray list = new com.google.gson.JsonArray();
            for (Word w : st.words) {
                if (u.classId != 0 ? w.classId == u.classId : w.categoryId == u.categoryId) {
                    JsonObject o = new JsonObject();
                    o.addProperty("id", w.id);
                    o.addProperty("name", w.name);
                    o.addProperty("chinese", w.paraphrase);
                    list.add(o);
                }
            }
            if (list.size() == 0) {
                throw BackendServer.fail("当前课时没有单词。");
            }
            game.add("words", list);
            return BackendServer.ok("gameLink", game);
        });

        s.route("/mobile/course/word/xiao/xiao/score/ajax_remember_xiao_xiao_score", r -> {
            User u = s.need(r);
            int score = r.num("topScore", -1), cate = r.num("cateId", -1), cls = r.num("clsId", -1);
            if (score < 0 || st.category(cate) == null) {
                throw BackendServer.fail("成绩数据不正确。");
            }
            for (Study x : st.studies) {
                if (x.kind.equals("game") && x.userId == u.id && x.cateId == cate && x.clsId == cls) {
                    x.topScore = Math.max(x.topScore, score);
                    return BackendServer.ok();
                }
            }
            Study x = record(st, u, "game", 0);
            x.cateId = cate;
            x.clsId = cls;
            x.topScore = score;
            return BackendServer.ok();
        });

        s.route("/mobile/course/word/report/ajax_study_report_total_words", r -> week(st, s.need(r), false));
        s.route("/mobile/course/word/report/ajax_study_report_total_times", r -> week(st, s.need(r), true));

        s.route("/mobile/course/word/note/index", r -> {
            User u = s.need(r);
            List<Object> out = new ArrayList<>();
            for (Note n : st.notes) {
                if (n.userId == u.id) {
                    JsonObject o = BackendServer.GSON.toJsonTree(n).getAsJsonObject();
                    o.addProperty("voicePathEng", s.abs(n.voicePathEng));
                    out.add(o);
                }
            }
            return BackendServer.list(BackendServer.page(r, out, 20));
        });
    }

    /** Words of the user's unit; 9002 without a library, 9000 without a unit. */
    static List<Word> unit(Store st, User u) {
        if (st.category(u.categoryId) == null) {
            throw BackendServer.fail("9002", "请先选择词库。");
        }
        if (st.cls(u.classId) == null) {
            throw BackendServer.fail("9000", "请先选择课时。");
        }
        List<Word> out = new ArrayList<>();
        for (Word w : st.words) {
            if (w.classId == u.classId) {
                out.add(w);
            }
        }
        return out;
    }

    static JsonObject category(Category c, User u) {
        JsonObject o = BackendServer.GSON.toJsonTree(c).getAsJsonObject();
        o.addProperty("check", String.valueOf(u != null && u.categoryId == c.id));
        return o;
    }

    /** A word as CourseWordBean: audio URL on this server, statusFlag "1" when it is in the user's note book. */
    static JsonObject word(BackendServer s, Word w, User u) {
        JsonObject o = BackendServer.GSON.toJsonTree(w).getAsJsonObject();
        o.addProperty("voicePathEng", s.abs(w.voicePathEng));
        o.addProperty("voicePathUsa", s.abs(w.voicePathUsa));
        boolean noted = false;
        for (Note n : s.store.notes) {
            noted |= n.userId == u.id && n.wordId == w.id;
        }
        o.addProperty("statusFlag", noted ? "1" : "0");
        return o;
    }

    static Word word(Store st, BackendServer.Req r) {
        Word w = st.word(r.num("wordId", -1));
        if (w == null) {
            throw BackendServer.fail("没有这个单词。");
        }
        return w;
    }

    static Study record(Store st, User u, String kind, int wordId) {
        Study x = new Study();
        x.userId = u.id;
        x.wordId = wordId;
        x.kind = kind;
        x.date = Store.today();
        st.studies.add(x);
        return x;
    }

    /** Adds the word to the user's note book once. */
    static void note(Store st, User u, Word w) {
        for (Note n : st.notes) {
            if (n.userId == u.id && n.wordId == w.id) {
                return;
            }
        }
        Note n = new Note();
        n.id = st.newId();
        n.wordId = w.id;
        n.userId = u.id;
        n.userName = u.loginName;
        n.wordName = w.name;
        n.paraphrase = w.paraphrase;
        n.symbolEng = w.symbolEng;
        n.voicePathEng = w.voicePathEng;
        st.notes.add(0, n);
    }

    /** Seven days up to today: words (userTotals) or seconds (userTime) of the study sessions. */
    static JsonObject week(Store st, User u, boolean seconds) {
        List<Object> out = new ArrayList<>();
        for (int i = 6; i >= 0; i--) {
            LocalDate d = LocalDate.now().minusDays(i);
            int sum = 0;
            for (Study x : st.studies) {
                if (x.kind.equals("time") && x.userId == u.id && x.date.equals(d.toString())) {
                    sum += seconds ? x.userTime : x.userTotals;
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("key", d.format(DateTimeFormatter.ofPattern("MM-dd")));
            o.addProperty("value", sum);
            out.add(o);
        }
        return BackendServer.list(out);
    }
}
