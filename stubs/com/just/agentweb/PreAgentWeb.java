// Stand-in for AgentWeb's PreAgentWeb: a built AgentWeb that has not loaded a page yet.
package com.just.agentweb;

public class PreAgentWeb {
    private final AgentWeb mAgentWeb;

    PreAgentWeb(AgentWeb agentWeb) {
        mAgentWeb = agentWeb;
    }

    public PreAgentWeb ready() {
        return this;
    }

    public AgentWeb go(String url) {
        mAgentWeb.getWebView().loadUrl(url);
        return mAgentWeb;
    }
}
