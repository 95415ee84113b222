/* Stand-in for XUpdate's update error (not served): a code and a message. */
package com.xuexiang.xupdate.entity;

/**
 * Extends Exception here, whereas XUpdate's own UpdateError extends Throwable.
 */
public class UpdateError extends Exception {

    public static final int DOWNLOAD_FAILED = 4000;

    private final int code;

    public UpdateError(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
