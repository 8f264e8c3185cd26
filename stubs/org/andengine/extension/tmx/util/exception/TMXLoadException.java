// Stand-in for AndEngine: a TMX map could not be read.
package org.andengine.extension.tmx.util.exception;

public class TMXLoadException extends Exception {
	public TMXLoadException(final Throwable pThrowable) {
		super(pThrowable);
	}
}
