/*
 * Supplies the message-center contract's view by asking MessageCenterModule for the view it was
 * built with, and fails fast if that view is null. create wraps the constructor, and the proxy
 * calls the module directly.
 */
package com.belredor.taxidriver.di.module;

import com.belredor.taxidriver.mvp.contract.MessageCenterContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MessageCenterModule_ProvideMessageCenterViewFactory
    implements Factory<MessageCenterContract.View> {
  private final MessageCenterModule module;

  public MessageCenterModule_ProvideMessageCenterViewFactory(MessageCenterModule module) {
    this.module = module;
  }

  @Override
  public MessageCenterContract.View get() {
    // If the module was constructed with a null view, each get() throws NullPointerException with
    // this message.
    return Preconditions.checkNotNull(
        module.provideMessageCenterView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MessageCenterContract.View> create(MessageCenterModule module) {
    return new MessageCenterModule_ProvideMessageCenterViewFactory(module);
  }

  /** Proxies {@link MessageCenterModule#provideMessageCenterView()}. */
  public static MessageCenterContract.View proxyProvideMessageCenterView(
      MessageCenterModule instance) {
    return instance.provideMessageCenterView();
  }
}
