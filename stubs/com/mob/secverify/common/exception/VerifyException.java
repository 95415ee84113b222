/* Stand-in for Mob's one-tap sign-in SDK (SecVerify, not served): why a pre-fetch or verification failed. */
package com.mob.secverify.common.exception;

public class VerifyException extends Exception {

    public VerifyException(String message) {
        super(message);
    }
}
