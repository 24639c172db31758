/*
 * Supplies the message-web contract's model by getting a MessageWebModel from the provider and
 * passing it through MessageWebModule.provideMessageWebModel, which returns it as is. A null
 * result is rejected, and a fresh provider lookup happens on every get().
 */
package com.belredor.taxidriver.di.module;

import com.belredor.taxidriver.mvp.contract.MessageWebContract;
import com.belredor.taxidriver.mvp.model.MessageWebModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MessageWebModule_ProvideMessageWebModelFactory
    implements Factory<MessageWebContract.Model> {
  private final MessageWebModule module;

  private final Provider<MessageWebModel> modelProvider;

  public MessageWebModule_ProvideMessageWebModelFactory(
      MessageWebModule module, Provider<MessageWebModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public MessageWebContract.Model get() {
    // Throws NullPointerException with the message below when the provider yields null, since the
    // module passes the model straight through.
    return Preconditions.checkNotNull(
        module.provideMessageWebModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MessageWebContract.Model> create(
      MessageWebModule module, Provider<MessageWebModel> modelProvider) {
    return new MessageWebModule_ProvideMessageWebModelFactory(module, modelProvider);
  }

  /** Proxies {@link MessageWebModule#provideMessageWebModel(MessageWebModel)}. */
  public static MessageWebContract.Model proxyProvideMessageWebModel(
      MessageWebModule instance, MessageWebModel model) {
    // Bypasses the provider and the null check.
    return instance.provideMessageWebModel(model);
  }
}
