/* Stand-in for Mob's one-tap sign-in SDK (SecVerify, not served): lets the caller listen to the
   authorization page's events (here: the page opening). */
package com.mob.secverify;

public interface OAuthPageEventCallback {

    void initCallback(PageEvents events);

    class PageEvents {
        Runnable pageOpen;

        public void pageOpenCallback(Runnable callback) {
            pageOpen = callback;
        }
    }
}
