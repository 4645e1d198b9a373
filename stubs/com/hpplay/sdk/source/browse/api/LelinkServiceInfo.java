/* Stand-in for Lelink cast SDK LelinkServiceInfo (com.hpplay.sdk.source.browse.api), not served by Maven Central: only the members this project calls. A found cast device; none are ever found. */
package com.hpplay.sdk.source.browse.api;

public class LelinkServiceInfo {
}
