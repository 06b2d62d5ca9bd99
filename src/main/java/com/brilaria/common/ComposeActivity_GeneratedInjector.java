package com.brilaria.common;

/**
 * Declares the single entry point through which a component injects a given ComposeActivity.
 */
public interface ComposeActivity_GeneratedInjector {
  void injectComposeActivity(ComposeActivity composeActivity);
}
