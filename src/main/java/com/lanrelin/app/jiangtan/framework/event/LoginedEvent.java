package com.lanrelin.app.jiangtan.framework.event;

/**
 * description：登录事件
 * 
 */

public class LoginedEvent {
}
