/*
 * An empty class with no members; the component builder only checks the instance for null and
 * stores nothing from it.
 */
package com.lanrelin.app.jiangtan.shops.ui.comments.my;

public class MyCommentsModule {

}
