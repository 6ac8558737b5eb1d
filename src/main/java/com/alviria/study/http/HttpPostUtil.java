/*
 * Sends a multipart/form-data POST synchronously. The constructor adds the login fields, and
 * callers then add text and file fields. send() writes all text parts in insertion order, then all
 * file parts, then the closing boundary, and reads the whole response into memory. Both maps are
 * LinkedHashMaps, so parts keep the order in which each name was first added, and adding a name
 * again replaces its value in place. Nothing is synchronized, so fill and send an instance from
 * one thread.
 */
package com.alviria.study.http;

import com.alviria.study.AppContext;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 同步的 multipart/form-data 上传（文字参数和文件）。会阻塞，只能在子线程里调用。
 */
public class HttpPostUtil {

    public static final String TAG = "HttpPostUtil";

    /**
     * Fixed when the class is initialized, so every request in this process uses the same
     * boundary.
     */
    private static final String BOUNDARY = "----AlviriaFormBoundary" + System.currentTimeMillis();
    private static final String LINE_END = "\r\n";

    private final String url;
    private final Map<String, String> textParams = new LinkedHashMap<String, String>();
    private final Map<String, File> fileParams = new LinkedHashMap<String, File>();

    /**
     * 先放入登录用户的 unid、apiToken（上传头像、领红包的调用者自己不加），调用者放同名参数时覆盖。
     */
    public HttpPostUtil(String url) {
        this.url = url;
        textParams.put("unid", AppContext.getUnid() + "");
        textParams.put("apiToken", AppContext.getApiToken());
    }

    public void addTextParameter(String name, String value) {
        // A null value is stored as an empty string, so the part body never holds the text null.
        textParams.put(name, value == null ? "" : value);
    }

    public void addFileParameter(String name, File value) {
        fileParams.put(name, value);
    }

    /**
     * 发送请求，返回服务器响应的字节。非 2xx 响应和网络错误都抛出异常。
     */
    public byte[] send() throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(HttpParams.rewriteUrl(url)).openConnection();
        try {
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setDoInput(true);
            conn.setUseCaches(false);
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(30000);
            conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + BOUNDARY);

            DataOutputStream out = new DataOutputStream(conn.getOutputStream());
            for (Map.Entry<String, String> entry : textParams.entrySet()) {
                out.write(("--" + BOUNDARY + LINE_END
                        + "Content-Disposition: form-data; name=\"" + entry.getKey() + "\"" + LINE_END
                        + "Content-Type: text/plain; charset=UTF-8" + LINE_END + LINE_END
                        + entry.getValue() + LINE_END).getBytes("UTF-8"));
            }
            for (Map.Entry<String, File> entry : fileParams.entrySet()) {
                File file = entry.getValue();
                // The MIME type is guessed from the file name's extension; an unknown extension
                // falls back to application/octet-stream.
                String type = URLConnection.guessContentTypeFromName(file.getName());
                out.write(("--" + BOUNDARY + LINE_END
                        + "Content-Disposition: form-data; name=\"" + entry.getKey() + "\"; filename=\"" + file.getName() + "\"" + LINE_END
                        + "Content-Type: " + (type == null ? "application/octet-stream" : type) + LINE_END + LINE_END).getBytes("UTF-8"));
                // copy closes the file stream once its bytes are written, so each file is opened
                // and closed within its own part.
                copy(new FileInputStream(file), out);
                out.write(LINE_END.getBytes("UTF-8"));
            }
            // The final delimiter carries two trailing hyphens; without it the server cannot tell
            // where the last part ends.
            out.write(("--" + BOUNDARY + "--" + LINE_END).getBytes("UTF-8"));
            out.flush();
            out.close();

            // 响应码 >= 400 时 getInputStream 抛出 IOException，由调用者的 catch 处理
            ByteArrayOutputStream result = new ByteArrayOutputStream();
            copy(conn.getInputStream(), result);
            return result.toByteArray();
        } finally {
            // Runs on success and on exception, after the body has been fully read or the request
            // has failed.
            conn.disconnect();
        }
    }

    /** 把 in 的全部字节写入 out，然后关闭 in。 */
    private static void copy(InputStream in, OutputStream out) throws IOException {
        try {
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        } finally {
            in.close();
        }
    }
}
