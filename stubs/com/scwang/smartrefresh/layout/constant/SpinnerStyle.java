/* Stand-in for SmartRefreshLayout 1.1.x (com.scwang.smartrefresh), not served by Maven Central: only the members this project calls. */
package com.scwang.smartrefresh.layout.constant;

/** How a header or footer moves. Translate: it slides in together with the content. */
public enum SpinnerStyle {
    Translate
}
