package wrapper

import com.talrilor.kivihealth.network.Status

/**
 * The outcome of one server call as the view models read it: the status, the server's message and
 * the response data (for a wrapped call, the BaseResponse's response).
 */
class ApiResponse(val status: Status, val message: String?, val data: Any? = null) {

    /** The same object as data; some callers read it under this name. */
    val body: Any?
        get() = data
}
