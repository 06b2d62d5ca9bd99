/*
 * Adapts a CalendarCountryPickerViewModel into a one-argument function that forwards a picked
 * CalendarCountryPickerCountry to its updateAfricaCountry method. The name and signature strings
 * identify that target for reflection and equality.
 */
package com.brilaria.feature.self_trading.discovery.components.bottom_sheet.country_picker

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to the view model's update method for Africa.
 */
internal class CalendarCountryPickerAfricaCountryReference(
    receiver: CalendarCountryPickerViewModel
    )
    : FunctionReferenceImpl(
    1,
    receiver,
    CalendarCountryPickerViewModel::class.java,
    "updateAfricaCountry",
    "updateAfricaCountry(Lcom/brilaria/feature/self_trading/discovery/components/bottom_sheet/country_picker/CalendarCountryPickerCountry;)V",
    0,
), Function1<CalendarCountryPickerCountry, Any?>
{
    /**
     * Casts the stored receiver back to the view model and forwards the country unchanged; it
     * returns Unit, which satisfies the Any? result.
     */
    override fun invoke(country: CalendarCountryPickerCountry) {
        (boundReceiver as CalendarCountryPickerViewModel).updateAfricaCountry(country)
    }
}
