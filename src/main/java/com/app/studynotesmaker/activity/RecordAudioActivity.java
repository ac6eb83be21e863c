/*
 * Records microphone audio to a 3GP file for a note. The record button calls startRecording, which
 * checks microphone and storage permissions. It then either prepares and starts a MediaRecorder
 * with a timer task posted on a Handler, or requests both permissions and retries from
 * onRequestPermissionsResult. The stop button halts the recorder and timer and opens a
 * non-cancelable dialog whose save and cancel listeners receive this activity. Back navigation
 * stops any active recorder and reopens the folder given in the "folder" extra, or the main screen
 * when none was passed.
 */
package com.app.studynotesmaker.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.RecordAudioTimerTask;
import app.listeners.RecordAudioSaveListener;
import app.listeners.ResetRecordingClickListener;

import com.app.studynotesmaker.R;

import app.core.NotesDatabase;
import app.core.MediaEncoder;
import app.core.ThemeUtils;
import app.core.AdManager;

import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

public class RecordAudioActivity extends AppCompatActivity {

  public LinearLayout startRecordingLayout;
  public LinearLayout stopRecordingLayout;
  /**
   * Static, so the path of the last file created by startRecording is shared by every instance of
   * this activity.
   */
  public static String outputFileName;
  public MediaEncoder audioHelper;
  public MediaRecorder recorder;
  public NotesDatabase activityHelper;
  public Handler timerHandler;
  public ImageButton recordButton;
  public ImageButton pauseButton;
  public ImageButton stopButton;
  public TextView timerText;
  public Boolean recording = false;
  /**
   * Reset to zero at each start and stop of recording.
   */
  public long elapsedTime = 0;
  /**
   * Empty when no folder was passed; onBackPressed uses that to choose the main screen.
   */
  public String folderName;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_record_audio);
    Intent intent = getIntent();
    folderName = (String) intent.getSerializableExtra("folder");
    if (folderName == null) {
      folderName = "";
    }
    Toolbar toolbar = findViewById(R.id.toolbar);
    setSupportActionBar(toolbar);
    getSupportActionBar().setTitle("Record Audio");
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    ThemeUtils.setSystemBarColor(this, R.color.grey_5);
    ThemeUtils.setSystemBarLight(this);
    activityHelper = new NotesDatabase(this);

    startRecordingLayout = findViewById(R.id.startRecordingLayout);
    stopRecordingLayout = findViewById(R.id.stopRecordingLayout);

    recordButton = findViewById(R.id.btnRecord);
    pauseButton = findViewById(R.id.btnRecordingPause);
    stopButton = findViewById(R.id.btnRecordingStop);
    timerText = findViewById(R.id.timer);
    timerText.setText("0:00");
    audioHelper = new MediaEncoder(0);
    startRecordingLayout.setVisibility(View.VISIBLE);
    stopRecordingLayout.setVisibility(View.GONE);
    // Layouts switch only when startRecording returns without an IOException; a failed prepare
    // leaves the start layout shown.
    recordButton.setOnClickListener(
        v -> {
          try {
            startRecording();
            startRecordingLayout.setVisibility(View.GONE);
            stopRecordingLayout.setVisibility(View.VISIBLE);
          } catch (IOException e) {
            e.printStackTrace();
          }
        });

    pauseButton.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {}
        });

    stopButton.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // Stop and release run in that order, and the field is cleared so onBackPressed does
            // not stop it again.
            recorder.stop();
            recorder.release();
            recorder = null;
            elapsedTime = 0;
            // A null token removes every pending callback and message on the timer handler.
            timerHandler.removeCallbacksAndMessages(null);
            recording = false;

            final Dialog dialog = new Dialog(RecordAudioActivity.this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_save_audio);
            // Non-cancelable, so the back key and touches outside do not dismiss it.
            dialog.setCancelable(false);
            // These parameters copy the dialog window's attributes with a wrap-content size and
            // are applied after show().
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.copyFrom(dialog.getWindow().getAttributes());
            lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;

            EditText title = dialog.findViewById(R.id.title);
            View saveBtn = dialog.findViewById(R.id.saveBtn);
            saveBtn.setOnClickListener(
                new RecordAudioSaveListener(RecordAudioActivity.this, title, dialog));

            View cancelBtn = dialog.findViewById(R.id.cancelBtn);

            cancelBtn.setOnClickListener(new ResetRecordingClickListener(RecordAudioActivity.this, dialog));
            dialog.show();
            dialog.getWindow().setAttributes(lp);
            // Both control layouts are hidden while the dialog is up.
            startRecordingLayout.setVisibility(View.GONE);
            stopRecordingLayout.setVisibility(View.GONE);
          }
        });
  }

  public final void startRecording() throws IOException {

    String[] permissions = {
      Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    // Both permissions must already be granted; otherwise the else branch requests them instead of
    // recording.
    boolean permissionToRecordAccepted =
        ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED
            && ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.RECORD_AUDIO)
                == PackageManager.PERMISSION_GRANTED;

    if (permissionToRecordAccepted) {
      // Files go in an Audio folder under the app's external files directory, which is created if
      // missing.
      File audioDirectory = new File(getExternalFilesDir(null), "Audio");
      if (!audioDirectory.exists()) {
        audioDirectory.mkdirs();
      }

      String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
      // createTempFile adds a generated part between the timestamp prefix and the .3gp suffix, so
      // two recordings in the same second get different files.
      outputFileName = File.createTempFile(timeStamp + "_", ".3gp", audioDirectory).getAbsolutePath();
      recorder = new MediaRecorder();
      // MediaRecorder needs the source, output format, encoder and output file set in this order
      // before prepare.
      recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
      recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
      recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
      recorder.setOutputFile(outputFileName);

      try {
        recorder.prepare();
      } catch (IOException e) {
        Log.e("mRecorder", e.toString());
        // An unprepared recorder cannot start: it is released and the caller keeps the start layout.
        recorder.release();
        recorder = null;
        throw e;
      }
      recorder.start();
      // The flag and timer are set only after start succeeds; the Handler binds to the calling
      // thread's looper, the UI thread for clicks.
      recording = true;
      elapsedTime = 0;
      timerHandler = new Handler();
      timerHandler.post(new RecordAudioTimerTask(this));

    } else {
      // Throws IllegalArgumentException if any entry is null or empty, before anything is
      // requested.
      for (String permission : permissions) {
        if (TextUtils.isEmpty(permission)) {
          throw new IllegalArgumentException(
              "Permission request for permissions "
                  + Arrays.toString(permissions)
                  + " must not contain null or empty values");
        }
      }
      // Request code 1 is the value that onRequestPermissionsResult matches.
      validateRequestPermissionsRequestCode(1);
      requestPermissions(permissions, 1);
    }
  }

  @Override
  public void onBackPressed() {

    // An interstitial ad is loaded before leaving.
    AdManager.loadInterstitialAd(RecordAudioActivity.this);

    // Stops and releases a recorder that is still running, so a recording is not left open when
    // the screen is left.
    if (recorder != null) {
      recorder.stop();
      recorder.release();
      recorder = null;
    }

    Intent intent;
    if (folderName.equals("")) {
      intent = new Intent(getApplicationContext(), MainActivity.class);
    } else {
      intent = new Intent(getApplicationContext(), InsideFolderActivity.class);
      intent.putExtra("folder", folderName);
    }
    // The method calls neither super.onBackPressed() nor finish().
    startActivity(intent);
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    // Inflate the menu; this adds items to the action bar if it is present.
    getMenuInflater().inflate(R.menu.menu_none, menu);
    ThemeUtils.changeMenuIconColor(menu, getResources().getColor(R.color.grey_60));
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        {
          // The toolbar's up arrow takes the same path as the back key, then falls through to the
          // superclass handler.
          onBackPressed();
          break;
        }
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public void onRequestPermissionsResult(
      int requestCode, String[] permissions, int[] grantResults) {

    if (requestCode == 1 && grantResults.length > 0) {
      // Result indices follow the request array: 0 is RECORD_AUDIO and 1 is
      // WRITE_EXTERNAL_STORAGE.
      boolean recordAudioGranted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
      boolean writePermissionGranted = grantResults[1] == PackageManager.PERMISSION_GRANTED;

      if (recordAudioGranted && writePermissionGranted) {
        try {
          // On grant, recording starts directly; the layouts were already switched by the record
          // button's click.
          startRecording();
        } catch (IOException e) {
          e.printStackTrace();
        }
      } else {
        // On denial, a toast is shown and nothing is recorded.
        Toast.makeText(getApplicationContext(), "Permission Denied", Toast.LENGTH_LONG).show();
      }
    }
  }
}
