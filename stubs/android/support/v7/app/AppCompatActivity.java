// Stand-in: the support library's base activity, a platform Activity whose getSupportActionBar()
// reaches the platform action bar.
package android.support.v7.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {

  public ActionBar getSupportActionBar() {
    return new ActionBar(getActionBar());
  }
}
