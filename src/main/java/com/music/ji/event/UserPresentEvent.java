package com.music.ji.event;

/**
 * 手机解锁后发送的广播
 * 解锁后需要发送事件 finish掉点亮的界面
 * 从而实现 回到桌面后 已点亮的锁屏界面消失
 */

public class UserPresentEvent {
}
