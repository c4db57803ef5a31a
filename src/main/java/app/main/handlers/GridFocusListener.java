package app.main.handlers;

import android.view.View;

import com.obrizo.tv.screens.main.MainActivity;

public final class GridFocusListener implements View.OnFocusChangeListener {

  public final MainActivity activity;

  public final int column;

  @Override
  public final void onFocusChange(View view, boolean hasFocus) {
    MainActivity mainActivity = this.activity;
    int i = this.column;
    // an empty grid hands focus to the previous visible one
    if (hasFocus && mainActivity.gridViews.get(i).getChildCount() == 0) {
      // Column 2 skips column 1 when it is not VISIBLE and lands on column 0. Column 0 would
      // index -1 and throw.
      if (i == 2 && mainActivity.gridViews.get(i - 1).getVisibility() != View.VISIBLE) {
        mainActivity.gridViews.get(i - 2).requestFocus();
      } else {
        mainActivity.gridViews.get(i - 1).requestFocus();
      }
    }
  }


  public GridFocusListener(MainActivity mainActivity, int i) {
    this.activity = mainActivity;
    this.column = i;
  }
}
