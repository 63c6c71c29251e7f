/*
 * Each invoke forwards all six captured arguments unchanged, so a replay sees the record and
 * callbacks from construction, not any newer ones.
 */
package app.run2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

import app.run.RunRecord;

/**
 * Two-argument callback that calls showTripDetails again with the values captured when it was
 * built.
 */
public final class SheetBodyLambda extends Lambda implements Function2 {
   public final RunRecord record;
   public final boolean fromHistory;
   public final Function0 onSave;
   public final Function0 onDiscard;
   public final Function0 onDelete;
   public final Function0 onClose;
   /**
    * The flag bits of the call being replayed; they are adjusted before being forwarded.
    */
   public final int changed;

   public SheetBodyLambda(RunRecord record, boolean fromHistory, Function0 onSave, Function0 onDiscard, Function0 onDelete, Function0 onClose, int changed) {
      super(2);
      this.record = record;
      this.fromHistory = fromHistory;
      this.onSave = onSave;
      this.onDiscard = onDiscard;
      this.onDelete = onDelete;
      this.onClose = onClose;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composerObject, Object changedObject) {
      Composer composer = (Composer)composerObject;
      ((Number)changedObject).intValue();
      // The incoming int is unboxed but ignored. The flags forwarded are the captured ones with
      // bit 0 ORed in, so a captured 6 reaches updateChangedFlags as 7.
      int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
      Function0 onDelete = this.onDelete;
      Function0 onClose = this.onClose;
      TripScreensKt.showTripDetails(this.record, this.fromHistory, this.onSave, this.onDiscard, onDelete, onClose, composer, updatedChanged);
      return Unit.INSTANCE;
   }
}
