/*
 * Holds the app's fixed web and asset URLs, the on-device folders for images, lyrics and
 * downloads, and the integer codes for verification-code use cases.
 */
package com.music.ji.mvp.model.api;

import com.music.ji.app.App;

public class Api {

    /**
     * 服务器请求地址
     */

    public static final String AGREEMENT="https://app.example/wap/agreement.html";
    public static final String PRIVACY="https://app.example/wap/privacy.html";
    public static  final String CREATOR_CENTER="https://app.example/music/index.html#/login";
    public static final String OssImgUrl="https://assets.example/";

    /**
     * Ends with a slash, which Retrofit needs in a base URL so that relative paths such as
     * "circle/info" resolve beneath it.
     */
    public static final String API_BASE_URL = "https://app.example/user/api/";


    /**
     * Computed once at class load from the app context's external files directory, so
     * App.getContext() must return a context before Api is first touched.
     */
    public static String STORAGE_IMG_FILE = App.getContext().getExternalFilesDir("") + "/music_ji/img/";

    //app请求地址
    public final static String APP_REQUEST_URL = API_BASE_URL;


    public static final String OssLrc = "https://assets.example/";
    public static String STORAGE_LRC_FILE = App.getContext().getExternalFilesDir("") + "/music_ji/lrc/";
    public static String STORAGE_SONG_FILE = App.getContext().getExternalFilesDir("") + "/music_ji/download/";


    /**
     *  验证码使用场景
     */
    public static int CODE_REGISTER = 0,CODE_BANGDING = 1,CODE_CHECK_LOGIN = 2,CODE_RESET_PWD = 3,CODE_UNREGISTER = 4;

}
