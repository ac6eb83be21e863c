/*
 * Handles the rate-now button using the rating last stored in RateDialog.rating. A rating of 4 or
 * 5 opens the store listing through a view intent and resets the share counters. A rating of 3 or
 * less marks the prompt as not to be shown again and opens an email chooser for feedback. The
 * dialog is dismissed in both cases.
 */
package app.core;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

public class RateNowListener implements View.OnClickListener{
    public final Context context;
    public final SharedPreferences.Editor editor;
    public final Dialog dialog;

    public RateNowListener(Context context, SharedPreferences.Editor editor, Dialog dialog) {
        this.context = context;
        this.editor = editor;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The rating is the int set by RatingBarTouchListener, or 5 if the bar was never touched,
        // so only 4 and 5 take this branch.
        if (RateDialog.rating > 3) {
            Toast.makeText(context, "Great! Please rate us on Play Store", Toast.LENGTH_SHORT).show();
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.app.studynotesmaker")));


            // The share counters are reset through a fresh editor on the same apprater file; the
            // passed editor then clears dontshowagain and sets showShareDialog.
            if (editor != null) {
                SharedPreferences sharedPreferences = context.getSharedPreferences("apprater", Context.MODE_PRIVATE);
                SharedPreferences.Editor sharedPreferencesEditor = sharedPreferences.edit();
                sharedPreferencesEditor.putLong("share_launch_count", 0);
                sharedPreferencesEditor.putLong("date_firstLaunchAfterReview", 0);
                sharedPreferencesEditor.commit();


                editor.putBoolean("dontshowagain", false);
                editor.putBoolean("showShareDialog", true);
                editor.commit();
            }
        } else {

            if (editor != null) {
                editor.putBoolean("dontshowagain", true);
                editor.commit();
            }

            Toast.makeText(context, "Please tell us what we can improve", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(Intent.ACTION_SENDTO);
            intent.setType("message/rfc822");
            intent.setData(Uri.parse("mailto:"));
            intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@mailbox.example"});

            try {
                context.startActivity(Intent.createChooser(intent, "Send mail..."));
            } catch (ActivityNotFoundException ex) {
                Toast.makeText(context, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
            }
        }

        dialog.dismiss();

    }
}
