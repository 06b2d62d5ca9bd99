/*
 * Marker interface for profile data; it declares no members.
 */
package com.brilaria.core.domain.profile.profile_details.repository

interface ProfileRepository
