/*
 * Routes press, tap, drag, slide and slider events from the control center's items and gestures
 * back to one ControlCenterView, changing its fields and calling its methods. Two fields of the
 * owner carry a press through. onSelect stores the item in both pendingItemView and
 * controlItemView, onTap acts on pendingItemView and then releases it, and onRelease acts on
 * controlItemView. Cancel, deselect, drag and slide clear these fields first, so a later tap only
 * dismisses the panel and a later release does nothing. expand locks touch and reset unlocks it;
 * kind changes what expand, reset, onItemClick and onValueChanged do.
 */
package app.controlcenter2;

import control.tile.ItemControlTile;
import control.tile.ToggleTile;

import app.progress.ProgressLayout;

import app.controlcenter.GestureActions;
import gesture.GestureListener;

import panel.OnProgressChangeListener;
import panel.SeekListener;

import app.controlcenter.position.VerticalViewPager;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.provider.Settings;

import com.tools.control.center.simplecontrol.ios26.model.ItemControl;
import com.tools.control.center.simplecontrol.ios26.util.PermissionUtil;

import items.ControlItemView;
import items.ItemListener;

import controlcenter.ControlCenterPanel;

import app.music.controls.MusicControlView;

import panel.BatterySaveTileView;

import java.util.ArrayList;

public final class ControlCallback implements ItemListener, GestureListener, SeekListener, OnProgressChangeListener {
    /**
     * 1 makes reset clear both selections instead of unlocking. 2 leaves the pager's interception
     * alone in expand and reset and uses the plain slider path in onValueChanged. Other values
     * take the default branches.
     */
    public final int kind;
    public final ControlCenterView owner;

    public ControlCallback(ControlCenterView controlCenterView, int i) {
        this.kind = i;
        this.owner = controlCenterView;
    }

    @Override
    public final void collapse() {
        this.owner.closePanel();
    }

    @Override
    public void expand() {
        switch (this.kind) {
            case 2:
                ControlCenterView controlCenterView = this.owner;
                // Locking sets touchLocked and blocks the scroll view; the default kinds also stop
                // the pager from intercepting, and reset with the same kind undoes exactly those
                // steps.
                controlCenterView.touchLocked = true;
                controlCenterView.scrollView.setTouchDis(true);
                break;
            default:
                ControlCenterView controlCenterView2 = this.owner;
                controlCenterView2.touchLocked = true;
                controlCenterView2.pager.interceptDisabled = true;
                controlCenterView2.scrollView.setTouchDis(true);
                break;
        }
    }

    @Override
    public final void onCancel() {
        ControlCenterView controlCenterView = this.owner;
        // Clearing the pending item makes a following onTap dismiss the panel rather than act on
        // the item.
        if (controlCenterView.pendingItemView != null) {
            controlCenterView.pendingItemView = null;
        }
        collapse();
    }

    @Override
    public final void onDeselect() {
        ControlCenterView controlCenterView = this.owner;
        if (controlCenterView.pendingItemView != null) {
            controlCenterView.pendingItemView = null;
        }
        collapse();
    }

    @Override
    public final void onDismiss() {
        ControlCenterView controlCenterView = this.owner;
        // The panel is dismissed only when no item is pending, so a dismiss that arrives while an
        // item is held down is ignored.
        if (controlCenterView.controlCallback != null && controlCenterView.pendingItemView == null) {
            ((GestureActions) controlCenterView.controlCallback).dismissPanel();
        }
    }

    @Override
    public void onItemClick(ControlItemView controlItemView) {
        switch (this.kind) {
            case 2:
                ControlCenterView controlCenterView = this.owner;
                // Only the volume and brightness sliders react to a click. The null check stops a
                // null item that equals a null slider field from reaching handleClick. Both
                // branches run the same steps.
                if ((controlItemView == controlCenterView.volumeSlider || controlItemView == controlCenterView.brightnessSlider) && controlItemView != null) {
                    controlItemView.handleClick(controlCenterView);
                    controlCenterView.refreshViews();
                }
                break;
            default:
                ControlCenterView controlCenterView2 = this.owner;
                if ((controlItemView == controlCenterView2.volumeSlider || controlItemView == controlCenterView2.brightnessSlider) && controlItemView != null) {
                    controlItemView.handleClick(controlCenterView2);
                    controlCenterView2.refreshViews();
                }
                break;
        }
    }

    @Override
    public final void onPressUp() {
    }

