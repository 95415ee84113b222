/* Stand-in for AgentWeb's WebViewClient (library not served): the caller's plain client, which AgentWeb calls. */
package com.just.agentweb;

public class WebViewClient extends android.webkit.WebViewClient {
}
