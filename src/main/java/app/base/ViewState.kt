package app.base

import dk.dorviren.entities.ServerError

/**
 * The state of a screen that loads a list: which of progress, the empty text and an error the
 * screen shows is chosen by the state's type.
 */
sealed class ViewState

object IdleState : ViewState()

object LoadingState : ViewState()

object EmptyState : ViewState()

data class ErrorState(val serverError: ServerError?) : ViewState()