    @Override
    public void onValueChanged(ControlItemView controlItemView, int i) {
        switch (this.kind) {
            case 2:
                ControlCenterView controlCenterView = this.owner;
                // Writing volume or brightness needs write-settings access; without it the panel
                // is dismissed and requestWriteSettings is called instead.
                if (PermissionUtil.canWriteSettings(controlCenterView.getContext())) {
                    if (controlItemView == controlCenterView.volumeSlider) {
                        // Stream 3 is AudioManager.STREAM_MUSIC, and i is a percentage scaled to
                        // the stream's range with integer division: a maximum of 15 at 60 gives 9,
                        // and at 33 gives 4. Flag 0 shows no system volume UI.
                        controlCenterView.audioManager.setStreamVolume(3, (controlCenterView.audioManager.getStreamMaxVolume(3) * i) / 100, 0);
                    } else {
                        // Any item other than the volume slider is treated as brightness here: a
                        // maximum of 255 at 50 percent writes 127.
                        Settings.System.putInt(controlCenterView.getContext().getContentResolver(), "screen_brightness", (ControlCenterView.getMaxBrightness(controlCenterView.getContext()) * i) / 100);
                    }
                } else {
                    ((GestureActions) controlCenterView.controlCallback).dismissPanel();
                    controlCenterView.requestWriteSettings();
                }
                break;
            default:
                ControlCenterView controlCenterView2 = this.owner;
                if (PermissionUtil.canWriteSettings(controlCenterView2.getContext())) {
                    ProgressLayout progressLayout = controlCenterView2.volumeSlider;
                    if (controlItemView == progressLayout) {
                        // While toggleTile is enabled, the volume slider snaps back to 0 and the
                        // stream volume is left as it is.
                        if (controlCenterView2.toggleTile.enabled) {
                            progressLayout.setProgress(0);
                        } else {
                            AudioManager audioManager = controlCenterView2.audioManager;
                            audioManager.setStreamVolume(3, (audioManager.getStreamMaxVolume(3) * i) / 100, 0);
                            // lastVolume repeats the scaled value just set, so setVolume shows the
                            // same level.
                            controlCenterView2.lastVolume = (controlCenterView2.audioManager.getStreamMaxVolume(3) * i) / 100;
                            controlCenterView2.setVolume(controlCenterView2.lastVolume);
                        }
                    } else if (controlItemView == controlCenterView2.brightnessSlider) {
                        Context context = controlCenterView2.context;
                        Settings.System.putInt(context.getContentResolver(), "screen_brightness", (ControlCenterView.getMaxBrightness(context) * i) / 100);
                    }
                } else {
                    ((GestureActions) controlCenterView2.controlCallback).dismissPanel();
                    controlCenterView2.requestWriteSettings();
                }
                break;
        }
    }

    @Override
    public final void onClose() {
        collapse();
    }

    @Override
    public final void onSlide(float f) {
        ControlCenterView controlCenterView = this.owner;
        // On page 0 a positive offset, shifted by 180, goes to every control view; on page 2 a
        // negative offset moves the control panel instead. Other pages or signs run only the
        // clearing below.
        if (controlCenterView.pager.getCurrentItem() == 0 && f > 0.0f) {
            for (ControlItemView controlItemView : (ArrayList<ControlItemView>) controlCenterView.controlViews) {
                controlItemView.applySlide(f + 180.0f);
            }
        } else if (controlCenterView.pager.getCurrentItem() == 2 && f < 0.0f) {
            // f2 is f + 70, and the panel moves by speed times f2 over 3: f = -100 with speed 3
            // puts the panel at -30.
            float f2 = (f + 180.0f) - 110.0f;
            ControlCenterPanel controlCenterPanel = controlCenterView.controlPanel;
            if (!controlCenterPanel.isVisible) {
                // The panel is shown before it is moved, so the first slide on page 2 makes it
                // visible.
                controlCenterPanel.show();
            }
            if (!controlCenterPanel.isAnimating) {
                controlCenterPanel.animate().cancel();
            }
            controlCenterPanel.setTranslationY((controlCenterPanel.speed * f2) / 3.0f);
        }
        // Every slide, on any page, drops both selections and the connectivity bar's selected view
        // and calls dispatchControlCommand on the music control.
        ControlCenterView controlCenterView2 = this.owner;
        if (controlCenterView2.controlItemView != null) {
            controlCenterView2.controlItemView = null;
        }
        controlCenterView2.connectivityBar.selectedView = null;
        controlCenterView2.musicControl.dispatchControlCommand();
        ControlCenterView controlCenterView3 = this.owner;
        if (controlCenterView3.pendingItemView != null) {
            controlCenterView3.pendingItemView = null;
        }
    }

