package app.ui.timer;

import widgets.ClickableSurface;
import widgets.DialogContainer;
import widgets.DialogUpdater;
import widgets.ShareAction;
import widgets.SlotContent;
import widgets.SurfaceHost;
import widgets.SwitchControl;
import widgets.TextRenderer;

import compose.ActionHandler;
import compose.ComposeRuntime;
import compose.Composer;
import compose.ComposerOutlines;
import compose.ComposerUpdater;
import compose.EmptyMarker;
import compose.FocusCallback;
import compose.MutableState;
import compose.NodeApplier;
import compose.PathBuilder;
import compose.ProvidableKey;
import compose.RecomposeScope;
import compose.ScopeUpdater;
import compose.SnapshotPolicy;
import compose.StateRecord;
import compose.ValueObserver;

import lang.NoWhenBranchError;
import lang.ResultCallback;

import actions.ContractLauncher;
import actions.DialogConfirmAction;

import lambdas.ComposableLambda;
import lambdas.ComposableLambdas;

import modifier.Alignments;
import modifier.EmptyModifier;
import modifier.ModifierNode;
import modifier.UiModifier;
import modifier.VerticalAlignment;

import focus.BeyondBoundsSearchLambda;
import focus.FocusController;
import focus.FocusDirections;
import focus.FocusStatus;
import focus.FocusTargetNode;
import focus.FocusTransactions;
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

import launcher.LauncherHolder;
import launcher.LauncherRef;
import launcher.LocalRegistryOwner;
import launcher.SavedStateSaver;

import registry.ParcelableResult;
import registry.ResultRegistryOwner;

import contracts.AnyInput;
import contracts.ImageInput;
import contracts.MediaInput;

import layout.MeasurePolicy;
import layout.ModifierComposer;

import app.ui.components.ButtonSlot;
import app.run2.ChangeHandler;
import app.run2.IconContent;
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

import node.ComposeUiNodeSetters;
import node.ComposeUiNodes;
import node.DelegatingNode;
import node.NodeChain;
import node.NodeCoordinator;
import node.NodeFactory;
import node.NodeSetter;
import node.NodeUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import platform.AndroidComposeView;
import platform.CompositionLocals;

import arrangement.Arrangements;
import arrangement.ColumnMeasure;
import arrangement.HorizontalArrangement;
import arrangement.RowMeasure;
import arrangement.SpacedArrangement;
import arrangement.TextDefaults;

import checks.Checks;

import collections.NodeVector;

import ranges.IntProgression;
import ranges.IntRangeBase;

import activity.HostActivity;
import activity.ResultRegistry;

import functions.Action;
import functions.BinaryAction;
import functions.UnaryAction;

import dispatch.ResumeDispatcher;

import flows.StateStream;

import intrinsics.CommonHelpers;
import intrinsics.UnitValue;

import resources.ResourceUtils;

import geometry.OffsetType;
import geometry.Offsets;
import geometry.Rect;
import geometry.Sizes;

import unit.Density;
import unit.DpSizes;
import unit.FontScalingFlags;
import unit.IntOffsets;
import unit.LinearFontScaleConverter;

import fontscaling.FontScaleConverter;
import fontscaling.FontScaleConverterTable;

import vector.ClosePath;
import vector.CurveTo;
import vector.HorizontalTo;
import vector.ImageVector;
import vector.ImageVectorBuilder;
import vector.LineTo;
import vector.MoveTo;
import vector.RelativeLineTo;
import vector.VectorDefaults;
import vector.VerticalTo;

import graphics.Colors;
import graphics.Shape;
import graphics.SolidColor;
import graphics.StandardColors;

import shapes.RoundedShape;
import shapes.RoundedShapes;

import icons.EditIconCache;

import text.FontWeight;

import input.PointerInputNode;

import beyondbounds.BeyondBoundsSearch;

import compat.BundleCompatApi34;

import viewtags.ViewTagHolder;

import app.ui.screens.ScreenUtils;
import app.timer.TimerSnapshot;
import app.timer.WorkoutPreset;
import app.timer.TimerSettings;
import app.timer.Telemetry;
import app.run.IntervalPosition;
import app.run.Phase;
import app.run.RunPlan;

public abstract class ComposeUtils {
   public static String getMimeType(MediaInput input) {
      Checks.checkParameter(input, "input");
      if (input instanceof ImageInput) {
         return "image/*";
      } else if (input instanceof AnyInput) {
         return null;
      } else {
         throw new NoWhenBranchError();
      }
   }

   public static final boolean areEqualInts(int first, int second) {
      return first == second;
   }

   public static final boolean areEqualValues(int first, int second) {
      return first == second;
   }

   /**
    * Keeps five bits starting at shift. Example: value 0b1100000 with shift 5 gives 3. Because of
    * the mask, sign bits brought in by >> never reach the result.
    */
   public static final int extractBits(int value, int shift) {
      return value >> shift & 31;
   }

   public static long traceTagApp;
   public static Method isTagEnabledMethod;

   /**
    * Uses Trace.isEnabled while no reflected method is cached. If that call is missing on the
    * running platform, the error is swallowed and the reflective isTagEnabled path is tried
    * instead.
    */
   public static boolean isTraceEnabled() {
      try {
         if (isTagEnabledMethod == null) {
            return Trace.isEnabled();
         }
      } catch (NoClassDefFoundError | NoSuchMethodError ignored) {
      }

      boolean enabled;
      try {
         if (isTagEnabledMethod == null) {
            // Both reflected members are looked up once and kept in static fields. Later calls
            // skip the first try and invoke the cached method directly.
            traceTagApp = Trace.class.getField("TRACE_TAG_APP").getLong((Object)null);
            isTagEnabledMethod = Trace.class.getMethod("isTagEnabled", long.class);
         }

         enabled = (Boolean)isTagEnabledMethod.invoke((Object)null, new Object[]{traceTagApp});
      } catch (Exception error) {
         // An exception thrown inside isTagEnabled is rethrown to the caller: a RuntimeException
         // unchanged, anything else wrapped. Only lookup or access failures are logged and
         // reported as disabled.
         if (error instanceof InvocationTargetException) {
            Throwable cause = error.getCause();
            if (cause instanceof RuntimeException) {
               throw (RuntimeException)cause;
            }
            throw new RuntimeException(cause);
         }

         Log.v("Trace", "Unable to call isTagEnabled via reflection", error);
         enabled = false;
      }

      return enabled;
   }

