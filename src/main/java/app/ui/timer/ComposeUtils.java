package app.ui.timer;

import widgets.ClickableSurface;
import widgets.DialogContainer;
import widgets.DialogUpdater;
import widgets.ShareAction;
import widgets.SlotContent;
import widgets.SurfaceHost;
import androidx.compose.material3.SwitchKt;
import widgets.TextRenderer;

import compose.ActionHandler;
import compose.ComposeRuntime;
import androidx.compose.runtime.Composer;
import compose.ComposerOutlines;
import compose.ComposerUpdater;
import androidx.compose.runtime.ComposablesKt;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Applier;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import app.timer.PresetStore;
import compose.ValueObserver;

import kotlin.NoWhenBranchMatchedException;
import kotlin.coroutines.Continuation;

import actions.ContractLauncher;
import actions.DialogConfirmAction;

import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.DelegatableNodeKt;
import androidx.compose.ui.Modifier;

import focus.BeyondBoundsSearchLambda;
import androidx.compose.ui.focus.FocusOwnerImpl;
import focus.FocusDirections;
import androidx.compose.ui.focus.FocusStateImpl;
import androidx.compose.ui.focus.FocusTargetNode;
import androidx.compose.ui.focus.FocusTransactionManager;
import androidx.compose.ui.focus.FocusTraversalKt;
import focus.ZOrderComparator;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.Trace;
import android.util.Log;
import android.view.View;

import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.activity.compose.ActivityResultLauncherHolder;
import launcher.LocalRegistryOwner;
import launcher.SavedStateSaver;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultRegistryOwner;

import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia.ImageAndVideo;
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia.ImageOnly;
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia.VisualMediaType;
import androidx.activity.result.contract.ActivityResultContract;

import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.LayoutCoordinatesKt;

import app.run2.ChangeHandler;
import app.ui.components.IconContent;
import app.ui.components.IconRestarter;
import app.run2.PageActions;
import app.run2.PageItemContent;
import app.run2.PageItemsContent;
import app.run2.PageTextComposable;
import app.run2.PlaceholderComposable;
import app.run2.SheetContent;
import app.ui.components.SheetLambdas;
import app.run2.SheetTheme;
import app.run2.StateSetter;

import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.node.DelegatingNode;
import androidx.compose.ui.node.NodeChain;
import androidx.compose.ui.node.NodeCoordinator;
import kotlin.jvm.functions.Function2;
import node.NodeUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import androidx.compose.ui.node.Owner;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import arrangement.SpacedArrangement;
import androidx.compose.foundation.layout.RowScopeInstance;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.collection.MutableVector;

import kotlin.ranges.IntRange;
import kotlin.ranges.IntProgression;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultRegistry;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.internal.DispatchedContinuationKt;

import intrinsics.CommonHelpers;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.Unit;

import resources.ResourceUtils;
import kotlin.ResultKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.saveable.RememberSaveableKt;
import androidx.compose.ui.unit.TextUnitKt;

import androidx.compose.ui.geometry.Offset;
import geometry.Offsets;
import androidx.compose.ui.geometry.Rect;
import geometry.Sizes;

import unit.Density;
import androidx.compose.ui.unit.DpSize;
import unit.FontScalingFlags;
import androidx.compose.ui.unit.IntOffset;
import unit.LinearFontScaleConverter;

import androidx.compose.ui.unit.fontscaling.FontScaleConverter;
import androidx.compose.ui.unit.fontscaling.FontScaleConverterFactory;

import androidx.compose.ui.graphics.vector.PathNode.Close;
import androidx.compose.ui.graphics.vector.PathNode.CurveTo;
import androidx.compose.ui.graphics.vector.PathNode.RelativeHorizontalTo;
import androidx.compose.ui.graphics.vector.ImageVector;
import vector.ImageVectorBuilder;
import androidx.compose.ui.graphics.vector.PathNode.LineTo;
import androidx.compose.ui.graphics.vector.PathNode.MoveTo;
import androidx.compose.ui.graphics.vector.PathNode.RelativeLineTo;
import androidx.compose.ui.graphics.vector.VectorKt;
import androidx.compose.ui.graphics.vector.PathNode.VerticalTo;

import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.Shape;
import graphics.SolidColor;
import graphics.StandardColors;

import androidx.compose.foundation.shape.RoundedCornerShape;
import shapes.RoundedShapes;

import icons.EditIconCache;

import androidx.compose.ui.text.font.FontWeight;

import androidx.compose.ui.node.PointerInputModifierNode;

import beyondbounds.BeyondBoundsSearch;

import androidx.compose.ui.draw.ClipKt;

import viewtags.ViewTagHolder;

import app.ui.screens.ScreenUtils;
import app.timer.TimerSnapshot;
import app.timer.WorkoutPreset;
import app.timer.TimerSettings;
import app.timer.Telemetry;
import app.run.IntervalPosition;
import app.tracking.IntervalPhase;
import app.run.RunPlan;
import com.velveno.mari.R;
import modifiers.Paddings;
import modifiers.Dimensions;
import modifiers.FoundationModifiers;

/**
 * Every member is static, and being abstract the class can't be instantiated directly.
 */
public abstract class ComposeUtils {
   public static String getMimeType(VisualMediaType input) {
      Intrinsics.checkNotNullParameter(input, "input");
      if (input instanceof ImageOnly) {
         return "image/*";
      } else if (input instanceof ImageAndVideo) {
         return null;
      } else {
         throw new NoWhenBranchMatchedException();
      }
   }

   /**
    * Plain int equality; areEqualValues below behaves identically.
    */
   public static final boolean areEqualInts(int first, int second) {
      return first == second;
   }

   public static final boolean areEqualValues(int first, int second) {
      return first == second;
   }

   /**
    * Shifts right arithmetically and keeps the low five bits, so the result always lies in 0..31.
    * Example: 864 >> 5 is 27, and 27 & 31 stays 27.
    */
   public static final int extractBits(int value, int shift) {
      return value >> shift & 31;
   }

   /**
    * TRACE_TAG_APP read from android.os.Trace by reflection; it is set together with
    * isTagEnabledMethod and is only read once that method handle exists.
    */
   public static long traceTagApp;
   /**
    * Cached reflective handle to Trace.isTagEnabled(long). It stays null until the reflection path
    * succeeds once, and from then on every call takes that path.
    */
   public static Method isTagEnabledMethod;

   /**
    * Reports whether app tracing is on, first through Trace.isEnabled() and, when that method
    * can't be linked, through isTagEnabled by reflection.
    */
   public static boolean isTraceEnabled() {
      try {
         // While no reflective handle is cached, the direct API is tried. NoClassDefFoundError or
         // NoSuchMethodError falls through to the reflective path instead of failing.
         if (isTagEnabledMethod == null) {
            return Trace.isEnabled();
         }
      } catch (NoClassDefFoundError | NoSuchMethodError ignored) {
      }

      boolean enabled;
      try {
         // The field value and the method are looked up only while the handle is null and are then
         // kept in the static fields for later calls.
         if (isTagEnabledMethod == null) {
            traceTagApp = Trace.class.getField("TRACE_TAG_APP").getLong((Object)null);
            isTagEnabledMethod = Trace.class.getMethod("isTagEnabled", long.class);
         }

         enabled = (Boolean)isTagEnabledMethod.invoke((Object)null, new Object[]{traceTagApp});
      } catch (Exception error) {
         // A failure thrown inside isTagEnabled itself is unwrapped: a RuntimeException cause is
         // rethrown as is, and any other cause is wrapped in a new RuntimeException.
         if (error instanceof InvocationTargetException) {
            Throwable cause = error.getCause();
            if (cause instanceof RuntimeException) {
               throw (RuntimeException)cause;
            }
            throw new RuntimeException(cause);
         }

         // Any other reflection failure, such as a missing field or method, is logged at verbose
         // level and treated as tracing disabled.
         Log.v("Trace", "Unable to call isTagEnabled via reflection", error);
         enabled = false;
      }

      return enabled;
   }

