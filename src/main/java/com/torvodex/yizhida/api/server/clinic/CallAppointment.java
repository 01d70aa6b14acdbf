/*
 * Sends a patient call to queue screens: each valid IP in the logged-in employee's screen list is
 * TCP-probed on port 9000 with a 1-second timeout, and each screen whose port answers gets a
 * direct HTTP GET, built from string resources, on its own thread. The count field tallies
 * finished probes, and when the last one finishes, or at once if no valid IP exists,
 * requestToServer posts the call with a Local flag telling whether any screen answered. The two
 * public methods differ only in the JSON resource used and in the CallType sent. count and local
 * are reset at the start of each call and shared by all of that call's probe callbacks.
 */
package com.torvodex.yizhida.api.server.clinic;

import android.content.Context;
import android.util.Log;
import android.util.Patterns;

import com.torvodex.yizhida.MedicalApplication;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.api.base.ClinicRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.stealthcopter.networktools.PortScan;

import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 叫号：先向局域网内端口开放的叫号屏直接发送请求，全部探测结束后再通知服务器
 */

public class CallAppointment extends ClinicRequest {
    /**
     * Name handed to the base request through getFunctionName.
     */
    private static final String FUNCTION_NAME = "CallAppointment";
    /**
     * Number of probes whose onFinished has run; compared with the valid IP count to find the last
     * one.
     */
    private int count = 0;
    /**
     * Set to true by any probe that finds port 9000 open and sent to the server as Local.
     */
    private boolean local;

    public CallAppointment(Context context) {
        super(context);
    }

