package com.quararo.common.date_picker

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to changeStartDateActivity. The receiver must be a
 * ForexCircularDatePickerViewModel or invoke throws ClassCastException.
 */
internal class ChangeStartDateFirst(receiver: Any?) :
    FunctionReferenceImpl(1, receiver, ForexCircularDatePickerViewModel::class.java, "changeStartDateActivity", "changeStartDateActivity(Z)V", 0), (Boolean) -> Any? {

   // Returns Unit typed as Any?, the result type FunctionReferenceImpl fixes for Function.
   override fun invoke(isStartDateActive: Boolean): Any? {
      return (this.receiver as ForexCircularDatePickerViewModel).changeStartDateActivity(isStartDateActive)
   }
}
