package com.lanrelin.app.jiangtan.framework.mvp;

/**
 * description：契约接口
 * 
 */

public interface Contract {
  /**
   * The presenter's side: attach hands it its view; detach lets the view go. Presenter is the
   * view's side, whose getView2 returns its presenter.
   */
  interface View2<V extends Presenter> {
    void detach();

    void attach(V presenter);
  }

  interface Presenter<P extends View2> {
    P getView2();
  }
}
