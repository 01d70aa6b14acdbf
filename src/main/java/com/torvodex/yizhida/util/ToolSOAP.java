/*
 * Sends SOAP 1.0 requests to a web service over HTTP or HTTPS with ksoap2 and reports the outcome
 * through a callback. Each call builds a request object from the string parameters, wraps it in an
 * envelope marked for .NET, and runs the network call on a shared thread pool. The result is
 * posted back through a Handler created on the calling thread, so callers need a thread with a
 * Looper, such as the main thread.
 */
package com.torvodex.yizhida.util;

import android.os.Handler;
import android.os.Message;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.ksoap2.transport.HttpsTransportSE;

/**
 * Soap访问Web Service工具类.
 */
public class ToolSOAP {

    /**
     * Both call methods share this pool, so at most three requests run at once and later ones wait
     * in its queue.
     */
    private static final ExecutorService executorService = Executors.newFixedThreadPool(3);

    /**
     * Web Service返回值回调
     */
    public interface WebServiceCallBack {

        /**
         * Web Service返回成功
         *
         * @param object 返回值
         */
        void onSucced(SoapObject object);

        /**
         * @param errorMessage 失败原因
         */
        void onFailure(String errorMessage);
    }

    public static void callHttpService(String url, String namespace, String methodName, HashMap<String, String> map,
                                       WebServiceCallBack webServiceCallBack) {
        //配置Soap地址
        final String serviceAddress = url;

        //配置NAMESPACE
        final String NAMESPACE = namespace;

        //配置METHOD，这是请求方法名
        final String METHOD_NAME = methodName;

        final HttpTransportSE httpTransportSE = new HttpTransportSE(serviceAddress);
        final SoapObject object = new SoapObject(NAMESPACE, METHOD_NAME);

        // A null map sends a request with no parameters.
        if (map != null) {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                object.addProperty(entry.getKey(), entry.getValue());
            }
        }

        final SoapSerializationEnvelope soapEnvelope =
                new SoapSerializationEnvelope(SoapEnvelope.VER10);
        soapEnvelope.setOutputSoapObject(object);
        // Marks the envelope for a .NET service, which changes how ksoap2 writes the parameters.
        soapEnvelope.dotNet = true;
        httpTransportSE.debug = true;

        // Bound to the calling thread's Looper, so the callback runs on that thread; what is 0 for
        // success and 1 for failure.
        final Handler mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);

                if (msg.what == 0) {
                    webServiceCallBack.onSucced((SoapObject) msg.obj);
                } else {
                    webServiceCallBack.onFailure((String) msg.obj);
                }

            }
        };

        executorService.submit(new Runnable() {
            @Override
            public void run() {
                // The message is obtained from the handler, so sendMessage delivers it back to
                // that same handler.
                Message m = mHandler.obtainMessage();
                try {
                    httpTransportSE.call(NAMESPACE + METHOD_NAME, soapEnvelope);

                    SoapObject result = null;
                    // When there is no response value, result stays null and onSucced receives
                    // null; otherwise the whole response body is passed, not just the return
                    // value.
                    if (soapEnvelope.getResponse() != null) {
                        // 接收方法返回值
                        result = (SoapObject) soapEnvelope.bodyIn;
                    }

                    m.what = 0;
                    m.obj = result;
                } catch (Exception e) {
                    m.what = 1;
                    // The exception message can be null, so onFailure may receive null.
                    m.obj = e.getMessage();
                }
                mHandler.sendMessage(m);
            }
        });
    }

    /**
     * Unlike the HTTP variant, the caller supplies the SOAP action and the service path
     * explicitly.
     */
    public static void callHttpsService(String url, String namespace, String methodName, String path, String action,
                                        Map<String, String> map, WebServiceCallBack webServiceCallBack) {
        //配置NAMESPACE
        final String NAMESPACE = namespace;

        //配置METHOD，这是请求方法名
        final String METHOD_NAME = methodName;

        final SoapObject object = new SoapObject(NAMESPACE, METHOD_NAME);

        if (map != null) {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                object.addProperty(entry.getKey(), entry.getValue());
            }
        }

        final SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER10);
        envelope.bodyOut = object;
        envelope.dotNet = true;
        envelope.setOutputSoapObject(object);

        // Here url is used as the host name and path as the file part; the port is fixed at 443
        // and the timeout at 5000 ms.
        final HttpsTransportSE transport = new HttpsTransportSE(url, 443, path, 5000);

        final Handler mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);

                if (msg.what == 0) {
                    webServiceCallBack.onSucced((SoapObject) msg.obj);
                } else {
                    webServiceCallBack.onFailure((String) msg.obj);
                }

            }
        };

        executorService.submit(new Runnable() {
            @Override
            public void run() {

                Message m = mHandler.obtainMessage();
                try {
                    transport.call(action, envelope);

                    SoapObject result = null;
                    if (envelope.getResponse() != null) {
                        // 接收方法返回值
                        result = (SoapObject) envelope.bodyIn;
                    }

                    m.what = 0;
                    m.obj = result;
                } catch (Exception e) {
                    // Only this HTTPS path prints the stack trace before reporting the failure.
                    e.printStackTrace();
                    m.what = 1;
                    m.obj = e.getMessage();
                }
                mHandler.sendMessage(m);
            }
        });
    }
}
