package com.lanrelin.app.jiangtan.framework.mvp;

/**
 * description：契约接口
 * 
 */

public interface Contract {
  /**
   * attach hands the view its presenter; detach is the counterpart.
   */
  interface View2<V extends Presenter> {
    void detach();

    void attach(V presenter);
  }

  interface Presenter<P extends View2> {
    P getView2();
  }
}
