/*
 * Gson maps the JSON envelope into this class. T is the type of DATA, fixed by the return type the
 * caller declares.
 */
package com.ixnonia.publiclib.bean.mvp;

import com.google.gson.annotations.SerializedName;

/**
 * The server's envelope: {"FLAG":true,"DATA":...,"RST":{"_RejCode":"...","Retmsg":"..."}}.
 */
public class BaseResponse<T> {

    private boolean FLAG;
    @SerializedName("DATA")
    private T data;
    @SerializedName("RST")
    private RST rst;

    public boolean getFLAG() {
        return FLAG;
    }

    public T getData() {
        return data;
    }

    public RST getRst() {
        return rst;
    }

    public static class RST {
        private String _RejCode;
        @SerializedName("Retmsg")
        private String retmsg;

        public String get_RejCode() {
            return _RejCode;
        }

        public String getRetmsg() {
            return retmsg;
        }
    }
}
