/*
 * Turns Retrofit calls into RxJava 2 streams whose failures arrive as app exceptions. The factory
 * asks RxJava2CallAdapterFactory for an adapter and wraps it in RxCallAdapterWrapper. The wrapper
 * adapts the call, then wraps the resulting stream in defer so that a connectivity check runs on
 * each subscription. When the device is offline, the subscriber gets the no-network exception from
 * ApiExceptionHelper and the call is never subscribed. Otherwise every upstream error goes through
 * handleError, which has ApiExceptionHelper build the matching exception using
 * ResponseErrorMessageExtractor.
 */
package com.brilaria.core.network.factory

import android.content.Context

import com.brilaria.core.domain.utils.ApiException
import com.brilaria.core.network.exceptions.ApiExceptionHelper
import com.brilaria.core.network.extractor.ResponseErrorMessageExtractor
import com.brilaria.core.util.Connection

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.exceptions.CompositeException

import java.lang.reflect.Type

import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

/**
 * A wrapper RxCallAdapter that converts the thrown exception into a specific type of exception.
 */
class RxJava2ErrorCallAdapterFactory constructor(
    private val rxJava2CallAdapterFactory: RxJava2CallAdapterFactory,
    private val context: Context,
    private val responseErrorMessageExtractor: ResponseErrorMessageExtractor,
    private val apiExceptionHelper: ApiExceptionHelper,
) : CallAdapter.Factory() {

    /**
     * Returns a wrapper for every return type the RxJava 2 factory supports. For a type it
     * rejects, this throws RetrofitCallAdaptError instead of returning null, so Retrofit consults
     * no later factory.
     */
    override fun get(
        returnType: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit,
    ): CallAdapter<*, *>? {
        val wrapped = rxJava2CallAdapterFactory.get(returnType, annotations, retrofit)
            ?: throw ApiException.Application.RetrofitCallAdaptError(
                UnsupportedOperationException("Failed to get call adapter fot returnType: $returnType")
            )

        return RxCallAdapterWrapper(
            wrapped,
            context,
            responseErrorMessageExtractor,
            apiExceptionHelper
        )
    }

    /**
     * R is the response body type the converters produce for the call, and wrappedCallAdapter is
     * the adapter built by the RxJava 2 factory.
     */
    class RxCallAdapterWrapper<R> constructor(
        private val wrappedCallAdapter: CallAdapter<R, *>,
        private val context: Context,
        private val responseErrorMessageExtractor: ResponseErrorMessageExtractor,
        private val apiExceptionHelper: ApiExceptionHelper,
    ) : CallAdapter<R, Any> {

        /**
         * Delegating keeps the body type that converters parse identical to the one the wrapped
         * adapter expects.
         */
        override fun responseType(): Type = wrappedCallAdapter.responseType()

        override fun adapt(call: Call<R>): Any {
            // The wrapped adapter builds the stream once per adapt call. Each branch matches one
            // RxJava 2 type and returns that same type, so the stream still fits the declared
            // service method type.
            when (val adaptResult = wrappedCallAdapter.adapt(call)) {
                is Observable<*> -> {
                    // defer moves the connectivity check to subscription time. A stream created
                    // while online but subscribed while offline still fails at once, and every
                    // resubscription checks again.
                    return Observable.defer {
                        return@defer if (!Connection.connected(context)) {
                            // Emitting the error here means the underlying Retrofit stream is
                            // never subscribed, so no request is sent.
                            Observable.error<Any>(
                                apiExceptionHelper.getNoNetworkException()
                            )
                        } else {
                            onErrorNextObservable(adaptResult)
                        }
                    }
                }

                is Single<*> -> {
                    return Single.defer {
                        return@defer if (!Connection.connected(context)) {
                            Single.error<Any>(apiExceptionHelper.getNoNetworkException())
                        } else {
                            onErrorNextSingle(adaptResult)
                        }
                    }
                }

                is Completable -> {
                    return Completable.defer {
                        return@defer if (!Connection.connected(context)) {
                            Completable.error(apiExceptionHelper.getNoNetworkException())
                        } else {
                            onErrorNextCompletable(adaptResult)
                        }
                    }
                }

                is Flowable<*> -> {
                    return Flowable.defer {
                        return@defer if (!Connection.connected(context)) {
                            Flowable.error<Any>(apiExceptionHelper.getNoNetworkException())
                        } else {
                            onErrorNextFlowable(adaptResult)
                        }
                    }
                }

                is Maybe<*> -> {
                    return Maybe.defer {
                        return@defer if (!Connection.connected(context)) {
                            Maybe.error<Any>(apiExceptionHelper.getNoNetworkException())
                        } else {
                            onErrorNextMaybe(adaptResult)
                        }
                    }
                }

                else -> {
                    // Any other adapted result is reported through a failing Single rather than
                    // thrown from adapt.
                    return Single.error<Any>(
                        ApiException.Application.RetrofitCallAdaptError(
                            UnsupportedOperationException("Failed to adapt call for type: $adaptResult")
                        )
                    )
                }
            }
        }

        /**
         * Each onErrorNext helper swaps an upstream error for the exception built by handleError.
         * Values and completion pass through unchanged.
         */
        private fun onErrorNextSingle(upStream: Single<*>): Single<*> =
            upStream.onErrorResumeNext {
                Single.error(handleError(it))
            }

        private fun onErrorNextObservable(upStream: Observable<*>): Observable<*> =
            upStream.onErrorResumeNext { it: Throwable -> Observable.error(handleError(it)) }

        private fun onErrorNextCompletable(upStream: Completable): Completable =
            upStream.onErrorResumeNext { Completable.error(handleError(it)) }

        private fun onErrorNextFlowable(upStream: Flowable<*>): Flowable<*> =
            upStream.onErrorResumeNext { it: Throwable -> Flowable.error(handleError(it)) }

        private fun onErrorNextMaybe(upStream: Maybe<*>): Maybe<*> =
            upStream.onErrorResumeNext { it: Throwable -> Maybe.error(handleError(it)) }

        /**
         * A CompositeException bundles several causes, and only the first is converted. For
         * example, in a composite of a timeout followed by a parse error, the timeout decides the
         * result. An empty composite, or any other throwable, is converted as it is.
         */
        private fun handleError(throwable: Throwable): Throwable {
            return if (throwable is CompositeException && throwable.exceptions.isNotEmpty()) {
                apiExceptionHelper.getApiException(
                    throwable = throwable.exceptions.first(),
                    responseErrorMessageExtractor = responseErrorMessageExtractor
                )
            } else {
                apiExceptionHelper.getApiException(
                    throwable = throwable,
                    responseErrorMessageExtractor = responseErrorMessageExtractor
                )
            }
        }
    }
}
