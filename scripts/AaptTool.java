/*
 * Builds aapt2 helper files from a committed R.java, an aapt2 resource dump and R.txt files; the
 * first argument picks the mode. committedIds and committedStyleables scan R.java one line at a
 * time with regexes and track the nested class they are in. readRtxt keys R.txt lines the same
 * way, as "class|name". stableIds, verify and libR join these maps on that shared key. verify's
 * return value becomes the process exit code.
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;

/**
 * Build helper for scripts/android-res.sh (aapt2 route).
 *   stable-ids R.java pass1.dump out.txt pkg   aapt2 --stable-ids file: every committed id of R.java, under the
 *                                              real resource name where res defines it (style dots)
 *   verify     R.java R.txt report             fails when a built id or styleable differs from the committed R.java
 *   lib-r      R.txt outDir pkg=aar-R.txt ...  one R class per library package, with the ids of the final R.txt
 */
public class AaptTool {
    /**
     * Arguments are positional in the order of the class comment, and too few of them throws
     * ArrayIndexOutOfBoundsException. The verify case never falls into default, because
     * System.exit does not return. An unknown mode throws with the mode as the message.
     */
    public static void main(String[] a) throws Exception {
        switch (a[0]) {
            case "stable-ids": stableIds(Paths.get(a[1]), Paths.get(a[2]), Paths.get(a[3]), a[4]); break;
            case "lib-r": libR(Paths.get(a[1]), Paths.get(a[2]), Arrays.copyOfRange(a, 3, a.length)); break;
            case "verify": System.exit(verify(Paths.get(a[1]), Paths.get(a[2]), Paths.get(a[3])));
            default: throw new IllegalArgumentException(a[0]);
        }
    }

    /** type|field -> id for the int fields of R.java (styleable excluded). */
    static Map<String, Integer> committedIds(Path rJava) throws IOException {
        // LinkedHashMap keeps R.java order, so the stable-ids file and the verify report list
        // names in that order.
        Map<String, Integer> m = new LinkedHashMap<>();
        // cls holds the last class header seen, so each field is filed under the nested class it
        // follows.
        String cls = null;
        Pattern c = Pattern.compile("public static final class (\\w+)");
        Pattern f = Pattern.compile("public static final int (\\w+) = (0x[0-9a-fA-F]+);");
        for (String line : Files.readAllLines(rJava)) {
            Matcher mc = c.matcher(line);
            if (mc.find()) { cls = mc.group(1); continue; }
            Matcher mf = f.matcher(line);
            // The hex digits are parsed as a long and then narrowed, so values above 0x7fffffff
            // keep their bits as a negative int; 0x7f010001 gives 2130771969. Styleable fields are
            // skipped here because committedStyleables reads them.
            if (mf.find() && !"styleable".equals(cls)) m.put(cls + "|" + mf.group(1), (int) Long.parseLong(mf.group(2).substring(2), 16));
        }
        return m;
    }

    /** "[]name" -> "a,b,c" for styleable arrays and index field -> value, from R.java. */
    static Map<String, String> committedStyleables(Path rJava) throws IOException {
        Map<String, String> m = new LinkedHashMap<>();
        // in is reset on every class header line and is true only for the styleable class, so
        // fields of other classes are skipped.
        boolean in = false;
        Pattern arr = Pattern.compile("public static final int\\[\\] (\\w+) = \\{([^}]*)\\};");
        Pattern idx = Pattern.compile("public static final int (\\w+) = (0x[0-9a-fA-F]+|\\d+);");
        for (String line : Files.readAllLines(rJava)) {
            if (line.contains("public static final class ")) in = line.contains("class styleable");
            if (!in) continue;
            Matcher ma = arr.matcher(line);
            // Arrays get a "[]" prefix so they cannot collide with an index field of the same
            // name, and their values are normalised to decimal text.
            if (ma.find()) { m.put("[]" + ma.group(1), normList(ma.group(2))); continue; }
            Matcher mi = idx.matcher(line);
            // Long.decode accepts both 0x hex and decimal, so 0x3 and 3 are both stored as "3".
            if (mi.find()) m.put(mi.group(1), String.valueOf(Long.decode(mi.group(2))));
        }
        return m;
    }

    /**
     * Turns a comma-separated list of int literals into decimal text with no spaces and skips
     * empty pieces; " 0x7f010001, 0x10 ," gives "2130771969,16" and empty input gives "".
     */
    static String normList(String s) {
        StringJoiner j = new StringJoiner(",");
        for (String p : s.split(",")) if (!p.trim().isEmpty()) j.add(String.valueOf(Long.decode(p.trim())));
        return j.toString();
    }

    /** R.txt lines: "class|name" -> {javaType, class, name, value}. */
    static Map<String, String[]> readRtxt(Path p) throws IOException {
        Map<String, String[]> m = new LinkedHashMap<>();
        for (String line : Files.readAllLines(p)) {
            // The split keeps at most four tokens, so an int[] value with spaces, as in "int[]
            // styleable Foo { 0x1, 0x2 }", stays whole in t[3]. Shorter lines are skipped, and a
            // later duplicate class|name replaces the earlier entry.
            String[] t = line.trim().split(" ", 4);
            if (t.length == 4) m.put(t[1] + "|" + t[2], t);
        }
        return m;
    }

