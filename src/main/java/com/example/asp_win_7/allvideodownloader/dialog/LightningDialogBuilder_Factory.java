/*
 * Dagger factory for LightningDialogBuilder: create returns one shared factory, while each get
 * builds a new instance, which then injects itself.
 */
package com.example.asp_win_7.allvideodownloader.dialog;

import dagger.internal.Factory;

public final class LightningDialogBuilder_Factory implements Factory<LightningDialogBuilder> {
  private static final LightningDialogBuilder_Factory INSTANCE = new LightningDialogBuilder_Factory();

  @Override
  public LightningDialogBuilder get() {
    return new LightningDialogBuilder();
  }

  public static Factory<LightningDialogBuilder> create() {
    return INSTANCE;
  }
}
