/*
 * Builds and shows a full-width rating dialog and wires its rating bar and three buttons to
 * listener classes that share the static rating field. Each call resets the rating to 5 and hands
 * the apprater preferences editor to the rate-now and no-thanks listeners.
 */
package app.core;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.Window;
import android.view.WindowManager;

import com.app.studynotesmaker.R;

public class RateDialog extends androidx.appcompat.app.AppCompatActivity {

    /**
     * Shared with the listeners. Each dialog starts it at 5, the rating bar's default.
     */
    public static int rating = 5;

 public static void showRateDialog(Context context){
        rating = 5;
        final SharedPreferences sharedPreference = context.getSharedPreferences("apprater", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreference.edit();
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.rate_dialog);
        dialog.setCancelable(true);
     final WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
     // The attributes are copied here but applied only after show(), with the width matching the
     // parent and the height wrapping the content.
     wmlp.copyFrom(dialog.getWindow().getAttributes());

     wmlp.width = WindowManager.LayoutParams.MATCH_PARENT;
     wmlp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        dialog.findViewById(R.id.rating_bar).setOnTouchListener(new RatingBarTouchListener());
        dialog.findViewById(R.id.rate_now_btn).setOnClickListener(new RateNowListener(context,editor,dialog));
        dialog.findViewById(R.id.remind_btn).setOnClickListener(new RemindLaterListener(context,dialog));
        dialog.findViewById(R.id.no_thanks_btn).setOnClickListener(new NoThanksListener(editor,false,dialog));
        dialog.show();
        dialog.getWindow().setAttributes(wmlp);
        // No values have been put on this editor here, so this commit writes nothing new.
        editor.commit();
    }

}
