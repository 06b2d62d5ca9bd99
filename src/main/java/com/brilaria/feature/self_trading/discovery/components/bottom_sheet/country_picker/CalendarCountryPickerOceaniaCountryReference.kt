/*
 * Wraps a CalendarCountryPickerViewModel as a callback taking one CalendarCountryPickerCountry and
 * calling updateOceaniaCountry. The supplied name and signature strings pick out that method when
 * the reference is reflected on or compared.
 */
package com.brilaria.feature.self_trading.discovery.components.bottom_sheet.country_picker

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to the view model's update method for Oceania.
 */
internal class CalendarCountryPickerOceaniaCountryReference(
    receiver: CalendarCountryPickerViewModel
    )
    : FunctionReferenceImpl(
    1,
    receiver,
    CalendarCountryPickerViewModel::class.java,
    "updateOceaniaCountry",
    "updateOceaniaCountry(Lcom/brilaria/feature/self_trading/discovery/components/bottom_sheet/country_picker/CalendarCountryPickerCountry;)V",
    0,
), Function1<CalendarCountryPickerCountry, Any?>
{
    /**
     * Casts the stored receiver back to the view model and passes the country to
     * updateOceaniaCountry; the Unit result serves as the Any? return.
     */
    override fun invoke(country: CalendarCountryPickerCountry) {
        (boundReceiver as CalendarCountryPickerViewModel).updateOceaniaCountry(country)
    }
}
