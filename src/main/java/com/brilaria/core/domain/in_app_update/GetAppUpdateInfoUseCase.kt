/*
 * Parses the installed, minimum and recommended version strings into integer lists and compares
 * them part by part. Being below the minimum forces an update and excludes the optional one, so
 * both flags are never true together.
 */
package com.brilaria.core.domain.in_app_update

import com.brilaria.core.domain.in_app_update.model.AppUpdateVersionInfo
import com.brilaria.core.domain.in_app_update.repository.InAppUpdateRepository
import javax.inject.Inject

/**
 * Compares the installed version with the remote minimum and recommended ones, number by number:
 * "6.21.3" is below "6.22.0", and a suffix such as ".debug" is ignored.
 */
class GetAppUpdateInfoUseCase @Inject constructor(
    private val inAppUpdateRepository: InAppUpdateRepository,
) {
    operator fun invoke(): AppUpdateVersionInfo {
        val current = inAppUpdateRepository.appVersion.toVersionNumbers()
        val isForceUpdate = isBelow(current, inAppUpdateRepository.minimumVersion.toVersionNumbers())
        val isOptionalUpdate = !isForceUpdate &&
            isBelow(current, inAppUpdateRepository.recommendedVersion.toVersionNumbers())
        return AppUpdateVersionInfo(isForceUpdate = isForceUpdate, isOptionalUpdate = isOptionalUpdate)
    }

    /**
     * Parsing stops at the first part that is not an integer: "6.21.3-beta" gives [6, 21], and a
     * non-numeric first part gives an empty list.
     */
    private fun String.toVersionNumbers(): List<Int> =
        split('.').map { it.toIntOrNull() }.takeWhile { it != null }.map { it!! }

    /**
     * Missing parts count as 0, so [6, 22] equals [6, 22, 0]; the first differing part decides,
     * and equal versions are not below.
     */
    private fun isBelow(version: List<Int>, other: List<Int>): Boolean {
        for (i in 0 until maxOf(version.size, other.size)) {
            val a = version.getOrElse(i) { 0 }
            val b = other.getOrElse(i) { 0 }
            if (a != b) return a < b
        }
        return false
    }
}
