/*
 * Asks the server for an HTML payment page for the top-up amount, using the session's bearer token
 * and locale, and shows it in a WebView with JavaScript enabled. Navigation inside that page goes
 * through MyBrowser. A path containing "success" posts the same amount to the add-money endpoint
 * and closes the screen. Any other navigation sets a "failed" result for the caller. AMOUNT is
 * read once in onCreate and shared by the page request and the credit request.
 */
package com.ixromex.multiserviceoperator.activity.payment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidnetworking.common.ANRequest;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.activity.BaseActivity;
import com.ixromex.multiserviceoperator.activity.wallet.WalletActivity;
import com.ixromex.multiserviceoperator.common.EndPoints;
import com.ixromex.multiserviceoperator.common.MainApplication;
import com.ixromex.multiserviceoperator.common.OnApiCallListeners;
import com.ixromex.multiserviceoperator.models.ModelAddMoney;

import java.util.HashMap;

public class Yoko_webview extends BaseActivity {

    @BindView(R.id.webview)
    public WebView webView;

    public String AMOUNT = "";
    public Handler mHandler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yoko_webview);
        ButterKnife.bind(this);
        mHandler = new Handler();
        // getExtras() returns null when the intent has no extras, so the starting intent must
        // carry them or this line throws a NullPointerException.
        AMOUNT = "" + getIntent().getExtras().getString("TOP_UP_AMOUNT");

        webView.setWebViewClient(new MyBrowser());
        WebSettings webSettings = webView.getSettings();
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setJavaScriptEnabled(true);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        // The endpoint path is appended directly, so the stored base URL must end with a slash.
        String base = getSessionmanager().getBaseUrl();

        HashMap<String, String> map = new HashMap<>();
        map.put("amount", "" + AMOUNT);
        map.put("for", "DRIVER");


        // The tag "YOCO" lets the networking library identify this request.
        ANRequest.PostRequestBuilder request = new ANRequest.PostRequestBuilder(base + "api/driver/yoco-payment").addHeaders("Authorization", "Bearer " + getSessionmanager().getAccessToken()).addHeaders("locale", getSessionmanager().getLocale() + "").setTag("YOCO");
        request.addBodyParameter(map);

        new ANRequest<>(request).getAsString(new StringRequestListener() {
            @Override
            public void onResponse(String response) {
                // With a null base URL, relative links in the returned HTML are not resolved
                // against the server address.
                webView.loadDataWithBaseURL(null, response, "text/html", "UTF-8", null);
            }

            @Override
            public void onError(ANError anError) {
                // On failure only a toast appears; the WebView stays empty and the screen remains
                // open.
                Toast.makeText(Yoko_webview.this, anError + "", Toast.LENGTH_SHORT).show();

            }
        });

    }

    /**
     * Its constructor is private, so only this activity creates it.
     */
    public class MyBrowser extends WebViewClient {
        private MyBrowser() {
        }

        // Credits the wallet when the payment page redirects to a success path; other pages load in place
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // The URL is loaded here and true is returned, so every link is followed inside this
            // WebView and never handed to another app.
            view.loadUrl(url);
            Log.d("URL: ", url);
            if (("" + Uri.parse(url).getPath()).contains("success")) {
                HashMap<String, String> map = new HashMap<>();
                map.put("amount", "" + AMOUNT);
                // Payment method "2" is sent as a literal code and is not read from the page.
                map.put("payment_method", "2");
                map.put("receipt_number", "Test");
                map.put("description", "Test");
                try {
                    getApiManager().postRequest(EndPoints.AddMoneyinWallet, new OnApiCallListeners() {

                        @Override
                        public void onApiParseException(String tag, String msg) {
                            Toast.makeText(Yoko_webview.this, msg + "", Toast.LENGTH_SHORT).show();

                        }

                        @Override
                        public void onError(String tag, ANError error) {
                            Toast.makeText(Yoko_webview.this, error + "", Toast.LENGTH_SHORT).show();


                        }

                        @Override
                        public void onProgress(String tag, String event) {

                        }

                        @Override
                        public void onResultOne(String tag, String response) {

                            ModelAddMoney mapp = MainApplication.getgson().fromJson("" + response,
                                    ModelAddMoney.class);
                            Toast.makeText(Yoko_webview.this, "" + mapp.getMessage(), Toast.LENGTH_SHORT).show();


                            // The wallet screen opens only when the server's reply has status one;
                            // the other callbacks just show a toast.
                            startActivity(new Intent(Yoko_webview.this, WalletActivity.class));
                            finish();

                        }

                        @Override
                        public void onResultZero(String tag, String model) {


                            Toast.makeText(Yoko_webview.this, model + "", Toast.LENGTH_SHORT).show();


                        }
                    }, map);

                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Called right after the request is queued, without waiting for it; the callbacks
                // above still run afterwards and may open the wallet screen.
                finish();
            } else {
                // Set on every navigation that does not match "success", with RESULT_OK plus a
                // "failed" extra; the caller only receives it when this activity finishes.
                Intent resultIntent = new Intent();
                resultIntent.putExtra("failed", "failed");
                setResult(RESULT_OK, resultIntent);

            }

            return true;
        }
    }
}
