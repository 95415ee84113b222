/* Stand-in for AgentWeb's WebChromeClient (library not served): the caller's plain client, which AgentWeb calls. */
package com.just.agentweb;

public class WebChromeClient extends android.webkit.WebChromeClient {
}
