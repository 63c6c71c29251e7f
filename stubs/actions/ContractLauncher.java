// Stands in for ActivityResultRegistryKt$rememberLauncherForActivityResult$1$1 (package-private DisposableEffect lambda): registers the contract, unregisters on dispose.
package actions;

import androidx.activity.compose.ActivityResultLauncherHolder;
import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.State;
import kotlin.jvm.functions.Function1;

public final class ContractLauncher implements Function1<DisposableEffectScope, DisposableEffectResult> {
   private final ActivityResultLauncherHolder realLauncher;
   private final ActivityResultRegistry registry;
   private final String key;
   private final ActivityResultContract contract;
   private final State currentOnResult;

   public ContractLauncher(ActivityResultLauncherHolder realLauncher, ActivityResultRegistry registry, String key, ActivityResultContract contract, State currentOnResult) {
      this.realLauncher = realLauncher;
      this.registry = registry;
      this.key = key;
      this.contract = contract;
      this.currentOnResult = currentOnResult;
   }

   @Override
   @SuppressWarnings("unchecked")
   public DisposableEffectResult invoke(DisposableEffectScope scope) {
      realLauncher.setLauncher(registry.register(key, contract, result -> ((Function1)currentOnResult.getValue()).invoke(result)));
      return realLauncher::unregister;
   }
}
