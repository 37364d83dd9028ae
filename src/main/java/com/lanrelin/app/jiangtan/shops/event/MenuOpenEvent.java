/*
 * Carries no data; only the type of an instance conveys anything.
 */
package com.lanrelin.app.jiangtan.shops.event;

public class MenuOpenEvent {
}
