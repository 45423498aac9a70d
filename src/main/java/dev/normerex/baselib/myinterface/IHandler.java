/*
 * Declares one no-argument doWork method through which an implementer supplies a unit of work.
 */
package dev.normerex.baselib.myinterface;

public interface IHandler {
	public void doWork();
}
