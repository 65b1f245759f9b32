package event

/**
 * EventBus event for a request result: a code (10 for a failed request) and its payload.
 */
class ApiResult<T>(val code: Int, val data: T?)
