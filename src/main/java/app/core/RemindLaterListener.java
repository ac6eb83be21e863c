/*
 * Commits zero for launch_count and date_firstlaunch in the apprater preferences, then dismisses
 * the dialog, leaving dontshowagain as it was.
 */
package app.core;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

public class RemindLaterListener implements View.OnClickListener {

    public final Context context;
    public final Dialog dialog;

    public RemindLaterListener(Context context, Dialog dialog) {
        this.context = context;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {

        final SharedPreferences sharedPreference = context.getSharedPreferences("apprater", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreference.edit();

        editor.putLong("launch_count",0);
        editor.putLong("date_firstlaunch", 0);
        editor.commit();

        dialog.dismiss();

    }
}