    @Override
    public void onTap() {
        ControlCenterView controlCenterView = this.owner;
        ControlItemView controlItemView = controlCenterView.pendingItemView;
        // With nothing pending, a tap only dismisses the panel; the early return skips the release
        // at the end, which needs a non-null item.
        if (controlItemView == null) {
            ((GestureActions) controlCenterView.controlCallback).dismissPanel();
            return;
        } else {
            // 8 is View.GONE; the DND icon uses 0, View.VISIBLE, while silent.
            int i = 8;
            ToggleTile toggleTile = controlCenterView.toggleTile;
            if (controlItemView == toggleTile) {
                // The silent toggle needs write-settings access and then notification policy
                // access; a missing policy grant only dismisses the panel.
                if (PermissionUtil.canWriteSettings(controlCenterView.getContext())) {
                    NotificationManager notificationManager = (NotificationManager) controlCenterView.getContext().getSystemService("notification");
                    if (notificationManager.isNotificationPolicyAccessGranted()) {
                        boolean silent;
                        // Filter 1 is INTERRUPTION_FILTER_ALL and 3 is INTERRUPTION_FILTER_NONE,
                        // so each tap flips between them. Leaving silence shows the current music
                        // stream volume; entering it shows 0 after the tile and icon update.
                        if (notificationManager.getCurrentInterruptionFilter() == 1) {
                            notificationManager.setInterruptionFilter(3);
                            silent = true;
                        } else {
                            notificationManager.setInterruptionFilter(1);
                            controlCenterView.setVolume(controlCenterView.audioManager.getStreamVolume(3));
                            silent = false;
                        }
                        toggleTile.setState(silent, true);
                        BatterySaveTileView batterySaveTileView = controlCenterView.batterySaveTile;
                        if (batterySaveTileView != null) {
                            batterySaveTileView.dndIcon.setVisibility(silent ? 0 : i);
                        }
                        if (silent) {
                            controlCenterView.setVolume(0);
                        }
                    } else {
                        ((GestureActions) controlCenterView.controlCallback).dismissPanel();
                    }
                } else {
                    ((GestureActions) controlCenterView.controlCallback).dismissPanel();
                    controlCenterView.requestWriteSettings();
                }
            } else if (controlItemView == controlCenterView.transitionTile) {
                // The transition tile refreshes the views before the permission check, so the
                // refresh happens even when access is missing.
                controlCenterView.refreshViews();
                if (PermissionUtil.canWriteSettings(controlCenterView.getContext())) {
                    controlCenterView.toggleTorch();
                } else {
                    ((GestureActions) controlCenterView.controlCallback).dismissPanel();
                    controlCenterView.requestWriteSettings();
                }
            } else {
                // The flashlight toggles the torch with no permission check; anchorView only asks
                // for write-settings access when it is missing.
                if (controlItemView == controlCenterView.flashlightView) {
                    controlCenterView.toggleTorch();
                } else if (controlItemView != controlCenterView.anchorView) {
                    MusicControlView musicControlView = controlCenterView.musicControl;
                    if (controlItemView == musicControlView) {
                        // Music control needs notification listener access, then overlay
                        // permission. On each tap the panel is dismissed and the first missing
                        // grant's settings screen is opened. FLAG_ACTIVITY_NEW_TASK lets the start
                        // work from a context that is not an activity.
                        if (!ControlCenterView.isNotificationAccessEnabled(controlCenterView.getContext())) {
                            ((GestureActions) controlCenterView.controlCallback).dismissPanel();
                            controlCenterView.getContext().startActivity(new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                        } else if (!Settings.canDrawOverlays(controlCenterView.getContext())) {
                            ((GestureActions) controlCenterView.controlCallback).dismissPanel();
                            // The package URI opens the overlay setting for this app only.
                            controlCenterView.getContext().startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + controlCenterView.getContext().getPackageName())).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                        } else {
                            // showMusicControl runs only when both accesses are granted.
                            controlCenterView.showMusicControl();
                        }
                    } else if (controlItemView instanceof ItemControlTile) {
                        ItemControl itemControl = ((ItemControlTile) controlItemView).getItemControl();
                        int type = itemControl.type;
                        // Type 6 does nothing. Types 2, 3, 4, 7, 8, 9 and 11 always bind; other
                        // types bind only when pkg is set. Type 10 binds once and opens
                        // the dark theme settings.
                        if (type != 6) {
                            if (type == 2 || type == 3 || type == 4 || type == 7 || type == 8 || type == 9 || type == 11) {
                                ((GestureActions) controlCenterView.controlCallback).bindItemControl(itemControl);
                            } else if (itemControl.pkg != null && type != 10) {
                                ((GestureActions) controlCenterView.controlCallback).bindItemControl(itemControl);
                            }
                            if (itemControl.type == 10) {
                                ((GestureActions) controlCenterView.controlCallback).bindItemControl(itemControl);
                                controlCenterView.openDarkThemeSettings();
                            }
                            // Example: type 5 with pkg null binds nothing above and falls through
                            // to handleClick, while type 5 with a pkg binds and skips handleClick.
                            if (itemControl.type == 5 && itemControl.pkg == null) {
                                controlItemView.handleClick(controlCenterView);
                            }
                        }
                    } else if (controlItemView.handleClick(controlCenterView)) {
                        controlCenterView.refreshViews();
                    }
                } else if (!PermissionUtil.canWriteSettings(controlCenterView.getContext())) {
                    ((GestureActions) controlCenterView.controlCallback).dismissPanel();
                    controlCenterView.requestWriteSettings();
                }
            }
        }
        // Every path past the null check ends here: the item is released and pendingItemView is
        // cleared.
        controlCenterView.pendingItemView.onReleased();
        controlCenterView.pendingItemView = null;
    }

    @Override
    public final void onDrag(float f) {
        ControlCenterView controlCenterView = this.owner;
        // Dragging drops both selections, so when the gesture ends neither onTap nor onRelease
        // acts on the item.
        if (controlCenterView.pendingItemView != null) {
            controlCenterView.pendingItemView = null;
        }
        if (controlCenterView.controlItemView != null) {
            controlCenterView.controlItemView = null;
        }
    }

    @Override
    public final void reset() {
        switch (this.kind) {
            // Kind 1 clears selections without touching the locks; kind 2 and the default reverse
            // what expand locked for the same kind.
            case 1:
                ControlCenterView controlCenterView = this.owner;
                if (controlCenterView.controlItemView != null) {
                    controlCenterView.controlItemView = null;
                }
                if (controlCenterView.pendingItemView != null) {
                    controlCenterView.pendingItemView = null;
                }
                break;
            case 2:
                ControlCenterView controlCenterView2 = this.owner;
                controlCenterView2.touchLocked = false;
                controlCenterView2.scrollView.setTouchDis(false);
                break;
            default:
                ControlCenterView controlCenterView3 = this.owner;
                controlCenterView3.touchLocked = false;
                controlCenterView3.pager.interceptDisabled = false;
                controlCenterView3.scrollView.setTouchDis(false);
                break;
        }
    }

    @Override
    public final void onRelease() {
        // pendingItemView is cleared first, so a tap after release dismisses the panel. The music
        // control opens pager page 1 and the connectivity bar opens page 2, both animated, and
        // either stays in controlItemView. Any other item gets handleClick, a refresh when that
        // returns true, and is then cleared.
        ControlCenterView controlCenterView = this.owner;
        controlCenterView.pendingItemView = null;
        ControlItemView controlItemView = controlCenterView.controlItemView;
        MusicControlView musicControlView = controlCenterView.musicControl;
        VerticalViewPager viewPager = controlCenterView.pager;
        if (controlItemView == musicControlView) {
            viewPager.setCurrentItem(1, true);
        } else if (controlItemView == controlCenterView.connectivityBar) {
            viewPager.setCurrentItem(2, true);
        } else {
            if (controlItemView != null && controlItemView.handleClick(controlCenterView)) {
                this.owner.refreshViews();
            }
            this.owner.controlItemView = null;
        }
    }

    @Override
    public final void onSelect(ControlItemView controlItemView) {
        ControlCenterView controlCenterView = this.owner;
        // Both fields get the item because onTap reads pendingItemView and onRelease reads
        // controlItemView, so each can be cleared on its own.
        controlCenterView.pendingItemView = controlItemView;
        controlCenterView.controlItemView = controlItemView;
        controlItemView.onPressed();
    }

    @Override
    public final void onIdle() {
    }
}
