// Stand-in: the support library's action bar, handing its display options on to the platform
// action bar.
package android.support.v7.app;

public class ActionBar {

  private final android.app.ActionBar actionBar;

  ActionBar(android.app.ActionBar actionBar) {
    this.actionBar = actionBar;
  }

  public void setDisplayShowHomeEnabled(boolean showHome) {
    actionBar.setDisplayShowHomeEnabled(showHome);
  }

  public void setDisplayUseLogoEnabled(boolean useLogo) {
    actionBar.setDisplayUseLogoEnabled(useLogo);
  }

  public void setDisplayShowTitleEnabled(boolean showTitle) {
    actionBar.setDisplayShowTitleEnabled(showTitle);
  }
}
