// Stand-in for the mention picker screen used with the conqr rich text editor library (not served by any registry).
package com.conqr.are.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import atmodel.AtItem;

/** Takes the name to mention; OK hands it back as the "atItem" extra. */
public class AtPickerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        final EditText name = new EditText(this);
        layout.addView(name);
        Button ok = new Button(this);
        ok.setText(android.R.string.ok);
        ok.setOnClickListener(v -> {
            setResult(RESULT_OK, new Intent().putExtra("atItem", new AtItem(name.getText().toString(), Color.BLUE)));
            finish();
        });
        layout.addView(ok);
        setContentView(layout);
    }
}
