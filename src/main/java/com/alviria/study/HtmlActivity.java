/*
 * Shows a web page from the "url" extra in a WebView, with the page's own title in the title bar.
 * Before loading, the unid, the API token, the app name and the "id" extra are added through
 * HttpParams.makeURL and then passed through HttpParams.rewriteUrl. http and https links stay
 * inside the WebView; links with other schemes go to the system. A JavaScript object named jsObj
 * is added to the page.
 */
package com.alviria.study;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.alviria.study.http.HttpParams;

import java.util.HashMap;

public class HtmlActivity extends BaseActivity implements View.OnClickListener {
    private WebView wv;
    private TextView titleTv;
    private ImageView backIv;
    /**
     * Holds the full request URL with the session parameters; onCreate sets it before initView
     * loads it.
     */
    private String url = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_html);
        HashMap<String, String> pamams = new HashMap<>();
        pamams.put("unid", AppContext.getUnid() + "");
        pamams.put("apiToken", AppContext.getApiToken());
        pamams.put("app_name", getString(R.string.app_name));
        pamams.put("id",getIntent().getStringExtra("id"));
        url = HttpParams.rewriteUrl(HttpParams.makeURL(getIntent().getStringExtra("url"), pamams));
        // the full URL carries the api token, so only the base URL is logged
        Log.d("html", getIntent().getStringExtra("url"));
        initView();
    }

    private void initView() {
        backIv = findViewById(R.id.title_left_iv);
        backIv.setOnClickListener(this);
        titleTv = findViewById(R.id.title_name_tv);
        wv = findViewById(R.id.content_wv);
        wv.setLayerType(View.LAYER_TYPE_HARDWARE, null);    // 设置硬件加速
        //设置参数
        WebSettings settings = wv.getSettings();
        settings.setDomStorageEnabled(true);                // 设置是否允许DOM存储
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);    // 设置缓存模式
        settings.setJavaScriptEnabled(true);                // 设置是否允许执行JS
        settings.setJavaScriptCanOpenWindowsAutomatically(false); // 设置是否自动打开窗口
        settings.setUseWideViewPort(true);                  // 设置是否使用WideViewport
        settings.setLoadWithOverviewMode(true);             // 设置是否适配全屏
        // 页面标题显示到标题栏
        WebChromeClient myWebChromeClient = new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Each time the page reports a title, it replaces the text in the title bar.
                titleTv.setText(title);
            }
        };
        //加载地址
        wv.setWebChromeClient(myWebChromeClient);
        wv.loadUrl(url);
        // The client is set right after loadUrl on the same thread, so it is in place before the
        // page's callbacks are delivered.
        wv.setWebViewClient(new WebViewClient(){
            @Override
            public void onReceivedError(WebView view, int errorCode, String description,
                                        String failingUrl) {
                Log.e("WebViewError", "Error: " + description);
            }
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView load web links itself.
                if (url.startsWith("http:") || url.startsWith("https:") ) {
                    return false;
                }
                // Otherwise allow the OS to handle it
                try {
                    // Any other scheme is handed to an ACTION_VIEW intent. If no app can open it,
                    // the exception is caught and the tap does nothing; true stops the WebView
                    // from trying to load the link.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                } catch (Exception e) {

                }
                return true;
            }
        });
        // Page scripts reach this object as jsObj, and only its @JavascriptInterface methods can
        // be called from JavaScript.
        wv.addJavascriptInterface(getHtmlObject(),"jsObj");
    }

    private Object getHtmlObject() {
        Object insertObj = new Object() {
            @JavascriptInterface
            public void entryVipActivity(){
            }
        };
        return insertObj;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left_iv:
                finish();
                break;
        }
    }
}
