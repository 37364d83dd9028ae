/*
 * Empty marker type: it carries no data, so only its class identifies the event.
 */
package com.lanrelin.app.jiangtan.user.event;

public class LossAdminAuthEvent {
}
