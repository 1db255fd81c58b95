/*
 * Opens NoRootActivity from the given Context with an explicit Intent that names that class.
 */
package itdo.at.screenresizer.noroot;

import android.content.Context;
import android.content.Intent;

public final class NoRootLauncher {
    public static final void launch(Context context) {
        Intent intent = new Intent(context, NoRootActivity.class);
        context.startActivity(intent);
    }
}
