/*
 * Supplies the message-web contract's view by returning whatever view MessageWebModule was
 * constructed with, and rejects null. The static proxy gives the same view without that check.
 */
package com.belredor.taxidriver.di.module;

import com.belredor.taxidriver.mvp.contract.MessageWebContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MessageWebModule_ProvideMessageWebViewFactory
    implements Factory<MessageWebContract.View> {
  private final MessageWebModule module;

  public MessageWebModule_ProvideMessageWebViewFactory(MessageWebModule module) {
    this.module = module;
  }

  @Override
  public MessageWebContract.View get() {
    // The check runs on every get(), so a module built with a null view fails on each call, not
    // just the first.
    return Preconditions.checkNotNull(
        module.provideMessageWebView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MessageWebContract.View> create(MessageWebModule module) {
    return new MessageWebModule_ProvideMessageWebViewFactory(module);
  }

  /** Proxies {@link MessageWebModule#provideMessageWebView()}. */
  public static MessageWebContract.View proxyProvideMessageWebView(MessageWebModule instance) {
    return instance.provideMessageWebView();
  }
}
