/*
 * Three outcomes a caller matches with when. AdjustingState is one shared object, and fits any
 * ApiResult<T> because its type is Nothing.
 */
package apiresult

/**
 * The result of a repository call: loading ([AdjustingState]), [ApiSuccess] with its data, or
 * [ApiError] with the exception that ended the call.
 */
sealed class ApiResult<out T>

object AdjustingState : ApiResult<Nothing>()

data class ApiSuccess<out T>(val data: T) : ApiResult<T>()

data class ApiError(val exception: Exception) : ApiResult<Nothing>()
