/*
 * Combines six flows by combining two Triples of three flows each, so the transform still gets
 * typed arguments.
 */
package com.brilaria.core.util.combine

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

fun <T1, T2, T3, T4, T5, T6, R> combine(
    flow : Flow<T1>,
    flow2 : Flow<T2>,
    flow3 : Flow<T3>,
    flow4 : Flow<T4>,
    flow5 : Flow<T5>,
    flow6 : Flow<T6>,
    transform : suspend (T1, T2, T3, T4, T5, T6) -> R
) : Flow<R> {
    // Emits only after all six flows have emitted once; after that, each new value from any flow
    // re-runs transform with the latest values of the others.
    return combine(
        combine(
            flow,
            flow2,
            flow3
        ){t1,t2,t3 ->
            Triple(t1,t2,t3)
        },
        combine(
            flow4,
            flow5,
            flow6
        ){t4,t5,t6 ->
            Triple(t4,t5,t6)
        }
    ){
        a,b -> transform(a.first, a.second, a.third, b.first, b.second, b.third)
    }
}
