/*
 * Builds the media card in code. A vertical content column holds the app row, the art, the title
 * and artist, a progress bar, three equal-width buttons and a volume bar, all sized from the base
 * size. The setters only update views. refreshLayout and clear restore the default texts when
 * showDefaultContent is set, and clear also puts playState back to its starting -1.
 */
package app.music.controls;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.controlcenter.ActionCallback;
import app.controlcenter.position.SeekBarView;
import helpers.ContextHelper;
import items.ControlItemView;
import com.tools.control.center.simplecontrol.ios26.R;

/**
 * The media page: the playing app's icon and name, the art, title and artist, the track's progress,
 * previous / play-pause / next, and the media volume. The service fills it from the session.
 */
public final class MediaControlView extends ControlItemView {
    public final float heightControl;
    public final ImageView leftIcon;
    public final TextView appNameText;
    public final ImageView rightIcon;
    public final TextView titleText;
    public final TextView titleView;
    public final TextView subtitleText;
    public final SeekBarView progressBar;
    public final SeekBarView progressView;
    public final ImageView playIcon;
    public final SeekBarView volumeBar;
    public final LinearLayout content;
    public int playState = -1;
    public boolean isDefaultTitle = true;
    public boolean showDefaultContent = true;
    public ActionCallback dispatcher;

    public MediaControlView(Context context) {
        super(context, ContextHelper.getBaseSize(context), Color.parseColor("#99000000"));
        this.heightControl = this.size;
        // Every gap and bar height is a twenty-fifth of the size. With size 1000, unit is 40, the
        // app icon is 43 px square and the art is 267 px square.
        int unit = this.size / 25;
        int icon = (int) (4.3f * this.heightControl / 100.0f);
        int art = (int) (26.7f * this.heightControl / 100.0f);
        setBackground(ContextHelper.createBackground(this.size * 7 / 100, Color.parseColor("#99000000")));

        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(unit, unit, unit, unit);
        // Here and below, -2 is WRAP_CONTENT and -1 is MATCH_PARENT. The column starts at four
        // fifths of the width, the same width setLayoutMode gives the wide layout.
        addView(content, new RelativeLayout.LayoutParams(this.size * 4 / 5, -2));

        LinearLayout appRow = new LinearLayout(context);
        appRow.setGravity(Gravity.CENTER_VERTICAL);
        leftIcon = new ImageView(context);
        appRow.addView(leftIcon, icon, icon);
        appNameText = label(context, 3.2f);
        appRow.addView(appNameText, new LinearLayout.LayoutParams(-1, -2));
        ((LinearLayout.LayoutParams) appNameText.getLayoutParams()).setMargins(unit / 2, 0, 0, 0);
        content.addView(appRow, -1, -2);

        rightIcon = new ImageView(context);
        LinearLayout.LayoutParams artParams = new LinearLayout.LayoutParams(art, art);
        artParams.gravity = Gravity.CENTER_HORIZONTAL;
        artParams.setMargins(0, unit, 0, unit);
        content.addView(rightIcon, artParams);

        titleText = label(context, 4.0f);
        titleText.setText(R.string.panel_not_playing);
        // titleView and titleText name the same view, as progressView and progressBar do below.
        titleView = titleText;
        content.addView(titleText, -1, -2);
        subtitleText = label(context, 3.4f);
        subtitleText.setAlpha(0.7f);
        content.addView(subtitleText, -1, -2);

        progressBar = new SeekBarView(context);
        progressView = progressBar;
        // Max and current both start at 0, the same values clear restores.
        progressBar.setMaxProgress(0);
        progressBar.setCurrentProgress(0);
        content.addView(progressBar, -1, unit);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.CENTER);
        ImageView previous = button(context, R.drawable.ic_media_previous, unit);
        // The three button listeners differ only by kind: 0 for previous, 2 for play/pause and 1
        // for next.
        previous.setOnClickListener(new ControlClickListener(this, 0));
        // Width 0 with weight 1 splits the row into equal thirds, each three units high.
        buttons.addView(previous, new LinearLayout.LayoutParams(0, unit * 3, 1.0f));
        playIcon = button(context, R.drawable.ic_media_play, unit);
        playIcon.setOnClickListener(new ControlClickListener(this, 2));
        buttons.addView(playIcon, new LinearLayout.LayoutParams(0, unit * 3, 1.0f));
        ImageView next = button(context, R.drawable.ic_media_next, unit);
        next.setOnClickListener(new ControlClickListener(this, 1));
        buttons.addView(next, new LinearLayout.LayoutParams(0, unit * 3, 1.0f));
        content.addView(buttons, -1, -2);

        volumeBar = new SeekBarView(context);
        content.addView(volumeBar, -1, unit);
    }

    private static TextView label(Context context, float percent) {
        TextView view = new TextView(context);
        view.setTextColor(Color.WHITE);
        // Size unit 0 is pixels, so the text is a percentage of the base size: 4 percent of 1000
        // gives 40 px.
        view.setTextSize(0, ContextHelper.getBaseSize(context) * percent / 100.0f);
        view.setSingleLine();
        view.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        return view;
    }

    private static ImageView button(Context context, int image, int padding) {
        ImageView view = new ImageView(context);
        view.setImageResource(image);
        view.setColorFilter(Color.WHITE);
        // Half a unit of padding on every side shrinks the icon inside its three-unit-high slot.
        view.setPadding(padding / 2, padding / 2, padding / 2, padding / 2);
        return view;
    }

    /**
     * Keeps the action callback in dispatcher; a later call replaces it.
     */
    public void setMusicControlResult(ActionCallback dispatcher) {
        this.dispatcher = dispatcher;
    }

    public final void setVolume(int volume) {
        // Moves only the volume bar's position; nothing else is changed here.
        volumeBar.setCurrentProgress(volume);
    }

    public final void refreshProgress() {
        // Redraws the progress bar without a new layout pass.
        progressBar.invalidate();
    }

    /** After new metadata: the title area shows the default text only while there is no title. */
    public final void refreshLayout() {
        // isDefaultTitle follows showDefaultContent, so it is false only when a caller has cleared
        // showDefaultContent before this call.
        isDefaultTitle = showDefaultContent;
        if (showDefaultContent) {
            titleText.setText(R.string.panel_not_playing);
            subtitleText.setText("");
        }
        requestLayout();
    }

    /** The wide (paged) layout gives the card four fifths of the width; the narrow one all of it. */
    public final void setLayoutMode(boolean wide) {
        // -1 is MATCH_PARENT. With size 1000 the wide mode gives 800 px, and requestLayout applies
        // the new width.
        content.getLayoutParams().width = wide ? this.size * 4 / 5 : -1;
        content.requestLayout();
    }

    /** Nothing playing: default texts, no art, no progress. */
    public final void clear() {
        // Setting showDefaultContent first makes refreshLayout restore the not-playing title and
        // an empty artist line.
        showDefaultContent = true;
        refreshLayout();
        appNameText.setText("");
        rightIcon.setImageDrawable(null);
        leftIcon.setImageDrawable(null);
        progressBar.setMaxProgress(0);
        progressBar.setCurrentProgress(0);
        playIcon.setImageResource(R.drawable.ic_media_play);
        // Returns playState to -1, its starting value.
        playState = -1;
    }
}
