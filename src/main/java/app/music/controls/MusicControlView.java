/*
 * Builds a media panel with a bottom row of three equal-width buttons and, above it, a centred
 * column holding a title line and a status line. A touch on a button only records that view
 * through ControlTouchListener; nothing is sent until reset() calls dispatchControlCommand, which
 * turns the recorded view's id into a command string for the listener given to
 * setMusicControlResult. clearTouch drops the recorded view without sending, and reset clears it
 * after sending, so each touch sends at most one command.
 */
package app.music.controls;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.controlcenter.ActionCallback;
import androidx.core.content.res.ResourcesCompat;
import items.ControlItemView;
import app.controlcenter2.ControlCenterView;
import app.controlcenter.position.ControlDispatcher;
import com.tools.control.center.simplecontrol.ios26.R;

/**
 * View for music/media control UI.
 * Displays track info and play/pause and skip controls.
 */
public final class MusicControlView extends ControlItemView {

    public final TextView primaryText;
    public final TextView secondaryText;
    public final ImageView playButton;
    
    // Configuration
    public boolean enabled = true;
    public int layoutMode;
    public String title = "";
    /** True while the texts are the defaults for "nothing playing". */
    public boolean isDefaultTitle = true;
    
    // Callback for music actions
    public ActionCallback musicControlListener;
    
    // Tracked touch view for action dispatch
    public View touchedView;

    public MusicControlView(Context context, int size, int style) {
        super(context, size, style);

        // Calculate dimensions based on row size
        int buttonPadding = 14 * size / 100;
        // Integer percentages of size: with size 1000 the button row is 140 px tall and padding is
        // 40 px; small sizes round down, e.g. size 50 gives 7 and 2.
        int sizePadding = 4 * size / 100;
        
        // Button row container
        LinearLayout buttonRow = new LinearLayout(context);
        // The row needs an id because the info column is placed ABOVE it by that id further down.
        buttonRow.setId(View.generateViewId());
        buttonRow.setOrientation(LinearLayout.HORIZONTAL);
        
        RelativeLayout.LayoutParams buttonRowParams = 
            new RelativeLayout.LayoutParams(-1, buttonPadding);
        buttonRowParams.setMargins(0, 0, 0, size / 25);
        buttonRowParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        this.addView(buttonRow, buttonRowParams);
        
        // Previous button
        ImageView prevButton = new ImageView(context);
        prevButton.setPadding(sizePadding, sizePadding, sizePadding, sizePadding);
        prevButton.setImageResource(R.drawable.ic_media_previous); // previous icon
        prevButton.setColorFilter(-1);
        // These fixed ids (11 previous, 110 play, 12 next) are what dispatchControlCommand
        // switches on; changing one here means changing the matching case there.
        prevButton.setId(11);
        // The listener only stores this view as touchedView and returns false, so the touch is not
        // consumed.
        prevButton.setOnTouchListener(new ControlTouchListener(this, 0));
        // Zero width with weight 1 splits the row evenly among the three buttons.
        buttonRow.addView(prevButton, new LinearLayout.LayoutParams(0, -1, 1.0F));
        
        // Play/Pause button
        playButton = new ImageView(context);
        playButton.setPadding(sizePadding, sizePadding, sizePadding, sizePadding);
        playButton.setImageResource(R.drawable.ic_media_play); // play icon
        playButton.setColorFilter(-1);
        playButton.setId(110);
        playButton.setOnTouchListener(new ControlTouchListener(this, 1));
        buttonRow.addView(playButton, new LinearLayout.LayoutParams(0, -1, 1.0F));
        
        // Next button
        ImageView nextButton = new ImageView(context);
        nextButton.setPadding(sizePadding, sizePadding, sizePadding, sizePadding);
        nextButton.setImageResource(R.drawable.ic_media_next); // next icon
        nextButton.setColorFilter(-1);
        nextButton.setId(12);
        nextButton.setOnTouchListener(new ControlTouchListener(this, 2));
        buttonRow.addView(nextButton, new LinearLayout.LayoutParams(0, -1, 1.0F));
        
        // Info row container
        LinearLayout infoRow = new LinearLayout(context);
        infoRow.setId(View.generateViewId());
        infoRow.setOrientation(LinearLayout.VERTICAL);
        infoRow.setGravity(Gravity.CENTER_HORIZONTAL);
        infoRow.setPadding(sizePadding, 0, sizePadding, 0);
        
        RelativeLayout.LayoutParams infoRowParams = 
            new RelativeLayout.LayoutParams(-1, -2);
        // Stacks the text column directly on top of the button row, with sizePadding as the gap
        // below it.
        infoRowParams.addRule(RelativeLayout.ABOVE, buttonRow.getId());
        infoRowParams.setMargins(0, 0, 0, sizePadding);
        this.addView(infoRow, infoRowParams);
        
        // Primary text
        primaryText = new TextView(context);
        primaryText.setText("");
        // Unit 0 is pixels, so the text scales with the panel: size 1000 gives 37.8 px here and 35
        // px for the status line.
        primaryText.setTextSize(0, (3.78F * size) / 100.0F); // primary text size
        primaryText.setTextColor(-1); // white
        primaryText.setSingleLine();
        primaryText.setEllipsize(android.text.TextUtils.TruncateAt.MARQUEE);
        primaryText.setTypeface(ResourcesCompat.getFont(context, R.font.panel_sans));
        infoRow.addView(primaryText, -2, -2);
        
        // Secondary text
        secondaryText = new TextView(context);
        // The status line starts out saying nothing is playing while the title line stays empty.
        secondaryText.setText(R.string.panel_not_playing); // default text
        secondaryText.setTextSize(0, 3.5F * size / 100.0F); // secondary text size
        secondaryText.setTextColor(-1);
        secondaryText.setSingleLine();
        secondaryText.setEllipsize(android.text.TextUtils.TruncateAt.MARQUEE);
        secondaryText.setTypeface(ResourcesCompat.getFont(context, R.font.panel_sans));
        infoRow.addView(secondaryText, -2, -2);
        
        // Extra icon view; it is set up but never added to the layout
        ImageView albumArt = new ImageView(context);
        albumArt.setId(View.generateViewId());
        albumArt.setImageResource(R.drawable.ic_music_output);
        
        RelativeLayout.LayoutParams albumParams = 
            new RelativeLayout.LayoutParams(buttonPadding, buttonPadding);
        int artPadding = buttonPadding / 4;
        albumArt.setPadding(artPadding, artPadding, artPadding, artPadding);
        albumParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        
        // title holds the same not-playing string the status line shows.
        this.title = context.getString(R.string.panel_not_playing);
    }

