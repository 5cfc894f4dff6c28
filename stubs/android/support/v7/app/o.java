// Stand-in: the support library's base activity under its shortened name; a platform Activity
// whose c().a() reaches the platform action bar.
package android.support.v7.app;

import android.app.ActionBar;
import android.app.Activity;

public class o extends Activity {

  public Delegate c() {
    return new Delegate();
  }

  /** Reaches the action bar of this activity. */
  public final class Delegate {

    public Bar a() {
      return new Bar(getActionBar());
    }
  }

  /** The action bar's display options. */
  public static final class Bar {

    private final ActionBar actionBar;

    Bar(ActionBar actionBar) {
      this.actionBar = actionBar;
    }

    /** Shows the home icon. */
    public void a() {
      actionBar.setDisplayShowHomeEnabled(true);
    }

    /** Shows the logo in place of the icon. */
    public void b() {
      actionBar.setDisplayUseLogoEnabled(true);
    }

    /** Shows the title. */
    public void c() {
      actionBar.setDisplayShowTitleEnabled(true);
    }
  }
}
