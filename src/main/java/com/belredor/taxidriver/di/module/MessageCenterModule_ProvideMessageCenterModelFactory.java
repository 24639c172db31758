/*
 * Supplies the message-center contract's model: get() pulls a MessageCenterModel from the
 * provider, hands it to MessageCenterModule.provideMessageCenterModel, which returns it unchanged,
 * and rejects a null. Every call asks the provider again, so whether one instance is shared
 * depends on that provider.
 */
package com.belredor.taxidriver.di.module;

import com.belredor.taxidriver.mvp.contract.MessageCenterContract;
import com.belredor.taxidriver.mvp.model.MessageCenterModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MessageCenterModule_ProvideMessageCenterModelFactory
    implements Factory<MessageCenterContract.Model> {
  private final MessageCenterModule module;

  /**
   * Source of the concrete model, asked once per get() call.
   */
  private final Provider<MessageCenterModel> modelProvider;

  public MessageCenterModule_ProvideMessageCenterModelFactory(
      MessageCenterModule module, Provider<MessageCenterModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public MessageCenterContract.Model get() {
    // A null from the provider passes straight through the module and fails here as a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideMessageCenterModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MessageCenterContract.Model> create(
      MessageCenterModule module, Provider<MessageCenterModel> modelProvider) {
    return new MessageCenterModule_ProvideMessageCenterModelFactory(module, modelProvider);
  }

  /** Proxies {@link MessageCenterModule#provideMessageCenterModel(MessageCenterModel)}. */
  public static MessageCenterContract.Model proxyProvideMessageCenterModel(
      MessageCenterModule instance, MessageCenterModel model) {
    // Same mapping as get(), but with a caller-supplied model and no null check.
    return instance.provideMessageCenterModel(model);
  }
}
