package com.lanrelin.app.jiangtan.framework.mvp;

/**
 * description：契约接口
 * 
 */

public interface Contract {
  /**
   * The presenter's side: attach hands it its view; detach lets the view go. View is the view's
   * side, whose getPresenter returns its presenter.
   */
  interface Presenter<V extends View> {
    void detach();

    void attach(V view);
  }

  interface View<P extends Presenter> {
    P getPresenter();
  }
}
