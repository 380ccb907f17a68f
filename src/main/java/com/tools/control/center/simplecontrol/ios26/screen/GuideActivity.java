/*
 * Shows a guide overlay on a transparent window whose picture depends on the init_param intent
 * extra, and closes itself on a button tap or after 3500 ms, whichever comes first.
 */
package com.tools.control.center.simplecontrol.ios26.screen;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.tools.control.center.simplecontrol.ios26.R;
import helpers.ContextHelper;

public class GuideActivity extends AppCompatActivity {

    public static final int DEFAULT_PARAM = 0;
    public int initParam = DEFAULT_PARAM;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ContextHelper.colorSystemBars(this);

        try {
            // Falls back to DEFAULT_PARAM when the extra is absent; an exception while reading the
            // intent also leaves the default.
            initParam = getIntent().getIntExtra("init_param", DEFAULT_PARAM);
        } catch (Exception ignored) {
        }

        setContentView(R.layout.activity_guide);

        // Values 1 and 2 select the Bluetooth/Wi-Fi picture and 3 the hotspot picture; 0 or any
        // other value keeps the picture set in the layout.
        switch (initParam) {
            case 1:
            case 2:
                ((ImageView) findViewById(R.id.guide_photo))
                        .setImageResource(R.drawable.img_dialog_bluetooth_wifi);
                break;
            case 3:
                ((ImageView) findViewById(R.id.guide_photo))
                        .setImageResource(R.drawable.img_dialog_hotspot);
                break;
        }

        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        findViewById(R.id.bt_show_guide).setOnClickListener(v -> {
            finish();
        });

        // The delayed close is not cancelled when the button closes the screen first.
        new Handler().postDelayed(() -> {
            finish();
        }, 3500);
    }

}
