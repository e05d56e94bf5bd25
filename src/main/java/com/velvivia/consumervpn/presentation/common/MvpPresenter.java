/*
 * Contract for a presenter bound to one view of type View. PresenterHelper builds attach, detach
 * and clear steps from setView, getView and onDetach alone.
 */
package com.velvivia.consumervpn.presentation.common;

public interface MvpPresenter<View> {
  void attachView(View view);

  void onDetach();

  View getView();

  void setView(View view);

  void start();

  void destroy();

  final class PresenterHelper {
    public static <View> void attachView(MvpPresenter<View> presenter, View view) {
      presenter.setView(view);
    }

    public static <View> void detachIfAttached(MvpPresenter<View> presenter) {
      // A presenter with no view skips onDetach.
      if (presenter.getView() != null) {
        presenter.onDetach();
      }

    }

    public static <View> void clearView(MvpPresenter<View> presenter) {
      presenter.setView(null);
    }
  }
}
