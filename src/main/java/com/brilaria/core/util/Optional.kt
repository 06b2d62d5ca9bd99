/*
 * Wraps a nullable value as Some or None, and isPresent and isNull both come from get().
 */
package com.brilaria.core.util

sealed class Optional<T> {

	val isPresent: Boolean
		get() = get() != null

	val isNull: Boolean
		get() = get() == null

	fun valueOrNull(): T? = (this as? Some<T>)?.value

	abstract fun get(): T?

	data class Some<T>(val value: T) : Optional<T>() {
		override fun get(): T? = value
	}

	open class None<T> : Optional<T>() {
		override fun get(): T? = null
	}

	private object NoneInstance : None<Any>()

	companion object {

		/**
		 * Null maps to none(), and any other value is wrapped in Some.
		 */
		fun <T> of(value: T?): Optional<T> = value?.let { Some(it) } ?: none()

		/**
		 * The cast is unchecked; because None holds no T, one shared instance serves every type.
		 */
		fun <T> none(): None<T> = NoneInstance as None<T>
	}
}