   /**
    * Collects the nearest focus-target nodes below target, orders them with ZOrderComparator, and
    * offers each eligible one to forwardFocusSearch in that order. It returns true as soon as one
    * search succeeds and false when none does or there are no targets. Because forwardFocusSearch
    * calls back into this method, the pair walks the focus tree depth-first in forward order.
    */
   public static final boolean hasFocusableChild(FocusTargetNode target, Function1 onFound) {
      // Starts with room for 16 targets. When a seventeenth arrives the array grows to max(needed,
      // double), so 16 becomes 32; only the first count entries are meaningful.
      Object[] children = new FocusTargetNode[16];
      Modifier.Node root = target.getNode();
      // The target's node must be attached; a detached node throws IllegalStateException before
      // any traversal.
      if (!root.isAttached()) {
         throw new IllegalStateException("visitChildren called on an unattached node".toString());
      }
      MutableVector branches = new MutableVector(new Modifier.Node[16], 0);
      Modifier.Node firstChild = NodeUtils.child(root);
      boolean found = false;
      // With no further node in the root's own modifier chain, the walk starts from the layout
      // node's children; otherwise it starts from the next chain node.
      if (firstChild == null) {
         NodeUtils.addLayoutNodeChildren(branches, root);
      } else {
         branches.add(firstChild);
      }
      int count = 0;
      // branches is used as a stack: taking the last element gives depth-first order. The later
      // sort decides the final order, so collection order only matters for ties.
      while (branches.isNotEmpty()) {
         Modifier.Node node = (Modifier.Node)branches.removeAt(branches.getSize() - 1);
         // aggregateChildKindSet summarises this node and the chain after it. If bit 1024 is
         // absent, nothing here can match, so the walk jumps straight to the child layout nodes.
         if ((NodeUtils.aggregateChildKindSet(node) & 1024) == 0) {
            NodeUtils.addLayoutNodeChildren(branches, node);
            continue;
         }
         // Walks down the chain to the first node whose own kind set has bit 1024; that node, or
         // its delegates, is what gets collected.
         for (; node != null; node = NodeUtils.child(node)) {
            if ((NodeUtils.kindSet(node) & 1024) != 0) {
               MutableVector delegates = null;
               while (node != null) {
                  if (node instanceof FocusTargetNode) {
                     FocusTargetNode focusNode = (FocusTargetNode)node;
                     int newCount = count + 1;
                     if (children.length < newCount) {
                        children = Arrays.copyOf(children, Math.max(newCount, children.length * 2));
                        Intrinsics.checkNotNullExpressionValue(children, "copyOf(this, newSize)");
                     }
                     children[count] = focusNode;
                     count = newCount;
                  } else if ((NodeUtils.kindSet(node) & 1024) != 0 && node instanceof DelegatingNode) {
                     Modifier.Node delegate = NodeUtils.delegate((DelegatingNode)node);
                     int matches = 0;
                     for (; delegate != null; delegate = NodeUtils.child(delegate)) {
                        if ((NodeUtils.kindSet(delegate) & 1024) != 0) {
                           if (++matches == 1) {
                              node = delegate;
                           } else {
                              if (delegates == null) {
                                 delegates = new MutableVector(new Modifier.Node[16], 0);
                              }
                              if (node != null) {
                                 delegates.add(node);
                                 node = null;
                              }
                              delegates.add(delegate);
                           }
                        }
                     }
                     if (matches == 1) {
                        continue;
                     }
                  }
                  // Takes the next pending delegate, if any; a null result ends the inner loop.
                  node = NodeUtils.pop(delegates);
               }
               // Stops at the first matching chain node and pushes none of its layout children.
               // Targets nested under a collected target aren't gathered here; the recursive
               // search on that target reaches them.
               break;
            }
         }
      }
      ZOrderComparator comparator = ZOrderComparator.INSTANCE;
      Intrinsics.checkNotNullParameter(children, "<this>");
      // Only the filled prefix [0, count) is sorted. Arrays.sort on objects is stable, so targets
      // the comparator ties keep their collection order.
      Arrays.sort(children, 0, count, comparator);
      // Each candidate must pass isEligibleForFocusSearch before recursion; the first successful
      // forward search ends the method with true.
      if (count > 0) {
         int index = 0;
         do {
            FocusTargetNode candidate = (FocusTargetNode)children[index];
            if (FocusTraversalKt.isEligibleForFocusSearch(candidate) && forwardFocusSearch(candidate, onFound)) {
               return true;
            }
         } while (++index < count);
      }
      return found;
   }

   /**
    * Backward counterpart of hasFocusableChild. It gathers and sorts the same nearest focus
    * targets, then visits them from last to first with backwardFocusSearch, returning true on the
    * first success and false otherwise. Example: sorted targets A, B, C are tried as C, B, A.
    */
   public static final boolean hasFocusableChildInOrder(FocusTargetNode target, Function1 onFound) {
      Object[] children = new FocusTargetNode[16];
      Modifier.Node root = target.getNode();
      if (!root.isAttached()) {
         throw new IllegalStateException("visitChildren called on an unattached node".toString());
      }
      MutableVector branches = new MutableVector(new Modifier.Node[16], 0);
      Modifier.Node firstChild = NodeUtils.child(root);
      if (firstChild == null) {
         NodeUtils.addLayoutNodeChildren(branches, root);
      } else {
         branches.add(firstChild);
      }
      int count = 0;
      while (branches.isNotEmpty()) {
         Modifier.Node node = (Modifier.Node)branches.removeAt(branches.getSize() - 1);
         if ((NodeUtils.aggregateChildKindSet(node) & 1024) == 0) {
            NodeUtils.addLayoutNodeChildren(branches, node);
            continue;
         }
         for (; node != null; node = NodeUtils.child(node)) {
            if ((NodeUtils.kindSet(node) & 1024) != 0) {
               MutableVector delegates = null;
               while (node != null) {
                  if (node instanceof FocusTargetNode) {
                     FocusTargetNode focusNode = (FocusTargetNode)node;
                     int newCount = count + 1;
                     if (children.length < newCount) {
                        children = Arrays.copyOf(children, Math.max(newCount, children.length * 2));
                        Intrinsics.checkNotNullExpressionValue(children, "copyOf(this, newSize)");
                     }
                     children[count] = focusNode;
                     count = newCount;
                  } else if ((NodeUtils.kindSet(node) & 1024) != 0 && node instanceof DelegatingNode) {
                     Modifier.Node delegate = NodeUtils.delegate((DelegatingNode)node);
                     int matches = 0;
                     for (; delegate != null; delegate = NodeUtils.child(delegate)) {
                        if ((NodeUtils.kindSet(delegate) & 1024) != 0) {
                           if (++matches == 1) {
                              node = delegate;
                           } else {
                              if (delegates == null) {
                                 delegates = new MutableVector(new Modifier.Node[16], 0);
                              }
                              if (node != null) {
                                 delegates.add(node);
                                 node = null;
                              }
                              delegates.add(delegate);
                           }
                        }
                     }
                     if (matches == 1) {
                        continue;
                     }
                  }
                  node = NodeUtils.pop(delegates);
               }
               break;
            }
         }
      }
      ZOrderComparator comparator = ZOrderComparator.INSTANCE;
      Intrinsics.checkNotNullParameter(children, "<this>");
      Arrays.sort(children, 0, count, comparator);
      if (count > 0) {
         int index = count - 1;
         do {
            FocusTargetNode candidate = (FocusTargetNode)children[index];
            if (FocusTraversalKt.isEligibleForFocusSearch(candidate) && backwardFocusSearch(candidate, onFound)) {
               return true;
            }
         } while (--index >= 0);
      }
      return false;
   }

   /**
    * Returns the FocusTransactionManager of the node's owner, typed as Object.
    */
   public static final Object getFocusManagerOf(FocusTargetNode node) {
      return getFocusTransactions(node);
   }

   private static FocusTransactionManager getFocusTransactions(FocusTargetNode node) {
      // Requires an owner for the node, and relies on that owner's focus owner being a
      // FocusOwnerImpl; any other implementation makes the cast throw ClassCastException.
      return ((FocusOwnerImpl)((Owner)DelegatableNodeKt.requireOwner(node)).getFocusOwner()).getFocusTransactionManager();
   }

   /**
    * Rounds to the nearest int with clamping. NaN throws IllegalArgumentException, values above
    * Integer.MAX_VALUE give MAX_VALUE and values below MIN_VALUE give MIN_VALUE. In range,
    * Math.round rounds halves upward, so 2.5 gives 3, -2.5 gives -2 and 3.0e9 gives 2147483647.
    */
   public static int roundToInt(double value) {
      if (Double.isNaN(value)) {
         throw new IllegalArgumentException("Cannot round NaN value.");
      } else if (value > (double)Integer.MAX_VALUE) {
         return Integer.MAX_VALUE;
      } else {
         return value < (double)Integer.MIN_VALUE ? Integer.MIN_VALUE : (int)Math.round(value);
      }
   }

   /**
    * Needs no explicit clamp because Math.round(float) already saturates at the int limits; only
    * NaN is rejected. So 1.5f gives 2 and 1e20f gives Integer.MAX_VALUE.
    */
   public static int roundFloatToInt(float value) {
      if (Float.isNaN(value)) {
         throw new IllegalArgumentException("Cannot round NaN value.");
      } else {
         return Math.round(value);
      }
   }

   /**
    * Creates a coroutine from action, with the second argument as the lambda's receiver and the
    * third as its completion. It routes the coroutine through the completion context's interceptor
    * and resumes it with Unit under cancellable dispatch. The completion receives the lambda's
    * eventual result.
    */
   public static void runWithErrorCallback(Function2 action, Continuation onSuccess, Continuation onError) {
      try {
         DispatchedContinuationKt.resumeCancellableWith(IntrinsicsKt.intercepted(IntrinsicsKt.createCoroutineUnintercepted(action, onSuccess, onError)), Unit.INSTANCE, null);
         return;
      } catch (Throwable error) {
         onError.resumeWith(ResultKt.createFailure(error));
         throw error;
      }
   }

   /**
    * Adds width and height to the packed origin. Example: offset (10, 20) and size (30, 40) give
    * left 10, top 20, right 40, bottom 60.
    */
   public static final Rect rectFromOffsetAndSize(long offset, long size) {
      float left = Offsets.getX(offset);
      float top = Offsets.getY(offset);
      float x = Offsets.getX(offset);
      float right = Sizes.getWidth(size) + x;
      float y = Offsets.getY(offset);
      float bottom = Sizes.getHeight(size) + y;
      return new Rect(left, top, right, bottom);
   }

   /**
    * Builds a Density from the context's display density and font scale, together with the
    * converter that maps font sizes for that scale.
    */
   public static final Density createDensity(Context context) {
      float fontScale = context.getResources().getConfiguration().fontScale;
      FontScaleConverter converter;
      // When the linear-scaling flag is on, every font scale gets a linear converter.
      if ((Boolean)FontScalingFlags.linearScalingEnabled.getValue()) {
         converter = new LinearFontScaleConverter(fontScale);
      } else {
         // Otherwise the factory's converter for this scale is used. A null from the factory falls
         // back to linear conversion, so converter is never null when Density is built.
         converter = FontScaleConverterFactory.INSTANCE.forScale(fontScale);
         if (converter == null) {
            converter = new LinearFontScaleConverter(fontScale);
         }
      }

      return new Density(context.getResources().getDisplayMetrics().density, fontScale, converter);
   }

