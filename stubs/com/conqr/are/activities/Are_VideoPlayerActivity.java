// Stand-in for the video player screen of the conqr rich text editor library (not served by any registry).
package com.conqr.are.activities;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.VideoView;

/** Plays the picked video; OK hands it back (data and "VIDEO_URL") to be inserted. */
public class Are_VideoPlayerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Uri video = getIntent().getData();
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        VideoView player = new VideoView(this);
        player.setVideoURI(video);
        layout.addView(player, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        Button ok = new Button(this);
        ok.setText(android.R.string.ok);
        ok.setOnClickListener(v -> {
            setResult(RESULT_OK, new Intent().setData(video).putExtra("VIDEO_URL", String.valueOf(video)));
            finish();
        });
        layout.addView(ok);
        setContentView(layout);
        player.start();
    }
}
