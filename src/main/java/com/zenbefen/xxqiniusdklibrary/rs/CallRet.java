/*
 * Carries a status, a body text and an exception. ResumableIO marks a local or network failure
 * with status -1 and an exception.
 */
package com.zenbefen.xxqiniusdklibrary.rs;

/** The answer of the upload server: status, body, or the failure. */
public class CallRet {
	protected final int statusCode;
	protected final String response;
	protected final Exception exception;

	public CallRet(int statusCode, String response, Exception exception) {
		this.statusCode = statusCode;
		this.response = response;
		this.exception = exception;
	}

	public int getStatusCode() {
		return statusCode;
	}

	public String getResponse() {
		return response;
	}

	public Exception getException() {
		return exception;
	}

	@Override
	public String toString() {
		// Prefers the exception message. Otherwise, for example, status 404 with body "x" gives
		// "404 x".
		return exception != null ? String.valueOf(exception.getMessage()) : statusCode + " " + response;
	}
}
