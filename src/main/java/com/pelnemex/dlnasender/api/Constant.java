/*
 * Central constants shared by the sender: enums for playback state, resolution, list loop mode and
 * media type, the string names of playback-control actions, and integer result codes. The result
 * codes are grouped by range: 1000s for service initialization, 2000s for connecting to a device,
 * 2100 for disconnecting, 3000s for starting a cast and 3100s for control commands. In each group
 * the round number means success and the numbers above it are specific failures.
 */
package com.pelnemex.dlnasender.api;

import java.io.Serializable;

public class Constant {

    //播放状态
    public enum State implements Serializable {
        Loading,
        Play,
        Pause,
        Stop,
        Complete
    }

    //视频清晰度
    public enum Resolution implements Serializable {
        LOW_HIGH,
        STD,
        HIGH,
        HD,
        S_HD
    }


    //播放控制Action
    public static class Action {
        /**
         * Action names are plain strings whose values repeat the constant name in CamelCase, so
         * they can be compared or logged as text.
         */
        public static final String PLAY = "Play";
        public static final String START = "Start";
        public static final String STOP = "Stop";
        public static final String PAUSE = "Pause";
        public static final String SEEK_TO = "SeekTo";
        public static final String UPDATE_POSITION = "UpdatePosition";
        public static final String GET_POSITION = "GetPosition";
        public static final String GET_STATE = "GetState";
        public static final String SET_VOLUME = "SetVolume";
        public static final String GET_VOLUME = "GetVolume";
        public static final String SET_MUTE = "SetMute";
        public static final String GET_MUTE = "GetMute";
    }

    //列表循环模式
    public enum ListLoopMode implements Serializable {
        NO_LOOP,
        LIST_LOOP,
    }

    /**
     * Kind of content being cast; UNKNOWN covers media that fits none of the other three kinds.
     */
    public enum MediaType implements Serializable {
        PIC, //图片
        AUDIO,
        VIDEO, //视频
        UNKNOWN
    }


    /**
     * Integer result codes; DLNASender reports INIT_SERVICE_SUC and INIT_SERVICE_FAIL_NEED_ACTIVE
     * to DLNAInitCallback from initService.
     */
    public static class WXDLNAErrorCode {
        //初始化服务成功
        public static final int INIT_SERVICE_SUC = 1000;

        //初始化服务失败：未激活
        public static final int INIT_SERVICE_FAIL_NEED_ACTIVE = 1001;


        //连接设备成功
        public static final int CONNECT_DEVICE_SUC = 2000;

        //连接设备失败：初始化异常
        public static final int CONNECT_DEVICE_FAIL_INIT_ERROR = 2001;


        //断开设备连接成功
        public static final int DISCONNECT_DEVICE_SUC = 2100;

        //开始投射成功
        public static final int START_CAST_SUC = 3000;

        //开始投射失败：Service异常
        public static final int START_CAST_ERROR_SERVICE_ERROR = 3001;

        //开始投射失败：playUrl无效
        public static final int START_CAST_ERROR_URL_ERROR = 3002;

        //开始投射失败：metadata异常
        public static final int START_CAST_ERROR_META_ERROR = 3003;


        //control 操作异常：service 异常
        public static final int COMMAND_ERROR_UPNP_SERVICE_ERROR = 3101;

        //control 操作异常：操作异常
        public static final int COMMAND_ERROR_ACTION_ERROR = 3102;

        //control 操作异常：Http异常
        public static final int COMMAND_ERROR_HTTP_ERROR = 3103;

        //control 操作异常：Local异常
        public static final int COMMAND_ERROR_LOCAL_ERROR = 3104;

        //control 操作异常：状态未知
        public static final int COMMAND_ERROR_STATE_UNKNOWN = 3105;

        //control 操作异常：AVTransportService未初始化
        public static final int COMMAND_ERROR_AVT_SERVICE_ERROR_NOT_INIT = 3106;

        //control 操作异常：不支持的动作
        public static final int COMMAND_ERROR_ACTION_NOT_SUPPORT = 3107;
    }
}
