package com.lanrelin.app.jiangtan.zone.event;

/**
 * 发布说说的事件
 */

public class PubssEvent {
}
