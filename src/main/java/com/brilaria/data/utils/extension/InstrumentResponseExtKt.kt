/*
 * Converts instrument responses from the network layer into domain Instrument objects, one at a
 * time or as a list. The single mapper copies every field directly, so the domain type must expose
 * a matching parameter for each response property. The list mapper applies the single mapper
 * element by element.
 */
package com.brilaria.data.utils.extension

import com.brilaria.core.domain.instruments.model.Instrument
import com.brilaria.core.network.model.instrument.InstrumentResponse

/**
 * The only renamed field is the response's type, which becomes t. Every other value, including
 * trading hours, trade limits, rollover rates and last quotes, keeps its name and is passed
 * through with no defaults applied.
 */
fun InstrumentResponse.toModel(): Instrument =
    Instrument(
        t = this.type,
        rid = this.rid,
        instrumentType = this.instrumentType,
        instrumentSubType = this.instrumentSubType,
        name = this.name,
        ccy1 = this.ccy1,
        ccy2 = this.ccy2,
        marginUse = this.marginUse,
        pip = this.pip,
        scale = this.scale,
        step = this.step,
        status = this.status,
        openTime = this.openTime,
        closeTime = this.closeTime,
        weekend = this.weekend,
        subscribed = this.subscribed,
        tradingOpenDayOfWeek = this.tradingOpenDayOfWeek,
        tradingOpenTime = this.tradingOpenTime,
        tradingCloseDayOfWeek = this.tradingCloseDayOfWeek,
        tradingCloseTime = this.tradingCloseTime,
        minTradeAmount = this.minTradeAmount,
        maxTradeAmount = this.maxTradeAmount,
        underlyingAmount = this.underlyingAmount,
        lotNameShort = this.lotNameShort,
        lotName = this.lotName,
        rolloverLong = this.rolloverLong,
        rolloverShort = this.rolloverShort,
        lastAsk = this.lastAsk,
        lastBid = this.lastBid,
        customLeverageAllowed = this.customLeverageAllowed,
        lotAmount = this.lotAmount,
        memo = this.memo,
        tcWidgetsSymbol = this.tcWidgetsSymbol,
        tcTechViewsSymbol = this.tcTechViewsSymbol,
        mb1 = this.mb1,
        mb2 = this.mb2
    )

/**
 * Preserves the order of the input list, so an empty list maps to an empty list.
 */
fun List<InstrumentResponse>.toModel(): List<Instrument> =
    this.map { it.toModel() }