    @Override
    public final void reset() {
        // Sends the command for the last touched button first, then forgets it so a later reset
        // does not send it again.
        this.dispatchControlCommand();
        this.touchedView = null;
    }

    @Override
    public final boolean clearTouch(ControlCenterView centerView) {
        // Drops a pending touch without sending anything; always reports true.
        this.touchedView = null;
        return true;
    }

    /**
     * Dispatches the appropriate music control action to the listener.
     */
    public final void dispatchControlCommand() {
        View touched = this.touchedView;
        // No touch since the last reset or clearTouch means nothing is sent.
        if (touched != null) {
            // Ids other than 11, 12 and 110 match no case and send nothing.
            switch (touched.getId()) {
                case 11: // Previous
                    ActionCallback listener = this.musicControlListener;
                    ((ControlDispatcher) listener).handleMediaAction("data_pre");
                    break;
                case 12: // Next
                    ActionCallback listener2 = this.musicControlListener;
                    ((ControlDispatcher) listener2).handleMediaAction("data_nex");
                    break;
                case 110: // Play/Pause
                    ActionCallback listener3 = this.musicControlListener;
                    ((ControlDispatcher) listener3).handleMediaAction("data_play");
                    break;
            }
        }
    }

    /**
     * Sets the callback for music control actions.
     */
    public void setMusicControlResult(ActionCallback listener) {
        this.musicControlListener = listener;
    }
}