   /**
    * Alert dialog with a title, an editable text slot, and confirm and dismiss buttons on the
    * panel color. onDismiss is passed both as the dialog's first argument and to the
    * dismiss-button slot, while onConfirm backs only the confirm slot.
    */
   public static final void ShowAlertMessage(String title, String text, Function1 onTextChange, Function0 onConfirm, Function0 onDismiss, Composer composer, int changed) {
      composer.startRestartGroup(1760496595);
      int dirty;
      // Builds dirty with three bits per parameter: title in bits 1-3, text in 4-6, onTextChange
      // in 7-9, onConfirm in 10-12 and onDismiss in 13-15. A slot the caller already set is kept,
      // and an empty one is filled by asking the composer; for title that gives 4 if changed and 2
      // if not.
      if ((changed & 14) == 0) {
         dirty = (composer.changed(title) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }

      if ((changed & 112) == 0) {
         dirty |= composer.changed(text) ? 32 : 16;
      }

      if ((changed & 896) == 0) {
         dirty |= composer.changedInstance(onTextChange) ? 256 : 128;
      }

      if ((changed & 7168) == 0) {
         dirty |= composer.changedInstance(onConfirm) ? 2048 : 1024;
      }

      if ((changed & '\uE000') == 0) {
         dirty |= composer.changedInstance(onDismiss) ? 16384 : 8192;
      }

      // 46811 keeps bit 0 plus the lowest and highest bit of each of the five slots. 9362 is the
      // pattern where every slot reads 2, meaning unchanged. Only then, and only when the composer
      // allows skipping, is the body skipped.
      if ((dirty & 46811) == 9362 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         long surfaceColor = SheetTheme.colorPanel;
         // Slot order for alertDialog: onDismiss, a confirm slot bound to onConfirm, a dismiss
         // slot bound to onDismiss, a title slot showing title, and a text slot editing text
         // through onTextChange. dirty >> 12 & 14 moves onDismiss's flags from bits 13-15 into
         // bits 1-3, the callee's first-parameter slot.
         DialogContainer.alertDialog(onDismiss, (Function2) ComposableLambdaKt.composableLambda(composer, 886432795, true, new app.run2.IconContent(onConfirm, 0)), null, (Function2) ComposableLambdaKt.composableLambda(composer, -2009580899, true, new app.run2.IconContent(onDismiss, 1)), null, (Function2) ComposableLambdaKt.composableLambda(composer, -610627297, true, new PageTextComposable(1, title)), (Function2) ComposableLambdaKt.composableLambda(composer, -2058634144, true, new SlotContent(text, 6, onTextChange)), null, surfaceColor, 0L, 0L, 0L, 0.0F, null, composer, dirty >> 12 & 14 | 102435888, 0, 16020);
      }

      // The restart scope receives all five arguments and the caller's original changed mask, not
      // dirty, so flags are recomputed on the next run.
      ScopeUpdateScope scope = composer.endRestartGroup();
      if (scope != null) {
         scope.updateScope(new PageItemContent(title, text, onTextChange, onConfirm, onDismiss, changed));
      }

   }

   // Packs two floats into one long, the first in the high 32 bits.
   public static final long packFloats(float x, float y) {
      // Masking y's bits with 4294967295L stops sign extension. For y = -1.0f the raw int is
      // negative, and widening it to long without the mask would fill the high half with ones and
      // wipe out x.
      long high = Float.floatToRawIntBits(x);
      long packed = Float.floatToRawIntBits(y) & 4294967295L | high << 32;
      Offset.Companion companion = Offset.Companion;
      return packed;
   }

   /**
    * Shows the preset bottom sheet and two optional name prompts. Three remembered states drive
    * it: whether the save prompt is open, which preset (if any) is being edited, and the shared
    * name text. The sheet content receives all three plus the store, so actions inside it open a
    * prompt by setting one of these states. This function has no skip check, so its body runs on
    * every recomposition.
    */
   public static final void ShowSettingsDialog(PresetStore store, TimerSettings currentSettings, ActionHandler actionHandler, Function0 onDismiss, Composer composer, int changed) {
      Intrinsics.checkNotNullParameter(store, "store");
      Intrinsics.checkNotNullParameter(currentSettings, "currentSettings");
      Intrinsics.checkNotNullParameter(onDismiss, "onDismiss");
      composer.startRestartGroup(-1953643215);
      Context context = (Context)composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
      // Presets are read from store.state as Compose State, so sheet content recomposes when the
      // store emits.
      State presets = SnapshotStateKt.collectAsState(store.state, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, composer, 0, 0);
      composer.startReplaceableGroup(-158011529);
      Object cachedAddFlag = composer.rememberedValue();
      Object empty = Composer.Companion.getEmpty();
      SnapshotMutationPolicy policy = SnapshotStateKt.structuralEqualityPolicy();
      // Each state lives in its own replaceable group and is created only when the slot reads
      // Composer empty, that is on first composition; later passes reuse the same MutableState.
      if (cachedAddFlag == empty) {
         cachedAddFlag = SnapshotStateKt.mutableStateOf(Boolean.FALSE, policy);
         composer.updateRememberedValue(cachedAddFlag);
      }

      MutableState showAddDialog = (MutableState)cachedAddFlag;
      composer.endReplaceableGroup();
      composer.startReplaceableGroup(-158009754);
      Object cachedEditing = composer.rememberedValue();
      if (cachedEditing == empty) {
         cachedEditing = SnapshotStateKt.mutableStateOf(null, policy);
         composer.updateRememberedValue(cachedEditing);
      }

      MutableState editing = (MutableState)cachedEditing;
      composer.endReplaceableGroup();
      composer.startReplaceableGroup(-158007532);
      Object cachedName = composer.rememberedValue();
      if (cachedName == empty) {
         cachedName = SnapshotStateKt.mutableStateOf("", policy);
         composer.updateRememberedValue(cachedName);
      }

      MutableState nameInput = (MutableState)cachedName;
      composer.endReplaceableGroup();
      // changed >> 9 & 14 moves onDismiss's flags (fourth parameter, bits 10-12) into bits 1-3 for
      // the sheet's first parameter.
      SurfaceHost.bottomSheet(onDismiss, null, null, 0.0F, null, SheetTheme.colorGrayDark, 0L, 0.0F, 0L, SheetLambdas.content, null, null, (Function3) ComposableLambdaKt.composableLambda(composer, -1158287052, true, new SheetContent(presets, actionHandler, onDismiss, context, nameInput, editing, store, showAddDialog)), composer, changed >> 9 & 14 | 805502976, 384, 3550);
      composer.startReplaceableGroup(-157939222);
      // The save prompt is visible while showAddDialog is true. Its text and its change handler
      // both use nameInput, so it shows whatever text the sheet left there.
      if ((Boolean)showAddDialog.getValue()) {
         String title = StringResources_androidKt.stringResource(R.string.save_preset, composer, 0);
         String name = (String)nameInput.getValue();
         composer.startReplaceableGroup(-157934714);
         Object cachedChange = composer.rememberedValue();
         if (cachedChange == empty) {
            cachedChange = new ChangeHandler(nameInput, 0);
            composer.updateRememberedValue(cachedChange);
         }

         Function1 onNameChange = (Function1)cachedChange;
         composer.endReplaceableGroup();
         // The confirm action is rebuilt on each composition rather than remembered, so it
         // captures the current currentSettings; the change and close handlers depend only on
         // remembered states and are cached.
         DialogConfirmAction onConfirm = new DialogConfirmAction(store, currentSettings, nameInput, showAddDialog, 1);
         composer.startReplaceableGroup(-157930745);
         Object cachedClose = composer.rememberedValue();
         if (cachedClose == empty) {
            cachedClose = new StateSetter(showAddDialog, 3);
            composer.updateRememberedValue(cachedClose);
         }

         Function0 onClose = (Function0)cachedClose;
         composer.endReplaceableGroup();
         ShowAlertMessage(title, name, onNameChange, onConfirm, onClose, composer, 24960);
      }

      composer.endReplaceableGroup();
      // The edit prompt appears whenever editing holds a preset, independently of the save prompt,
      // so both can be on screen if both states are set. Confirming passes that preset and the
      // same nameInput to DialogConfirmAction, and closing goes through a StateSetter over
      // editing.
      WorkoutPreset editingPreset = (WorkoutPreset)editing.getValue();
      if (editingPreset != null) {
         String title = StringResources_androidKt.stringResource(R.string.edit_preset, composer, 0);
         String name = (String)nameInput.getValue();
         composer.startReplaceableGroup(128425541);
         Object cachedChange = composer.rememberedValue();
         if (cachedChange == empty) {
            cachedChange = new ChangeHandler(nameInput, 1);
            composer.updateRememberedValue(cachedChange);
         }

         Function1 onNameChange = (Function1)cachedChange;
         composer.endReplaceableGroup();
         DialogConfirmAction onConfirm = new DialogConfirmAction(store, editingPreset, nameInput, editing, 2);
         composer.startReplaceableGroup(128429447);
         Object cachedClose = composer.rememberedValue();
         if (cachedClose == empty) {
            cachedClose = new StateSetter(editing, 4);
            composer.updateRememberedValue(cachedClose);
         }

         Function0 onClose = (Function0)cachedClose;
         composer.endReplaceableGroup();
         ShowAlertMessage(title, name, onNameChange, onConfirm, onClose, composer, 24960);
      }

      // DialogUpdater receives the original four arguments and changed so the whole function can
      // be re-run.
      ScopeUpdateScope scope = composer.endRestartGroup();
      if (scope != null) {
         scope.updateScope(new DialogUpdater(store, currentSettings, actionHandler, onDismiss, changed));
      }

   }

   /**
    * Draws one toolbar action: a clickable surface with corner radius 8 in the card color, whose
    * content shows icon and label, followed by a 6-wide spacer. Flag slots are icon in bits 1-3,
    * label in 4-6 and onClick in 7-9; dirty >> 6 & 14 hands onClick's flags to the surface's first
    * parameter.
    */
   public static final void ShowActionIcon(ImageVector icon, String label, Function0 onClick, Composer composer, int changed) {
      composer.startRestartGroup(1920000439);
      int dirty;
      if ((changed & 14) == 0) {
         dirty = (composer.changed(icon) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }

      if ((changed & 112) == 0) {
         dirty |= composer.changed(label) ? 32 : 16;
      }

      if ((changed & 896) == 0) {
         dirty |= composer.changedInstance(onClick) ? 256 : 128;
      }

      // 731 keeps bit 0 and the lowest and highest bit of each of the three slots; 146 means all
      // three read unchanged.
      if ((dirty & 731) == 146 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         RoundedCornerShape shape = RoundedShapes.rounded(8);
         long color = SheetTheme.colorCard;
         Modifier.Companion base = Modifier.Companion;
         ClickableSurface.surface(onClick, Paddings.padding(Dimensions.size(34), 0, 0.0F, 0.0F, 0.0F, 14), false, shape, color, 0L, 0.0F, 0.0F, null, null, (Function2) ComposableLambdaKt.composableLambda(composer, 550029132, true, new IconContent(icon, label, 1)), composer, dirty >> 6 & 14 | 24624, 0, 996);
         // The spacer follows every icon, including the last one in a row.
         SpacerKt.Spacer(Dimensions.width(base, 6), composer, 0);
      }

      ScopeUpdateScope scope = composer.endRestartGroup();
      if (scope != null) {
         scope.updateScope(new IconRestarter(icon, label, onClick, changed, 1));
      }

   }

   /**
    * Usage-data card: a header, a row with a bold label and a switch, and a description, stacked
    * in a column with spacing 10 inside a clipped, bordered, padded panel. It has no parameters,
    * so changed == 0 means nothing forces recomposition, and it skips whenever the composer
    * allows.
    */
   public static final void ShowToggleSection(int changed, Composer composer) {
      composer.startRestartGroup(-544015484);
      if (changed == 0 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         composer.startReplaceableGroup(-880723019);
         Object cachedEnabled = composer.rememberedValue();
         Object empty = Composer.Companion.getEmpty();
         // The switch state is seeded from Telemetry.isEnabled() only on first composition. A
         // change made elsewhere later won't show until this slot is recreated; toggling goes to
         // the cached ChangeHandler over this state.
         if (cachedEnabled == empty) {
            Telemetry telemetry = Telemetry.instance;
            cachedEnabled = SnapshotStateKt.mutableStateOf(Telemetry.isEnabled(), SnapshotStateKt.structuralEqualityPolicy());
            composer.updateRememberedValue(cachedEnabled);
         }

         MutableState enabled = (MutableState)cachedEnabled;
         composer.endReplaceableGroup();
         Modifier.Companion base = Modifier.Companion;
         Modifier fullWidth = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(base, 1.0F);
         float radius = 22;
         // Modifiers apply outside-in: fill the width, clip to radius 22, paint the panel color,
         // draw a 1-wide border with the same radius, and pad by 20 last, so the padding insets
         // the content inside the border.
         Modifier cardModifier = Paddings.padding(CommonHelpers.border(FoundationModifiers.background(clipToShape(fullWidth, RoundedShapes.rounded(radius)), SheetTheme.colorPanel, androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape()), 1, SheetTheme.colorCardBorder, RoundedShapes.rounded(radius)), 20);
         Arrangement.HorizontalOrVertical spacing = SpacedArrangement.of(10);
         composer.startReplaceableGroup(-483455358);
         MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(spacing, Alignment.Companion.getStart(), composer, 0);
         composer.startReplaceableGroup(-1323940314);
         int columnKeyHash = composer.getCompoundKeyHash();
         CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
         ComposeUiNode.Companion.getClass();
         Function0 factory = ComposeUiNode.Companion.getConstructor();
         Function3 columnContent = LayoutKt.materializerOf(cardModifier);
         // The applier check runs once and is reused for the nested row; a wrong applier goes to
         // invalidApplier and ends in a throw.
         boolean validApplier = composer.getApplier() instanceof Applier;
         if (!validApplier) {
            ComposablesKt.invalidApplier();
            throw null;
         }

         // Inline layout emission: on insertion a new UI node is created from the factory,
         // otherwise the existing node is reused. The measure policy and composition locals are
         // then pushed onto it.
         composer.startReusableNode();
         if (composer.getInserting()) {
            composer.createNode(factory);
         } else {
            composer.useNode();
         }

         Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
         ComposeRuntime.set(composer, columnPolicy, setMeasurePolicy);
         Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
         ComposeRuntime.set(composer, columnLocals, setLocalMap);
         Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
         // The compound key hash is written only when inserting or when the remembered value
         // differs, which avoids redundant updates on recomposition.
         if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), columnKeyHash)) {
            ComposerOutlines.updateCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash);
         }

