/* Stand-in for Lelink cast SDK EasyCastBean (com.hpplay.sdk.source.easycast.bean), not served by Maven Central: only the members this project calls. */
package com.hpplay.sdk.source.easycast.bean;

/** What to cast: the media URL. */
public class EasyCastBean {

    public String url;
}
