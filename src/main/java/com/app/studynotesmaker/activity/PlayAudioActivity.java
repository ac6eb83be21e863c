/*
 * Plays a note's audio and keeps a seek bar and two time labels in step with the player. onCreate
 * prepares the player synchronously from the note's description and binds the visualizer to the
 * player's audio session. It then hands the activity to separate listener objects for completion,
 * seeking and the play button. updateProgress turns the player's position into label text and a
 * seek-bar value. progressUpdater repeats it every 100 ms while audio plays. Leaving the screen,
 * or its destruction, removes pending updates before releasing the player.
 */
package com.app.studynotesmaker.activity;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.Toolbar;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.PlayAudioCompletionListener;
import app.listeners.PlayAudioSeekBarListener;
import app.listeners.PlayAudioToggleListener;

import app.core.AdManager;
import app.core.MediaEncoder;
import app.core.ThemeUtils;

import com.app.studynotesmaker.R;
import com.gauravk.audiovisualizer.visualizer.CircleLineVisualizer;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;

import model.Note;

import java.io.Serializable;

/**
 * Plays the audio file named by note.description, with a seek bar and a visualizer bound to the
 * player's session.
 */
public class PlayAudioActivity extends AppCompatActivity {

    public Note note;
    public String folder;
    public View parentView;
    public AppCompatSeekBar seekBar;
    public FloatingActionButton playButton;
    public MediaPlayer mediaPlayer;
    public CircleLineVisualizer visualizer;
    public TextView tvCurrentDuration;
    public TextView tvTotalDuration;
    /**
     * Created with 0 and used only to turn millisecond values into the text of both time labels.
     */
    public MediaEncoder timeFormatter;
    /**
     * The no-argument Handler uses the looper of the thread that builds the activity, the main
     * thread here, so progressUpdater runs on the UI thread.
     */
    public Handler handler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_play_audio);

        Serializable folderObject = getIntent().getSerializableExtra("folder");
        if(folderObject == null){
            this.folder = "";
        } else {
            this.folder = (String) folderObject;
        }
        this.note = (Note) getIntent().getSerializableExtra("noteObj");

        this.parentView = findViewById(R.id.parent_view);
        this.seekBar = findViewById(R.id.seek_song_progressbar);
        this.playButton = findViewById(R.id.bt_play);
        this.visualizer = findViewById(R.id.blast);

        seekBar.setProgress(0);
        // A maximum of 10000 lets the bar move in hundredths of a percent of the track, not whole
        // percents.
        seekBar.setMax(10000);

        tvCurrentDuration = findViewById(R.id.tv_song_current_duration);
        tvTotalDuration = findViewById(R.id.tv_song_total_duration);

        mediaPlayer = new MediaPlayer();

        mediaPlayer.setOnCompletionListener(new PlayAudioCompletionListener(this));

        try {
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setDataSource(this.note.description);
            // prepare blocks until the file is ready. Any failure here is logged and shown in a
            // Snackbar, and the screen stays open.
            mediaPlayer.prepare();
            int audioSessionId = mediaPlayer.getAudioSessionId();
            // A session id of -1 is not passed to the visualizer.
            if (audioSessionId != -1) {
                this.visualizer.setAudioSessionId(audioSessionId);
            }
        } catch (Exception e) {
            Log.i("audioError", e.toString());
            Snackbar.make(this.parentView, "Cannot load audio file", Snackbar.LENGTH_SHORT).show();
        }

        this.timeFormatter = new MediaEncoder(0);

        this.seekBar.setOnSeekBarChangeListener(new PlayAudioSeekBarListener(this));

        this.playButton.setOnClickListener(new PlayAudioToggleListener(this));

        // Runs once now so both labels and the bar show the starting state before anything plays.
        updateProgress();

        Toolbar toolbar = this.findViewById(R.id.toolbar);
        this.setSupportActionBar(toolbar);
        this.getSupportActionBar().setTitle(this.note.title);
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        ThemeUtils.setSystemBarColor(this, R.color.grey_5);
        ThemeUtils.setSystemBarLight(this);

    }

    public final void updateProgress() {
        long duration = this.mediaPlayer.getDuration();
        long currentPosition = this.mediaPlayer.getCurrentPosition();
        this.tvTotalDuration.setText(this.timeFormatter.formatDuration(duration));
        this.tvCurrentDuration.setText(this.timeFormatter.formatDuration(currentPosition));
        // Scales the position to the bar's 0 to 10000 range: 30000 ms into a 120000 ms track gives
        // 0.25 × 10000 = 2500.
        double currentProgress = (((double)currentPosition) / ((double)duration)) * 10000.0;
        this.seekBar.setProgress(((Double)currentProgress).intValue());
    }

    /**
     * Reposts itself every 100 ms only while the player is playing. Once playback stops it is not
     * scheduled again until something posts it anew.
     */
    public Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            updateProgress();
            if (mediaPlayer.isPlaying()) {
                handler.postDelayed(this, 100);
            }
        }
    };

    @Override public void onBackPressed() {
        AdManager.loadInterstitialAd(this);
        // Pending updates are removed before release, so a queued run does not call into a
        // released player.
        this.handler.removeCallbacks(this.progressUpdater);
        this.mediaPlayer.release();
        // Opens the folder screen for the folder this note came from; the folder is an empty
        // string when the Intent had none.
        InsideFolderActivity.openFolder(this, this.folder);
        // The released player cannot play again, so the screen closes with it.
        this.finish();
    }

    @Override public boolean onCreateOptionsMenu(Menu menu) {
        this.getMenuInflater().inflate(R.menu.menu_none, menu);
        ThemeUtils.changeMenuIconColor(menu, this.getResources().getColor(R.color.grey_60));
        return true;
    }

    @Override public void onDestroy() {
        super.onDestroy();
        this.handler.removeCallbacks(this.progressUpdater);
        this.mediaPlayer.release();
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == android.R.id.home) {
            // Up goes through onBackPressed so the player is released, the same screen is opened
            // and this one closes.
            this.onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

}
