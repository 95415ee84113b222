/* Stand-in for Mob's one-tap sign-in SDK (SecVerify, not served): the answer to an operation such as the
   number pre-fetch. */
package com.mob.secverify;

import com.mob.secverify.common.exception.VerifyException;

public interface OperationCallback<T> {

    void onComplete(T data);

    void onFailure(VerifyException e);
}
