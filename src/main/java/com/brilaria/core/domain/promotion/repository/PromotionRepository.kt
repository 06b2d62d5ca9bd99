/*
 * Marker interface for promotions; it declares no members.
 */
package com.brilaria.core.domain.promotion.repository

interface PromotionRepository
