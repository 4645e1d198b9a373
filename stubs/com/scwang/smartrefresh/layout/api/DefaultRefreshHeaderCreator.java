/* Stand-in for SmartRefreshLayout 1.1.x (com.scwang.smartrefresh), not served by Maven Central: only the members this project calls. */
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

/** Makes the header of every layout that does not declare one itself. */
public interface DefaultRefreshHeaderCreator {

    RefreshHeader createRefreshHeader(Context context, RefreshLayout layout);
}
