/* Stand-in for SmartRefreshLayout 1.1.x (com.scwang.smartrefresh), not served by Maven Central: only the members this project calls. */
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

/** Makes the footer of every layout that does not declare one itself. */
public interface DefaultRefreshFooterCreator {

    RefreshFooter createRefreshFooter(Context context, RefreshLayout layout);
}
