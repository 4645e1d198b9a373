/* Stand-in for AndroidEventBus (org.simple.eventbus), not served by Maven Central: only the members this project calls. */
package org.simple.eventbus;

/** Thread a subscriber method runs on. MAIN: the main (UI) thread. */
public enum ThreadMode {
    MAIN
}
