/*
 * Logging contract with four abstract info and error methods; subclasses can use the print
 * helpers, which write to standard output.
 */
package com.taldato.bailingvideo.engine.binstack.client;

public abstract class Logger {

	protected static void print(String info) {
		System.out.print(info);
	}

	protected static void println(String info) {
		System.out.println(info);
	}

	public abstract void info(String msg);

	public abstract void info(String format, Object o);

	public abstract void error(String msg);

	public abstract void error(String format, Object o);
}
