/*
 * Holds page path strings, one nested class per module. Each path is the module's group prefix
 * followed by a page segment: for example, "/dlnaSender" plus "/main" gives "/dlnaSender/main".
 * Only the composed paths are public, so all pages of a module share the same first path segment,
 * and renaming a group changes every path in it.
 */
package com.melvovan.modulebase.arouter.path;

public class RouterActivityPath {

    //wxdlnasender module main
    public static class DLNA_SENDER {

        /**
         * The DLNA sender group is the only one with a second page, so it yields both
         * "/dlnaSender/main" and "/dlnaSender/list".
         */
        private static final String DLNA_SENDER_GROUP = "/dlnaSender";
        /**
         * DLNA主页
         */
        public static final String PAGER_MAIN = DLNA_SENDER_GROUP + "/main";

        /**
         * Resolves to "/dlnaSender/list".
         */
        public static final String PAGER_LIST = DLNA_SENDER_GROUP + "/list";
    }

    //wxdlnareceiver module main
    public static class DLNA_RECEIVER {

        private static final String DLNA_RECEIVER_GROUP = "/dlnaReceiver";
        /**
         * DLNA主页
         */
        public static final String PAGER_MAIN = DLNA_RECEIVER_GROUP + "/main";
    }

    //wxairplayreceiver module main
    public static class AIRPLAY_RECEIVER {

        private static final String AIRPLAY_RECEIVER_GROUP = "/airplayReceiver";
        /**
         * Airplay主页
         */
        public static final String PAGER_MAIN = AIRPLAY_RECEIVER_GROUP + "/main";
    }

    //amcastsender module main
    public static class AMCAST_SENDER {

        private static final String AMCAST_SENDER_GROUP = "/amcastSender";
        /**
         * 主页
         */
        public static final String PAGER_MAIN = AMCAST_SENDER_GROUP + "/main";

    }

    //androidamcastreceiver module main
    public static class ANDROID_AMCAST_RECEIVER {

        /**
         * Resolves to "/androidAmcastReceiver/main" once composed.
         */
        private static final String ANDROID_AMCAST_RECEIVER_GROUP = "/androidAmcastReceiver";
        /**
         * 主页
         */
        public static final String PAGER_MAIN = ANDROID_AMCAST_RECEIVER_GROUP + "/main";
    }

    //cloudcast module main
    public static class CLOUD_CAST {

        /**
         * Resolves to "/cloudCast/main".
         */
        private static final String CLOUD_CAST_GROUP = "/cloudCast";
        /**
         * 主页
         */
        public static final String PAGER_MAIN = CLOUD_CAST_GROUP + "/main";
    }

}