         ComposerOutlines.invokeMaterializer(0, columnContent, ComposerUpdater.of(composer), composer, 2058660585);
         TextRenderer.text(StringResources_androidKt.stringResource(R.string.usage_data_header, composer, 0), null, ColorKt.Color(1509949439), TextUnitKt.getSp(10), null, null, null, TextUnitKt.getSp(4), null, null, 0L, 0, false, 0, 0, null, null, composer, 12586368, 0, 130930);
         Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
         composer.startReplaceableGroup(693286680);
         MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, composer, 0);
         composer.startReplaceableGroup(-1323940314);
         int rowKeyHash = composer.getCompoundKeyHash();
         CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
         Function3 rowContent = LayoutKt.materializerOf(base);
         if (!validApplier) {
            ComposablesKt.invalidApplier();
            throw null;
         }

         composer.startReusableNode();
         if (composer.getInserting()) {
            composer.createNode(factory);
         } else {
            composer.useNode();
         }

         ComposeRuntime.set(composer, rowPolicy, setMeasurePolicy);
         ComposeRuntime.set(composer, rowLocals, setLocalMap);
         if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), rowKeyHash)) {
            ComposerOutlines.updateCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash);
         }

         ComposerOutlines.invokeMaterializer(0, rowContent, ComposerUpdater.of(composer), composer, 2058660585);
         String label = StringResources_androidKt.stringResource(R.string.usage_data_label, composer, 0);
         long white = StandardColors.white;
         long fontSize = TextUnitKt.getSp(16);
         FontWeight bold = FontWeight.Companion.getBold();
         // The label has weight 1 with fill, so it absorbs the free width and pushes the switch to
         // the row's end.
         TextRenderer.text(label, RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F, true), white, fontSize, null, bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 200064, 0, 131024);
         boolean isEnabled = (Boolean)enabled.getValue();
         composer.startReplaceableGroup(-71971930);
         Object cachedToggle = composer.rememberedValue();
         if (cachedToggle == empty) {
            cachedToggle = new ChangeHandler(enabled, 2);
            composer.updateRememberedValue(cachedToggle);
         }

         Function1 onToggle = (Function1)cachedToggle;
         composer.endReplaceableGroup();
         // The switch gets the cached handler, so the lambda instance stays the same across
         // recompositions, and its colors are built from SheetTheme.colorMint.
         SwitchKt.Switch(isEnabled, onToggle, null, null, false, SurfaceHost.switchColors(SheetTheme.colorMint, composer, 0), null, composer, 48, 92);
         // The first endLayout closes the row's node and groups, and the second, after the
         // description, closes the column. Dropping or reordering either call leaves the groups
         // unbalanced.
         ComposerOutlines.endLayout(composer, false, true, false, false);
         TextRenderer.text(StringResources_androidKt.stringResource(R.string.usage_data_desc, composer, 0), null, ColorKt.Color(2365587455L), TextUnitKt.getSp(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0, 131058);
         ComposerOutlines.endLayout(composer, false, true, false, false);
      }

      ScopeUpdateScope scope = composer.endRestartGroup();
      if (scope != null) {
         scope.updateScope(new PlaceholderComposable(changed, 3));
      }

   }

   // Packs two floats into one long, the first in the high 32 bits.
   public static final long packDensityPair(float x, float y) {
      // The result is bit-identical to packFloats for the same inputs.
      long high = Float.floatToRawIntBits(x);
      long packed = Float.floatToRawIntBits(y) & 4294967295L | high << 32;
      DpSize.Companion companion = DpSize.Companion;
      return packed;
   }

   // True when the position lies inside the node's laid-out bounds in root coordinates.
   public static final boolean isPointInBounds(PointerInputModifierNode node, long position) {
      // Returns false for a detached node, or when the inner coordinator's tail of its layout node
      // is detached. Otherwise the position is compared against the measured size placed at the
      // coordinator's position in root.
      boolean attached = ((Modifier.Node)node).getNode().isAttached();
      boolean inside = false;
      if (attached) {
         NodeCoordinator coordinator = NodeUtils.innerCoordinator(NodeUtils.nodes(DelegatableNodeKt.requireLayoutNode(node)));
         if (coordinator.getTail().isAttached()) {
            long size = NodeUtils.measuredSize(coordinator);
            long topLeft = LayoutCoordinatesKt.positionInRoot(coordinator);
            float left = Offsets.getX(topLeft);
            float top = Offsets.getY(topLeft);
            // The measured size is packed with width in the high 32 bits and height in the low 32.
            // Edges are inclusive: for top-left (100, 200) and size 50 by 20, the point (150, 220)
            // is inside and (150.5, 220) is not.
            float bottom = (int)(size & 4294967295L) + top;
            float x = Offsets.getX(position);
            if (left <= x && x <= (int)(size >> 32) + left) {
               float y = Offsets.getY(position);
               if (top <= y && y <= bottom) {
                  inside = true;
               }
            }
         }
      }

      return inside;
   }

   /**
    * Returns a launcher that stays the same across recompositions for this call site. contract and
    * onResult go through rememberUpdatedState, so later values reach the launcher without
    * rebuilding the holder. It must be called during composition with a registry owner reachable;
    * otherwise it throws IllegalStateException.
    */
   public static final ManagedActivityResultLauncher rememberActivityLauncher(ActivityResultContract contract, Function1 onResult, Composer composer) {
      composer.startReplaceableGroup(-1408504823);
      State currentContract = SnapshotStateKt.rememberUpdatedState(contract, composer, 0);
      State currentOnResult = SnapshotStateKt.rememberUpdatedState(onResult, composer, 0);
      Object[] inputs = new Object[0];
      SavedStateSaver keyFactory = SavedStateSaver.INSTANCE;
      Context ownerContext = null;
      // The key string comes from rememberSaveable; its fourth argument supplies the initial value
      // when nothing is saved, so the key persists through saved-state restoration.
      String key = (String)RememberSaveableKt.rememberSaveable(inputs, null, null, keyFactory, composer, 0, 6);
      ProvidableCompositionLocal localOwner = LocalRegistryOwner.localOwner;
      composer.startReplaceableGroup(1418020823);
      ActivityResultRegistryOwner owner = (ActivityResultRegistryOwner)composer.consume(LocalRegistryOwner.localOwner);
      // With no LocalRegistryOwner value, the context chain is unwrapped through
      // ContextWrapper.getBaseContext until a context implementing ActivityResultRegistryOwner
      // appears; if none does, owner stays null.
      if (owner == null) {
         for(Context context = (Context)composer.consume(AndroidCompositionLocals_androidKt.getLocalContext()); context instanceof ContextWrapper; context = ((ContextWrapper)context).getBaseContext()) {
            if (context instanceof ActivityResultRegistryOwner) {
               ownerContext = context;
               break;
            }
         }

         owner = (ActivityResultRegistryOwner)ownerContext;
      }

      composer.endReplaceableGroup();
      if (owner != null) {
         // The owner must also be a ComponentActivity, or this cast fails.
         ComponentActivity activity = (ComponentActivity)owner;
         composer.startReplaceableGroup(-1672765924);
         Object cachedRef = composer.rememberedValue();
         Object empty = Composer.Companion.getEmpty();
         if (cachedRef == empty) {
            cachedRef = new ActivityResultLauncherHolder();
            composer.updateRememberedValue(cachedRef);
         }

         ActivityResultLauncherHolder launcherRef = (ActivityResultLauncherHolder)cachedRef;
         composer.endReplaceableGroup();
         composer.startReplaceableGroup(-1672765850);
         Object cachedHolder = composer.rememberedValue();
         if (cachedHolder == empty) {
            cachedHolder = new ManagedActivityResultLauncher(launcherRef, currentContract);
            composer.updateRememberedValue(cachedHolder);
         }

         ManagedActivityResultLauncher holder = (ManagedActivityResultLauncher)cachedHolder;
         composer.endReplaceableGroup();
         composer.startReplaceableGroup(-1672765582);
         // The launcher function is rebuilt on first use or when the registry, launcherRef, key,
         // contract or currentOnResult changed; otherwise the remembered one is kept.
         boolean refChanged = composer.changed(launcherRef);
         ActivityResultRegistry registry = activity.getActivityResultRegistry();
         boolean changed = composer.changed(registry) | refChanged | composer.changed(key) | composer.changed(contract) | composer.changed(currentOnResult);
         Object cachedLauncher = composer.rememberedValue();
         if (changed || cachedLauncher == empty) {
            ContractLauncher launcher = new ContractLauncher(launcherRef, registry, key, contract, currentOnResult);
            composer.updateRememberedValue(launcher);
            cachedLauncher = launcher;
         }

         Function1 registerEffect = (Function1)cachedLauncher;
         composer.endReplaceableGroup();
         composer.startReplaceableGroup(-1239538271);
         composer.startReplaceableGroup(1618982084);
         boolean registryChanged = composer.changed(registry);
         boolean keyChanged = composer.changed(key) | registryChanged;
         boolean contractChanged = composer.changed(contract) | keyChanged;
         Object cachedObserver = composer.rememberedValue();
         // A fresh ValueObserver wrapping that function is remembered only when the registry, key
         // or contract changed. A new onResult alone doesn't replace it, because results are read
         // through currentOnResult.
         if (contractChanged || cachedObserver == empty) {
            composer.updateRememberedValue(new ValueObserver(registerEffect));
         }

         composer.endReplaceableGroup();
         composer.endReplaceableGroup();
         composer.endReplaceableGroup();
         // The returned holder is created once per call site and keeps referring to launcherRef
         // and currentContract.
         return holder;
      } else {
         throw new IllegalStateException("No ActivityResultRegistryOwner was provided via LocalActivityResultRegistryOwner".toString());
      }
   }

   /**
    * Toolbar row for one preset. On the left is a weighted, rounded, clickable preview that calls
    * onSelect. After it come share, edit, move-up, move-down and remove actions, each drawn by
    * ShowActionIcon. The seven parameters use flag slots from bits 1-3 up to bits 19-21.
    */
   public static final void ShowToolbarIcons(WorkoutPreset preset, Function0 onSelect, ShareAction onShare, Function0 onEdit, PageActions onRemove, PageActions onMoveUp, PageActions onMoveDown, Composer composer, int changed) {
      composer.startRestartGroup(-1193422382);
      int dirtyPart;
      if ((changed & 14) == 0) {
         dirtyPart = (composer.changed(preset) ? 4 : 2) | changed;
      } else {
         dirtyPart = changed;
      }

      if ((changed & 112) == 0) {
         dirtyPart |= composer.changedInstance(onSelect) ? 32 : 16;
      }

      if ((changed & 896) == 0) {
         dirtyPart |= composer.changedInstance(onShare) ? 256 : 128;
      }

      if ((changed & 7168) == 0) {
         dirtyPart |= composer.changedInstance(onEdit) ? 2048 : 1024;
      }

      if ((changed & '\uE000') == 0) {
         dirtyPart |= composer.changedInstance(onRemove) ? 16384 : 8192;
      }

      if ((changed & 458752) == 0) {
         dirtyPart |= composer.changedInstance(onMoveUp) ? 131072 : 65536;
      }

      // onMoveDown's slot, bits 19-21 (mask 3670016), is filled in this one expression.
      int dirty = (changed & 3670016) == 0 ? dirtyPart | (composer.changedInstance(onMoveDown) ? 1048576 : 524288) : dirtyPart;
      // 599186 is the all-unchanged pattern across the seven slots, and 2995931 keeps bit 0 plus
      // each slot's lowest and highest bit.
      if ((dirty & 2995931) == 599186 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         Context context = (Context)composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
         Modifier rowModifier = Paddings.padding(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), 16, 10);
         Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
         composer.startReplaceableGroup(693286680);
         MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, composer, 0);
         composer.startReplaceableGroup(-1323940314);
         int rowKeyHash = composer.getCompoundKeyHash();
         CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
         ComposeUiNode.Companion.getClass();
         Function0 factory = ComposeUiNode.Companion.getConstructor();
         Function3 rowContent = LayoutKt.materializerOf(rowModifier);
         boolean validApplier = composer.getApplier() instanceof Applier;
         if (!validApplier) {
            ComposablesKt.invalidApplier();
            throw null;
         }

         composer.startReusableNode();
         if (composer.getInserting()) {
            composer.createNode(factory);
         } else {
            composer.useNode();
         }

         Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
         ComposeRuntime.set(composer, rowPolicy, setMeasurePolicy);
         Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
         ComposeRuntime.set(composer, rowLocals, setLocalMap);
         Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
         if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), rowKeyHash)) {
            ComposerOutlines.updateCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash);
         }

         rowContent.invoke(ComposerUpdater.of(composer), composer, 0);
         composer.startReplaceableGroup(2058660585);
         // weight(1, fill) makes the preview column take all the width the icons leave, and the
         // clip rounds its corners at 8.
         Modifier columnModifier = clipToShape(RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F, true), RoundedShapes.rounded(8));
         composer.startReplaceableGroup(-483455358);
         MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
         composer.startReplaceableGroup(-1323940314);
         int columnKeyHash = composer.getCompoundKeyHash();
         CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
         Function3 columnContent = LayoutKt.materializerOf(columnModifier);
         if (!validApplier) {
            ComposablesKt.invalidApplier();
            throw null;
         }

         composer.startReusableNode();
         if (composer.getInserting()) {
            composer.createNode(factory);
         } else {
            composer.useNode();
         }

         ComposeRuntime.set(composer, columnPolicy, setMeasurePolicy);
         ComposeRuntime.set(composer, columnLocals, setLocalMap);
         if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), columnKeyHash)) {
            ComposerOutlines.updateCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash);
         }

         ComposerOutlines.invokeMaterializer(0, columnContent, ComposerUpdater.of(composer), composer, 2058660585);
         long transparent = StandardColors.transparent;
         // The preview content is a composable lambda over the preset and the context. shifted &
         // 14 moves onSelect's flags from bits 4-6 into the surface's first slot.
         Function2 presetContent = ComposableLambdaKt.composableLambda(composer, 1740445239, true, new SlotContent(preset, 7, context));
         int shifted = dirty >> 3;
         ClickableSurface.surface(onSelect, null, false, null, transparent, 0L, 0.0F, 0.0F, null, null, presetContent, composer, shifted & 14 | 24576, 0, 1006);
         ComposerOutlines.endLayout(composer, false, true, false, false);
         // Each icon vector is built only while its static field, kept in another class, is null.
         // After the first build later compositions reuse the same ImageVector, which also makes
         // it visible to other code reading that field.
         ImageVector shareIcon = ResourceUtils.shareIcon;
         if (shareIcon == null) {
            ImageVectorBuilder builder = new ImageVectorBuilder("Filled.Share", 24.0F, 24.0F, 96);
            int fillType = VectorKt.getDefaultFillType();
            SolidColor fill = new SolidColor(StandardColors.black);
            PathBuilder path = new PathBuilder();
            path.moveTo(18.0F, 16.08F);
            path.curveToRelative(-0.76F, 0.0F, -1.44F, 0.3F, -1.96F, 0.77F);
            path.lineTo(8.91F, 12.7F);
            path.curveToRelative(0.05F, -0.23F, 0.09F, -0.46F, 0.09F, -0.7F);
            path.reflectiveCurveToRelative(-0.04F, -0.47F, -0.09F, -0.7F);
            path.lineToRelative(7.05F, -4.11F);
            path.curveToRelative(0.54F, 0.5F, 1.25F, 0.81F, 2.04F, 0.81F);
            path.curveToRelative(1.66F, 0.0F, 3.0F, -1.34F, 3.0F, -3.0F);
            path.reflectiveCurveToRelative(-1.34F, -3.0F, -3.0F, -3.0F);
            path.reflectiveCurveToRelative(-3.0F, 1.34F, -3.0F, 3.0F);
            path.curveToRelative(0.0F, 0.24F, 0.04F, 0.47F, 0.09F, 0.7F);
            path.lineTo(8.04F, 9.81F);
            ArrayList nodes = (ArrayList) path.getNodes();
            nodes.add(new CurveTo(7.5F, 9.31F, 6.79F, 9.0F, 6.0F, 9.0F));
            path.curveToRelative(-1.66F, 0.0F, -3.0F, 1.34F, -3.0F, 3.0F);
            path.reflectiveCurveToRelative(1.34F, 3.0F, 3.0F, 3.0F);
            path.curveToRelative(0.79F, 0.0F, 1.5F, -0.31F, 2.04F, -0.81F);
            path.lineToRelative(7.12F, 4.16F);
            path.curveToRelative(-0.05F, 0.21F, -0.08F, 0.43F, -0.08F, 0.65F);
            path.curveToRelative(0.0F, 1.61F, 1.31F, 2.92F, 2.92F, 2.92F);
            path.curveToRelative(1.61F, 0.0F, 2.92F, -1.31F, 2.92F, -2.92F);
            path.reflectiveCurveToRelative(-1.31F, -2.92F, -2.92F, -2.92F);
            nodes.add(Close.INSTANCE);
            ImageVectorBuilder.addPath(builder, nodes, "", fill, 1.0F, 1.0F, 1.0F, 2, 1.0F, 14336);
            shareIcon = builder.build();
            ResourceUtils.shareIcon = shareIcon;
         }

         // dirty & 896 already holds onShare (bits 7-9) in ShowActionIcon's onClick slot, so no
         // shift is needed.
         ShowActionIcon(shareIcon, StringResources_androidKt.stringResource(R.string.share_preset, composer, 0), onShare, composer, dirty & 896);
         ImageVector editIcon = EditIconCache.editIcon;
         if (editIcon == null) {
            ImageVectorBuilder builder = new ImageVectorBuilder("Filled.Edit", 24.0F, 24.0F, 96);
            int fillType = VectorKt.getDefaultFillType();
            SolidColor fill = new SolidColor(StandardColors.black);
            PathBuilder path = new PathBuilder();
            path.moveTo(3.0F, 17.25F);
            ArrayList nodes = (ArrayList) path.getNodes();
            nodes.add(new VerticalTo(21.0F));
            nodes.add(new RelativeHorizontalTo(3.75F));
            path.lineTo(17.81F, 9.94F);
            path.lineToRelative(-3.75F, -3.75F);
            path.lineTo(3.0F, 17.25F);
            Close close = Close.INSTANCE;
            nodes.add(close);
            path.moveTo(20.71F, 7.04F);
            path.curveToRelative(0.39F, -0.39F, 0.39F, -1.02F, 0.0F, -1.41F);
            path.lineToRelative(-2.34F, -2.34F);
            path.curveToRelative(-0.39F, -0.39F, -1.02F, -0.39F, -1.41F, 0.0F);
            path.lineToRelative(-1.83F, 1.83F);
            path.lineToRelative(3.75F, 3.75F);
            path.lineToRelative(1.83F, -1.83F);
            nodes.add(close);
            ImageVectorBuilder.addPath(builder, nodes, "", fill, 1.0F, 1.0F, 1.0F, 2, 1.0F, 14336);
            editIcon = builder.build();
            EditIconCache.editIcon = editIcon;
         }

         // shifted & 896 moves onEdit from bits 10-12 down to bits 7-9.
         ShowActionIcon(editIcon, StringResources_androidKt.stringResource(R.string.edit_preset, composer, 0), onEdit, composer, shifted & 896);
         ImageVector upIcon = CommonHelpers.arrowUpIcon;
         if (upIcon == null) {
            ImageVectorBuilder builder = new ImageVectorBuilder("Filled.KeyboardArrowUp", 24.0F, 24.0F, 96);
            int fillType = VectorKt.getDefaultFillType();
            SolidColor fill = new SolidColor(StandardColors.black);
            ArrayList nodes = new ArrayList(32);
            nodes.add(new MoveTo(7.41F, 15.41F));
            nodes.add(new LineTo(12.0F, 10.83F));
            nodes.add(new RelativeLineTo(4.59F, 4.58F));
            nodes.add(new LineTo(18.0F, 14.0F));
            nodes.add(new RelativeLineTo(-6.0F, -6.0F));
            nodes.add(new RelativeLineTo(-6.0F, 6.0F));
            nodes.add(Close.INSTANCE);
            ImageVectorBuilder.addPath(builder, nodes, "", fill, 1.0F, 1.0F, 1.0F, 2, 1.0F, 14336);
            upIcon = builder.build();
            CommonHelpers.arrowUpIcon = upIcon;
         }

         // dirty >> 9 & 896 moves onMoveUp from bits 16-18 down to bits 7-9.
         ShowActionIcon(upIcon, StringResources_androidKt.stringResource(R.string.move_up, composer, 0), onMoveUp, composer, dirty >> 9 & 896);
         ImageVector downIcon = ResourceUtils.arrowDownIcon;
         if (downIcon == null) {
            ImageVectorBuilder builder = new ImageVectorBuilder("Filled.KeyboardArrowDown", 24.0F, 24.0F, 96);
            int fillType = VectorKt.getDefaultFillType();
            SolidColor fill = new SolidColor(StandardColors.black);
            ArrayList nodes = new ArrayList(32);
            nodes.add(new MoveTo(7.41F, 8.59F));
            nodes.add(new LineTo(12.0F, 13.17F));
            nodes.add(new RelativeLineTo(4.59F, -4.58F));
            nodes.add(new LineTo(18.0F, 10.0F));
            nodes.add(new RelativeLineTo(-6.0F, 6.0F));
            nodes.add(new RelativeLineTo(-6.0F, -6.0F));
            nodes.add(new RelativeLineTo(1.41F, -1.41F));
            nodes.add(Close.INSTANCE);
            ImageVectorBuilder.addPath(builder, nodes, "", fill, 1.0F, 1.0F, 1.0F, 2, 1.0F, 14336);
            downIcon = builder.build();
            ResourceUtils.arrowDownIcon = downIcon;
         }

         // dirty >> 12 & 896 moves onMoveDown from bits 19-21 down to bits 7-9.
         ShowActionIcon(downIcon, StringResources_androidKt.stringResource(R.string.move_down, composer, 0), onMoveDown, composer, dirty >> 12 & 896);
         ImageVector closeIcon = CommonHelpers.closeIcon;
         if (closeIcon == null) {
            ImageVectorBuilder builder = new ImageVectorBuilder("Filled.Close", 24.0F, 24.0F, 96);
            int fillType = VectorKt.getDefaultFillType();
            SolidColor fill = new SolidColor(StandardColors.black);
            PathBuilder path = new PathBuilder();
            path.moveTo(19.0F, 6.41F);
            path.lineTo(17.59F, 5.0F);
            path.lineTo(12.0F, 10.59F);
            path.lineTo(6.41F, 5.0F);
            path.lineTo(5.0F, 6.41F);
            path.lineTo(10.59F, 12.0F);
            path.lineTo(5.0F, 17.59F);
            path.lineTo(6.41F, 19.0F);
            path.lineTo(12.0F, 13.41F);
            path.lineTo(17.59F, 19.0F);
            path.lineTo(19.0F, 17.59F);
            path.lineTo(13.41F, 12.0F);
            ArrayList nodes = (ArrayList) path.getNodes();
            nodes.add(Close.INSTANCE);
            ImageVectorBuilder.addPath(builder, nodes, "", fill, 1.0F, 1.0F, 1.0F, 2, 1.0F, 14336);
            closeIcon = builder.build();
            CommonHelpers.closeIcon = closeIcon;
         }

         // onRemove's slot (bits 13-15) shifted right by 6 lands in bits 7-9.
         ShowActionIcon(closeIcon, StringResources_androidKt.stringResource(R.string.close, composer, 0), onRemove, composer, dirty >> 6 & 896);
         // Closes the outer row; the preview column was already closed right after its surface.
         ComposerOutlines.endLayout(composer, false, true, false, false);
      }

      ScopeUpdateScope scope = composer.endRestartGroup();
      if (scope != null) {
         scope.updateScope(new PageItemsContent(preset, onSelect, onShare, onEdit, onRemove, onMoveUp, onMoveDown, changed));
      }

   }

   /**
    * Example: packInts(3, -1) keeps 3 in the high half and the all-ones bits of -1 only in the low
    * half, giving 0x00000003FFFFFFFF. The mask stops the negative y from sign-extending over x.
    */
   public static final long packInts(int x, int y) {
      IntOffset.Companion companion = IntOffset.Companion;
      return (long)y & 4294967295L | (long)x << 32;
   }

   /**
    * Returns null unchanged and text of up to 5120 characters as is; longer text is cut to its
    * first 5120 characters, so 6000 characters become 5120.
    */
   public static CharSequence truncateString(String text) {
      CharSequence sequence = text;
      if (text == null) {
         return text;
      }
      return text.length() > 5120 ? text.subSequence(0, 5120) : sequence;
   }

   // Searches the children of a focused parent that come after (direction 1) or before (direction 2) the focused child.
   public static final boolean searchBeyondFocusedChild(FocusTargetNode parent, FocusTargetNode focused, int direction, Function1 onFound) {
      // Precondition: parent must be in the active-parent state, otherwise IllegalStateException.
      if (parent.getFocusState() != FocusStateImpl.ActiveParent) {
         throw new IllegalStateException("This function should only be used within a parent that has focus.".toString());
      }
      Object[] children = new FocusTargetNode[16];
      Modifier.Node root = parent.getNode();
      if (!root.isAttached()) {
         throw new IllegalStateException("visitChildren called on an unattached node".toString());
      }
      MutableVector branches = new MutableVector(new Modifier.Node[16], 0);
      Modifier.Node firstChild = NodeUtils.child(root);
      if (firstChild == null) {
         NodeUtils.addLayoutNodeChildren(branches, root);
      } else {
         branches.add(firstChild);
      }
      // Targets under parent are gathered and sorted exactly as in hasFocusableChild, and focused
      // is expected to be among them.
      int count = 0;
      while (branches.isNotEmpty()) {
         Modifier.Node node = (Modifier.Node)branches.removeAt(branches.getSize() - 1);
         if ((NodeUtils.aggregateChildKindSet(node) & 1024) == 0) {
            NodeUtils.addLayoutNodeChildren(branches, node);
            continue;
         }
         for (; node != null; node = NodeUtils.child(node)) {
            if ((NodeUtils.kindSet(node) & 1024) != 0) {
               MutableVector delegates = null;
               while (node != null) {
                  if (node instanceof FocusTargetNode) {
                     FocusTargetNode focusNode = (FocusTargetNode)node;
                     int newCount = count + 1;
                     if (children.length < newCount) {
                        children = Arrays.copyOf(children, Math.max(newCount, children.length * 2));
                        Intrinsics.checkNotNullExpressionValue(children, "copyOf(this, newSize)");
                     }
                     children[count] = focusNode;
                     count = newCount;
                  } else if ((NodeUtils.kindSet(node) & 1024) != 0 && node instanceof DelegatingNode) {
                     Modifier.Node delegate = NodeUtils.delegate((DelegatingNode)node);
                     int matches = 0;
                     for (; delegate != null; delegate = NodeUtils.child(delegate)) {
                        if ((NodeUtils.kindSet(delegate) & 1024) != 0) {
                           if (++matches == 1) {
                              node = delegate;
                           } else {
                              if (delegates == null) {
                                 delegates = new MutableVector(new Modifier.Node[16], 0);
                              }
                              if (node != null) {
                                 delegates.add(node);
                                 node = null;
                              }
                              delegates.add(delegate);
                           }
                        }
                     }
                     if (matches == 1) {
                        continue;
                     }
                  }
                  node = NodeUtils.pop(delegates);
               }
               break;
            }
         }
      }
      ZOrderComparator comparator = ZOrderComparator.INSTANCE;
      Intrinsics.checkNotNullParameter(children, "<this>");
      Arrays.sort(children, 0, count, comparator);
      // Forward: scan the sorted targets from first to last and try only those after focused with
      // forwardFocusSearch. Example: sorted A, B, C with focused B tries only C.
      if (FocusDirections.sameDirection(direction, 1)) {
         // IntRange(0, count - 1).getLast() equals count - 1; with no targets it is -1 and the
         // scan is skipped.
         int last = new IntRange(0, count - 1).getLast();
         if (last >= 0) {
            boolean passedFocused = false;
            int index = 0;
            while (true) {
               if (passedFocused) {
                  FocusTargetNode candidate = (FocusTargetNode)children[index];
                  if (FocusTraversalKt.isEligibleForFocusSearch(candidate) && forwardFocusSearch(candidate, onFound)) {
                     return true;
                  }
               }
               if (Intrinsics.areEqual(children[index], focused)) {
                  passedFocused = true;
               }
               if (index == last) {
                  break;
               }
               index++;
            }
         }
      } else {
         // Backward: any direction other than 1 or 2 throws. Scanning from the last target down,
         // only targets before focused are tried with backwardFocusSearch, so with A, B, C and
         // focused B only A is tried.
         if (!FocusDirections.sameDirection(direction, 2)) {
            throw new IllegalStateException("This function should only be used for 1-D focus search".toString());
         }
         int index = new IntRange(0, count - 1).getLast();
         if (index >= 0) {
            boolean passedFocused = false;
            while (true) {
               if (passedFocused) {
                  FocusTargetNode candidate = (FocusTargetNode)children[index];
                  if (FocusTraversalKt.isEligibleForFocusSearch(candidate) && backwardFocusSearch(candidate, onFound)) {
                     return true;
                  }
               }
               if (Intrinsics.areEqual(children[index], focused)) {
                  passedFocused = true;
               }
               if (index == 0) {
                  break;
               }
               index--;
            }
         }
      }
      // When no sibling matched, a backward search can land on parent itself, but only if parent
      // can take focus and some focus target exists among its ancestors; onFound(parent) then
      // decides the result. Forward searches return false here.
      if (!FocusDirections.sameDirection(direction, 1) && NodeUtils.fetchFocusProperties(parent).getCanFocus()) {
         Modifier.Node self = parent.getNode();
         if (!self.isAttached()) {
            throw new IllegalStateException("visitAncestors called on an unattached node".toString());
         }
         Modifier.Node ancestor = NodeUtils.parent(self);
         androidx.compose.ui.node.LayoutNode layoutNode = DelegatableNodeKt.requireLayoutNode(parent);
         Modifier.Node match;
         search:
         while (true) {
            if (layoutNode == null) {
               match = null;
               break;
            }
            // The ancestor walk first covers the nodes before parent in its own chain, then each
            // ancestor layout node's chain from its tail upward. It checks only layout nodes whose
            // head carries bit 1024, unwraps delegates as the child search does, and ends at the
            // first FocusTargetNode found.
            if ((NodeUtils.aggregateChildKindSet(NodeUtils.head(NodeUtils.nodes(layoutNode))) & 1024) != 0) {
               for (; ancestor != null; ancestor = NodeUtils.parent(ancestor)) {
                  if ((NodeUtils.kindSet(ancestor) & 1024) != 0) {
                     match = ancestor;
                     MutableVector delegates = null;
                     while (match != null) {
                        if (match instanceof FocusTargetNode) {
                           break search;
                        }
                        if ((NodeUtils.kindSet(match) & 1024) != 0 && match instanceof DelegatingNode) {
                           Modifier.Node delegate = NodeUtils.delegate((DelegatingNode)match);
                           int matches = 0;
                           for (; delegate != null; delegate = NodeUtils.child(delegate)) {
                              if ((NodeUtils.kindSet(delegate) & 1024) != 0) {
                                 if (++matches == 1) {
                                    match = delegate;
                                 } else {
                                    if (delegates == null) {
                                       delegates = new MutableVector(new Modifier.Node[16], 0);
                                    }
                                    if (match != null) {
                                       delegates.add(match);
                                       match = null;
                                    }
                                    delegates.add(delegate);
                                 }
                              }
                           }
                           if (matches == 1) {
                              continue;
                           }
                        }
                        match = NodeUtils.pop(delegates);
                     }
                  }
               }
            }
            // Moves to the parent layout node and restarts from its chain's tail. Past the root,
            // layoutNode becomes null and the next pass sets match to null.
            layoutNode = NodeUtils.parent(layoutNode);
            if (layoutNode != null) {
               NodeChain nodes = NodeUtils.nodes(layoutNode);
               if (nodes != null) {
                  ancestor = NodeUtils.tail(nodes);
                  continue;
               }
            }
            ancestor = null;
         }
         // Without a focus-target ancestor, parent isn't offered and the result is false.
         if (match == null) {
            return false;
         }
         return (Boolean)onFound.invoke(parent);
      }
      return false;
   }

   // Locates the run or walk interval that contains the given index of the plan.
   public static IntervalPosition positionAt(int index, RunPlan plan) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(plan, "plan");
      int runLength = plan.runSeconds;
      int walkLength = plan.walkSeconds;
      int cycleLength = runLength + walkLength;
      // Only a positive cycle length, a non-negative index and an index below cycleLength * rounds
      // are handled; anything else yields null. Example with runSeconds 60, walkSeconds 30 and
      // rounds 3: cycleLength is 90 and indices 0 to 269 are valid, while 270 gives null.
      if (cycleLength > 0 && index >= 0) {
         int cycles = plan.rounds;
         if (index < cycleLength * cycles) {
            // Index 160 gives zero-based cycle 1, offset 70 and cycleStart 90.
            int cycle = index / cycleLength;
            int offset = index % cycleLength;
            int cycleStart = cycle * cycleLength;
            IntervalPhase walk = IntervalPhase.WALK;
            IntervalPhase run = IntervalPhase.RUN;
            boolean lastCycle = true;
            // An offset inside the run part yields a run numbered cycle + 1, spanning cycleStart
            // to cycleStart + runLength, with a walk of walkLength named as what follows. Index
            // 100 gives run 2 of 3 from 90 to 150.
            if (offset < runLength) {
               return new IntervalPosition(run, cycle + 1, cycles, cycleStart, cycleStart + runLength, walk, walkLength);
            }
            // Otherwise it is a walk from cycleStart + runLength to the cycle's end, and the next
            // run and its length are given only before the final cycle. Index 160 yields walk 2 of
            // 3 from 150 to 180 followed by a 60 run. Index 250 yields walk 3 of 3 from 240 to 270
            // with no next phase.
            int cycleNumber = cycle + 1;
            if (cycleNumber < cycles) {
               lastCycle = false;
            }
            return new IntervalPosition(walk, cycleNumber, cycles, cycleStart + runLength, cycleStart + cycleLength, lastCycle ? null : run, !lastCycle ? Integer.valueOf(runLength) : null);
         }
      }
      return null;
   }

   /**
    * Backward step from target, chosen by its focus-state ordinal. Ordinals 0 and 2 search its
    * children from last to first, and ordinal 1 (active parent) continues inside the focused
    * child. Ordinal 3 tries the children from last to first and only then target itself, so in
    * backward order a node comes after its descendants.
    */
   public static final boolean backwardFocusSearch(FocusTargetNode target, Function1 onFound) {
      int ordinal = target.getFocusState().ordinal();
      boolean result;
      if (ordinal != 0) {
         result = false;
         if (ordinal == 1) {
            FocusTargetNode focused = FocusTraversalKt.getActiveChild(target);
            if (focused == null) {
               throw new IllegalStateException("ActiveParent must have a focusedChild".toString());
            }
            int childOrdinal = focused.getFocusState().ordinal();
            if (childOrdinal != 0) {
               if (childOrdinal == 1) {
                  // When the focused child is itself an active parent, the search goes deeper
                  // inside it first, then to its earlier siblings, and finally to the child itself
                  // if its focus properties allow focus and onFound accepts it.
                  if (!backwardFocusSearch(focused, onFound) && !searchChildren(target, focused, 2, onFound) && (!NodeUtils.fetchFocusProperties(focused).getCanFocus() || !((Boolean)onFound.invoke(focused)))) {
                     return result;
                  }
                  return true;
               }
               // A focused child in ordinal 3 contradicts the active-parent state and throws;
               // ordinals 0 and 2 go straight to the siblings before it.
               if (childOrdinal != 2) {
                  if (childOrdinal != 3) {
                     throw new NoWhenBranchMatchedException();
                  }
                  throw new IllegalStateException("ActiveParent must have a focusedChild".toString());
               }
            }
            return searchChildren(target, focused, 2, onFound);
         }
         if (ordinal != 2) {
            if (ordinal != 3) {
               throw new NoWhenBranchMatchedException();
            }
            // If target can't take focus, the condition holds without calling onFound, so only its
            // children decide the result.
            if (!hasFocusableChildInOrder(target, onFound) && (NodeUtils.fetchFocusProperties(target).getCanFocus() ? !((Boolean)onFound.invoke(target)).booleanValue() : true)) {
               return result;
            }
            return true;
         }
      }
      result = hasFocusableChildInOrder(target, onFound);
      return result;
   }

   /**
    * Throws NullPointerException carrying message when value is null, and returns silently
    * otherwise.
    */
   public static void checkNotNull(Object value, String message) {
      if (value == null) {
         throw new NullPointerException(message);
      }
   }

   /**
    * Accepts radix 2 through 36 inclusive; 1 or 37 throws IllegalArgumentException whose message
    * ends with the range 2..36.
    */
   public static void checkRadix(int radix) {
      IntProgression range = new IntRange(2, 36);
      if (2 > radix || radix > range.getLast()) {
         throw new IllegalArgumentException("radix " + radix + " was not in valid range " + new IntRange(2, 36));
      }
   }

   /**
    * Thin wrapper over the Compose clip modifier. Above, it rounds the settings card and the
    * toolbar preview column.
    */
   public static final Modifier clipToShape(Modifier modifier, Shape shape) {
      return ClipKt.clip(modifier, shape);
   }

   public static final Modifier clipToBounds(Modifier modifier) {
      return ClipKt.clipToBounds(modifier);
   }

   /**
    * Joins items with separator between consecutive entries and adds no prefix or suffix, so an
    * empty list yields an empty string. Example: separator ", " over "a", 'b' and 3 gives a, b, 3.
    */
   public static String joinToString(String separator, List items) {
      StringBuilder builder = new StringBuilder();
      builder.append((CharSequence)"");
      int size = items.size();
      int count = 0;
      for (int index = 0; index < size; index++) {
         Object item = items.get(index);
         boolean isText = true;
         if (++count > 1) {
            builder.append((CharSequence)separator);
         }
         // A null item keeps isText true and is appended as a null CharSequence, which
         // StringBuilder writes as the text null. Characters are appended as a char and anything
         // else through String.valueOf.
         if (item != null) {
            isText = item instanceof CharSequence;
         }
         if (isText) {
            builder.append((CharSequence)item);
         } else if (item instanceof Character) {
            builder.append(((Character)item).charValue());
         } else {
            builder.append((CharSequence)String.valueOf(item));
         }
      }
      builder.append((CharSequence)"");
      return builder.toString();
   }

   /**
    * Forward step from target, chosen by its focus-state ordinal. Ordinals 0 and 2 try the sorted
    * children from first to last, and ordinal 1 continues inside the focused child and then its
    * later siblings. Ordinal 3 offers target itself when it can take focus and searches its
    * children only when it can't, so in forward order a node comes before its descendants.
    */
   public static final boolean forwardFocusSearch(FocusTargetNode target, Function1 onFound) {
      int ordinal = target.getFocusState().ordinal();
      boolean result;
      if (ordinal != 0) {
         result = true;
         if (ordinal == 1) {
            FocusTargetNode focused = FocusTraversalKt.getActiveChild(target);
            if (focused == null) {
               throw new IllegalStateException("ActiveParent must have a focusedChild".toString());
            }
            // The result is true if the search inside the focused child succeeds or, failing that,
            // one of its later siblings accepts.
            if (!forwardFocusSearch(focused, onFound) && !searchChildren(target, focused, 1, onFound)) {
               result = false;
            }
            return result;
         }
         if (ordinal != 2) {
            if (ordinal != 3) {
               throw new NoWhenBranchMatchedException();
            }
            return NodeUtils.fetchFocusProperties(target).getCanFocus() ? ((Boolean)onFound.invoke(target)).booleanValue() : hasFocusableChild(target, onFound);
         }
      }
      result = hasFocusableChild(target, onFound);
      return result;
   }

   /**
    * Rebuilds a TimerSnapshot from intent extras. Absent values fall back to READY for the phase,
    * 0 for the numbers, false for the flags and null for the workout name.
    */
   public static TimerSnapshot snapshotFromIntent(Intent intent) {
      Intrinsics.checkNotNullParameter(intent, "i");
      String phase = intent.getStringExtra("phaseRaw");
      return new TimerSnapshot(phase == null ? "READY" : phase, intent.getIntExtra("remaining", 0), intent.getLongExtra("phaseEndMillis", 0L), intent.getIntExtra("workoutRemaining", 0), intent.getIntExtra("cycle", 0), intent.getIntExtra("totalCycles", 0), intent.getIntExtra("block", 0), intent.getIntExtra("totalBlocks", 0), intent.getBooleanExtra("isRunning", false), intent.getBooleanExtra("stopArmed", false), intent.getStringExtra("workoutName"));
   }

   /**
    * First scans the siblings past focused in the given direction. If none takes focus, it falls
    * back to BeyondBoundsSearch.searchBeyondBounds with a lambda carrying the same arguments, and
    * a null result there counts as false.
    */
   public static final boolean searchChildren(FocusTargetNode parent, FocusTargetNode focused, int direction, Function1 onFound) {
      if (searchBeyondFocusedChild(parent, focused, direction, onFound)) {
         return true;
      }
      Boolean result = (Boolean)BeyondBoundsSearch.searchBeyondBounds(parent, direction, new BeyondBoundsSearchLambda(parent, focused, direction, onFound, 0));
      return result != null ? result.booleanValue() : false;
   }

   /**
    * Calls android.text.EmojiConsistency.getEmojiConsistencySet by reflection and returns its set
    * only if every element is an int[]. A null result, any non-int[] element, or any throwable
    * (ClassNotFoundException included) gives an empty set. Example: a set of two int[] entries is
    * returned as is, while one holding a String is replaced by the empty set.
    */
   public static Set getEmojiConsistencySet() {
      try {
         Object value = Class.forName("android.text.EmojiConsistency").getMethod("getEmojiConsistencySet", (Class[])null).invoke(null, (Object[])null);
         if (value == null) {
            return Collections.emptySet();
         }
         Set set = (Set)value;
         Iterator iterator = set.iterator();
         do {
            if (!iterator.hasNext()) {
               return set;
            }
         } while (iterator.next() instanceof int[]);
         set = Collections.emptySet();
         return set;
      } catch (Throwable error) {
         return Collections.emptySet();
      }
   }

   /**
    * On API 34 and above, uses the typed Bundle.getParcelable(key, Class). Below that, it reads
    * the untyped value and returns it only when it is an ActivityResult, so a missing key or any
    * other type gives null.
    */
   public static Object getParcelableCompat(String key, Bundle bundle) {
      if (Build.VERSION.SDK_INT >= 34) {
         return bundle.getParcelable(key, ActivityResult.class);
      }
      Class<ActivityResult> type = ActivityResult.class;
      Parcelable parcelable = bundle.getParcelable(key);
      return !type.isInstance(parcelable) ? null : parcelable;
   }

   /**
    * Returns the ViewTagHolder stored under R.id.view_tag_holder, creating and storing one on the
    * first call so later calls on the same view share it.
    */
   public static final ViewTagHolder getOrCreateViewTag(View view) {
      ViewTagHolder tag = (ViewTagHolder)view.getTag(R.id.view_tag_holder);
      if (tag == null) {
         tag = new ViewTagHolder();
         view.setTag(R.id.view_tag_holder, tag);
      }
      return tag;
   }
}
