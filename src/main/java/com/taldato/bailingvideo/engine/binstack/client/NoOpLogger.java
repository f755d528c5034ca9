/*
 * Logger whose methods all do nothing, for use when log output should be discarded.
 */
package com.taldato.bailingvideo.engine.binstack.client;

public class NoOpLogger extends Logger {

	@Override
	public void info(String msg) {
	}

	@Override
	public void info(String format, Object o) {
	}

	@Override
	public void error(String msg) {
	}

	@Override
	public void error(String format, Object o) {
	}

}
