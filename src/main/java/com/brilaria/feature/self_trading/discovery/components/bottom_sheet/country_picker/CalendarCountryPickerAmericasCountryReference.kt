/*
 * Wraps a CalendarCountryPickerViewModel as a one-argument callback that sends a chosen
 * CalendarCountryPickerCountry to updateAmericasCountry. The passed name and signature strings
 * must match that method, because the reference uses them for reflection and equality.
 */
package com.brilaria.feature.self_trading.discovery.components.bottom_sheet.country_picker

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to the view model's update method for Americas.
 */
internal class CalendarCountryPickerAmericasCountryReference(
    receiver: CalendarCountryPickerViewModel
    )
    : FunctionReferenceImpl(
    1,
    receiver,
    CalendarCountryPickerViewModel::class.java,
    "updateAmericasCountry",
    "updateAmericasCountry(Lcom/brilaria/feature/self_trading/discovery/components/bottom_sheet/country_picker/CalendarCountryPickerCountry;)V",
    0,
), Function1<CalendarCountryPickerCountry, Any?>
{
    /**
     * Casts the bound receiver to the view model and hands the country straight to
     * updateAmericasCountry; no copy or state change happens here.
     */
    override fun invoke(country: CalendarCountryPickerCountry) {
        (boundReceiver as CalendarCountryPickerViewModel).updateAmericasCountry(country)
    }
}
