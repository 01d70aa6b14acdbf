/*
 * Base for HTTP POST API calls: a subclass supplies the URL, business code and function name, and
 * process (async) or pocessSync (blocking) sends the request. Both paths build the body in
 * createRequestEntity, which stamps the shared RequestData with culture, timestamp, platform,
 * device and employee details, signs it with appSign, turns it into JSON and may encrypt and
 * URL-encode it. Async responses go to the inner handler, which reverses the encoding, parses
 * ResponseData and forwards it to the RequestCallBack; code 256 logs the user out instead. Both
 * HTTP clients are built lazily and kept per instance.
 */
package com.torvodex.yizhida.api.base;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.TextHttpResponseHandler;
import com.torvodex.yizhida.activity.login.LoginActivity;
import com.torvodex.yizhida.api.MdgAppliction;
import com.torvodex.yizhida.api.utils.DeviceUtils;
import com.torvodex.yizhida.api.utils.Encrypt;
import com.torvodex.yizhida.bean.Employee;
import com.torvodex.yizhida.eventbus.LogoutOrSwitchAccountEvent;
import com.torvodex.yizhida.util.AppManager;
import com.torvodex.yizhida.util.GsonUtils;
import com.torvodex.yizhida.util.MD5Util;
import com.torvodex.yizhida.util.PreferenceUtils;
import com.torvodex.yizhida.util.StringUtils;
import com.torvodex.yizhida.util.ToolNetwork;
import com.socks.library.KLog;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.Comparator;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.HttpVersion;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.greenrobot.eventbus.EventBus;

public abstract class BaseRequest {
    protected Context mContext;
    /**
     * Async timeout in milliseconds, 1000 * 60 = 60,000, passed to AsyncHttpClient.setTimeout; the
     * blocking client uses its own 10-second limits.
     */
    private static final int TIME_OUT = 1000 * 60; // 1分钟

    /**
     * Reused by every call on this instance: createRequestEntity overwrites the common fields each
     * time, while fields it does not touch, such as the version, keep whatever was set through
     * getRequestData.
     */
    private RequestData requestData = new RequestData();
    private AsyncHttpClient mAsyncHttpClient;
    private HttpClient mHttpClient;
    /**
     * One handler per request object, so its encrypt flag is whatever the latest process call set.
     */
    private BaseTextHttpResponseHandler mTextHttpResponseHandler;
    private RequestCallBack mCallBack;
    protected static final String TAG = "BaseRequest";

    public BaseRequest(Context context) {
        // The application context is kept so a request never holds an Activity; this is also why
        // the login screen is started with FLAG_ACTIVITY_NEW_TASK.
        mContext = context.getApplicationContext();
        mTextHttpResponseHandler = new BaseTextHttpResponseHandler();
    }

    protected void process() {
        process(true);
    }

    protected void process(boolean encrypt) {
        // When offline, only a toast is shown and no callback method runs, not even onStart or
        // onFinish.
        if (!ToolNetwork.isNetworkConnected(mContext)) {
            Toast.makeText(mContext,
                    "当前网络不可用，请先检查网络设置", Toast.LENGTH_SHORT).show();
            return;
        }

        // Set before posting so the handler knows whether to URL-decode and decrypt the response
        // body.
        mTextHttpResponseHandler.setEncrypt(encrypt);

        StringEntity entity = createRequestEntity(encrypt);
        if (entity == null) {
            Log.e(TAG, "new StringEntity failed !");
            return;
        }
        String url = getUrl();
        System.out.println("url =================== " + url);
        getAsyncHttpClient().post(mContext, getUrl(), entity,
                "application/x-www-form-urlencoded",
                mTextHttpResponseHandler);
    }

    /**
     * Blocking variant that does network I/O on the calling thread. Returns null when offline,
     * when the entity can't be built or when any exception is thrown, and a ResponseData with code
     * -1 for a non-200 status. It bypasses the handler, so code 256 does not trigger a logout
     * here.
     */
    protected ResponseData pocessSync(boolean encrypt) {
        if (!ToolNetwork.isNetworkConnected(mContext)) {
            // A Toast needs a Looper thread and this method may run on a worker, so the toast is
            // posted to the main looper.
            new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(mContext, "请连接网络", Toast.LENGTH_SHORT).show());
            return null;
        }

        StringEntity entity = createRequestEntity(encrypt);
        if (entity == null) {
            Log.e(TAG, "new StringEntity failed !");
            return null;
        }
        HttpClient httpClient = getSyncHttpClient();
        HttpPost post = new HttpPost(getUrl());
        HttpResponse response = null;
        post.setEntity(entity);
        post.setHeader("Content-Type",
                "application/x-www-form-urlencoded; charset=UTF-8");
        post.setHeader(
                "User-Agent",
                "Mozilla/5.0 (Windows NT 6.1) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/31.0.1650.63");

