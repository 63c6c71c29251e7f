/*
 * Handles the confirm of a name dialog. It reads and trims the typed name, hands a non-empty name
 * to the preset store, and always closes the dialog, even when the name was blank.
 */
package actions;

import androidx.compose.runtime.MutableState;

import app.timer.TimerSettings;
import app.timer.WorkoutPreset;

import app.timer.PresetStore;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Confirm of the name dialogs: mode 1 saves the settings (target) as a new preset, mode 2 renames
 * the preset (target); then the dialog state is closed.
 */
public final class DialogConfirmAction extends Lambda implements Function0 {
    public final PresetStore store;
    public final Object target;
    public final MutableState nameInput;
    public final MutableState dialogState;
    public final int mode;

    public DialogConfirmAction(PresetStore store, Object target, MutableState nameInput, MutableState dialogState, int mode) {
        super(0);
        this.store = store;
        this.target = target;
        this.nameInput = nameInput;
        this.dialogState = dialogState;
        this.mode = mode;
    }

    @Override
    public final Object invoke() {
        // nameInput must hold a String. Trimming makes an all-spaces name count as empty, so
        // nothing is stored.
        String name = ((String) nameInput.getValue()).trim();
        if (mode == 1) {
            if (!name.isEmpty()) {
                store.add((TimerSettings) target, name);
            }
            // In mode 1, dialogState is a Boolean flag. In every other mode it holds the preset
            // being renamed, so closing sets it to null.
            dialogState.setValue(Boolean.FALSE);
        } else {
            if (!name.isEmpty()) {
                store.rename(((WorkoutPreset) target).id, name);
            }
            dialogState.setValue(null);
        }
        return Unit.INSTANCE;
    }
}
