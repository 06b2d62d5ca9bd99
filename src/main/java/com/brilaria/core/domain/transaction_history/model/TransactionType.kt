/*
 * Kinds a transaction can be; the enum carries no other data.
 */
package com.brilaria.core.domain.transaction_history.model

enum class TransactionType {
    DEPOSIT, WITHDRAWAL, INTERNAL, EXTERNAL
}
