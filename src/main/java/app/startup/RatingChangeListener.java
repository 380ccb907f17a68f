/*
 * Updates the rating dialog whenever its star bar changes, so the image, title, subtitle and main
 * button match the chosen value. Whole values 1 to 5 each log a select event, style the main
 * button as active and end by enabling it. Values 4 and 5 label it for rating, while 1 to 3 label
 * it for feedback, matching what the button's click handler does for those values. A value of 0
 * restores the starting look and disables the button. Any other value returns without touching a
 * view.
 */
package app.startup;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RatingBar;

import androidx.appcompat.widget.AppCompatTextView;

import app.storage.Analytics;
import app.binding.RatingDialogBinding;
import app.internal.Intrinsics;
import com.tools.control.center.simplecontrol.ios26.util.AppPrefs;
import com.tools.control.center.simplecontrol.ios26.R;

/**
 * Holds only the owning dialog; all view state lives in that dialog's binding.
 */
public final class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {
    public final RatingDialogFragment dialog;

    /**
     * The dialog needs its binding whenever a change arrives. This holds because onViewCreated
     * installs this listener only after onCreateView has set the binding.
     */
    public RatingChangeListener(RatingDialogFragment ratingDialogFragment) {
        this.dialog = ratingDialogFragment;
    }

    /**
     * The RatingBar calls this with the new value f. The comparisons below are exact, so only
     * whole values 0 to 5 change anything; a value such as 2.5 reaches the final else and returns.
     */
    @Override
    public final void onRatingChanged(RatingBar ratingBar, float f, boolean z) {
        int i = RatingDialogFragment.initialValue;
        RatingDialogFragment ratingDialogFragment = this.dialog;
        // A null dialog throws here, before any logging or view update.
        Intrinsics.checkNotNullParameter(ratingDialogFragment, "this$0");
        // Stays null only on the 0 and unmatched paths, which both return early. Each branch for 1
        // to 5 ends by assigning the current binding so the button can be enabled after the chain.
        RatingDialogBinding ratingDialogBinding = null;
        // Five stars sets the top image, its own title, the shared high subtitle and the rate
        // label.
        if (f == 5.0f) {
            Context l = ratingDialogFragment.getContext();
            // Skipped when getContext is null, as when the fragment is detached; the view updates
            // below still run.
            if (l != null) {
                Analytics.logEvent(l, "select", "btn_rating_5", "rate_us_scr");
            }
            // Every view update re-reads the binding field and throws an uninitialized-property
            // exception if it is null. The first update sets img_rate_3, which only the five-star
            // value uses.
            RatingDialogBinding ratingDialogBinding2 = ratingDialogFragment.binding;
            if (ratingDialogBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            } else {
                ((ImageView) ratingDialogBinding2.image).setImageResource(R.drawable.img_rate_3);
                // The text is looked up through the fragment's resources, which requires the
                // fragment to be attached.
                RatingDialogBinding ratingDialogBinding3 = ratingDialogFragment.binding;
                if (ratingDialogBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else {
                    ((AppCompatTextView) ratingDialogBinding3.title).setText(ratingDialogFragment.getResources().getText(R.string.rating_title_5));
                    // rating_subtitle_high is shared with the four-star branch.
                    RatingDialogBinding ratingDialogBinding4 = ratingDialogFragment.binding;
                    if (ratingDialogBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    } else {
                        ((AppCompatTextView) ratingDialogBinding4.subtitle).setText(ratingDialogFragment.getResources().getText(R.string.rating_subtitle_high));
                        // The rate label matches the click handler, which opens the store for
                        // values of 4 or more.
                        RatingDialogBinding ratingDialogBinding5 = ratingDialogFragment.binding;
                        if (ratingDialogBinding5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        } else {
                            ((AppCompatTextView) ratingDialogBinding5.rateNow).setText(ratingDialogFragment.getResources().getText(R.string.rate));
                            // bg_mode_selected, together with the text_selected color set next,
                            // marks the button as active.
                            RatingDialogBinding ratingDialogBinding6 = ratingDialogFragment.binding;
                            if (ratingDialogBinding6 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            } else {
                                ((AppCompatTextView) ratingDialogBinding6.rateNow).setBackgroundResource(R.drawable.bg_mode_selected);
                                RatingDialogBinding ratingDialogBinding7 = ratingDialogFragment.binding;
                                if (ratingDialogBinding7 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                } else {
                                    // The button view, checked non-null, goes to
                                    // AppPrefs.setTextColorRes along with the color resource.
                                    AppCompatTextView appCompatTextView = (AppCompatTextView) ratingDialogBinding7.rateNow;
                                    // Throws an exception naming rateNow if the binding holds a
                                    // null view there, before any color is applied.
                                    Intrinsics.checkNotNullExpressionValue(appCompatTextView, "rateNow");
                                    AppPrefs.setTextColorRes(appCompatTextView, R.color.text_selected);
                                    // Stores the binding for the shared enable step after the
                                    // chain; the null check throws if the field was cleared.
                                    ratingDialogBinding = ratingDialogFragment.binding;
                                    if (ratingDialogBinding == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else if (f == 4.0f) {
            // Four stars matches five except for img_rate_2 and rating_title_4. The context check
            // again gates only the log call.
            Context l2 = ratingDialogFragment.getContext();
            if (l2 != null) {
                // Event names differ only by star count, here btn_rating_4.
                Analytics.logEvent(l2, "select", "btn_rating_4", "rate_us_scr");
            }
            RatingDialogBinding ratingDialogBinding8 = ratingDialogFragment.binding;
            if (ratingDialogBinding8 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            } else {
                ((ImageView) ratingDialogBinding8.image).setImageResource(R.drawable.img_rate_2);
                // rating_title_4 is the only text that differs from the five-star branch.
                RatingDialogBinding ratingDialogBinding9 = ratingDialogFragment.binding;
                if (ratingDialogBinding9 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else {
                    ((AppCompatTextView) ratingDialogBinding9.title).setText(ratingDialogFragment.getResources().getText(R.string.rating_title_4));
                    RatingDialogBinding ratingDialogBinding10 = ratingDialogFragment.binding;
                    if (ratingDialogBinding10 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    } else {
                        ((AppCompatTextView) ratingDialogBinding10.subtitle).setText(ratingDialogFragment.getResources().getText(R.string.rating_subtitle_high));
                        // The label stays rate, since the click handler opens the store for 4.0
                        // just as for 5.0.
                        RatingDialogBinding ratingDialogBinding11 = ratingDialogFragment.binding;
                        if (ratingDialogBinding11 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        } else {
                            ((AppCompatTextView) ratingDialogBinding11.rateNow).setText(ratingDialogFragment.getResources().getText(R.string.rate));
                            // The background and the color below match the five-star branch.
                            RatingDialogBinding ratingDialogBinding12 = ratingDialogFragment.binding;
                            if (ratingDialogBinding12 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            } else {
                                ((AppCompatTextView) ratingDialogBinding12.rateNow).setBackgroundResource(R.drawable.bg_mode_selected);
                                RatingDialogBinding ratingDialogBinding13 = ratingDialogFragment.binding;
                                if (ratingDialogBinding13 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                } else {
                                    AppCompatTextView appCompatTextView2 = (AppCompatTextView) ratingDialogBinding13.rateNow;
                                    Intrinsics.checkNotNullExpressionValue(appCompatTextView2, "rateNow");
                                    AppPrefs.setTextColorRes(appCompatTextView2, R.color.text_selected);
                                    // Last read for the enable step, as in the five-star branch.
                                    ratingDialogBinding = ratingDialogFragment.binding;
                                    if (ratingDialogBinding == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else if (f == 3.0f) {
            // Three stars begins the low group. Values 3, 2 and 1 set identical views and differ
            // only in the logged event name.
            Context l3 = ratingDialogFragment.getContext();
            if (l3 != null) {
                // Logged as btn_rating_3 when the fragment has a context.
                Analytics.logEvent(l3, "select", "btn_rating_3", "rate_us_scr");
            }
            // img_rate_1 is shared by all three low ratings.
            RatingDialogBinding ratingDialogBinding14 = ratingDialogFragment.binding;
            if (ratingDialogBinding14 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            } else {
                ((ImageView) ratingDialogBinding14.image).setImageResource(R.drawable.img_rate_1);
                // rating_title_low here and rating_subtitle_low next replace the high texts.
                RatingDialogBinding ratingDialogBinding15 = ratingDialogFragment.binding;
                if (ratingDialogBinding15 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else {
                    ((AppCompatTextView) ratingDialogBinding15.title).setText(ratingDialogFragment.getResources().getText(R.string.rating_title_low));
                    RatingDialogBinding ratingDialogBinding16 = ratingDialogFragment.binding;
                    if (ratingDialogBinding16 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    } else {
                        ((AppCompatTextView) ratingDialogBinding16.subtitle).setText(ratingDialogFragment.getResources().getText(R.string.rating_subtitle_low));
                        // The label switches to feedback because the click handler sends a
                        // feedback email for values above 0 and up to 3. For 3.0, the text and the
                        // action agree.
                        RatingDialogBinding ratingDialogBinding17 = ratingDialogFragment.binding;
                        if (ratingDialogBinding17 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        } else {
                            ((AppCompatTextView) ratingDialogBinding17.rateNow).setText(ratingDialogFragment.getResources().getText(R.string.feedback));
                            // Low ratings still get the selected background and color, so the
                            // button looks active with a different label.
                            RatingDialogBinding ratingDialogBinding18 = ratingDialogFragment.binding;
                            if (ratingDialogBinding18 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            } else {
                                ((AppCompatTextView) ratingDialogBinding18.rateNow).setBackgroundResource(R.drawable.bg_mode_selected);
                                RatingDialogBinding ratingDialogBinding19 = ratingDialogFragment.binding;
                                if (ratingDialogBinding19 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                } else {
                                    AppCompatTextView appCompatTextView3 = (AppCompatTextView) ratingDialogBinding19.rateNow;
                                    Intrinsics.checkNotNullExpressionValue(appCompatTextView3, "rateNow");
                                    AppPrefs.setTextColorRes(appCompatTextView3, R.color.text_selected);
                                    // Kept for the enable step. A trace for 3.0 ends with the
                                    // button enabled and reading feedback.
                                    ratingDialogBinding = ratingDialogFragment.binding;
                                    if (ratingDialogBinding == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else if (f == 2.0f) {
            // Two stars repeats the three-star updates; only the logged btn_rating_2 differs.
            Context l4 = ratingDialogFragment.getContext();
            if (l4 != null) {
                Analytics.logEvent(l4, "select", "btn_rating_2", "rate_us_scr");
            }
            // Moving from 4 to 2 replaces img_rate_2 with img_rate_1 and, below, the rate label
            // with feedback.
            RatingDialogBinding ratingDialogBinding20 = ratingDialogFragment.binding;
            if (ratingDialogBinding20 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            } else {
                ((ImageView) ratingDialogBinding20.image).setImageResource(R.drawable.img_rate_1);
                RatingDialogBinding ratingDialogBinding21 = ratingDialogFragment.binding;
                if (ratingDialogBinding21 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else {
                    ((AppCompatTextView) ratingDialogBinding21.title).setText(ratingDialogFragment.getResources().getText(R.string.rating_title_low));
                    // Uses rating_subtitle_low, as for 3 and 1.
                    RatingDialogBinding ratingDialogBinding22 = ratingDialogFragment.binding;
                    if (ratingDialogBinding22 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    } else {
                        ((AppCompatTextView) ratingDialogBinding22.subtitle).setText(ratingDialogFragment.getResources().getText(R.string.rating_subtitle_low));
                        // Same feedback label as 3 and 1. A tap at 2.0 launches the email, not the
                        // store.
                        RatingDialogBinding ratingDialogBinding23 = ratingDialogFragment.binding;
                        if (ratingDialogBinding23 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        } else {
                            ((AppCompatTextView) ratingDialogBinding23.rateNow).setText(ratingDialogFragment.getResources().getText(R.string.feedback));
                            RatingDialogBinding ratingDialogBinding24 = ratingDialogFragment.binding;
                            if (ratingDialogBinding24 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            } else {
                                ((AppCompatTextView) ratingDialogBinding24.rateNow).setBackgroundResource(R.drawable.bg_mode_selected);
                                RatingDialogBinding ratingDialogBinding25 = ratingDialogFragment.binding;
                                if (ratingDialogBinding25 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                } else {
                                    AppCompatTextView appCompatTextView4 = (AppCompatTextView) ratingDialogBinding25.rateNow;
                                    Intrinsics.checkNotNullExpressionValue(appCompatTextView4, "rateNow");
                                    AppPrefs.setTextColorRes(appCompatTextView4, R.color.text_selected);
                                    // Assigned for the shared enable step.
                                    ratingDialogBinding = ratingDialogFragment.binding;
                                    if (ratingDialogBinding == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else if (f == 1.0f) {
            // One star is the lowest value that still counts as a choice. It sets the same views
            // as 2 and 3 and is logged as btn_rating_1.
            Context l5 = ratingDialogFragment.getContext();
            if (l5 != null) {
                Analytics.logEvent(l5, "select", "btn_rating_1", "rate_us_scr");
            }
            // Coming from 0, these updates replace the zero image, texts and inactive color set by
            // the zero branch.
            RatingDialogBinding ratingDialogBinding26 = ratingDialogFragment.binding;
            if (ratingDialogBinding26 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            } else {
                ((ImageView) ratingDialogBinding26.image).setImageResource(R.drawable.img_rate_1);
                RatingDialogBinding ratingDialogBinding27 = ratingDialogFragment.binding;
                if (ratingDialogBinding27 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else {
                    ((AppCompatTextView) ratingDialogBinding27.title).setText(ratingDialogFragment.getResources().getText(R.string.rating_title_low));
                    RatingDialogBinding ratingDialogBinding28 = ratingDialogFragment.binding;
                    if (ratingDialogBinding28 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    } else {
                        ((AppCompatTextView) ratingDialogBinding28.subtitle).setText(ratingDialogFragment.getResources().getText(R.string.rating_subtitle_low));
                        // Feedback label again, matching the handler, since 1.0 is above 0 and at
                        // most 3.
                        RatingDialogBinding ratingDialogBinding29 = ratingDialogFragment.binding;
                        if (ratingDialogBinding29 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        } else {
                            ((AppCompatTextView) ratingDialogBinding29.rateNow).setText(ratingDialogFragment.getResources().getText(R.string.feedback));
                            RatingDialogBinding ratingDialogBinding30 = ratingDialogFragment.binding;
                            if (ratingDialogBinding30 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            } else {
                                ((AppCompatTextView) ratingDialogBinding30.rateNow).setBackgroundResource(R.drawable.bg_mode_selected);
                                // Restores the selected color in place of dot_inactive if the bar
                                // was at 0 before.
                                RatingDialogBinding ratingDialogBinding31 = ratingDialogFragment.binding;
                                if (ratingDialogBinding31 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                } else {
                                    AppCompatTextView appCompatTextView5 = (AppCompatTextView) ratingDialogBinding31.rateNow;
                                    Intrinsics.checkNotNullExpressionValue(appCompatTextView5, "rateNow");
                                    AppPrefs.setTextColorRes(appCompatTextView5, R.color.text_selected);
                                    // Reached last for 1.0, so the button ends enabled.
                                    ratingDialogBinding = ratingDialogFragment.binding;
                                    if (ratingDialogBinding == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else if (f == 0.0f) {
            // Zero stars is the starting value, and unlike the other whole values no event is
            // logged. img_rate_0, rating_title_0 and rating_subtitle_0 are used only here.
            RatingDialogBinding ratingDialogBinding32 = ratingDialogFragment.binding;
            if (ratingDialogBinding32 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            } else {
                ((ImageView) ratingDialogBinding32.image).setImageResource(R.drawable.img_rate_0);
                // These overwrite whatever a previous nonzero value set, so going from 5 back to 0
                // restores the zero texts.
                RatingDialogBinding ratingDialogBinding33 = ratingDialogFragment.binding;
                if (ratingDialogBinding33 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else {
                    ((AppCompatTextView) ratingDialogBinding33.title).setText(ratingDialogFragment.getResources().getText(R.string.rating_title_0));
                    RatingDialogBinding ratingDialogBinding34 = ratingDialogFragment.binding;
                    if (ratingDialogBinding34 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    } else {
                        ((AppCompatTextView) ratingDialogBinding34.subtitle).setText(ratingDialogFragment.getResources().getText(R.string.rating_subtitle_0));
                        // The label returns to rate, but the button is disabled below.
                        RatingDialogBinding ratingDialogBinding35 = ratingDialogFragment.binding;
                        if (ratingDialogBinding35 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        } else {
                            ((AppCompatTextView) ratingDialogBinding35.rateNow).setText(ratingDialogFragment.getResources().getText(R.string.rate));
                            RatingDialogBinding ratingDialogBinding36 = ratingDialogFragment.binding;
                            if (ratingDialogBinding36 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            } else {
                                // dot_inactive replaces the selected color. This branch sets no
                                // background, so the one from the last nonzero value stays.
                                AppCompatTextView appCompatTextView6 = (AppCompatTextView) ratingDialogBinding36.rateNow;
                                Intrinsics.checkNotNullExpressionValue(appCompatTextView6, "rateNow");
                                AppPrefs.setTextColorRes(appCompatTextView6, R.color.dot_inactive);
                                // Disables the button and returns, skipping the enable step the
                                // other branches reach, so the button stays disabled while the bar
                                // reads 0.
                                RatingDialogBinding ratingDialogBinding37 = ratingDialogFragment.binding;
                                if (ratingDialogBinding37 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                } else {
                                    ((AppCompatTextView) ratingDialogBinding37.rateNow).setEnabled(false);
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        } else {
            // Any value other than a whole 0 to 5, such as 3.5, leaves the views and the button's
            // enabled state as they were.
            return;
        }
        ((AppCompatTextView) ratingDialogBinding.rateNow).setEnabled(true);
    }
}
