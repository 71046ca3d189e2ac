/*
 * Unchecked exception whose four constructors pass message and cause straight to RuntimeException,
 * so callers need not declare it.
 */
package org.tormeza.core.util;

public class UnimplementMethodException extends RuntimeException {
	private static final long serialVersionUID = 6395482034277628760L;

	public UnimplementMethodException() {
		super();
	}

	public UnimplementMethodException(String message, Throwable cause) {
		super(message, cause);
	}

	public UnimplementMethodException(String message) {
		super(message);
	}

	public UnimplementMethodException(Throwable cause) {
		super(cause);
	}

}
