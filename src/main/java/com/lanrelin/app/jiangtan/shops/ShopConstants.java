package com.lanrelin.app.jiangtan.shops;

public class ShopConstants {
  /** Data-binding id of CommentPostViewModel's rating property. */
  public static final int RATING = 12;
}
