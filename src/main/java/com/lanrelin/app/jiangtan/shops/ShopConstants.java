package com.lanrelin.app.jiangtan.shops;

public class ShopConstants {
  public static final int DEFAULT_PAGE_SIZE = 12;
}
