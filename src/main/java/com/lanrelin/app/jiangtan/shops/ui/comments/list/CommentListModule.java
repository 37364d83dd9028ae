/*
 * Empty module; the component builder only null-checks an instance, then discards it.
 */
package com.lanrelin.app.jiangtan.shops.ui.comments.list;

public class CommentListModule {
}
