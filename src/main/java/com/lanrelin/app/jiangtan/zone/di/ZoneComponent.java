/*
 * Gives holders of the zone component access to its ActivityService.
 */
package com.lanrelin.app.jiangtan.zone.di;

import com.lanrelin.app.jiangtan.zone.api.ActivityService;

/**
 * Zone 模块组件
 */
public interface ZoneComponent {

    ActivityService zoneService();

}
