package com.brilaria.core.util.rx

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.exceptions.CompositeException

/**
 * Wraps onError exceptions in a CompositeException together with a BreadcrumbException
 * created where this operator is applied.
 */
fun Completable.dropBreadcrumb(): Completable {
    // The breadcrumb is created when the operator is applied, not when the error happens, so its
    // stack trace points at the assembly call site.
    val breadcrumb = BreadcrumbException()
    // Throwing inside the resume function makes the stream fail with the composite, which keeps
    // the original error first.
    return onErrorResumeNext { error ->
        throw CompositeException(error, breadcrumb)
    }
}

/**
 * Wraps onError exceptions in a CompositeException together with a BreadcrumbException
 * created where this operator is applied.
 */
fun <T> Single<T>.dropBreadcrumb(): Single<T> {
    val breadcrumb = BreadcrumbException()
    return onErrorResumeNext { error ->
        throw CompositeException(error, breadcrumb)
    }
}
