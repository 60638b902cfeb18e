package com.talrilor.kivihealth.network;

import com.talrilor.kivihealth.model.BaseResponse;

import wrapper.ApiResponse;

import java.io.IOException;
import java.util.Iterator;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Maps raw call results and thrown exceptions into ApiResponse objects with a Status and a
 * user-facing message.
 */
public interface ApiResponseHandler {

	default ApiResponse fromResponse(BaseResponse response) throws JSONException {
		return ResponseMapper.fromResponse(this, response);
	}

	default ApiResponse fromException(Exception exception) {
		return ResponseMapper.fromException(this, exception);
	}

	public abstract class ResponseMapper {

		/** Creates an [ApiResponse] from an exception thrown during an API call
		 *
		 * @param object the handler instance
		 * @param exception the exception which occurred on API call
		 * @return the [ApiResponse] object containing the failure status and error message
		 */
		public static ApiResponse fromException(ApiResponseHandler object, Exception exception) {
			ApiResponse apiResponse;
			exception.printStackTrace();
			// HTTP errors take the message from the "message" field of the JSON error body; if the
			// body is missing, unreadable or has no such field, the message stays empty.
			if (exception instanceof HttpException) {

				String message="";

				try {
					final Response<?> errorResponse = ((HttpException)exception).response();

					final ResponseBody errorBody = errorResponse.errorBody();

					// errorBody().string() consumes the body, so it can be read only once here.
					JSONObject jsonObject=new JSONObject(errorBody.string());
					if (jsonObject.has("message")) {
						message=jsonObject.getString("message");
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

				apiResponse = new ApiResponse(Status.FAILURE, message, null);
			}
			else if(exception instanceof IOException)
			{
				// An IOException with no HTTP response is reported as NETWORK_UNAVAILABLE, unlike
				// the other failures.
				apiResponse = new ApiResponse(Status.NETWORK_UNAVAILABLE, exception.getMessage(), null);
			}
			else {
				apiResponse = new ApiResponse(Status.FAILURE, exception.getMessage(), null);
			}

			return apiResponse;
		}

		/** Creates an [ApiResponse] from a [BaseResponse] returned by an API call
		 * @param object the handler instance
		 * @param response the server response, may be null
		 * @return the [ApiResponse] object created containing status, message and response data
		 */
		public static ApiResponse fromResponse(ApiResponseHandler object, BaseResponse response) throws JSONException {
			ApiResponse apiResponse;

			if (response != null) {
				// The switch uses the status code carried in the parsed body; for 200 and 204 the
				// body's status field decides between success and failure, so status 1 is the only
				// success value.
				switch (response.getStatusCode()) {

					case 204:
						if (response.getStatus() == 1) {

							apiResponse = new ApiResponse(Status.SUCCESS,response.getMessage(), response.getResponse());
						}
						else
						{
							apiResponse = new ApiResponse(Status.FAILURE, response.getMessage(), response.getResponse());
						}
						break;
					// 422 and 406 always count as failure and pass the server message through
					// unchanged.
					case 422:
					case 406:
						apiResponse = new ApiResponse(Status.FAILURE,response.getMessage(),response.getResponse());
						break;
					case 200:
						if (response.getStatus() == 1) {
							apiResponse = new ApiResponse(Status.SUCCESS,response.getMessage(), response.getResponse());
						} else {
							apiResponse = new ApiResponse(Status.FAILURE, response.getMessage(), response.getResponse());
						}
						break;
					default:
						// Error messages arrive as a JSON object whose values are joined together
						if(response.getMessage()!=null && !response.getMessage().isEmpty())
						{
							// Any other code expects the message to be a JSON object; a non-JSON
							// message throws JSONException to the caller. Example:
							// {"a":"x","b":"y"} yields "xy", joined with no separator in key
							// iteration order.
							JSONObject jsonObject = new JSONObject(response.getMessage());
							StringBuilder sb = new StringBuilder();
							for (Iterator<String> iter = jsonObject.keys(); iter.hasNext(); ) {
								String key = iter.next();
								String value = jsonObject.getString(key);
								sb.append(value);
							}
							apiResponse = new ApiResponse(Status.FAILURE, sb.toString(), response.getResponse());
						}
						else apiResponse = new ApiResponse(Status.FAILURE, response.getMessage(), response.getResponse());
						break;
				}
			}
			else
			{
				// A null response becomes a failure with a fixed retry message.
				apiResponse = new ApiResponse(Status.FAILURE, "Unknown error occurred, please try again", null);
			}

			return apiResponse;
		}
	}
}
