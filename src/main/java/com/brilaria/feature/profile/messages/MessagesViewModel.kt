/*
 * Drives a paged message list for the profile screen by chaining two Paginator instances over the
 * same GetMessagesUseCase. The unread paginator is drained first, and only once its meta reports
 * no more pages do loads switch to the second paginator. Both append into the shared
 * UiState.messages. Results, errors and append-loading flags flow into UiState through setState,
 * and the private flags below carry the hand-off between the paginators. Clicking a message marks
 * it read and emits a UiAction that opens a webview with the message's encoded raw content.
 */
package com.brilaria.feature.profile.messages

import dagger.hilt.android.lifecycle.HiltViewModel
import com.brilaria.common.view_model.setState
import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.brilaria.common.fold
import com.brilaria.common.view_model.InteractiveStatefulViewModel
import com.brilaria.core.domain.messages.model.Message
import com.brilaria.core.domain.messages.usecase.GetMessagesUseCase
import com.brilaria.core.domain.messages.usecase.MarkMessageAsReadUseCase
import com.brilaria.core.domain.pagination.Paginator
import com.brilaria.core.domain.pagination.model.Meta
import com.brilaria.core.domain.utils.toApiExceptionError
import com.brilaria.designsystem.UiText
import com.brilaria.feature.profile.messages.navigation.MessageParams
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class MessagesViewModel @Inject constructor(
    private val getMessagesUseCase: GetMessagesUseCase,
    private val markMessageAsReadUseCase: MarkMessageAsReadUseCase
) : InteractiveStatefulViewModel<MessagesViewModel.UiState, MessagesViewModel.UiAction>(MessagesViewModel.UiState()) {

    /**
     * Set from the unread paginator's last meta; it decides which paginator loadMessages and init
     * use.
     */
    private var unreadMessagesEndReached = false
    /**
     * Once true, loadMessages does nothing, so the list stops growing.
     */
    private var messagesEndReached = false
    /**
     * Raised when the unread pages run out, so the first request of the other paginator forces the
     * append spinner on; it is cleared after that request succeeds.
     */
    private var shouldShowExtraAppendingLoading = false

    private val messagePaginator: Paginator<Int, Message, Meta> = Paginator(
        initialKey = 1,
        onLoadUpdated = { paginationState ->
            setState(state.copy(isAppendLoading = paginationState.isAppendLoading))
        },
        onRequest = { page ->
            if (shouldShowExtraAppendingLoading) {
                // Example: unread page 2 returns canLoadMore false, so the next loadMessages
                // reaches here and the spinner shows until onSuccess below.
                setState(state.copy(isAppendLoading = true))
            }
            getMessagesUseCase(GetMessagesUseCase.Params(page, unreadMessagesEndReached))
        },
        getNextKey = { page, _ -> page + 1 },
        onError = { throwable ->
            Timber.e(throwable, "Failed to get messages")
            if (throwable != null) {
                setState(state.copy(errorMessage = UiText.DynamicString(throwable.toApiExceptionError().message)))
            } else {
                // A null throwable still opens the error dialog, with empty text; only
                // hideErrorDialog sets the message back to null.
                setState(state.copy(errorMessage = UiText.Empty))
            }
        },
        onSuccess = { items, meta ->
            messagesEndReached = !meta.canLoadMore
            if (shouldShowExtraAppendingLoading) {
                setState(state.copy(isAppendLoading = false))
                shouldShowExtraAppendingLoading = false
            }
            setState(state.copy(messages = state.messages + items))
        }
    )

    private val unreadMessagePaginator: Paginator<Int, Message, Meta> = Paginator(
        initialKey = 1,
        onLoadUpdated = { paginationState ->
            setState(state.copy(isAppendLoading = paginationState.isAppendLoading))
        },
        onRequest = { page ->
            getMessagesUseCase(GetMessagesUseCase.Params(page, false))
        },
        getNextKey = { page, _ -> page + 1 },
        onError = { throwable ->
            Timber.e(throwable, "Failed to get messages")
            if (throwable != null) {
                setState(state.copy(errorMessage = UiText.DynamicString(throwable.toApiExceptionError().message)))
            } else {
                setState(state.copy(errorMessage = UiText.Empty))
            }
        },
        onSuccess = { items, meta ->
            unreadMessagesEndReached = !meta.canLoadMore
            if (unreadMessagesEndReached) {
                // Arms the one-time spinner for the hand-off to messagePaginator.
                shouldShowExtraAppendingLoading = true
            }
            setState(state.copy(messages = state.messages + items))
        }
    )

    /**
     * Both paginators restart from page 1 over an empty list.
     */
    init {
        viewModelScope.launch {
            setState(state.copy(messages = emptyList()))
            messagePaginator.reset()
            unreadMessagePaginator.reset()
            unreadMessagePaginator.loadNextItems()
            // This check relies on the unread load having finished and run onSuccess. If the first
            // unread page is also the last, the first page of the other paginator is fetched
            // immediately.
            if (unreadMessagesEndReached) {
                messagePaginator.loadNextItems()
            }
            // The full-screen loading flag only clears after both steps above.
            setState(state.copy(loading = false))
        }
    }

    /**
     * Each call loads exactly one page, from the unread paginator until it is exhausted and from
     * messagePaginator afterwards.
     */
    fun loadMessages() {
        if (messagesEndReached) return
        viewModelScope.launch {
            if (unreadMessagesEndReached) {
                messagePaginator.loadNextItems()
            } else {
                unreadMessagePaginator.loadNextItems()
            }
        }
    }

    /**
     * Runs the block passed to fold on the use case result, updating every message with this
     * recipientId, not just one entry.
     */
    fun markMessageAsRead(recipientId: String) {
        viewModelScope.launch {
            markMessageAsReadUseCase(recipientId).fold {
                setState(
                    state.copy(
                        messages = state.messages.map { message ->
                            if (message.recipientId == recipientId) {
                                message.copy(opened = true)
                            } else {
                                message
                            }
                        }
                    )
                )
            }
        }
    }

    /**
     * The mark-read call runs in its own coroutine, so the webview action is emitted without
     * waiting for it.
     */
    fun onMessageClicked(message: Message) {
        markMessageAsRead(message.recipientId)
        viewModelScope.launch {
            emitAction(
                UiAction.OpenWebview(
                    messageParams = MessageParams(
                        messageTitle = message.sender,
                        subject = message.subject,
                        date = message.date,
                        rawTemplateBase64 = Uri.encode(message.raw)
                    )
                )
            )
        }
    }

    /**
     * Setting null is what hides the dialog; UiText.Empty would keep it visible.
     */
    fun hideErrorDialog() {
        setState(state.copy(errorMessage = null))
    }

    data class UiState(
        val loading: Boolean = true,
        val messages: List<Message> = emptyList(),
        val isAppendLoading: Boolean = false,
        val errorMessage: UiText? = null,
    )

    /**
     * These are one-shot events sent through emitAction rather than kept in UiState.
     */
    sealed class UiAction {
        class OpenWebview(val messageParams: MessageParams) : UiAction()
    }
}
