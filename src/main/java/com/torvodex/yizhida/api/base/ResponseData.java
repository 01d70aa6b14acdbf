/*
 * Holds a server reply as a numeric code, a message and a JSON string body, and turns that body
 * into typed objects using the shared Gson from GsonUtils. Success is judged only by comparing the
 * code with ResponseCode.Normal's value, which isSuccessfully and isSuccess both do.
 */
package com.torvodex.yizhida.api.base;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.torvodex.yizhida.util.GsonUtils;

public class ResponseData {
    public int Code;
    public String Message;
    public String Content;

    /**
     * Code stays -1 until a reply or setCode sets it.
     */
    public ResponseData() {
        Code = -1;
    }

    public int getCode() {
        return Code;
    }

    public boolean isSuccessfully() {
        return Code == ResponseCode.Normal.getValue();
    }

    public void setCode(int code) {
        Code = code;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    /**
     * Returns null when Content is null; otherwise Gson parses Content as clazz, and a malformed
     * body throws Gson's parse exception to the caller.
     */
    public <T> T getContent(Class<? extends T> clazz) {
        Gson gson = GsonUtils.getGson();
        if (Content == null) {
            return null;
        }

        return gson.fromJson(Content, clazz);
    }

    /**
     * Used for generic targets such as lists, where a Class cannot carry the element type; a null
     * token or null Content gives null.
     */
    public <T> T getContent(TypeToken<T> token) {
        if (token == null) {
            return null;
        }

        Gson gson = GsonUtils.getGson();
        if (Content == null) {
            return null;
        }

        return gson.fromJson(Content, token.getType());
    }

    /**
     * Parses the content argument, not the field, yet still returns null whenever the field
     * Content is null; any parse failure is caught and also yields null.
     */
    public <T> T getContent(String content, TypeToken<T> token) {
        if (token == null) {
            return null;
        }

        Gson gson = GsonUtils.getGson();
        if (Content == null) {
            return null;
        }
        try {
            return gson.fromJson(content, token.getType());
        }catch (Exception e){
            return null;
        }
    }

    public boolean isSuccess() {
        return getCode() == ResponseCode.Normal.getValue();
    }

    @Override
    public String toString() {
        return "ResponseData{" +
                "Code=" + Code +
                ", Message='" + Message + '\'' +
                ", Content='" + Content + '\'' +
                '}';
    }
}