   /**
    * Collects the nearest focus targets below target, sorts them with ZOrderComparator, and offers
    * them to forwardFocusSearch first to last. It returns true at the first candidate that
    * accepts; otherwise it returns false.
    */
   public static final boolean hasFocusableChild(FocusTargetNode target, FocusCallback onFound) {
      Object[] children = new FocusTargetNode[16];
      ModifierNode root = target.node;
      if (!root.isAttached) {
         throw new IllegalStateException("visitChildren called on an unattached node".toString());
      }
      NodeVector branches = new NodeVector(new ModifierNode[16]);
      ModifierNode firstChild = root.child;
      boolean found = false;
      if (firstChild == null) {
         NodeUtils.addLayoutNodeChildren(branches, root);
      } else {
         branches.add(firstChild);
      }
      int count = 0;
      // Depth-first walk: branches is used as a stack, always popping the last entry. A node whose
      // aggregate kinds lack the focus bit (1024) is not scanned; only its layout children are
      // pushed.
      while (branches.isNotEmpty()) {
         ModifierNode node = (ModifierNode)branches.removeAt(branches.size - 1);
         if ((node.aggregateChildKindSet & 1024) == 0) {
            NodeUtils.addLayoutNodeChildren(branches, node);
            continue;
         }
         // The first node in this chain that carries the focus bit ends the branch. A focus target
         // found here is collected, and nothing below it is visited, so only the nearest targets
         // become candidates.
         for (; node != null; node = node.child) {
            if ((node.kindSet & 1024) != 0) {
               NodeVector delegates = null;
               while (node != null) {
                  if (node instanceof FocusTargetNode) {
                     FocusTargetNode focusNode = (FocusTargetNode)node;
                     int newCount = count + 1;
                     if (children.length < newCount) {
                        // The array grows by doubling, so the 17th target resizes it from 16 to 32
                        // slots.
                        children = Arrays.copyOf(children, Math.max(newCount, children.length * 2));
                        Checks.checkExpression(children, "copyOf(this, newSize)");
                     }
                     children[count] = focusNode;
                     count = newCount;
                  } else if ((node.kindSet & 1024) != 0 && node instanceof DelegatingNode) {
                     ModifierNode delegate = ((DelegatingNode)node).delegate;
                     int matches = 0;
                     for (; delegate != null; delegate = delegate.child) {
                        if ((delegate.kindSet & 1024) != 0) {
                           if (++matches == 1) {
                              node = delegate;
                           } else {
                              if (delegates == null) {
                                 delegates = new NodeVector(new ModifierNode[16]);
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
      Checks.checkParameter(children, "<this>");
      // Only the first count entries are filled, so the sort is bounded to them and the trailing
      // nulls are never compared.
      Arrays.sort(children, 0, count, comparator);
      if (count > 0) {
         int index = 0;
         do {
            FocusTargetNode candidate = (FocusTargetNode)children[index];
            if (ScreenUtils.isEligibleForFocusSearch(candidate) && forwardFocusSearch(candidate, onFound)) {
               return true;
            }
         } while (++index < count);
      }
      return found;
   }

   /**
    * Same collection as hasFocusableChild, but candidates are tried from last to first in the
    * sorted order, each through backwardFocusSearch.
    */
   public static final boolean hasFocusableChildInOrder(FocusTargetNode target, FocusCallback onFound) {
      Object[] children = new FocusTargetNode[16];
      ModifierNode root = target.node;
      if (!root.isAttached) {
         throw new IllegalStateException("visitChildren called on an unattached node".toString());
      }
      NodeVector branches = new NodeVector(new ModifierNode[16]);
      ModifierNode firstChild = root.child;
      if (firstChild == null) {
         NodeUtils.addLayoutNodeChildren(branches, root);
      } else {
         branches.add(firstChild);
      }
      int count = 0;
      while (branches.isNotEmpty()) {
         ModifierNode node = (ModifierNode)branches.removeAt(branches.size - 1);
         if ((node.aggregateChildKindSet & 1024) == 0) {
            NodeUtils.addLayoutNodeChildren(branches, node);
            continue;
         }
         for (; node != null; node = node.child) {
            if ((node.kindSet & 1024) != 0) {
               NodeVector delegates = null;
               while (node != null) {
                  if (node instanceof FocusTargetNode) {
                     FocusTargetNode focusNode = (FocusTargetNode)node;
                     int newCount = count + 1;
                     if (children.length < newCount) {
                        children = Arrays.copyOf(children, Math.max(newCount, children.length * 2));
                        Checks.checkExpression(children, "copyOf(this, newSize)");
                     }
                     children[count] = focusNode;
                     count = newCount;
                  } else if ((node.kindSet & 1024) != 0 && node instanceof DelegatingNode) {
                     ModifierNode delegate = ((DelegatingNode)node).delegate;
                     int matches = 0;
                     for (; delegate != null; delegate = delegate.child) {
                        if ((delegate.kindSet & 1024) != 0) {
                           if (++matches == 1) {
                              node = delegate;
                           } else {
                              if (delegates == null) {
                                 delegates = new NodeVector(new ModifierNode[16]);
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
      Checks.checkParameter(children, "<this>");
      Arrays.sort(children, 0, count, comparator);
      if (count > 0) {
         int index = count - 1;
         do {
            FocusTargetNode candidate = (FocusTargetNode)children[index];
            if (ScreenUtils.isEligibleForFocusSearch(candidate) && backwardFocusSearch(candidate, onFound)) {
               return true;
            }
         } while (--index >= 0);
      }
      return false;
   }

   public static final Object getFocusManagerOf(FocusTargetNode node) {
      return getFocusTransactions(node);
   }

   private static FocusTransactions getFocusTransactions(FocusTargetNode node) {
      return ((FocusController)((AndroidComposeView)NodeUtils.requireOwner(node)).getFocusOwner()).transactions;
   }

   /**
    * Clamps to the int range before narrowing: 3e10 gives Integer.MAX_VALUE. NaN throws.
    * Math.round rounds halves upward, so 2.5 gives 3 and -2.5 gives -2.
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

   public static int roundFloatToInt(float f) {
      if (Float.isNaN(f)) {
         throw new IllegalArgumentException("Cannot round NaN value.");
      } else {
         // Math.round(float) already saturates at the int bounds, so no clamp is needed here.
         return Math.round(f);
      }
   }

   /**
    * If starting the coroutine throws, onError first receives the failure and the throwable is
    * then rethrown, so the caller sees it as well.
    */
   public static void runWithErrorCallback(BinaryAction action, ResultCallback onSuccess, ResultCallback onError) {
      try {
         ResumeDispatcher.resumeWith(CommonHelpers.intercepted(CommonHelpers.createCoroutine(onSuccess, onError, action)), UnitValue.INSTANCE, null);
         return;
      } catch (Throwable error) {
         onError.resume(ResourceUtils.failure(error));
         throw error;
      }
   }

   /**
    * Example: offset (10,20) with size (30,40) gives Rect(10,20,40,60).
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

   public static final Density createDensity(Context context) {
      float fontScale = context.getResources().getConfiguration().fontScale;
      FontScaleConverter converter;
      if ((Boolean)FontScalingFlags.linearScalingEnabled.getValue()) {
         converter = new LinearFontScaleConverter(fontScale);
      } else {
         // When the table has no converter for this scale, linear scaling is used instead.
         converter = FontScaleConverterTable.forScale(fontScale);
         if (converter == null) {
            converter = new LinearFontScaleConverter(fontScale);
         }
      }

      return new Density(context.getResources().getDisplayMetrics().density, fontScale, converter);
   }

   public static final void ShowAlertMessage(String title, String text, UnaryAction onTextChange, Action onConfirm, Action onDismiss, Composer composer, int changed) {
      composer.startRestartGroup(1760496595);
      int dirty;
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

      // Each parameter has a 3-bit slot in dirty, where 2 means unchanged and 4 means changed.
      // 9362 is 2+16+128+1024+8192, which is "unchanged" in all five slots. Masking with 46811
      // also requires bit 0 to be clear. Only then may the whole body be skipped.
      if ((dirty & 46811) == 9362 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         long surfaceColor = SheetTheme.surfaceColor;
         // dirty >> 12 & 14 moves onDismiss's slot (bits 13-15) down to bits 1-3. That is slot 0
         // of alertDialog, whose first argument is also onDismiss, so the callee can reuse this
         // comparison.
         DialogContainer.alertDialog(onDismiss, ComposableLambdas.composableLambda(composer, 886432795, new ButtonSlot(onConfirm, 0)), null, ComposableLambdas.composableLambda(composer, -2009580899, new ButtonSlot(onDismiss, 1)), null, ComposableLambdas.composableLambda(composer, -610627297, new PageTextComposable(1, title)), ComposableLambdas.composableLambda(composer, -2058634144, new SlotContent(text, 6, onTextChange)), null, surfaceColor, 0L, 0L, 0L, 0.0F, null, composer, dirty >> 12 & 14 | 102435888, 0, 16020);
      }

      ScopeUpdater scope = composer.endRestartGroup();
      if (scope != null) {
         scope.updateBlock = new PageItemContent(title, text, onTextChange, onConfirm, onDismiss, changed);
      }

   }

   // Packs two floats into one long, the first in the high 32 bits.
   public static final long packFloats(float x, float y) {
      // floatToRawIntBits keeps NaN payloads unchanged. Example: (1.0f, 2.0f) packs to
      // 0x3F80000040000000.
      long high = Float.floatToRawIntBits(x);
      // y is masked to its low 32 bits. Without the mask, a negative y would sign-extend and
      // overwrite x in the high half.
      long packed = Float.floatToRawIntBits(y) & 4294967295L | high << 32;
      int zero = OffsetType.zero;
      return packed;
   }

   public static final void ShowSettingsDialog(StateRecord store, TimerSettings currentSettings, ActionHandler actionHandler, Action onDismiss, Composer composer, int changed) {
      Checks.checkParameter(store, "store");
      Checks.checkParameter(currentSettings, "currentSettings");
      Checks.checkParameter(onDismiss, "onDismiss");
      composer.startRestartGroup(-1953643215);
      Context context = (Context)composer.consume(CompositionLocals.localContext);
      MutableState presets = ComposeRuntime.collectAsState((StateStream)store.state, composer);
      // Each remembered state sits in its own keyed replaceable group. The order of these groups
      // must stay the same between compositions, or stored values attach to the wrong state.
      composer.startReplaceableGroup(-158011529);
      Object cachedAddFlag = composer.rememberedValue();
      SnapshotPolicy empty = EmptyMarker.empty;
      SnapshotPolicy policy = SnapshotPolicy.structural;
      if (cachedAddFlag == empty) {
         cachedAddFlag = ComposeRuntime.mutableStateOf(Boolean.FALSE, policy);
         composer.updateRememberedValue(cachedAddFlag);
      }

      MutableState showAddDialog = (MutableState)cachedAddFlag;
      composer.end(false);
      composer.startReplaceableGroup(-158009754);
      Object cachedEditing = composer.rememberedValue();
      if (cachedEditing == empty) {
         cachedEditing = ComposeRuntime.mutableStateOf(null, policy);
         composer.updateRememberedValue(cachedEditing);
      }

      MutableState editing = (MutableState)cachedEditing;
      composer.end(false);
      composer.startReplaceableGroup(-158007532);
      Object cachedName = composer.rememberedValue();
      if (cachedName == empty) {
         cachedName = ComposeRuntime.mutableStateOf("", policy);
         composer.updateRememberedValue(cachedName);
      }

      MutableState nameInput = (MutableState)cachedName;
      composer.end(false);
      // changed >> 9 & 14 takes onDismiss, the fourth parameter (bits 10-12), into slot 0 of
      // bottomSheet, whose first argument is onDismiss.
      SurfaceHost.bottomSheet(onDismiss, null, null, 0.0F, null, SheetTheme.sheetColor, 0L, 0.0F, 0L, SheetLambdas.content, null, null, ComposableLambdas.composableLambda(composer, -1158287052, new SheetContent(presets, actionHandler, onDismiss, context, nameInput, editing, store, showAddDialog)), composer, changed >> 9 & 14 | 805502976, 384, 3550);
      // The conditional dialog is wrapped in a group, so the slots stay aligned whether or not it
      // is shown.
      composer.startReplaceableGroup(-157939222);
      if ((Boolean)showAddDialog.getValue()) {
         String title = ResourceUtils.stringResource(2131361973, composer);
         String name = (String)nameInput.getValue();
         composer.startReplaceableGroup(-157934714);
         Object cachedChange = composer.rememberedValue();
         if (cachedChange == empty) {
            cachedChange = new ChangeHandler(nameInput, 0);
            composer.updateRememberedValue(cachedChange);
         }

         UnaryAction onNameChange = (UnaryAction)cachedChange;
         composer.end(false);
         // The confirm action is rebuilt on every composition instead of being remembered, because
         // it captures currentSettings, which can differ each time.
         DialogConfirmAction onConfirm = new DialogConfirmAction(store, currentSettings, nameInput, showAddDialog, 1);
         composer.startReplaceableGroup(-157930745);
         Object cachedClose = composer.rememberedValue();
         if (cachedClose == empty) {
            cachedClose = new StateSetter(showAddDialog, 3);
            composer.updateRememberedValue(cachedClose);
         }

         Action onClose = (Action)cachedClose;
         composer.end(false);
         // 24960 is 384 + 24576, which puts nonzero slots for onTextChange and onDismiss.
         // ShowAlertMessage therefore skips its own comparison of those two remembered callbacks,
         // because it only compares a slot that is zero.
         ShowAlertMessage(title, name, onNameChange, onConfirm, onClose, composer, 24960);
      }

      composer.end(false);
      WorkoutPreset editingPreset = (WorkoutPreset)editing.getValue();
      if (editingPreset != null) {
         String title = ResourceUtils.stringResource(2131361902, composer);
         // The add and edit dialogs share nameInput, so text typed in one is still present when
         // the other opens.
         String name = (String)nameInput.getValue();
         composer.startReplaceableGroup(128425541);
         Object cachedChange = composer.rememberedValue();
         if (cachedChange == empty) {
            cachedChange = new ChangeHandler(nameInput, 1);
            composer.updateRememberedValue(cachedChange);
         }

         UnaryAction onNameChange = (UnaryAction)cachedChange;
         composer.end(false);
         // Rebuilt each time, because it captures the preset currently being edited.
         DialogConfirmAction onConfirm = new DialogConfirmAction(store, editingPreset, nameInput, editing, 2);
         composer.startReplaceableGroup(128429447);
         Object cachedClose = composer.rememberedValue();
         if (cachedClose == empty) {
            cachedClose = new StateSetter(editing, 4);
            composer.updateRememberedValue(cachedClose);
         }

         Action onClose = (Action)cachedClose;
         composer.end(false);
         ShowAlertMessage(title, name, onNameChange, onConfirm, onClose, composer, 24960);
      }

      ScopeUpdater scope = composer.endRestartGroup();
      if (scope != null) {
         scope.updateBlock = new DialogUpdater(store, currentSettings, actionHandler, onDismiss, changed);
      }

   }

   public static final void ShowActionIcon(ImageVector icon, String label, Action onClick, Composer composer, int changed) {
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

      // 146 is 2+16+128, meaning "unchanged" for all three parameters. Any changed or uncertain
      // slot forces the surface to be emitted again.
      if ((dirty & 731) == 146 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         RoundedShape shape = RoundedShapes.rounded(8);
         long color = SheetTheme.iconButtonColor;
         EmptyModifier base = EmptyModifier.instance;
         // dirty >> 6 & 14 moves onClick's slot (bits 7-9) into slot 0 of surface, which also
         // takes onClick first.
         ClickableSurface.surface(onClick, androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.layout.c_2.j(34), 0, 0.0F, 0.0F, 0.0F, 14), false, shape, color, 0L, 0.0F, 0.0F, null, null, ComposableLambdas.composableLambda(composer, 550029132, new IconContent(icon, label, 1)), composer, dirty >> 6 & 14 | 24624, 996);
         // The spacer after every icon supplies the gap between adjacent toolbar buttons.
         ResourceUtils.spacer(composer, androidx.compose.foundation.layout.c_2.m(base, 6));
      }

      ScopeUpdater scope = composer.endRestartGroup();
      if (scope != null) {
         scope.updateBlock = new IconRestarter(icon, label, onClick, changed, 1);
      }

   }

   public static final void ShowToggleSection(int changed, Composer composer) {
      composer.startRestartGroup(-544015484);
      if (changed == 0 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         composer.startReplaceableGroup(-880723019);
         Object cachedEnabled = composer.rememberedValue();
         SnapshotPolicy empty = EmptyMarker.empty;
         if (cachedEnabled == empty) {
            Telemetry telemetry = Telemetry.INSTANCE;
            // Telemetry is read only when the state is first created. Later compositions keep the
            // remembered switch state rather than reading Telemetry again.
            cachedEnabled = ComposeRuntime.mutableStateOf(Telemetry.isEnabled(), SnapshotPolicy.structural);
            composer.updateRememberedValue(cachedEnabled);
         }

         MutableState enabled = (MutableState)cachedEnabled;
         composer.end(false);
         EmptyModifier base = EmptyModifier.instance;
         UiModifier fullWidth = androidx.compose.foundation.layout.c_2.c(base, 1.0F);
         float radius = 22;
         UiModifier cardModifier = androidx.compose.foundation.layout.a_2.g(CommonHelpers.border(androidx.compose.foundation.a_2.a(clipToShape(fullWidth, RoundedShapes.rounded(radius)), SheetTheme.surfaceColor, Colors.rectangle), 1, SheetTheme.borderColor, RoundedShapes.rounded(radius)), 20);
         HorizontalArrangement start = Arrangements.start;
         SpacedArrangement spacing = new SpacedArrangement(10);
         composer.startReplaceableGroup(-483455358);
         MeasurePolicy columnPolicy = ColumnMeasure.columnPolicy(spacing, Alignments.start, composer);
         composer.startReplaceableGroup(-1323940314);
         int columnKeyHash = composer.compoundKeyHash;
         RecomposeScope columnLocals = composer.currentCompositionLocalMap();
         ComposeUiNodes.companion.getClass();
         NodeFactory factory = ComposeUiNodeSetters.constructor;
         ComposableLambda columnContent = ModifierComposer.modifierMaterializer(cardModifier);
         boolean validApplier = composer.applier instanceof NodeApplier;
         if (!validApplier) {
            ComposeRuntime.invalidApplier();
            // If invalidApplier returns, throw null still raises a NullPointerException, so nodes
            // are never emitted through a foreign applier.
            throw null;
         }

         composer.startReusableNode();
         // A new node is created only while inserting. On recomposition the existing node is
         // reused and only its setters run again.
         if (composer.inserting) {
            composer.createNode(factory);
         } else {
            composer.useNode();
         }

         NodeSetter setMeasurePolicy = ComposeUiNodeSetters.setMeasurePolicy;
         ComposeRuntime.set(composer, columnPolicy, setMeasurePolicy);
         NodeSetter setLocalMap = ComposeUiNodeSetters.setLocalMap;
         ComposeRuntime.set(composer, columnLocals, setLocalMap);
         NodeSetter setKeyHash = ComposeUiNodeSetters.setCompositeKeyHash;
         // The key hash is written when inserting or when the stored value differs. An unchanged
         // node skips the update.
         if (composer.inserting || !Checks.areEqual(composer.rememberedValue(), columnKeyHash)) {
            ComposerOutlines.updateCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash);
         }

         ComposerOutlines.invokeMaterializer(0, columnContent, new ComposerUpdater(composer), composer, 2058660585);
         TextRenderer.text(ResourceUtils.stringResource(2131362005, composer), null, Colors.fromInt(1509949439), ScreenUtils.sp(10), null, null, null, ScreenUtils.sp(4), null, null, 0L, 0, false, 0, 0, null, null, composer, 12586368, 0, 130930);
         VerticalAlignment centerVertically = Alignments.centerVertically;
         composer.startReplaceableGroup(693286680);
         MeasurePolicy rowPolicy = RowMeasure.rowPolicy(Arrangements.start, centerVertically, composer);
         composer.startReplaceableGroup(-1323940314);
         int rowKeyHash = composer.compoundKeyHash;
         RecomposeScope rowLocals = composer.currentCompositionLocalMap();
         ComposableLambda rowContent = ModifierComposer.modifierMaterializer(base);
         if (!validApplier) {
            ComposeRuntime.invalidApplier();
            throw null;
         }

         composer.startReusableNode();
         if (composer.inserting) {
            composer.createNode(factory);
         } else {
            composer.useNode();
         }

         ComposeRuntime.set(composer, rowPolicy, setMeasurePolicy);
         ComposeRuntime.set(composer, rowLocals, setLocalMap);
         if (composer.inserting || !Checks.areEqual(composer.rememberedValue(), rowKeyHash)) {
            ComposerOutlines.updateCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash);
         }

         ComposerOutlines.invokeMaterializer(0, rowContent, new ComposerUpdater(composer), composer, 2058660585);
         String label = ResourceUtils.stringResource(2131362006, composer);
         long white = StandardColors.white;
         long fontSize = ScreenUtils.sp(16);
         FontWeight bold = FontWeight.bold;
         TextRenderer.text(label, TextDefaults.weightModifier(), white, fontSize, null, bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 200064, 0, 131024);
         boolean isEnabled = (Boolean)enabled.getValue();
         composer.startReplaceableGroup(-71971930);
         Object cachedToggle = composer.rememberedValue();
         if (cachedToggle == empty) {
            cachedToggle = new ChangeHandler(enabled, 2);
            composer.updateRememberedValue(cachedToggle);
         }

         UnaryAction onToggle = (UnaryAction)cachedToggle;
         composer.end(false);
         SwitchControl.switchControl(isEnabled, onToggle, null, null, false, SurfaceHost.switchColors(SheetTheme.accentColor, composer), null, composer, 48);
         // Closes the row. The endLayout after the next text closes the column, so the two calls
         // must stay in this order.
         ComposerOutlines.endLayout(composer, false, true, false, false);
         TextRenderer.text(ResourceUtils.stringResource(2131362004, composer), null, Colors.fromLong(2365587455L), ScreenUtils.sp(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0, 131058);
         ComposerOutlines.endLayout(composer, false, true, false, false);
      }

      ScopeUpdater scope = composer.endRestartGroup();
      if (scope != null) {
         scope.updateBlock = new PlaceholderComposable(changed, 3);
      }

   }

   // Packs two floats into one long, the first in the high 32 bits.
   public static final long packDensityPair(float x, float y) {
      long high = Float.floatToRawIntBits(x);
      // Same layout as packFloats: x in the high 32 bits, y masked into the low 32.
      long packed = Float.floatToRawIntBits(y) & 4294967295L | high << 32;
      int zero = DpSizes.zero;
      return packed;
   }

   // True when the position lies inside the node's laid-out bounds in root coordinates.
   public static final boolean isPointInBounds(PointerInputNode node, long position) {
      // A detached node, or a coordinator whose tail is detached, always reports false.
      boolean attached = ((ModifierNode)node).node.isAttached;
      boolean inside = false;
      if (attached) {
         NodeCoordinator coordinator = NodeUtils.requireLayoutNode(node).D_3.innerCoordinator;
         if (coordinator.getTail().isAttached) {
            // measuredSize holds the width in the high 32 bits and the height in the low 32. Both
            // edges are inclusive, so with left 10 and width 30, x from 10 to 40 counts as inside.
            long size = coordinator.measuredSize;
            long topLeft = ModifierComposer.positionInRoot(coordinator);
            float left = Offsets.getX(topLeft);
            float top = Offsets.getY(topLeft);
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
    * Registers a result launcher with the nearest result registry. The registration key comes from
    * rememberSaveable, so it survives recreation and the registration keeps the same key.
    */
   public static final LauncherHolder rememberActivityLauncher(ScreenUtils contract, UnaryAction onResult, Composer composer) {
      composer.startReplaceableGroup(-1408504823);
      ComposeRuntime.rememberUpdatedState(contract, composer);
      MutableState currentOnResult = ComposeRuntime.rememberUpdatedState(onResult, composer);
      Object[] inputs = new Object[0];
      SavedStateSaver keyFactory = SavedStateSaver.INSTANCE;
      Context ownerContext = null;
      String key = (String)ScreenUtils.rememberSaveable(inputs, null, keyFactory, composer, 6);
      ProvidableKey localOwner = LocalRegistryOwner.localOwner;
      composer.startReplaceableGroup(1418020823);
      ResultRegistryOwner owner = (ResultRegistryOwner)composer.consume(LocalRegistryOwner.localOwner);
      // With no owner provided locally, the ContextWrapper chain is walked down to the first
      // context that is a result registry owner. If nothing is found, the method throws below.
      if (owner == null) {
         for(Context context = (Context)composer.consume(CompositionLocals.localContext); context instanceof ContextWrapper; context = ((ContextWrapper)context).getBaseContext()) {
            if (context instanceof ResultRegistryOwner) {
               ownerContext = context;
               break;
            }
         }

         owner = (ResultRegistryOwner)ownerContext;
      }

      composer.end(false);
      if (owner != null) {
         // The owner must also be a HostActivity, or this cast fails.
         HostActivity activity = (HostActivity)owner;
         composer.startReplaceableGroup(-1672765924);
         Object cachedRef = composer.rememberedValue();
         SnapshotPolicy empty = EmptyMarker.empty;
         if (cachedRef == empty) {
            cachedRef = new LauncherRef();
            composer.updateRememberedValue(cachedRef);
         }

         LauncherRef launcherRef = (LauncherRef)cachedRef;
         composer.end(false);
         composer.startReplaceableGroup(-1672765850);
         Object cachedHolder = composer.rememberedValue();
         if (cachedHolder == empty) {
            cachedHolder = new LauncherHolder(launcherRef);
            composer.updateRememberedValue(cachedHolder);
         }

         LauncherHolder holder = (LauncherHolder)cachedHolder;
         composer.end(false);
         composer.startReplaceableGroup(-1672765582);
         boolean refChanged = composer.changed(launcherRef);
         ResultRegistry registry = activity.registry;
         // currentOnResult is the updated-state holder, so its identity stays the same when a new
         // onResult lambda arrives. A changed callback is read through it and does not recreate
         // the launcher.
         boolean changed = composer.changed(registry) | refChanged | composer.changed(key) | composer.changed(contract) | composer.changed(currentOnResult);
         Object cachedLauncher = composer.rememberedValue();
         if (changed || cachedLauncher == empty) {
            ContractLauncher launcher = new ContractLauncher(launcherRef, registry, key, contract, currentOnResult);
            composer.updateRememberedValue(launcher);
            cachedLauncher = launcher;
         }

         UnaryAction registerEffect = (UnaryAction)cachedLauncher;
         composer.end(false);
         composer.startReplaceableGroup(-1239538271);
         composer.startReplaceableGroup(1618982084);
         boolean registryChanged = composer.changed(registry);
         boolean keyChanged = composer.changed(key) | registryChanged;
         boolean contractChanged = composer.changed(contract) | keyChanged;
         Object cachedObserver = composer.rememberedValue();
         // Registration is redone only when the registry, key or contract changes.
         if (contractChanged || cachedObserver == empty) {
            composer.updateRememberedValue(new ValueObserver(registerEffect));
         }

         // These three ends close, in order, the observer group, the group opened just before it,
         // and the outer group opened on entry.
         composer.end(false);
         composer.end(false);
         composer.end(false);
         return holder;
      } else {
         throw new IllegalStateException("No ActivityResultRegistryOwner was provided via LocalActivityResultRegistryOwner".toString());
      }
   }

   public static final void ShowToolbarIcons(WorkoutPreset preset, Action onSelect, ShareAction onShare, Action onEdit, PageActions onClose, PageActions onMoveUp, PageActions onMoveDown, Composer composer, int changed) {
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
         dirtyPart |= composer.changedInstance(onClose) ? 16384 : 8192;
      }

      if ((changed & 458752) == 0) {
         dirtyPart |= composer.changedInstance(onMoveUp) ? 131072 : 65536;
      }

      int dirty = (changed & 3670016) == 0 ? dirtyPart | (composer.changedInstance(onMoveDown) ? 1048576 : 524288) : dirtyPart;
      // 599186 is the "unchanged" value 2 placed in each of the seven 3-bit slots:
      // 2+16+128+1024+8192+65536+524288.
      if ((dirty & 2995931) == 599186 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         Context context = (Context)composer.consume(CompositionLocals.localContext);
         UiModifier rowModifier = androidx.compose.foundation.layout.a_2.h(androidx.compose.foundation.layout.c_2.c(EmptyModifier.instance, 1.0F), 16, 10);
         VerticalAlignment centerVertically = Alignments.centerVertically;
         composer.startReplaceableGroup(693286680);
         MeasurePolicy rowPolicy = RowMeasure.rowPolicy(Arrangements.start, centerVertically, composer);
         composer.startReplaceableGroup(-1323940314);
         int rowKeyHash = composer.compoundKeyHash;
         RecomposeScope rowLocals = composer.currentCompositionLocalMap();
         ComposeUiNodes.companion.getClass();
         NodeFactory factory = ComposeUiNodeSetters.constructor;
         ComposableLambda rowContent = ModifierComposer.modifierMaterializer(rowModifier);
         boolean validApplier = composer.applier instanceof NodeApplier;
         if (!validApplier) {
            ComposeRuntime.invalidApplier();
            throw null;
         }

         composer.startReusableNode();
         if (composer.inserting) {
            composer.createNode(factory);
         } else {
            composer.useNode();
         }

         NodeSetter setMeasurePolicy = ComposeUiNodeSetters.setMeasurePolicy;
         ComposeRuntime.set(composer, rowPolicy, setMeasurePolicy);
         NodeSetter setLocalMap = ComposeUiNodeSetters.setLocalMap;
         ComposeRuntime.set(composer, rowLocals, setLocalMap);
         NodeSetter setKeyHash = ComposeUiNodeSetters.setCompositeKeyHash;
         if (composer.inserting || !Checks.areEqual(composer.rememberedValue(), rowKeyHash)) {
            ComposerOutlines.updateCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash);
         }

         rowContent.invoke(new ComposerUpdater(composer), composer, 0);
         composer.startReplaceableGroup(2058660585);
         UiModifier columnModifier = clipToShape(TextDefaults.weightModifier(), RoundedShapes.rounded(8));
         composer.startReplaceableGroup(-483455358);
         MeasurePolicy columnPolicy = ColumnMeasure.columnPolicy(Arrangements.top, Alignments.start, composer);
         composer.startReplaceableGroup(-1323940314);
         int columnKeyHash = composer.compoundKeyHash;
         RecomposeScope columnLocals = composer.currentCompositionLocalMap();
         ComposableLambda columnContent = ModifierComposer.modifierMaterializer(columnModifier);
         if (!validApplier) {
            ComposeRuntime.invalidApplier();
            throw null;
         }

         composer.startReusableNode();
         if (composer.inserting) {
            composer.createNode(factory);
         } else {
            composer.useNode();
         }

         ComposeRuntime.set(composer, columnPolicy, setMeasurePolicy);
         ComposeRuntime.set(composer, columnLocals, setLocalMap);
         if (composer.inserting || !Checks.areEqual(composer.rememberedValue(), columnKeyHash)) {
            ComposerOutlines.updateCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash);
         }

         ComposerOutlines.invokeMaterializer(0, columnContent, new ComposerUpdater(composer), composer, 2058660585);
         long transparent = StandardColors.transparent;
         ComposableLambda presetContent = ComposableLambdas.composableLambda(composer, 1740445239, new SlotContent(preset, 7, context));
         // shifted moves every slot down by one. shifted & 14 is then onSelect's slot, and shifted
         // & 896 is onEdit's slot, now sitting where ShowActionIcon expects onClick.
         int shifted = dirty >> 3;
         ClickableSurface.surface(onSelect, null, false, null, transparent, 0L, 0.0F, 0.0F, null, null, presetContent, composer, shifted & 14 | 24576, 1006);
         ComposerOutlines.endLayout(composer, false, true, false, false);
         ImageVector shareIcon = ResourceUtils.shareIcon;
         // Each icon is built on first use and stored in a static field. Later compositions reuse
         // the same ImageVector instead of rebuilding its path.
         if (shareIcon == null) {
            ImageVectorBuilder builder = new ImageVectorBuilder("Filled.Share", 24.0F, 24.0F, 96);
            int fillType = VectorDefaults.defaultFillType;
            SolidColor fill = new SolidColor(StandardColors.black);
            PathBuilder path = new PathBuilder(1);
            path.moveTo(18.0F, 16.08F);
            path.relativeCurveTo(-0.76F, 0.0F, -1.44F, 0.3F, -1.96F, 0.77F);
            path.lineTo(8.91F, 12.7F);
            path.relativeCurveTo(0.05F, -0.23F, 0.09F, -0.46F, 0.09F, -0.7F);
            path.relativeReflectiveCurveTo(-0.04F, -0.47F, -0.09F, -0.7F);
            path.relativeLineTo(7.05F, -4.11F);
            path.relativeCurveTo(0.54F, 0.5F, 1.25F, 0.81F, 2.04F, 0.81F);
            path.relativeCurveTo(1.66F, 0.0F, 3.0F, -1.34F, 3.0F, -3.0F);
            path.relativeReflectiveCurveTo(-1.34F, -3.0F, -3.0F, -3.0F);
            path.relativeReflectiveCurveTo(-3.0F, 1.34F, -3.0F, 3.0F);
            path.relativeCurveTo(0.0F, 0.24F, 0.04F, 0.47F, 0.09F, 0.7F);
            path.lineTo(8.04F, 9.81F);
            ArrayList nodes = path.nodes;
            nodes.add(new CurveTo(7.5F, 9.31F, 6.79F, 9.0F, 6.0F, 9.0F));
            path.relativeCurveTo(-1.66F, 0.0F, -3.0F, 1.34F, -3.0F, 3.0F);
            path.relativeReflectiveCurveTo(1.34F, 3.0F, 3.0F, 3.0F);
            path.relativeCurveTo(0.79F, 0.0F, 1.5F, -0.31F, 2.04F, -0.81F);
            path.relativeLineTo(7.12F, 4.16F);
            path.relativeCurveTo(-0.05F, 0.21F, -0.08F, 0.43F, -0.08F, 0.65F);
            path.relativeCurveTo(0.0F, 1.61F, 1.31F, 2.92F, 2.92F, 2.92F);
            path.relativeCurveTo(1.61F, 0.0F, 2.92F, -1.31F, 2.92F, -2.92F);
            path.relativeReflectiveCurveTo(-1.31F, -2.92F, -2.92F, -2.92F);
            nodes.add(ClosePath.INSTANCE);
            ImageVectorBuilder.addPath(builder, nodes, "", fill, 1.0F, 1.0F, 1.0F, 2, 1.0F, 14336);
            shareIcon = builder.build();
            ResourceUtils.shareIcon = shareIcon;
         }

         // onShare is already in slot 2 (bits 7-9), which is ShowActionIcon's onClick slot, so its
         // bits pass through without a shift.
         ShowActionIcon(shareIcon, ResourceUtils.stringResource(2131361985, composer), onShare, composer, dirty & 896);
         ImageVector editIcon = EditIconCache.editIcon;
         if (editIcon == null) {
            ImageVectorBuilder builder = new ImageVectorBuilder("Filled.Edit", 24.0F, 24.0F, 96);
            int fillType = VectorDefaults.defaultFillType;
            SolidColor fill = new SolidColor(StandardColors.black);
            PathBuilder path = new PathBuilder(1);
            path.moveTo(3.0F, 17.25F);
            ArrayList nodes = path.nodes;
            nodes.add(new VerticalTo(21.0F));
            nodes.add(new HorizontalTo(3.75F));
            path.lineTo(17.81F, 9.94F);
            path.relativeLineTo(-3.75F, -3.75F);
            path.lineTo(3.0F, 17.25F);
            ClosePath close = ClosePath.INSTANCE;
            nodes.add(close);
            path.moveTo(20.71F, 7.04F);
            path.relativeCurveTo(0.39F, -0.39F, 0.39F, -1.02F, 0.0F, -1.41F);
            path.relativeLineTo(-2.34F, -2.34F);
            path.relativeCurveTo(-0.39F, -0.39F, -1.02F, -0.39F, -1.41F, 0.0F);
            path.relativeLineTo(-1.83F, 1.83F);
            path.relativeLineTo(3.75F, 3.75F);
            path.relativeLineTo(1.83F, -1.83F);
            nodes.add(close);
            ImageVectorBuilder.addPath(builder, nodes, "", fill, 1.0F, 1.0F, 1.0F, 2, 1.0F, 14336);
            editIcon = builder.build();
            EditIconCache.editIcon = editIcon;
         }

         ShowActionIcon(editIcon, ResourceUtils.stringResource(2131361902, composer), onEdit, composer, shifted & 896);
         ImageVector upIcon = CommonHelpers.arrowUpIcon;
         if (upIcon == null) {
            ImageVectorBuilder builder = new ImageVectorBuilder("Filled.KeyboardArrowUp", 24.0F, 24.0F, 96);
            int fillType = VectorDefaults.defaultFillType;
            SolidColor fill = new SolidColor(StandardColors.black);
            ArrayList nodes = new ArrayList(32);
            nodes.add(new MoveTo(7.41F, 15.41F));
            nodes.add(new LineTo(12.0F, 10.83F));
            nodes.add(new RelativeLineTo(4.59F, 4.58F));
            nodes.add(new LineTo(18.0F, 14.0F));
            nodes.add(new RelativeLineTo(-6.0F, -6.0F));
            nodes.add(new RelativeLineTo(-6.0F, 6.0F));
            nodes.add(ClosePath.INSTANCE);
            ImageVectorBuilder.addPath(builder, nodes, "", fill, 1.0F, 1.0F, 1.0F, 2, 1.0F, 14336);
            upIcon = builder.build();
            CommonHelpers.arrowUpIcon = upIcon;
         }

         // onMoveUp's slot (bits 16-18) shifted right by 9 lands in bits 7-9, the onClick slot of
         // ShowActionIcon.
         ShowActionIcon(upIcon, ResourceUtils.stringResource(2131361883, composer), onMoveUp, composer, dirty >> 9 & 896);
         ImageVector downIcon = ResourceUtils.arrowDownIcon;
         if (downIcon == null) {
            ImageVectorBuilder builder = new ImageVectorBuilder("Filled.KeyboardArrowDown", 24.0F, 24.0F, 96);
            int fillType = VectorDefaults.defaultFillType;
            SolidColor fill = new SolidColor(StandardColors.black);
            ArrayList nodes = new ArrayList(32);
            nodes.add(new MoveTo(7.41F, 8.59F));
            nodes.add(new LineTo(12.0F, 13.17F));
            nodes.add(new RelativeLineTo(4.59F, -4.58F));
            nodes.add(new LineTo(18.0F, 10.0F));
            nodes.add(new RelativeLineTo(-6.0F, 6.0F));
            nodes.add(new RelativeLineTo(-6.0F, -6.0F));
            nodes.add(new RelativeLineTo(1.41F, -1.41F));
            nodes.add(ClosePath.INSTANCE);
            ImageVectorBuilder.addPath(builder, nodes, "", fill, 1.0F, 1.0F, 1.0F, 2, 1.0F, 14336);
            downIcon = builder.build();
            ResourceUtils.arrowDownIcon = downIcon;
         }

         // onMoveDown's slot (bits 19-21) shifted right by 12 lands in bits 7-9.
         ShowActionIcon(downIcon, ResourceUtils.stringResource(2131361882, composer), onMoveDown, composer, dirty >> 12 & 896);
         ImageVector closeIcon = CommonHelpers.closeIcon;
         if (closeIcon == null) {
            ImageVectorBuilder builder = new ImageVectorBuilder("Filled.Close", 24.0F, 24.0F, 96);
            int fillType = VectorDefaults.defaultFillType;
            SolidColor fill = new SolidColor(StandardColors.black);
            PathBuilder path = new PathBuilder(1);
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
            ArrayList nodes = path.nodes;
            nodes.add(ClosePath.INSTANCE);
            ImageVectorBuilder.addPath(builder, nodes, "", fill, 1.0F, 1.0F, 1.0F, 2, 1.0F, 14336);
            closeIcon = builder.build();
            CommonHelpers.closeIcon = closeIcon;
         }

         // onClose's slot (bits 13-15) shifted right by 6 lands in bits 7-9.
         ShowActionIcon(closeIcon, ResourceUtils.stringResource(2131361813, composer), onClose, composer, dirty >> 6 & 896);
         ComposerOutlines.endLayout(composer, false, true, false, false);
      }

      ScopeUpdater scope = composer.endRestartGroup();
      if (scope != null) {
         scope.updateBlock = new PageItemsContent(preset, onSelect, onShare, onEdit, onClose, onMoveUp, onMoveDown, changed);
      }

   }

   public static final long packInts(int x, int y) {
      int zero = IntOffsets.zero;
      // Example: (1, -1) packs to 0x00000001FFFFFFFF. The mask stops -1 from filling the high half
      // with ones.
      return (long)y & 4294967295L | (long)x << 32;
   }

   /**
    * null passes through unchanged. Text longer than 5120 chars is cut to its first 5120; shorter
    * text is returned as is.
    */
   public static CharSequence truncateString(String text) {
      CharSequence sequence = text;
      if (text == null) {
         return text;
      }
      return text.length() > 5120 ? text.subSequence(0, 5120) : sequence;
   }

   // Searches the children of a focused parent that come after (direction 1) or before (direction 2) the focused child.
   public static final boolean searchBeyondFocusedChild(FocusTargetNode parent, FocusTargetNode focused, int direction, FocusCallback onFound) {
      if (parent.getFocusState() != FocusStatus.ActiveParent) {
         throw new IllegalStateException("This function should only be used within a parent that has focus.".toString());
      }
      Object[] children = new FocusTargetNode[16];
      ModifierNode root = parent.node;
      if (!root.isAttached) {
         throw new IllegalStateException("visitChildren called on an unattached node".toString());
      }
      NodeVector branches = new NodeVector(new ModifierNode[16]);
      ModifierNode firstChild = root.child;
      if (firstChild == null) {
         NodeUtils.addLayoutNodeChildren(branches, root);
      } else {
         branches.add(firstChild);
      }
      int count = 0;
      while (branches.isNotEmpty()) {
         ModifierNode node = (ModifierNode)branches.removeAt(branches.size - 1);
         if ((node.aggregateChildKindSet & 1024) == 0) {
            NodeUtils.addLayoutNodeChildren(branches, node);
            continue;
         }
         for (; node != null; node = node.child) {
            if ((node.kindSet & 1024) != 0) {
               NodeVector delegates = null;
               while (node != null) {
                  if (node instanceof FocusTargetNode) {
                     FocusTargetNode focusNode = (FocusTargetNode)node;
                     int newCount = count + 1;
                     if (children.length < newCount) {
                        children = Arrays.copyOf(children, Math.max(newCount, children.length * 2));
                        Checks.checkExpression(children, "copyOf(this, newSize)");
                     }
                     children[count] = focusNode;
                     count = newCount;
                  } else if ((node.kindSet & 1024) != 0 && node instanceof DelegatingNode) {
                     ModifierNode delegate = ((DelegatingNode)node).delegate;
                     int matches = 0;
                     for (; delegate != null; delegate = delegate.child) {
                        if ((delegate.kindSet & 1024) != 0) {
                           if (++matches == 1) {
                              node = delegate;
                           } else {
                              if (delegates == null) {
                                 delegates = new NodeVector(new ModifierNode[16]);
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
      Checks.checkParameter(children, "<this>");
      Arrays.sort(children, 0, count, comparator);
      // Forward: a child is tried only after the focused child has been seen. passedFocused is set
      // after the check, so the focused child itself is never searched. If focused is absent from
      // the list, nothing is tried.
      if (FocusDirections.sameDirection(direction, 1)) {
         int last = new IntProgression(0, count - 1, 1).last;
         // Guards the empty case: with no children, count - 1 is -1 and the loop is skipped.
         if (last >= 0) {
            boolean passedFocused = false;
            int index = 0;
            while (true) {
               if (passedFocused) {
                  FocusTargetNode candidate = (FocusTargetNode)children[index];
                  if (ScreenUtils.isEligibleForFocusSearch(candidate) && forwardFocusSearch(candidate, onFound)) {
                     return true;
                  }
               }
               if (Checks.areEqual(children[index], focused)) {
                  passedFocused = true;
               }
               if (index == last) {
                  break;
               }
               index++;
            }
         }
      } else {
         // Any direction other than 1 or 2 is rejected here. This method only handles
         // one-dimensional next and previous moves.
         if (!FocusDirections.sameDirection(direction, 2)) {
            throw new IllegalStateException("This function should only be used for 1-D focus search".toString());
         }
         int index = new IntProgression(0, count - 1, 1).last;
         if (index >= 0) {
            boolean passedFocused = false;
            while (true) {
               if (passedFocused) {
                  FocusTargetNode candidate = (FocusTargetNode)children[index];
                  if (ScreenUtils.isEligibleForFocusSearch(candidate) && backwardFocusSearch(candidate, onFound)) {
                     return true;
                  }
               }
               if (Checks.areEqual(children[index], focused)) {
                  passedFocused = true;
               }
               if (index == 0) {
                  break;
               }
               index--;
            }
         }
      }
      // Moving backward past the first child can land on the focusable parent itself. That happens
      // only when some focus-target ancestor exists above parent; if none is found, the result is
      // false.
      if (!FocusDirections.sameDirection(direction, 1) && parent.fetchFocusProperties().canFocus) {
         ModifierNode self = parent.node;
         if (!self.isAttached) {
            throw new IllegalStateException("visitAncestors called on an unattached node".toString());
         }
         ModifierNode ancestor = self.parent;
         androidx.compose.ui.node.a_2 layoutNode = NodeUtils.requireLayoutNode(parent);
         ModifierNode match;
         search:
         while (true) {
            if (layoutNode == null) {
               match = null;
               break;
            }
            // Ancestors are scanned up the current chain only when its head's aggregate kinds
            // include the focus bit. The walk then continues from the tail of the next layout
            // node's chain until none remains.
            if ((layoutNode.D_3.head.aggregateChildKindSet & 1024) != 0) {
               for (; ancestor != null; ancestor = ancestor.parent) {
                  if ((ancestor.kindSet & 1024) != 0) {
                     match = ancestor;
                     NodeVector delegates = null;
                     while (match != null) {
                        if (match instanceof FocusTargetNode) {
                           // The nearest focus-target ancestor is enough. Its identity is not
                           // used, only the fact that one exists.
                           break search;
                        }
                        if ((match.kindSet & 1024) != 0 && match instanceof DelegatingNode) {
                           ModifierNode delegate = ((DelegatingNode)match).delegate;
                           int matches = 0;
                           for (; delegate != null; delegate = delegate.child) {
                              if ((delegate.kindSet & 1024) != 0) {
                                 if (++matches == 1) {
                                    match = delegate;
                                 } else {
                                    if (delegates == null) {
                                       delegates = new NodeVector(new ModifierNode[16]);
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
            layoutNode = layoutNode.r();
            if (layoutNode != null) {
               NodeChain nodes = layoutNode.D_3;
               if (nodes != null) {
                  ancestor = nodes.tail;
                  continue;
               }
            }
            ancestor = null;
         }
         if (match == null) {
            return false;
         }
         return (Boolean)onFound.invoke(parent);
      }
      return false;
   }

   // Locates the run or walk interval that contains the given index of the plan.
   public static IntervalPosition positionAt(int index, RunPlan plan) {
      Checks.checkParameter(plan, "plan");
      int runLength = plan.runLength;
      int walkLength = plan.walkLength;
      int cycleLength = runLength + walkLength;
      Integer none = null;
      // Returns null for a negative index, for an index at or past cycleLength × cycles, or when
      // both lengths are zero.
      if (cycleLength > 0 && index >= 0) {
         int cycles = plan.cycles;
         if (index < cycleLength * cycles) {
            int cycle = index / cycleLength;
            int offset = index % cycleLength;
            int cycleStart = cycle * cycleLength;
            Phase walk = Phase.WALK;
            Phase run = Phase.RUN;
            boolean lastCycle = true;
            // With walkLength 0 every offset falls here, so WALK positions are never produced. A
            // RUN position still names WALK as the next phase.
            if (offset < runLength) {
               return new IntervalPosition(run, cycle + 1, cycles, cycleStart, cycleStart + runLength, walk, walkLength);
            }
            int cycleNumber = cycle + 1;
            // Only a walk in the final cycle has no following phase. Both the next phase and its
            // length are null there.
            if (cycleNumber < cycles) {
               lastCycle = false;
            }
            IntervalPosition position = new IntervalPosition(walk, cycleNumber, cycles, cycleStart + runLength, cycleStart + cycleLength, lastCycle ? null : run, !lastCycle ? Integer.valueOf(runLength) : none);
            return position;
         }
      }
      return null;
   }

   /**
    * Backward order visits descendants before their parent. An active child is searched deeper
    * first, then its preceding siblings, and only then is the child itself offered to onFound, if
    * it can take focus.
    */
   public static final boolean backwardFocusSearch(FocusTargetNode target, FocusCallback onFound) {
      int ordinal = target.getFocusState().ordinal();
      boolean result;
      if (ordinal != 0) {
         result = false;
         // State ordinal 1 must have a focused child. A missing child, or a child in state 3, is
         // treated as a broken focus tree and throws.
         if (ordinal == 1) {
            FocusTargetNode focused = ScreenUtils.findActiveFocusedChild(target);
            if (focused == null) {
               throw new IllegalStateException("ActiveParent must have a focusedChild".toString());
            }
            int childOrdinal = focused.getFocusState().ordinal();
            if (childOrdinal != 0) {
               if (childOrdinal == 1) {
                  if (!backwardFocusSearch(focused, onFound) && !searchChildren(target, focused, 2, onFound) && (!focused.fetchFocusProperties().canFocus || !((Boolean)onFound.invoke(focused)))) {
                     return result;
                  }
                  return true;
               }
               if (childOrdinal != 2) {
                  if (childOrdinal != 3) {
                     throw new NoWhenBranchError();
                  }
                  throw new IllegalStateException("ActiveParent must have a focusedChild".toString());
               }
            }
            return searchChildren(target, focused, 2, onFound);
         }
         // For state 3, the children are tried last to first, and only then the target itself.
         // This is the reverse of forwardFocusSearch, which offers the target before its children.
         if (ordinal != 2) {
            if (ordinal != 3) {
               throw new NoWhenBranchError();
            }
            if (!hasFocusableChildInOrder(target, onFound) && (target.fetchFocusProperties().canFocus ? !((Boolean)onFound.invoke(target)).booleanValue() : true)) {
               return result;
            }
            return true;
         }
      }
      // States 0 and 2 only search children, last to first.
      result = hasFocusableChildInOrder(target, onFound);
      return result;
   }

   public static void checkNotNull(Object value, String message) {
      if (value == null) {
         throw new NullPointerException(message);
      }
   }

   public static void checkRadix(int radix) {
      IntRangeBase range = new IntProgression(2, 36, 1);
      // Accepts radix 2 through 36 inclusive. Anything outside throws with the valid range in the
      // message.
      if (2 > radix || radix > range.last) {
         throw new IllegalArgumentException("radix " + radix + " was not in valid range " + new IntProgression(2, 36, 1));
      }
   }

   public static final UiModifier clipToShape(UiModifier modifier, Shape shape) {
      return androidx.compose.ui.graphics.a_2.a(modifier, 0.0F, 0.0F, shape, true, 124927);
   }

   public static final UiModifier clipToBounds(UiModifier modifier) {
      return androidx.compose.ui.graphics.a_2.a(modifier, 0.0F, 0.0F, null, true, 126975);
   }

   /**
    * Example: ["a", 'b', 3] joined with ", " gives "a, b, 3". A null item appends "null", and an
    * empty list gives "".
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
    * Forward order offers a focusable target before its children. For state 1, it searches deeper
    * inside the focused child first, then the siblings after it.
    */
   public static final boolean forwardFocusSearch(FocusTargetNode target, FocusCallback onFound) {
      int ordinal = target.getFocusState().ordinal();
      boolean result;
      if (ordinal != 0) {
         result = true;
         if (ordinal == 1) {
            FocusTargetNode focused = ScreenUtils.findActiveFocusedChild(target);
            if (focused == null) {
               throw new IllegalStateException("ActiveParent must have a focusedChild".toString());
            }
            if (!forwardFocusSearch(focused, onFound) && !searchChildren(target, focused, 1, onFound)) {
               result = false;
            }
            return result;
         }
         if (ordinal != 2) {
            if (ordinal != 3) {
               throw new NoWhenBranchError();
            }
            // A target that cannot take focus is never offered itself. Search passes straight to
            // its children.
            return target.fetchFocusProperties().canFocus ? ((Boolean)onFound.invoke(target)).booleanValue() : hasFocusableChild(target, onFound);
         }
      }
      result = hasFocusableChild(target, onFound);
      return result;
   }

   /**
    * Missing extras fall back to phase "READY", zero counts and times, false flags, and a null
    * workoutName.
    */
   public static TimerSnapshot snapshotFromIntent(Intent intent) {
      Checks.checkParameter(intent, "i");
      String phase = intent.getStringExtra("phaseRaw");
      return new TimerSnapshot(phase == null ? "READY" : phase, intent.getIntExtra("remaining", 0), intent.getLongExtra("phaseEndMillis", 0L), intent.getIntExtra("workoutRemaining", 0), intent.getIntExtra("cycle", 0), intent.getIntExtra("totalCycles", 0), intent.getIntExtra("block", 0), intent.getIntExtra("totalBlocks", 0), intent.getBooleanExtra("isRunning", false), intent.getBooleanExtra("stopArmed", false), intent.getStringExtra("workoutName"));
   }

   /**
    * In-tree siblings are tried first. After that comes the beyond-bounds search, whose null
    * result counts as not found.
    */
   public static final boolean searchChildren(FocusTargetNode parent, FocusTargetNode focused, int direction, FocusCallback onFound) {
      if (searchBeyondFocusedChild(parent, focused, direction, onFound)) {
         return true;
      }
      Boolean result = (Boolean)BeyondBoundsSearch.searchBeyondBounds(parent, direction, new BeyondBoundsSearchLambda(parent, focused, direction, onFound, 0));
      return result != null ? result.booleanValue() : false;
   }

   /**
    * Returns the set only if every element is an int[]. Any other element type, a null result, or
    * any reflection failure gives an empty set.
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

   public static Object getParcelableCompat(String key, Bundle bundle) {
      // From API 34 the typed getter is used. Before that, a value of the wrong type is returned
      // as null rather than failing a cast later.
      if (Build.VERSION.SDK_INT >= 34) {
         return BundleCompatApi34.getParcelable(bundle, key, ParcelableResult.class);
      }
      Class<ParcelableResult> type = ParcelableResult.class;
      Parcelable parcelable = bundle.getParcelable(key);
      return !type.isInstance(parcelable) ? null : parcelable;
   }

   /**
    * At most one holder is attached per view under this tag id, and later calls return that same
    * instance.
    */
   public static final ViewTagHolder getOrCreateViewTag(View view) {
      ViewTagHolder tag = (ViewTagHolder)view.getTag(2131034173);
      if (tag == null) {
         tag = new ViewTagHolder();
         view.setTag(2131034173, tag);
      }
      return tag;
   }
}