    /**
     * Plain call without a call type: passes -1 to requestToServer, which then leaves CallType out
     * of the body.
     */
    public void callAppointment(final int opNO,
                                final int doctorID,
                                final String doctorName,
                                final String patientName,
                                RequestCallBack callBack) {
        // Reset because the previous call's callbacks left count at its IP total and local
        // possibly true.
        count = 0;
        local = false;
        ArrayList<String> ipList = MedicalApplication.sInstance.getLoginEmployee().getScreenIPList();
        final ArrayList<String> usefulIpList = new ArrayList<>();
        if (ipList != null) {
            for (final String ip : ipList) {
                // Only strings matching Android's IP address pattern are kept; host names, blanks
                // and malformed entries are dropped, so they are neither probed nor counted toward
                // the finish total.
                boolean isTrueIp = Patterns.IP_ADDRESS.matcher(ip).matches();
                if (isTrueIp) {
                    usefulIpList.add(ip);
                }
            }
        }
        // With no usable IP the server is called straight away with Local false.
        if (usefulIpList.size() > 0) {
            for (final String ip : usefulIpList){
                Log.d("BaseRequest", "callAppointment: ip=" + ip + " doctorName=" + doctorName);
                try {
                    // One scan per screen on the single port 9000; onResult reports whether that
                    // port is open and onFinished follows when the scan ends.
                    PortScan.onAddress(ip).setTimeOutMillis(1000).setPort(9000).setMethodTCP().doScan(new PortScan.PortListener() {
                        @Override
                        public void onResult(int port, boolean isOpen) {
                            if (isOpen) {
                                // Records that at least one screen answered, so the server request
                                // reports the call as already shown locally.
                                local = true;
                                // The format resource is filled with doctorID, doctorName, opNO
                                // and patientName in that order, then inserted with the screen IP
                                // into the URL resource.
                                String callJson = mContext.getString(R.string.call_json_format, doctorID, doctorName, opNO, patientName);
                                String url = mContext.getString(R.string.call_format, ip, callJson);
                                URL parsedUrl = null;
                                try {
                                    parsedUrl = new URL(url);
                                    // Rebuilding through the multi-argument URI constructor
                                    // percent-encodes characters such as Chinese names, spaces or
                                    // JSON braces in the path and query, which would make a raw
                                    // string URI fail to parse.
                                    final URI uri = new URI(parsedUrl.getProtocol(), null, parsedUrl.getHost(), parsedUrl.getPort(), parsedUrl.getPath(), parsedUrl.getQuery(), null);
                                    // The GET runs on a separate thread so the probe callback
                                    // returns without waiting for the screen; its outcome is only
                                    // logged.
                                    Thread thread = new Thread(new Runnable() {
                                        @Override
                                        public void run() {
                                            HttpClient httpClient = new DefaultHttpClient();
                                            HttpGet httpGet = new HttpGet(uri);
                                            try {
                                                HttpResponse response = httpClient.execute(httpGet);
                                                if (response.getStatusLine().getStatusCode()
                                                        == HttpStatus.SC_OK) {
                                                    Log.e("本地叫号成功", "本地叫号成功");
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            } finally {
                                                // Shutting down the connection manager releases the
                                                // client's connections whether the request succeeded
                                                // or threw.
                                                httpClient.getConnectionManager().shutdown();
                                            }
                                        }
                                    });
                                    thread.start();
                                } catch (MalformedURLException e) {
                                    e.printStackTrace();
                                } catch (URISyntaxException e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        @Override
                        public void onFinished(ArrayList<Integer> openPorts) {
                            boolean last;
                            // Probes finish independently, so the increment and compare happen
                            // under the instance lock to let exactly one callback see the final
                            // count; with three valid IPs, the callback that moves count from 2 to
                            // 3 sends the server request.
                            synchronized (CallAppointment.this) {
                                last = ++count == usefulIpList.size();
                            }

                            if (last) {
                                requestToServer(local, opNO, doctorID, doctorName, patientName, -1, callBack);
                            }
                        }
                    });
                } catch (UnknownHostException e) {
                    e.printStackTrace();
                }
            }
        } else {
            requestToServer(local, opNO, doctorID, doctorName, patientName, -1, callBack);
        }
    }

    /**
     * Same flow as callAppointment, but formats with the call-type resource and sends CallType 1
     * to the server.
     */
    public void callAppointmentAndCallType(final int opNO,
                                           final int doctorID,
                                           final String doctorName,
                                           final String patientName,
                                           RequestCallBack callBack) {
        count = 0;
        local = false;
        ArrayList<String> ipList = MedicalApplication.sInstance.getLoginEmployee().getScreenIPList();
        final ArrayList<String> usefulIpList = new ArrayList<>();
        if (ipList != null) {
            for (final String ip : ipList) {
                boolean isTrueIp = Patterns.IP_ADDRESS.matcher(ip).matches();
                if (isTrueIp) {
                    usefulIpList.add(ip);
                }
            }
        }
        if (usefulIpList.size() > 0) {
            for (final String ip : usefulIpList){
                Log.d("BaseRequest", "callAppointment: ip=" + ip + " doctorName=" + doctorName);
                try {
                    PortScan.onAddress(ip).setTimeOutMillis(1000).setPort(9000).setMethodTCP().doScan(new PortScan.PortListener() {
                        @Override
                        public void onResult(int port, boolean isOpen) {
                            if (isOpen) {
                                local = true;
                                // The trailing 1 fills this resource's extra call-type
                                // placeholder.
                                String callJson = mContext.getString(R.string.call_json_format_call_type, doctorID, doctorName, opNO, patientName,1);
                                String url = mContext.getString(R.string.call_format, ip, callJson);
                                URL parsedUrl = null;
                                try {
                                    parsedUrl = new URL(url);
                                    final URI uri = new URI(parsedUrl.getProtocol(), null, parsedUrl.getHost(), parsedUrl.getPort(), parsedUrl.getPath(), parsedUrl.getQuery(), null);
                                    Thread thread = new Thread(new Runnable() {
                                        @Override
                                        public void run() {
                                            HttpClient httpClient = new DefaultHttpClient();
                                            HttpGet httpGet = new HttpGet(uri);
                                            try {
                                                HttpResponse response = httpClient.execute(httpGet);
                                                if (response.getStatusLine().getStatusCode()
                                                        == HttpStatus.SC_OK) {
                                                    Log.e("本地叫号成功", "本地叫号成功");
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            } finally {
                                                httpClient.getConnectionManager().shutdown();
                                            }
                                        }
                                    });
                                    thread.start();
                                } catch (MalformedURLException e) {
                                    e.printStackTrace();
                                } catch (URISyntaxException e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        @Override
                        public void onFinished(ArrayList<Integer> openPorts) {
                            boolean last;
                            synchronized (CallAppointment.this) {
                                last = ++count == usefulIpList.size();
                            }

                            if (last) {
                                requestToServer(local, opNO, doctorID, doctorName, patientName, 1, callBack);
                            }
                        }
                    });
                } catch (UnknownHostException e) {
                    e.printStackTrace();
                }
            }
        } else {
            requestToServer(local, opNO, doctorID, doctorName, patientName, 1, callBack);
        }
    }

    /**
     * Sets the callback first, builds the JSON query body from the call details and the Local
     * flag, then starts the request through process.
     */
    private void requestToServer(boolean local,
                                 int opNO,
                                 int doctorID,
                                 String doctorName,
                                 String patientName,
                                 int callType,
                                 RequestCallBack back) {
        setRequestCallBack(back);

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("OPNo", opNO);
            jsonObject.put("DoctorID", doctorID);
            jsonObject.put("DoctorName", doctorName);
            jsonObject.put("PatientName", patientName);
            jsonObject.put("Local", local);
            // -1 marks the plain call, so CallType appears only in requests from
            // callAppointmentAndCallType.
            if (callType != -1){
                jsonObject.put("CallType", callType);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        getRequestData().setQueryData(jsonObject.toString());
        process();
    }

    @Override
    protected String getFunctionName() {
        return FUNCTION_NAME;
    }
}
