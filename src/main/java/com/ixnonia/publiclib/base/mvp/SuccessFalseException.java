/*
 * Carries the server's reject code and message together, so a caller can act on the code as well
 * as show the text.
 */
package com.ixnonia.publiclib.base.mvp;

/**
 * A FLAG:false answer from the server.
 */
public class SuccessFalseException extends Exception {

    private final String code;
    private final String msg;

    public SuccessFalseException(String code, String msg) {
        // Also passing msg to super makes getMessage return the same text as getMsg.
        super(msg);
        this.code = code;
        this.msg = msg;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