        ResponseData response_data = null;
        try {
            // If getSyncHttpClient returned null, execute throws here and the catch turns that
            // into a null result.
            response = httpClient.execute(post);
            HttpEntity resEntity = response.getEntity();
            String charset = EntityUtils.getContentCharSet(resEntity);
            Log.i(TAG, "charset：" + charset);
            Log.i(TAG, "response status: " + response.getStatusLine());

            if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
                String str = EntityUtils.toString(resEntity);
                if (encrypt) {
                    // Reverse of the request encoding: URL-decode first, then decrypt.
                    str = Encrypt.decrypt(URLDecoder.decode(str, "UTF-8"));
                    KLog.d("=========================返回====================================");
                    KLog.d(str);
                    KLog.d("=================================================================");
                }
                response_data = GsonUtils.getGson().fromJson(str, ResponseData.class);
            } else {
                response_data = new ResponseData();
                response_data.setCode(-1);
                // Consuming the body releases the connection back to the pooled connection
                // manager.
                resEntity.consumeContent();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return response_data;
    }

    /**
     * Fills the shared RequestData, signs it and wraps the result as the POST body; returns null
     * only if the StringEntity can't be created.
     */
    private StringEntity createRequestEntity(boolean encrypt) {
        if (requestData == null) {
            requestData = getRequestData();
        }
        requestData.setCulture(DeviceUtils.getLanguage(mContext));
        requestData.setBusinessCode(getBusinessCode());
        requestData.setFunctionName(getFunctionName());
        // Integer division drops the milliseconds, e.g. 1500000123456 ms becomes 1500000123.
        requestData.setActionTimeSpan(System.currentTimeMillis() / 1000); // 秒钟级别的时间戳, 以1970年1月1日0点开始计时
        requestData.setPlatform(getPlatform());

        String serviceToken = "";
        // Device and employee details come from the application only when it extends
        // MdgAppliction; otherwise those fields keep their earlier values and the token stays
        // empty.
        if (mContext.getApplicationContext() instanceof MdgAppliction) {
            MdgAppliction app = (MdgAppliction) mContext.getApplicationContext();
            requestData.setDeviceID(app.getDeviceId());

            Employee emp = app.getLoginEmployee();
            // With no logged-in employee the token is sent empty and the employee and clinic IDs
            // keep their earlier values.
            if (emp != null) {
                serviceToken = emp.getServiceToken();
                requestData.setEmployeeID(emp.getEmployeeID());
                requestData.setClinicID(emp.getClinicID());
            }
        }

        requestData.setServiceToken(serviceToken);
        // The sign is computed before it is stored, so every field set above is part of the hash
        // but the sign field itself is not.
        String sign = appSign(requestData);
        requestData.setSign(sign);
        KLog.d("=========================请求开始====================================");
        String postString = GsonUtils.getGson().toJson(requestData);
        KLog.d("---------------------------下面未加密----------------------------------");
        String querydata = requestData.getQueryData();
        KLog.w("请求接口 : " + getFunctionName() + " 的QueryData : \n" + querydata + "\n");
        // The JSON is encrypted, then URL-encoded; the response path undoes these in reverse
        // order. If either step throws, the exception is logged and postString is sent as it
        // stands at that point.
        if (encrypt) {
            try {
                postString = Encrypt.encrypt(postString);
                postString = URLEncoder.encode(postString, "UTF-8");
                KLog.d("---------------------------下面是加密----------------------------------");
                KLog.w("请求接口 : " + getFunctionName() + " 加密后的postString : \n" + postString + "\n");
            } catch (Exception e) {
                e.printStackTrace();
                Log.i(TAG, "encrypt exception", e);
            }
        }
        StringEntity entity = null;
        try {
            entity = new StringEntity(postString, HTTP.UTF_8);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        KLog.d("=========================请求结束====================================");
        return entity;
    }

    private void saveLogMsg(String content, String filename) {
        try (FileOutputStream fos = mContext.openFileOutput(filename, Context.MODE_PRIVATE)) {
            fos.write(content.getBytes());
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Platform value sent and signed with every request: 1 (ANDROID_PHONE) unless a subclass
     * overrides this.
     */
    public int getPlatform() {
        return PlatformType.ANDROID_PHONE.value();
    }

    protected abstract String getUrl();

    protected abstract int getBusinessCode();

    protected abstract String getFunctionName();

    /**
     * Builds the request signature: the ten fields below go into a map sorted by key, each key is
     * followed by its value in that order, a fixed suffix is added and the MD5 of the whole string
     * is returned.
     */
    protected String appSign(RequestData requestData) {
        // Case-insensitive ordering gives ActionTimeSpan, BusinessCode, ClinicID, Culture,
        // DeviceID, EmployeeID, FunctionName, Platform, ServiceToken, Version.
        Map<String, String> signMap = new TreeMap<String, String>(
                new Comparator<String>() {

                    @Override
                    public int compare(String object1, String object2) {
                        return object1.compareToIgnoreCase(object2);
                    }
                });

        signMap.put("Version", String.valueOf(requestData.getVersion()));
        signMap.put("Culture", requestData.getCulture());
        signMap.put("Platform", String.valueOf(requestData.getPlatform()));
        signMap.put("BusinessCode", String.valueOf(requestData.getBusinessCode()));
        signMap.put("FunctionName", requestData.getFunctionName());
        signMap.put("DeviceID", String.valueOf(requestData.getDeviceID()));
        signMap.put("ClinicID",  String.valueOf(requestData.getClinicID()));
        signMap.put("EmployeeID", String.valueOf(requestData.getEmployeeID()));
        signMap.put("ServiceToken", requestData.getServiceToken());
        signMap.put("ActionTimeSpan", String.valueOf(requestData.getActionTimeSpan()));

		//参数排序
        Iterator<String> keys = signMap.keySet().iterator();
        StringBuffer vlaueStr = new StringBuffer();
        while (keys.hasNext()) {
            String key = keys.next();
            // Key and value are joined with no separator, e.g. a timestamp of 1500000123 makes the
            // string begin ActionTimeSpan1500000123BusinessCode.
            vlaueStr.append(key).append(signMap.get(key));
        }

        // The suffix is added after the last pair, just before hashing.
        vlaueStr.append("<SIGN_SALT>");
        return MD5Util.MD5(vlaueStr.toString());
    }

    public RequestData getRequestData() {
        return requestData;
    }

    public void setRequestData(RequestData requestData) {
        this.requestData = requestData;
    }

    /**
     * Created once per instance; if building the SSL factory throws, the client keeps its default
     * SSL setup but still gets the 60-second timeout.
     */
    protected AsyncHttpClient getAsyncHttpClient() {
        if (null == mAsyncHttpClient) {
            mAsyncHttpClient = new AsyncHttpClient();

            try {
                KeyStore localKeyStore = KeyStore.getInstance(KeyStore.getDefaultType());
                // load(null, null) initialises an empty key store, which is then handed to
                // BaseSSLSocketFactory.
                localKeyStore.load(null, null);
                SSLSocketFactory localSocketFactory = new BaseSSLSocketFactory(
                        localKeyStore);
                localSocketFactory
                        .setHostnameVerifier(SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);
                mAsyncHttpClient.setSSLSocketFactory(localSocketFactory);
            } catch (KeyStoreException e) {
                e.printStackTrace();
            } catch (UnrecoverableKeyException e) {
                e.printStackTrace();
            } catch (CertificateException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            } catch (KeyManagementException e) {
                e.printStackTrace();
            }
            mAsyncHttpClient.setTimeout(TIME_OUT);
        }
        return mAsyncHttpClient;
    }

    /**
     * Lazily built blocking client with 10-second pool, connect and read timeouts; if any setup
     * step throws, mHttpClient stays null, null is returned and the next call tries again.
     */
    protected HttpClient getSyncHttpClient() {
        if (null == mHttpClient) {
            try {
                KeyStore trustStore = KeyStore.getInstance(KeyStore
                        .getDefaultType());
                trustStore.load(null, null);
                SSLSocketFactory sf = new BaseSSLSocketFactory(trustStore);
                sf.setHostnameVerifier(SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);

                final BasicHttpParams params = new BasicHttpParams();
                HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
                // Default charset only for entities that declare none; the request body itself is
                // built as UTF-8.
                HttpProtocolParams.setContentCharset(params, HTTP.ISO_8859_1);
                HttpProtocolParams.setUseExpectContinue(params, true);

                ConnManagerParams.setTimeout(params, 10000);
                HttpConnectionParams.setConnectionTimeout(params, 10000);
                HttpConnectionParams.setSoTimeout(params, 10000);

                SchemeRegistry schemeRegistry = new SchemeRegistry();
                // Plain http goes through port 80 and https through port 443 with the custom
                // socket factory.
                schemeRegistry.register(new Scheme("http",
                        PlainSocketFactory.getSocketFactory(), 80));
                schemeRegistry
                        .register(new Scheme("https", sf, 443));

                // A thread-safe connection manager lets one client serve calls from several
                // threads.
                ThreadSafeClientConnManager ccm = new ThreadSafeClientConnManager(
                        params, schemeRegistry);
                mHttpClient = new DefaultHttpClient(ccm, params);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return mHttpClient;
    }

    /**
     * Relays loopj events to the request's RequestCallBack, looking it up at each event so a
     * callback set after process still receives them; with no callback, events are only logged or
     * dropped.
     */
    private class BaseTextHttpResponseHandler extends TextHttpResponseHandler {
        private boolean encrypt;

        @Override
        public void onStart() {
            RequestCallBack callback = getRequestCallBack();
            if (callback == null) {
                return;
            }
            callback.onStart();
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, String res, Throwable t) {
            KLog.e("接口请求失败 onFailure: ", t);
            KLog.e("接口请求失败 statusCode: ", statusCode + "");
            KLog.e("接口请求失败 responseString: ", res + "");
            KLog.e("接口请求失败 Header: ", headers + "");
            RequestCallBack callback = getRequestCallBack();
            if (callback == null) {
                return;
            }
            callback.onFailure(statusCode, headers, res, t);
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, String responseString) {
            RequestCallBack callback = getRequestCallBack();
            Log.d(TAG, "接口请求成功 callback=" + callback + " onSuccess: " + responseString);
            if (callback == null) {
                return;
            }
            ResponseData responseData = null;
            try {
                if (encrypt) {
                    responseString = URLDecoder.decode(responseString, "UTF-8");
                    responseString = Encrypt.decrypt(responseString);
                }
                // An empty body ends here: the callback's onSuccess is not called, though onFinish
                // still runs.
                if (StringUtils.isEmpty(responseString)) {
                    KLog.e("服务器返回空的string");
                    return;
                }
                responseData = GsonUtils.getGson().fromJson(responseString, ResponseData.class);
            } catch (Exception e) {//若解析json出错,就new 一个,不影响后续解析
                KLog.e("responseString是 : " + responseString);
                KLog.e("解析请求回来的JSON数据出错!!!!!");
                e.printStackTrace();
                String failJson = "{\"Code\" :-1,\"Message\" :null,\"Content\" : null}";
                responseData = GsonUtils.getGson().fromJson(failJson, ResponseData.class);
            }
            KLog.e("请求接口=" + getFunctionName() + "返回的json\n{\"Code\" :" +
                    responseData.getCode() + ",\"Message\" :" + responseData.getMessage() +
                    ",\"Content\" : " + responseData.getContent() + "}\n");

            if (responseData != null) {
                // Code 256 logs the user out: it stores loginStatus 2, clears the saved password,
                // closes every activity, posts LogoutOrSwitchAccountEvent and opens LoginActivity
                // with clear=true, and the callback's onSuccess is skipped.
                if (responseData.getCode() == 256) {
                    PreferenceUtils.setPrefInt(mContext, "loginStatus", 2);
                    PreferenceUtils.setPrefString(mContext, "password", "");

                    //清理activity栈
                    AppManager.getAppManager().finishAllActivity();
                    LogoutOrSwitchAccountEvent event = new LogoutOrSwitchAccountEvent();
                    EventBus.getDefault().post(event);
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    // Needed because mContext is the application context, not an Activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("clear", true);
                    mContext.startActivity(intent);
                    return;
                } else if (responseData.getCode() == 28) {
                }
                callback.onSuccess(responseData);
            }
        }

        @Override
        public void onFinish() {
            RequestCallBack callback = getRequestCallBack();
            if (callback == null) {
                return;
            }
            callback.onFinish();
        }

        /**
         * @param encrypt the encrypt to set
         */
        public void setEncrypt(boolean encrypt) {
            this.encrypt = encrypt;
        }
    }

    public RequestCallBack getRequestCallBack() {
        return mCallBack;
    }

    /**
     * Can be replaced at any time; the handler reads it when each event fires.
     */
    public void setRequestCallBack(RequestCallBack mCallBack) {
        this.mCallBack = mCallBack;
    }

    /**
     * 拼接请求所需要的QueryData
     */
    public static class QueryDataBuilder {
        JsonObject jsonObj;
        public QueryDataBuilder() {
            jsonObj = new JsonObject();
        }

        /**
         * Adds a string property and returns the builder for chaining; a repeated name replaces
         * the earlier value.
         */
        public QueryDataBuilder putData(String name, String value) {
            jsonObj.addProperty(name, value);
            return this;
        }

        /**
         * Serialises the properties added so far, e.g. putData("a","1").putData("b","2") gives
         * {"a":"1","b":"2"}.
         */
        public String create() {
            return jsonObj.toString();
        }

    }
}
