/*
 * Holds the fields of one push message: a toast flag, an integer business type, a business JSON
 * string, a title and a content text. Instances come from the static factory, which reads a JSON
 * string key by key into a new object.
 */
package com.daltetia.tiezhu.model;

import org.json.JSONException;
import org.json.JSONObject;

public class Push {
    private boolean isToast;
    private int bizType;
    private String bizJson;
    private String title;
    private String content;

    public boolean isToast() {
        return isToast;
    }

    public void setToast(boolean toast) {
        isToast = toast;
    }

    public int getBizType() {
        return bizType;
    }

    public void setBizType(int bizType) {
        this.bizType = bizType;
    }

    public String getBizJson() {
        return bizJson;
    }

    public void setBizJson(String bizJson) {
        this.bizJson = bizJson;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Missing keys fall back to the org.json opt defaults: false, 0 and "" for the string fields.
     * Malformed JSON is caught and its stack trace printed, and the object is still returned. In
     * that case the flag is false, the type is 0 and the three strings stay null, so callers must
     * handle null text.
     */
    public static Push getData(String str) {
        Push push = new Push();
        try {
            JSONObject mJSONObject = new JSONObject(str);
            push.setToast(mJSONObject.optBoolean("isToast"));
            push.setBizType(mJSONObject.optInt("bizType"));
            push.setBizJson(mJSONObject.optString("bizJson"));
            push.setTitle(mJSONObject.optString("title"));
            push.setContent(mJSONObject.optString("content"));
        } catch (JSONException mJSONException) {
            mJSONException.printStackTrace();
        }
        return push;
    }
}
