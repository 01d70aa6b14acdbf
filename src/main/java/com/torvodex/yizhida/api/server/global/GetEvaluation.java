/*
 * Sends a GetEvaluation call through the GlobalRequest base class. request() registers the
 * callback, packs the clinic, provider and billing IDs into a JSON object, stores its text as the
 * query data and only then calls process(). getFunctionName() gives the base class the fixed
 * function name. PhotoQuery is a plain holder of three int fields with getters and setters.
 */
package com.torvodex.yizhida.api.server.global;

import android.content.Context;

import com.torvodex.yizhida.api.base.GlobalRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

public class GetEvaluation extends GlobalRequest {
    private static final String FUNCTION_NAME = "GetEvaluation";

    public GetEvaluation(Context context) {
        super(context);
    }

    /**
     * For IDs 3, 7 and 42 the query string is the JSON object
     * {"ClinicID":3,"ProviderID":7,"BillingID":42}.
     */
    public void request(int clinicID, int providerID, int billingID, RequestCallBack callBack) {
        setRequestCallBack(callBack);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ClinicID", clinicID);
            jsonObject.put("ProviderID", providerID);
            jsonObject.put("BillingID", billingID);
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

    protected class PhotoQuery {
        int PhotoID;
        int PhotoSID;
        int Status;

        public int getPhotoID() {
            return PhotoID;
        }

        public void setPhotoID(int photoID) {
            PhotoID = photoID;
        }

        public int getPhotoSID() {
            return PhotoSID;
        }

        public void setPhotoSID(int photoSID) {
            PhotoSID = photoSID;
        }

        public int getStatus() {
            return Status;
        }

        public void setStatus(int status) {
            Status = status;
        }
    }
}
