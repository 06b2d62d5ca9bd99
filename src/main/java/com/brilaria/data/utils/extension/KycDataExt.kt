/*
 * Converts KYC questionnaire data between its network shape and the domain model, in both
 * directions. Reading goes through KycData.toModel, which passes each nullable section
 * (profession, financial info, trading experience) to its own converter and copies the beneficial
 * owner, sign and status values directly. Writing goes through SaveKycData.toRequest: each subtype
 * carries one section, and the when wraps it in the matching request body, so one save sends one
 * section. The company fields are companyPostalCode, companyCity and companyCountry on the network
 * side and postalCode, city and country in the domain, and both directions rename them.
 */
package com.brilaria.data.utils.extension

import com.brilaria.core.domain.verification.model.kyc.KycDataModel
import com.brilaria.core.domain.verification.model.kyc.SaveKycData
import com.brilaria.core.network.model.verification.KycData
import com.brilaria.core.network.model.verification.KycDataPutRequestBody

/**
 * A missing section stays null in the model instead of becoming an empty section. The sign section
 * is converted inline, keeping only confirm and fullName.
 */
fun KycData.toModel(): KycDataModel = KycDataModel(
    profession = profession?.toModel(),
    financialInfo = financialInfo?.toModel(),
    tradingExperience = tradingExperience?.toModel(),
    beneficialOwner = beneficialOwner,
    sign = sign?.let { KycDataModel.Sign(confirm = it.confirm, fullName = it.fullName) },
    status = status,
)

/**
 * Renames the three company location fields to the model's shorter names; every other field keeps
 * its name.
 */
fun KycData.Profession.toModel(): KycDataModel.Profession = KycDataModel.Profession(
    professionalStatus = professionalStatus,
    professionalStatusType = professionalStatusType,
    occupation = occupation,
    industry = industry,
    companyName = companyName,
    companyAddress = companyAddress,
    postalCode = companyPostalCode,
    city = companyCity,
    country = companyCountry,
)

/**
 * Copies the six financial answers unchanged, with the free-text originOfFundsText kept next to
 * originOfFunds.
 */
fun KycData.FinancialInfo.toModel(): KycDataModel.FinancialInfo = KycDataModel.FinancialInfo(
    grossIncome = grossIncome,
    netWorth = netWorth,
    plannedInvestment = plannedInvestment,
    originOfFunds = originOfFunds,
    originOfFundsText = originOfFundsText,
    investmentGoal = investmentGoal,
)

/**
 * Copies the trading-experience answers unchanged, with minTrades and maxTrades passed through as
 * given.
 */
fun KycData.TradingExperience.toModel(): KycDataModel.TradingExperience = KycDataModel.TradingExperience(
    useTradingInstruments = useTradingInstruments,
    assessRisks = assessRisks,
    hasExperience = hasExperience,
    minTrades = minTrades,
    maxTrades = maxTrades,
)

/**
 * Each section becomes the request body of its own endpoint.
 */
fun SaveKycData.toRequest(): KycDataPutRequestBody = when (this) {
    is SaveKycData.Profession -> KycDataPutRequestBody.Profession(
        KycData.Profession(
            professionalStatus = profession.professionalStatus,
            occupation = profession.occupation,
            industry = profession.industry,
            companyName = profession.companyName,
            companyAddress = profession.companyAddress,
            companyPostalCode = profession.postalCode,
            companyCity = profession.city,
            companyCountry = profession.country,
            professionalStatusType = profession.professionalStatusType,
        )
    )
    is SaveKycData.FinancialInfo -> KycDataPutRequestBody.FinancialInfo(
        KycData.FinancialInfo(
            grossIncome = financialInfo.grossIncome,
            netWorth = financialInfo.netWorth,
            plannedInvestment = financialInfo.plannedInvestment,
            originOfFunds = financialInfo.originOfFunds,
            originOfFundsText = financialInfo.originOfFundsText,
            investmentGoal = financialInfo.investmentGoal,
        )
    )
    is SaveKycData.TradingExperience -> KycDataPutRequestBody.TradingExperience(
        KycData.TradingExperience(
            useTradingInstruments = tradingExperience.useTradingInstruments,
            assessRisks = tradingExperience.assessRisks,
            hasExperience = tradingExperience.hasExperience,
            minTrades = tradingExperience.minTrades,
            maxTrades = tradingExperience.maxTrades,
        )
    )
    is SaveKycData.BeneficialOwner -> KycDataPutRequestBody.BeneficialOwner(beneficialOwner)
    is SaveKycData.Sign -> KycDataPutRequestBody.Sign(KycData.Sign(confirm = sign.confirm, fullName = sign.fullName))
}
