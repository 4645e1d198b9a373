/* Stand-in for Umeng share SHARE_MEDIA (com.umeng.socialize.bean), not served by Maven Central: only the members this project calls. */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE,
    SINA
}
