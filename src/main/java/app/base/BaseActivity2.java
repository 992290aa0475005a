package app.base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * AppCompat base of the navigation activities (login and main screen). The navigation itself,
 * fragments in R.id.container, is set up by BaseNavigationActivity.
 */
public abstract class BaseActivity2 extends AppCompatActivity {
}
