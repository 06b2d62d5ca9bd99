/*
 * Binds a CalendarCountryPickerViewModel into a one-argument function that routes a chosen
 * CalendarCountryPickerCountry to updateEuropeCountry. The name and signature strings must match
 * that method for reflection and equality.
 */
package com.brilaria.feature.self_trading.discovery.components.bottom_sheet.country_picker

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to the view model's update method for Europe.
 */
internal class CalendarCountryPickerEuropeCountryReference(
    receiver: CalendarCountryPickerViewModel
    )
    : FunctionReferenceImpl(
    1,
    receiver,
    CalendarCountryPickerViewModel::class.java,
    "updateEuropeCountry",
    "updateEuropeCountry(Lcom/brilaria/feature/self_trading/discovery/components/bottom_sheet/country_picker/CalendarCountryPickerCountry;)V",
    0,
), Function1<CalendarCountryPickerCountry, Any?>
{
    /**
     * Casts the bound receiver to the view model and forwards the country to updateEuropeCountry
     * unchanged, giving Unit as the Any? result.
     */
    override fun invoke(country: CalendarCountryPickerCountry) {
        (boundReceiver as CalendarCountryPickerViewModel).updateEuropeCountry(country)
    }
}
