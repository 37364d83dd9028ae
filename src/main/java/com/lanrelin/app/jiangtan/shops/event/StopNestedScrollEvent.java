/*
 * Another field-less class; an instance carries nothing beyond its type.
 */
package com.lanrelin.app.jiangtan.shops.event;

public class StopNestedScrollEvent {
}
