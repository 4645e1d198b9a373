/* Stand-in for SmartRefreshLayout 1.1.x (com.scwang.smartrefresh), not served by Maven Central: only the members this project calls. */
package com.scwang.smartrefresh.layout.api;

/**
 * Marks the view shown above the content while pulling down and refreshing. An implementation
 * must be an android.view.View to be shown.
 */
public interface RefreshHeader {
}
