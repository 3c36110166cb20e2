/*
 * Collects what NXToyRequestPostman needs for one call: method, header map, body map, result class
 * and a path appended to the bolt server's base URL. getURL looks up that base in
 * NXPApplicationConfigManager on every call, so the URL follows the config at send time. The body
 * becomes JSON only when getMessageBody runs.
 */
package com.callalin.core.requestpostman.request;

import com.callalin.core.android.NXPApplicationConfigInterface;
import com.callalin.core.android.NXPApplicationConfigManager;
import com.callalin.core.requestpostman.constants.NXToyCryptoType;
import com.callalin.core.requestpostman.constants.NXToyRequestMethod;
import com.callalin.core.requestpostman.result.NXToyResult;
import com.callalin.core.util.NXJsonUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * A request to the bolt server, whose URL comes from the application config; subclasses set the
 * method, path, body and result class, and NXToyRequestPostman sends it.
 */
public class NXToyBoltRequest {

    protected NXToyCryptoType encryptType = NXToyCryptoType.COMMON;
    protected NXToyCryptoType decryptType = NXToyCryptoType.COMMON;

    private NXToyRequestMethod method = NXToyRequestMethod.POST;
    private String path = "";
    private final Map<String, String> requestHeader = new HashMap<>();
    private Map<String, Object> messageBody = new HashMap<>();
    private Class<? extends NXToyResult> resultClass = NXToyResult.class;

    public void setMethod(NXToyRequestMethod method) {
        this.method = method;
    }

    /**
     * Appends rather than replaces, so calls with "/a" and then "/b" give the path "/a/b".
     */
    public void addPathToHttpURL(String path) {
        this.path += path;
    }

    /**
     * The header map starts empty, so without this call no Content-Type is sent; calling it twice
     * only rewrites the same entry.
     */
    public void setRequestHeader() {
        requestHeader.put("Content-Type", "application/json; charset=utf-8");
    }

    /**
     * Keeps the caller's map itself, so later changes to that map appear in the body that is sent.
     */
    public void setMessageBody(Map<String, Object> messageBody) {
        this.messageBody = messageBody;
    }

    public void setResultClass(Class<? extends NXToyResult> resultClass) {
        this.resultClass = resultClass;
    }

    public String getURL() {
        return NXPApplicationConfigManager.getInstance().getServerURL(NXPApplicationConfigInterface.ServerType.Bolt).getUrl() + path;
    }

    public NXToyRequestMethod getMethod() {
        return method;
    }

    public Map<String, String> getRequestHeader() {
        return requestHeader;
    }

    public String getMessageBody() {
        return NXJsonUtil.toJsonString(messageBody);
    }

    public Class<? extends NXToyResult> getResultClass() {
        return resultClass;
    }
}