    /**
     * Writes one "pkg:type/name = 0xXXXXXXXX" line per committed id, in the form aapt2 reads from
     * --stable-ids.
     */
    static void stableIds(Path rJava, Path dump, Path out, String pkg) throws IOException {
        Map<String, String> defined = new HashMap<>(); // type|field -> type/realName
        // Captures the type and the entry name from "spec resource" dump lines; the lazy \S+?
        // stops at the first colon after the name.
        Pattern p = Pattern.compile("spec resource 0x[0-9a-f]{8} [^:]+:([^/]+)/(\\S+?):");
        for (String line : Files.readAllLines(dump)) {
            Matcher m = p.matcher(line);
            // R.java field names use underscores where res names have dots, so the key is
            // normalised that way while the value keeps the dotted name; style/Theme.App is keyed
            // style|Theme_App.
            if (m.find()) defined.put(m.group(1) + "|" + m.group(2).replace('.', '_'), m.group(1) + "/" + m.group(2));
        }
        StringBuilder b = new StringBuilder();
        for (Map.Entry<String, Integer> e : committedIds(rJava).entrySet()) {
            // An id whose name res does not define falls back to type/field as spelled in R.java.
            String name = defined.getOrDefault(e.getKey(), e.getKey().replace('|', '/'));
            // %08x prints the int's bits, so a negative int still prints as eight hex digits.
            b.append(String.format("%s:%s = 0x%08x%n", pkg, name, e.getValue()));
        }
        Files.writeString(out, b);
    }

    /**
     * For each pkg=path spec, keeps only the names listed in that library's own R.txt and takes
     * their type and value from the final R.txt.
     */
    static void libR(Path finalRtxt, Path outDir, String[] specs) throws IOException {
        Map<String, String[]> all = readRtxt(finalRtxt);
        for (String spec : specs) {
            String pkg = spec.substring(0, spec.indexOf('='));
            // TreeMap sorts the inner classes by name, so repeated runs write the same source.
            Map<String, List<String>> byClass = new TreeMap<>();
            for (String[] s : readRtxt(Paths.get(spec.substring(spec.indexOf('=') + 1))).values()) {
                // Names the final R.txt lacks are left out of the library's R class.
                String[] v = all.get(s[1] + "|" + s[2]);
                if (v != null) byClass.computeIfAbsent(s[1], k -> new ArrayList<>())
                        .add("public static final " + v[0] + " " + v[2] + " = " + v[3] + ";");
            }
            StringBuilder src = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
            for (Map.Entry<String, List<String>> e : byClass.entrySet()) {
                src.append("  public static final class ").append(e.getKey()).append(" {\n");
                for (String d : e.getValue()) src.append("    ").append(d).append('\n');
                src.append("  }\n");
            }
            // Package dots become directories, so a.b.c is written to outDir/a/b/c/R.java.
            Path out = outDir.resolve(pkg.replace('.', '/')).resolve("R.java");
            Files.createDirectories(out.getParent());
            Files.writeString(out, src.append("}\n"));
        }
    }

    /**
     * Returns 1 when any id or styleable value differs and 0 otherwise. Committed names that are
     * missing from R.txt only go to the report and do not fail the check.
     */
    static int verify(Path rJava, Path finalRtxt, Path report) throws IOException {
        Map<String, String[]> fin = readRtxt(finalRtxt);
        List<String> bad = new ArrayList<>(), undefined = new ArrayList<>();
        for (Map.Entry<String, Integer> e : committedIds(rJava).entrySet()) {
            String[] v = fin.get(e.getKey());
            if (v == null) undefined.add(e.getKey().replace('|', '/'));
            else if ((int) Long.parseLong(v[3].substring(2), 16) != e.getValue())
                bad.add(String.format("%s committed 0x%08x, built %s", e.getKey(), e.getValue(), v[3]));
        }
        for (Map.Entry<String, String> e : committedStyleables(rJava).entrySet()) {
            boolean arr = e.getKey().startsWith("[]");
            String n = arr ? e.getKey().substring(2) : e.getKey();
            // R.txt files both styleable arrays and index fields under the styleable class, so
            // both are looked up as styleable|name.
            String[] v = fin.get("styleable|" + n);
            if (v == null) { undefined.add("styleable/" + n); continue; }
            // R.txt wraps array values in braces; they are stripped so normList yields the same
            // form as the committed side.
            String built = arr ? normList(v[3].replace("{", "").replace("}", "")) : String.valueOf(Long.decode(v[3]));
            if (!built.equals(e.getValue())) bad.add("styleable/" + n + " committed " + e.getValue() + ", built " + built);
        }
        try (PrintWriter w = new PrintWriter(Files.newBufferedWriter(report))) {
            w.printf("# committed R names not defined by the res (%d)%n", undefined.size());
            undefined.forEach(w::println);
            w.printf("# mismatches (%d)%n", bad.size());
            bad.forEach(w::println);
        }
        // Only mismatches go to stderr; undefined names appear only in the report file.
        bad.forEach(s -> System.err.println("MISMATCH " + s));
        return bad.isEmpty() ? 0 : 1;
    }
}
