package com.example.asp_win_7.allvideodownloader.view;

import com.example.asp_win_7.allvideodownloader.utils.ProxyUtils;
import javax.inject.Inject;

/**
 * Web client of a browser tab; AppComponent fills the fields below through LightningWebClient_MembersInjector.
 */
public class LightningWebClient {
    @Inject
    ProxyUtils mProxyUtils;
}
