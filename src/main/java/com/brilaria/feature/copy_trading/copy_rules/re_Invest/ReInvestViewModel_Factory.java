/*
 * Supplies ReInvestViewModel instances through Dagger's Factory interface; the factory takes no
 * dependencies, so one shared factory object serves every request while each get() call builds a
 * new view model.
 */
package com.brilaria.feature.copy_trading.copy_rules.re_Invest;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ReInvestViewModel_Factory implements Factory<ReInvestViewModel> {
  @Override
  public ReInvestViewModel get() {
    return newInstance();
  }

  public static ReInvestViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ReInvestViewModel newInstance() {
    return new ReInvestViewModel();
  }

  private static final class InstanceHolder {
    static final ReInvestViewModel_Factory INSTANCE = new ReInvestViewModel_Factory();
  }
}
