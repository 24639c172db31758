/*
 * Dagger factory for the AccountFlow Model. get asks modelProvider for a concrete
 * AccountFlowModel, hands it to the module's provider method and checks the result against null.
 * create builds the factory from the module and provider, and the static proxy calls the module
 * directly with a model already in hand.
 */
package com.belredor.taxidriver.di.module;

import com.belredor.taxidriver.mvp.contract.AccountFlowContract;
import com.belredor.taxidriver.mvp.model.AccountFlowModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccountFlowModule_ProvideAccountFlowModelFactory implements Factory<AccountFlowContract.Model> {
  private final AccountFlowModule module;

  private final Provider<AccountFlowModel> modelProvider;

  public AccountFlowModule_ProvideAccountFlowModelFactory(AccountFlowModule module,
      Provider<AccountFlowModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public AccountFlowContract.Model get() {
    // The provider runs before the module method, and a null result throws a NullPointerException
    // with this message.
    return Preconditions.checkNotNull(module.provideAccountFlowModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AccountFlowContract.Model> create(AccountFlowModule module,
      Provider<AccountFlowModel> modelProvider) {
    return new AccountFlowModule_ProvideAccountFlowModelFactory(module, modelProvider);
  }

  public static AccountFlowContract.Model proxyProvideAccountFlowModel(AccountFlowModule instance,
      AccountFlowModel model) {
    // No null check on this path.
    return instance.provideAccountFlowModel(model);
  }
}
