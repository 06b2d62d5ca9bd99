/*
 * Turns a CalendarCountryPickerViewModel into a function of one CalendarCountryPickerCountry that
 * calls updateAsiaCountry on it. The name and signature strings name that method for reflection
 * and equality checks.
 */
package com.brilaria.feature.self_trading.discovery.components.bottom_sheet.country_picker

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to the view model's update method for Asia.
 */
internal class CalendarCountryPickerAsiaCountryReference(
    receiver: CalendarCountryPickerViewModel
    )
    : FunctionReferenceImpl(
    1,
    receiver,
    CalendarCountryPickerViewModel::class.java,
    "updateAsiaCountry",
    "updateAsiaCountry(Lcom/brilaria/feature/self_trading/discovery/components/bottom_sheet/country_picker/CalendarCountryPickerCountry;)V",
    0,
), Function1<CalendarCountryPickerCountry, Any?>
{
    /**
     * Casts the stored receiver back to the view model and passes the country to
     * updateAsiaCountry, returning Unit as the Any? result.
     */
    override fun invoke(country: CalendarCountryPickerCountry) {
        (boundReceiver as CalendarCountryPickerViewModel).updateAsiaCountry(country)
    }
}
